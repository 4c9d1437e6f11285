/*
 * Builds DLF tokens from temporary STS credentials read from properties: a key id, a secret and a
 * security token. init must run first to read them under the prefix and record the token class.
 * getCredentials then builds a meta or a data token by that class, each carrying the security
 * token and an identifier from buildIdentifier. Unlike the plain key provider, it passes a blank
 * user name through unchanged rather than filling it from the key id.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DlfResourceUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleStsCredentialsProvider<T extends DlfToken> implements DlfCredentialsProvider<T> {
    public final static Logger LOG = LoggerFactory.getLogger(SimpleStsCredentialsProvider.class);

    private Properties properties;
    private String propertyPrefix;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * This is read only in init. Later changes to the properties are not seen until init runs
     * again.
     */
    private String securityToken;

    protected Class<T> dlfTokenClazz;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz){
        this.dlfTokenClazz = dlfTokenClazz;
        accessKeyId = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "accessKeyId");
        accessKeySecret = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "accessKeySecret");
        // Same key rule as the other two lookups: prefix "dlf." reads "dlf.securityToken",
        // ignoring case.
        securityToken = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "securityToken");
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;
        LOG.info("dlf simple sts credential provider init success");
    }

    @Override
    public T getCredentials(DlfAuthContext dlfAuthContext) {
        // The identifier is computed first, so an unsupported token class fails here before any
        // token is built. It uses the context's user name exactly as given, which may be blank.
        String identifier = buildIdentifier(dlfAuthContext);
        if (dlfTokenClazz == DlfMetaToken.class) {
            return (T)DlfMetaToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .securityToken(securityToken)
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        } else if (dlfTokenClazz == DlfDataToken.class) {
            // Data tokens also carry the resource converted from the context's inner resource;
            // meta tokens do not.
            DlfResource dlfResource = DlfResourceUtil.fromInnerResource(dlfAuthContext.getDlfInnerResource());

            return (T)DlfDataToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .securityToken(securityToken)
                    .userName(dlfAuthContext.getUserName())
                    .dlfResource(dlfResource)
                    .identifier(identifier)
                    .build();
        } else{
            throw new RuntimeException("not support token type");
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
     * Meta identifiers come from the user name alone, while data identifiers use the user name
     * together with the inner resource.
     */
    private String buildIdentifier(DlfAuthContext dlfAuthContext) {
        if (dlfTokenClazz == DlfMetaToken.class) {
            return IdentifierUtil.getMetaTokenIdentifier(dlfAuthContext.getUserName());
        } else if (dlfTokenClazz == DlfDataToken.class) {
            return IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource());
        } else{
            throw new RuntimeException("not support token type");
        }
    }
}
