/*
 * Issues tokens from a static access key pair configured in the properties, with no network call.
 * init records the token class, derives the prefixes from it (the meta set for DlfMetaToken,
 * otherwise the data set, each preceded by the caller's prefix) and reads both keys once.
 * getCredentials fills in a user name if needed and hands off to buildToken, which subclasses
 * reuse with their own security token.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Arrays;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DlfResourceUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds tokens from a fixed access key pair (accessKeyId, accessKeySecret) read once in init under
 * the token type's prefixes. Each call returns a new token carrying that pair.
 */
public class SimpleCredentialsProvider<T extends DlfToken> implements DlfCredentialsProvider<T> {
    public final static Logger LOG = LoggerFactory.getLogger(SimpleCredentialsProvider.class);

    protected Class<T> dlfTokenClazz;
    /**
     * Subclasses read further settings under these, as SimpleStsCredentialsProvider does for its
     * security token.
     */
    protected String[] propertyPrefixes;
    protected String accessKeyId;
    protected String accessKeySecret;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        this.dlfTokenClazz = dlfTokenClazz;
        // With caller prefix P and a configured prefix Q, the lookup key becomes P + Q + key.
        this.propertyPrefixes = Arrays.stream(dlfTokenClazz == DlfMetaToken.class ? DlfConstants.META_TOKEN_PROVIDER_PREFIX : DlfConstants.DATA_TOKEN_PROVIDER_PREFIX)
                .map(prefix -> propertyPrefix + prefix).toArray(String[]::new);
        // A key set under no prefix or older spelling comes back null, and tokens are then built
        // with that null.
        accessKeyId = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.ACCESS_KEY_ID, propertyPrefixes);
        accessKeySecret = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.ACCESS_KEY_SECRET, propertyPrefixes);
        LOG.info("dlf simple credential provider init success");
    }

    /**
     * A blank user name in the context is replaced by the access key id, in the caller's context.
     */
    @Override
    public T getCredentials(DlfAuthContext dlfAuthContext) {
        // Done before buildToken so that the token's user name and identifier both use the access
        // key id.
        if (StringUtils.isBlank(dlfAuthContext.getUserName())) {
            dlfAuthContext.setUserName(accessKeyId);
        }
        // Plain key pairs carry no security token.
        return buildToken(dlfAuthContext, null);
    }

    protected T buildToken(DlfAuthContext dlfAuthContext, String securityToken) {
        // The token type is chosen by exact class match, so a subclass of DlfMetaToken or
        // DlfDataToken falls through to the exception.
        if (dlfTokenClazz == DlfMetaToken.class) {
            return (T) DlfMetaToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .securityToken(securityToken)
                    .userName(dlfAuthContext.getUserName())
                    .identifier(IdentifierUtil.getMetaTokenIdentifier(dlfAuthContext.getUserName()))
                    .build();
        } else if (dlfTokenClazz == DlfDataToken.class) {
            // The data token records the context's resource, and its identifier combines the user
            // name with that inner resource.
            DlfResource dlfResource = DlfResourceUtil.fromInnerResource(dlfAuthContext.getDlfInnerResource());
            return (T) DlfDataToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .securityToken(securityToken)
                    .userName(dlfAuthContext.getUserName())
                    .dlfResource(dlfResource)
                    .identifier(IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource()))
                    .build();
        } else {
            // Reached only for a token class that is neither DlfMetaToken nor DlfDataToken; init
            // accepts any class, so this failure first appears on getCredentials.
            throw new RuntimeException("not support token type");
        }
    }
}
