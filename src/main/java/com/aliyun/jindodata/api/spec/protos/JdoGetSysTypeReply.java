/*
 * Plain holder for a sys-type reply; a null realSysType is packed as an absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetSysTypeReply {
    public JdoSysTypeInfo getRealSysType() {
        return realSysType;
    }

    public void setRealSysType(JdoSysTypeInfo realSysType) {
        this.realSysType = realSysType;
    }

    private JdoSysTypeInfo realSysType = null;
}
