package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.HttpClientUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Meta tokens of the instance's role from the instance metadata service (emr.url): first the role
 * name from the base URL (emr.role.name when that fails), then that role's credentials from the
 * base URL plus the name. Both requests are made on every call; the token is the instance's, so
 * the access key id is its user name.
 */
public class EcsStsCredentialsProvider implements DlfCredentialsProvider<DlfMetaToken> {
    private static final Logger LOG = LoggerFactory.getLogger(EcsStsCredentialsProvider.class);

    private String url;
    private String defaultRoleName;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfMetaToken> dlfTokenClazz) {
        String[] propertyPrefixes = Arrays.stream(DlfConstants.META_TOKEN_PROVIDER_PREFIX).map(prefix -> propertyPrefix + prefix).toArray(String[]::new);
        // The role name is appended directly, so a configured URL must end with "/".
        this.url = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.EMR_URL, DlfConstants.ConfigConstants.DEFAULT_EMR_URL, propertyPrefixes);
        this.defaultRoleName = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.EMR_ROLE_NAME, propertyPrefixes);
        LOG.info("EcsStsCredentialsProvider init success");
    }

    @Override
    public DlfMetaToken getCredentials(DlfAuthContext dlfAuthContext) {
        try {
            OkHttpClient httpClient = HttpClientUtil.getOkHttpClient();
            String role = getRole(httpClient);
            if (StringUtils.isEmpty(role)) {
                role = defaultRoleName;
            }
            JsonNode root;
            try (Response response = HttpClientUtil.getResponse(httpClient, url + role)) {
                root = new ObjectMapper().readTree(response.body().string());
            }
            String accessKeyId = root.get("AccessKeyId").asText();
            DlfMetaToken.Builder builder = DlfMetaToken.builder()
                    .userName(accessKeyId)
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(root.get("AccessKeySecret").asText())
                    .securityToken(root.get("SecurityToken").asText());
            if (root.has("Expiration")) {
                builder.expiration(DateUtil.strToDate(root.get("Expiration").asText()));
            }
            return builder.build();
        } catch (Exception e) {
            LOG.error("Get credentials from ecs role error");
            throw new RuntimeException("Get credentials from ecs role error", e);
        }
    }

    /**
     * The whole body is the role name; a failure gives null, so the configured name is used.
     */
    private String getRole(OkHttpClient httpClient) {
        try (Response response = HttpClientUtil.getResponse(httpClient, url)) {
            return response.body().string().trim();
        } catch (Exception e) {
            LOG.error("Get role from http error", e);
        }
        return null;
    }
}
