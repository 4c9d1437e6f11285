package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.io.Serializable;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;

/**
 * Credentials provider interface for Get DLF token/credentials from remote server.
 *
 */
public interface DlfCredentialsProvider<T extends DlfToken> extends Serializable {

    /**
     * Initialization method, which include pass properties and token type.
     *
     * @param properties       dlf client properties.
     * @param propertyPrefix   the prefix of dlf credential provider properties.
     * @param dlfTokenClazz The class of token, such as {@link org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken}.{@link org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken}
     */
    void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz);

    /**
     * Get credentials.
     *
     * @param dlfAuthContext Dlf client auth context.
     * @return DlfToken.
     */
    T getCredentials(DlfAuthContext dlfAuthContext);

    /**
     * Get provider properties.
     *
     * @return provider properties.
     */
    Properties getProperties();

    /**
     * Get credential provider property prefix.
     *
     * @return credential provider property prefix.
     */
    String getPropertyPrefix();
}
