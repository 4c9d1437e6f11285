package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;

/**
 * Like SimpleCredentialsProvider, but also reads a securityToken setting and puts it into every
 * token it builds. A blank user name is not filled in here.
 */
public class SimpleStsCredentialsProvider<T extends DlfToken> extends SimpleCredentialsProvider<T> {

    private String securityToken;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        super.init(properties, propertyPrefix, dlfTokenClazz);
        securityToken = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.ACCESS_SECURITY_TOKEN, propertyPrefixes);
        LOG.info("dlf simple sts credential provider init success");
    }

    @Override
    public T getCredentials(DlfAuthContext dlfAuthContext) {
        return buildToken(dlfAuthContext, securityToken);
    }
}
