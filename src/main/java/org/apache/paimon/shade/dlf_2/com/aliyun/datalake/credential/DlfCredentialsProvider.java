/*
 * Contract for credential sources: callers invoke init once with the properties, a prefix and the
 * token class, then call getCredentials per request.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.io.Serializable;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;

public interface DlfCredentialsProvider<T extends DlfToken> extends Serializable {

    void init(Properties properties, String propertyPrefix, Class<T> dlfToken);
    
    T getCredentials(DlfAuthContext dlfAuthContext);
    
}
