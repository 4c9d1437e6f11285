package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a role; grants made to its
 * RoleArn hold for its members.
 */
public class Role extends TeaModel {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("RoleArn")
    public String roleArn;

    @NameInMap("DisplayName")
    public String displayName;

    @NameInMap("Description")
    public String description;

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("UpdateTime")
    public Integer updateTime;
}
