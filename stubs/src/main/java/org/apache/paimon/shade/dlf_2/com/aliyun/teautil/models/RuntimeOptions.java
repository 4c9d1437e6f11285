package org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK's per-call options (stubs/, see README). The calls are answered in
 * process, so the time limits are kept but have nothing to limit.
 */
public class RuntimeOptions extends TeaModel {
    @NameInMap("connectTimeout")
    public Integer connectTimeout;

    @NameInMap("readTimeout")
    public Integer readTimeout;

    public RuntimeOptions setConnectTimeout(Integer connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RuntimeOptions setReadTimeout(Integer readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }
}
