package org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;

/**
 * Stand-in for the SDK's base client (stubs/, see README): it keeps the settings that the service
 * clients call with. The endpoint is public, as the DLF client reads it.
 */
public class Client {
    public String _endpoint;

    public Client(Config config) {
        if (config == null) {
            throw new TeaException("ParameterMissing", "'config' can not be unset");
        }
        this._endpoint = config.endpoint;
    }
}
