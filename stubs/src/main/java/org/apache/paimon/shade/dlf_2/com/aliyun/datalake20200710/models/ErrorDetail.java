package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): why one item of a batch failed.
 */
public class ErrorDetail extends TeaModel {
    @NameInMap("Code")
    public String code;

    @NameInMap("Message")
    public String message;
}
