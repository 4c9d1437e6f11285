package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of CheckPermissions (API 2024-07-05; stubs/, see README): check a
 * permission; a denial answers Code NoPermission.
 */
public class CheckPermissionsRequest extends TeaModel {
    @NameInMap("Body")
    public AccessRequest body;

    public CheckPermissionsRequest setBody(AccessRequest body) {
        this.body = body;
        return this;
    }
}
