/*
 * Obtains DLF meta tokens by assuming a role through an STS client, on top of the base class's
 * caching. init reads the role, access keys, endpoint and lifetime from prefixed properties,
 * registers the endpoint for the configured region and builds the STS API wrapper; it must run
 * before any fetch. Each fetch uses one of two request forms, with or without a service identity,
 * chosen once at init, and turns the returned credentials into a DlfMetaToken carrying the user
 * name and identifier. Any failure reaches the caller as a RuntimeException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.external.StsApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.DefaultAcsClient;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.profile.DefaultProfile;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.profile.IClientProfile;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleResponse;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleWithServiceIdentityResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssumeRoleStsCredentialsProvider extends AbstractCredentialsProvider<DlfMetaToken> {

    public static final Logger LOG = LoggerFactory.getLogger(AssumeRoleStsCredentialsProvider.class);

    private StsApi assumeRoleApi;
    /**
     * Stays true unless assume.role.with.service.identity.enabled holds other text, because
     * Boolean.parseBoolean treats anything but true as false; it selects the request form for
     * every fetch.
     */
    private boolean withServiceIdentityEnabled = true;
    private String roleArn;
    private String assumeRoleFor;
    /**
     * Requested lifetime of the assumed credentials, with a default of 3600 seconds; non-numeric
     * text makes init throw NumberFormatException.
     */
    private Long durationSeconds;


    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfMetaToken> dlfTokenClazz) {
        // The superclass call must come first because it fills propertyPrefixes, and every lookup
        // below depends on them.
        super.init(properties, propertyPrefix, dlfTokenClazz);

        withServiceIdentityEnabled = Boolean.parseBoolean(PropertiesUtil.getProperty(properties, "assume.role.with.service.identity.enabled", "true", propertyPrefixes));
        String regionId = PropertiesUtil.getDlfRegion(properties);
        String endpoint = PropertiesUtil.getProperty(properties, "assume.role.sts.endpoint", "sts.cn-hangzhou.aliyuncs.com", propertyPrefixes);
        String accessKeyId = PropertiesUtil.getProperty(properties, "assume.role.accessKeyId", propertyPrefixes);
        String accessKeySecret = PropertiesUtil.getProperty(properties, "assume.role.accessKeySecret", propertyPrefixes);

        roleArn = PropertiesUtil.getProperty(properties, "assume.role.roleArn", propertyPrefixes);

        // roleArn is required in both modes. assumeRoleFor is only required when the
        // service-identity form is enabled, because only that request sends it.
        if (roleArn == null) {
            throw new IllegalArgumentException("assume role roleArn is null");
        }

        assumeRoleFor = PropertiesUtil.getProperty(properties, "assume.role.assumeRoleFor", propertyPrefixes);

        if (withServiceIdentityEnabled && assumeRoleFor == null) {
            throw new IllegalArgumentException("assume role assumeRoleFor is null");
        }

        durationSeconds = Long.parseLong(PropertiesUtil.getProperty(properties, "assume.role.durationSeconds", "3600", propertyPrefixes));

        // The endpoint is registered on the static DefaultProfile under product Sts for this
        // region before the profile and client are created.
        DefaultProfile.addEndpoint(regionId, "Sts", endpoint);
        IClientProfile profile = DefaultProfile.getProfile(regionId, accessKeyId, accessKeySecret);
        DefaultAcsClient client = new DefaultAcsClient(profile);
        this.assumeRoleApi = new StsApi(client);

        LOG.info("dlf assume role sts credential provider for init success");
    }

    @Override
    protected DlfMetaToken getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier) {
        // Both paths throw on a failed result. The catch logs the error and rethrows it as one
        // RuntimeException naming the identifier, with the original exception and its message kept
        // as the cause.
        try {
            if (withServiceIdentityEnabled) {
                return getCredentialsWithServiceIdentity(dlfAuthContext, identifier);
            } else {
                return getCredentialsWithoutServiceIdentity(dlfAuthContext, identifier);
            }
        } catch (Exception e) {
            LOG.error("Get credentials by assume role error, identifier: {}", identifier, e);
            throw new RuntimeException("Get credentials by assume role error, identifier: " + identifier, e);
        }
    }

    private DlfMetaToken getCredentialsWithServiceIdentity(DlfAuthContext dlfAuthContext, String identifier) throws Exception {

        // roleArn, the base class's identifier, durationSeconds and assumeRoleFor go into the
        // request; the identifier is also stored on the resulting token.
        ResultModel<AssumeRoleWithServiceIdentityResponse.Credentials> credentialsResult = assumeRoleApi.assumeRoleWithServiceIdentity(roleArn, identifier, durationSeconds, assumeRoleFor, null);
        if (credentialsResult.success) {
            // The expiration string is parsed to a Date here. The base class compares it with the
            // minimum remaining lifetime to decide whether the cached token can be reused.
            return DlfMetaToken.builder()
                    .accessKeyId(credentialsResult.data.getAccessKeyId())
                    .accessKeySecret(credentialsResult.data.getAccessKeySecret())
                    .securityToken(credentialsResult.data.getSecurityToken())
                    .expiration(DateUtil.strToDate(credentialsResult.data.getExpiration()))
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        } else {
            throw new RuntimeException(credentialsResult.message);
        }
    }

    private DlfMetaToken getCredentialsWithoutServiceIdentity(DlfAuthContext dlfAuthContext, String identifier) throws Exception {

        // Same flow as the service-identity path, but the request carries no assumeRoleFor.
        ResultModel<AssumeRoleResponse.Credentials> credentialsResult = assumeRoleApi.assumeRole(roleArn, identifier, durationSeconds, null);
        if (credentialsResult.success) {
            return DlfMetaToken.builder()
                    .accessKeyId(credentialsResult.data.getAccessKeyId())
                    .accessKeySecret(credentialsResult.data.getAccessKeySecret())
                    .securityToken(credentialsResult.data.getSecurityToken())
                    .expiration(DateUtil.strToDate(credentialsResult.data.getExpiration()))
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        } else {
            throw new RuntimeException(credentialsResult.message);
        }
    }

}
