package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * Privileges granted on an object, by user, group and role.
 */
@Data
public class PrincipalPrivilegeSet {

    private Map<String, Object> userPrivileges;

    private Map<String, Object> groupPrivileges;

    private Map<String, Object> rolePrivileges;
}
