/*
 * Builds DLF tokens from a fixed access key pair read from properties. init must run first: it
 * reads the key id and secret under the given prefix and records the token class. getCredentials
 * then builds a meta or a data token according to that class. It fills a blank user name with the
 * key id and attaches an identifier that buildIdentifier computes from that same user name.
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
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCredentialsProvider<T extends DlfToken> implements DlfCredentialsProvider<T> {
    public final static Logger LOG = LoggerFactory.getLogger(SimpleCredentialsProvider.class);

    private Properties properties;
    private String propertyPrefix;
    private String accessKeyId;
    private String accessKeySecret;

    private boolean isV1 = false;

    /**
     * The token class requested in init. It is compared by identity in getCredentials and
     * buildIdentifier, so only exactly DlfMetaToken or DlfDataToken are served, and any other
     * class throws.
     */
    protected Class<T> dlfTokenClazz;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz){
        this.dlfTokenClazz = dlfTokenClazz;
        // Each key is the prefix joined directly to the name, with no separator added: prefix
        // "dlf." reads "dlf.accessKeyId", ignoring case.
        accessKeyId = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "accessKeyId");
        accessKeySecret = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "accessKeySecret");
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;
        PropertiesUtil.getDlfEndpoint(properties);
        LOG.info("dlf simple credential provider init success");
    }

    @Override
    public T getCredentials(DlfAuthContext dlfAuthContext) {
        // This writes into the caller's context, so the key id stays there as the user name after
        // the call. It must run before buildIdentifier, which derives the identifier from that
        // name.
        if (StringUtils.isBlank(dlfAuthContext.getUserName())) {
            dlfAuthContext.setUserName(accessKeyId);
        }

        String identifier = buildIdentifier(dlfAuthContext);

        if (dlfTokenClazz == DlfMetaToken.class) {
            return (T) DlfMetaToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();
        } else if (dlfTokenClazz == DlfDataToken.class) {
            // Data tokens also carry the resource converted from the context's inner resource;
            // meta tokens do not.
            DlfResource dlfResource = DlfResourceUtil.fromInnerResource(dlfAuthContext.getDlfInnerResource());

            return (T) DlfDataToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .userName(dlfAuthContext.getUserName())
                    .dlfResource(dlfResource)
                    .identifier(identifier)
                    .build();
        } else{
            // For any other class, buildIdentifier has already thrown the same exception on the
            // way in.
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
     * Meta identifiers are computed from the user name alone, while data identifiers use the user
     * name together with the inner resource.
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
