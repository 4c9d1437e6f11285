package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK model (API 2020-07-10; stubs/, see README): settings of a catalog. */
public class CatalogSettings extends TeaModel {
    @NameInMap("Parameters")
    public Map<String, String> parameters;
}
