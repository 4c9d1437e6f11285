package com.aliyun.jindodata.api.spec.protos;

/**
 * An element of JdoProxyUserList; no caller reads or writes a field of it.
 */
public class JdoProxyUser {
}
