package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a user or other principal. */
public class Principal extends TeaModel {
    @NameInMap("PrincipalArn")
    public String principalArn;
}
