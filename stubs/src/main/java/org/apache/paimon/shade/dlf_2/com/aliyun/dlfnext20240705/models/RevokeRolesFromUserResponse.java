package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK reply of RevokeRolesFromUser (API 2024-07-05; stubs/, see README). */
public class RevokeRolesFromUserResponse extends TeaModel {
    @NameInMap("body")
    public RevokeRolesFromUserResponseBody body;

    public RevokeRolesFromUserResponseBody getBody() {
        return this.body;
    }
}
