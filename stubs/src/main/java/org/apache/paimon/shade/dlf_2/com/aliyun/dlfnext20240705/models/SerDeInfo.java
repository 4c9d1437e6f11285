package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): the serializer of a storage
 * descriptor.
 */
public class SerDeInfo extends TeaModel {
    @NameInMap("Name")
    public String name;

    @NameInMap("SerializationLib")
    public String serializationLib;

    @NameInMap("Parameters")
    public Map<String, String> parameters;

    public String getName() {
        return this.name;
    }

    public String getSerializationLib() {
        return this.serializationLib;
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }
}
