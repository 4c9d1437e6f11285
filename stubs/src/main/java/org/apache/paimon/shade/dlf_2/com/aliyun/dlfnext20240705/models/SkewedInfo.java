package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): skewed columns of a storage
 * descriptor.
 */
public class SkewedInfo extends TeaModel {
    @NameInMap("SkewedColNames")
    public List<String> skewedColNames;

    @NameInMap("SkewedColValues")
    public List<List<String>> skewedColValues;

    @NameInMap("SkewedColValueLocationMaps")
    public Map<String, String> skewedColValueLocationMaps;

    /**
     * Getters only; the SDK model also has build and a setter per field.
     */
    public List<String> getSkewedColNames() {
        return this.skewedColNames;
    }

    public List<List<String>> getSkewedColValues() {
        return this.skewedColValues;
    }

    public Map<String, String> getSkewedColValueLocationMaps() {
        return this.skewedColValueLocationMaps;
    }
}
