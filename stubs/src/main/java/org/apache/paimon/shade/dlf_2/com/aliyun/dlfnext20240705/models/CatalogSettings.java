package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK model (API 2024-07-05; stubs/, see README): settings of a catalog. */
public class CatalogSettings extends TeaModel {
    @NameInMap("Parameters")
    public Map<String, String> parameters;
}
