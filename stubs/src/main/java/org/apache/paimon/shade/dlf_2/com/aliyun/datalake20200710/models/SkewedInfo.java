package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): skewed columns of a storage
 * descriptor.
 */
public class SkewedInfo extends TeaModel {
    @NameInMap("SkewedColNames")
    public List<String> skewedColNames;

    @NameInMap("SkewedColValues")
    public List<List<String>> skewedColValues;

    @NameInMap("SkewedColValueLocationMaps")
    public Map<String, String> skewedColValueLocationMaps;
}
