/*
 * Fetches meta tokens by STS role assumption and feeds them into the parent's caching flow. init
 * reads every setting under the property prefix, builds an STS client from a region, endpoint and
 * access key pair, and must finish before any token request. Each cache miss takes one of two
 * paths, fixed at init by the service-identity flag: assume role with service identity, which also
 * sends assumeRoleFor, or plain assume role. Both turn a successful result into a DlfMetaToken
 * carrying keys, security token, expiration, user name and identifier; failures are logged and
 * rethrown as RuntimeException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.external.StsApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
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
     * Defaults to true, so assumeRoleFor is required unless the property turns this off.
     */
    private boolean withServiceIdentityEnabled = true;
    private String roleArn;
    private String assumeRoleFor;
    /**
     * Requested token lifetime in seconds, default 3600, sent with every assume-role call.
     */
    private Long durationSeconds;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfMetaToken> dlfTokenClazz) {
        // Runs first so the shared cache, token class and default minimum lifetime are set before
        // this provider's own settings.
        super.init(properties, propertyPrefix, dlfTokenClazz);
        // Boolean.parseBoolean yields false for anything but a case-insensitive true, so a
        // misspelled value selects the path without service identity.
        withServiceIdentityEnabled = Boolean
                .parseBoolean(PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.with.service.identity.enabled", "true"));
        String regionId = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.regionId", "cn-hangzhou");
        String endpoint = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.sts.endpoint", "sts.cn-hangzhou.aliyuncs.com");
        String accessKeyId = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.accessKeyId");
        String accessKeySecret = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.accessKeySecret");
        this.roleArn = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.roleArn");
        // roleArn is required on both paths; assumeRoleFor only when the service-identity path is
        // on, since only that call sends it.
        if (roleArn == null) {
            throw new IllegalArgumentException("assume role roleArn is null");
        }
        this.assumeRoleFor = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.assumeRoleFor");
        if (withServiceIdentityEnabled && assumeRoleFor == null) {
            throw new IllegalArgumentException("assume role assumeRoleFor is null");
        }
        // A non-numeric value makes Long.parseLong throw NumberFormatException and aborts init
        // before the client is built.
        this.durationSeconds = Long
                .parseLong(PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "assume.role.durationSeconds", "3600"));

        // The endpoint is registered under the region's Sts product before the profile and client
        // are created for the same region.
        DefaultProfile.addEndpoint(regionId, "Sts", endpoint);
        IClientProfile profile = DefaultProfile
                .getProfile(regionId, accessKeyId, accessKeySecret);
        DefaultAcsClient client = new DefaultAcsClient(profile);
        assumeRoleApi = new StsApi(client);
        LOG.info("dlf assume role sts credential provider for init success");
    }

    @Override
    protected DlfMetaToken getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier) {
        // Catches every exception, including the one built from a failed result's message, logs it
        // with the identifier and rethrows it wrapped, so callers see one RuntimeException type.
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
        Result<AssumeRoleWithServiceIdentityResponse.Credentials> credentialsResult =
                assumeRoleApi.assumeRoleWithServiceIdentity(roleArn, identifier, durationSeconds, assumeRoleFor, null);
        // Only a successful result's data is read; otherwise its message becomes the exception
        // text.
        if (credentialsResult.success) {
            // If the expiration conversion yields null, the parent cache reuses this token without
            // any expiry check.
            return DlfMetaToken.builder()
                    .accessKeyId(credentialsResult.data.getAccessKeyId())
                    .accessKeySecret(credentialsResult.data.getAccessKeySecret())
                    .securityToken(credentialsResult.data.getSecurityToken())
                    .expiration(DateUtil.strToDate(credentialsResult.data.getExpiration()))
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        }
        throw new RuntimeException(credentialsResult.message);
    }

    private DlfMetaToken getCredentialsWithoutServiceIdentity(DlfAuthContext dlfAuthContext, String identifier) throws Exception {
        // Same mapping as the service-identity path, but the call omits assumeRoleFor.
        Result<AssumeRoleResponse.Credentials> credentialsResult =
                assumeRoleApi.assumeRole(roleArn, identifier, durationSeconds, null);
        if (credentialsResult.success) {
            return DlfMetaToken.builder()
                    .accessKeyId(credentialsResult.data.getAccessKeyId())
                    .accessKeySecret(credentialsResult.data.getAccessKeySecret())
                    .securityToken(credentialsResult.data.getSecurityToken())
                    .expiration(DateUtil.strToDate(credentialsResult.data.getExpiration()))
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        }
        throw new RuntimeException(credentialsResult.message);
    }
}
