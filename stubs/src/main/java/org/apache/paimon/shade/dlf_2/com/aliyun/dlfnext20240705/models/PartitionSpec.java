package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): the values that name a
 * partition.
 */
public class PartitionSpec extends TeaModel {
    @NameInMap("Values")
    public List<String> values;
}
