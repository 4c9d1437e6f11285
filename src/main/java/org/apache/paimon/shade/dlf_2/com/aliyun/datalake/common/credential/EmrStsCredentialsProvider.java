/*
 * Obtains meta credentials from a metadata HTTP service in two steps. A GET on the base URL
 * returns the role name. A GET on the base URL plus that role returns JSON holding the access key
 * id, secret and security token. The role falls back to a configured name when the first request
 * fails or returns nothing. No result is cached, so each getCredentials call makes both requests.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.HttpClientUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmrStsCredentialsProvider implements DlfCredentialsProvider<DlfMetaToken> {
    private static final Logger LOG = LoggerFactory.getLogger(EmrStsCredentialsProvider.class);

    protected Class<DlfMetaToken> dlfTokenClazz;
    protected Properties properties;
    protected String propertyPrefix;
    private String url;
    private String defaultRoleName;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfMetaToken> dlfTokenClazz) {
        this.dlfTokenClazz = dlfTokenClazz;
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;
        // The base URL can be overridden with propertyPrefix + "emr.url". The role is appended
        // directly, so the URL must end with "/", as the default does.
        this.url = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "emr.url", "http://100.100.100.200/latest/meta-data/Ram/security-credentials/");
        // Optional; used only when the role lookup yields null or an empty string.
        this.defaultRoleName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "emr.role.name");

        LOG.info("EmrStsCredentialsProvider init success");
    }

    @Override
    public DlfMetaToken getCredentials(DlfAuthContext dlfAuthContext) {
        try {
            OkHttpClient httpClient = HttpClientUtil.getOkHttpClient();
            String role = getRole(httpClient);
            if (StringUtils.isEmpty(role)) {
                // Also reached when getRole caught a failure and returned null.
                role = defaultRoleName;
            }
            Response response = HttpClientUtil.getResponse(httpClient, url + role);
            String tokens = response.body().string();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode root = mapper.readTree(tokens);
            // Each of the three fields must be present. A missing one makes get return null, and
            // the resulting NullPointerException is wrapped like any other failure below.
            String accessKeyId = root.get("AccessKeyId").asText();
            String accessKeySecret = root.get("AccessKeySecret").asText();
            String securityToken = root.get("SecurityToken").asText();
            // The identifier is computed from the access key id alone.
            String identifier = IdentifierUtil.getMetaTokenIdentifier(accessKeyId);

            DlfMetaToken metaToken = DlfMetaToken.builder().accessKeyId(accessKeyId).accessKeySecret(accessKeySecret)
                    .securityToken(securityToken).identifier(identifier).build();

            if (LOG.isDebugEnabled()) {
                LOG.debug("Get credentials from emr auto");
            }

            return metaToken;
        } catch (Exception e) {
            LOG.error("Get credentials from emr auto error");
            throw new RuntimeException("Get credentials from emr auto error", e);
        }
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public String getPropertyPrefix() {
        return propertyPrefix;
    }

    /**
     * Returns the whole response body as the role name. Any failure is logged and becomes null, so
     * the caller can fall back to defaultRoleName.
     */
    private String getRole(OkHttpClient httpClient) {
        try {
            Response response = HttpClientUtil.getResponse(httpClient, url);
            String role = response.body().string();
            return role;
        } catch (Exception e) {
            LOG.error("Get role from http error", e);
        }
        return null;
    }

}
