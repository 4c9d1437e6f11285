package com.aliyun.jindodata.api.spec.protos;

/**
 * An element of JdoFileUserGroupsMappingList; no caller reads or writes a field of it.
 */
public class JdoFileUserGroupsMapping {
}
