package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): a grant or revoke of a batch
 * that failed, and why.
 */
public class GrantRevokeFailureEntry extends TeaModel {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    @NameInMap("Privileges")
    public List<String> privileges;

    @NameInMap("ErrorCode")
    public String errorCode;

    @NameInMap("ErrorMessage")
    public String errorMessage;
}
