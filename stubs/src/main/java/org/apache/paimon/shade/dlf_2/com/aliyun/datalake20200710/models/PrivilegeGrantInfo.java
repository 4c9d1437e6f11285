package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): one privilege held on an
 * object.
 */
public class PrivilegeGrantInfo extends TeaModel {
    @NameInMap("Privilege")
    public String privilege;

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("Grantor")
    public String grantor;

    @NameInMap("GrantorType")
    public String grantorType;

    @NameInMap("GrantOption")
    public Boolean grantOption;
}
