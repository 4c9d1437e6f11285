package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of CreateLock (API 2020-07-10; stubs/, see README): lock tables.
 */
public class CreateLockRequest extends TeaModel {
    @NameInMap("LockObjList")
    public List<LockObj> lockObjList;

    public CreateLockRequest setLockObjList(List<LockObj> lockObjList) {
        this.lockObjList = lockObjList;
        return this;
    }
}
