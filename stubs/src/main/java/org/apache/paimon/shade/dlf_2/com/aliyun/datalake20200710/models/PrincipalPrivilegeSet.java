package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): privileges held on an object.
 */
public class PrincipalPrivilegeSet extends TeaModel {
    @NameInMap("UserPrivileges")
    public Map<String, List<PrivilegeGrantInfo>> userPrivileges;

    @NameInMap("GroupPrivileges")
    public Map<String, List<PrivilegeGrantInfo>> groupPrivileges;

    @NameInMap("RolePrivileges")
    public Map<String, List<PrivilegeGrantInfo>> rolePrivileges;
}
