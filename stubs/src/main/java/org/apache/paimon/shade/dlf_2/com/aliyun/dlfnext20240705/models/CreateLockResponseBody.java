package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of CreateLock (API 2024-07-05; stubs/, see README). */
public class CreateLockResponseBody extends ResultBody {
    @NameInMap("LockStatus")
    public LockStatus lockStatus;
}
