package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): the serializer of a storage
 * descriptor.
 */
public class SerDeInfo extends TeaModel {
    @NameInMap("Name")
    public String name;

    @NameInMap("SerializationLib")
    public String serializationLib;

    @NameInMap("Parameters")
    public Map<String, String> parameters;
}
