package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerConfig;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerMetaClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerTokenClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProviderFactory;

/**
 * What a DLF client needs to reach the service for a user: the provider of the initiator's meta
 * tokens (made from the settings by DlfCredentialsProviderFactory), the endpoint and region, and
 * the inner clients built for those meta credentials.
 */
public class DlfContext {

    private static final Cache<DlfInnerConfig, DlfInnerMetaClient> META_CLIENTS = CacheBuilder.newBuilder().maximumSize(100).build();

    private final Properties properties;
    private final DlfCredentialsProvider<DlfMetaToken> initiatorMetaTokenProvider;

    public DlfContext(Properties properties) {
        this.properties = properties;
        this.initiatorMetaTokenProvider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(properties, "", DlfMetaToken.class);
    }

    public DlfCredentialsProvider<DlfMetaToken> getInitiatorMetaTokenProvider() {
        return initiatorMetaTokenProvider;
    }

    /**
     * The token client of one user.
     */
    public DlfTokenClient getDlfTokenClient(String userName) {
        return new DlfTokenClient(userName, this);
    }

    public DlfInnerTokenClient getDlfInnerTokenClient(DlfAuthContext dlfAuthContext) throws Exception {
        return DlfInnerTokenClient.get(getDlfInnerConfig(dlfAuthContext));
    }

    public DlfInnerMetaClient getDlfInnerMetaClient(DlfAuthContext dlfAuthContext) throws Exception {
        DlfInnerConfig config = getDlfInnerConfig(dlfAuthContext);
        return META_CLIENTS.get(config, () -> {
            DlfInnerMetaClient client = new DlfInnerMetaClient();
            client.initClient(config);
            return client;
        });
    }

    /**
     * The client settings for the user of the context: that user's meta credentials with the
     * configured endpoint and region.
     */
    public DlfInnerConfig getDlfInnerConfig(DlfAuthContext dlfAuthContext) {
        DlfMetaToken token = initiatorMetaTokenProvider.getCredentials(dlfAuthContext);
        DlfInnerConfig config = new DlfInnerConfig();
        config.setUserName(token.getUserName());
        config.setAccessKeyId(token.getAccessKeyId());
        config.setAccessKeySecret(token.getAccessKeySecret());
        config.setSecurityToken(token.getSecurityToken());
        config.setEndpoint(PropertiesUtil.getDlfEndpoint(properties));
        config.setRegionId(PropertiesUtil.getDlfRegion(properties));
        return config;
    }
}
