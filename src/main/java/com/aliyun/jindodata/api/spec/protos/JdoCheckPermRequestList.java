/*
 * Holds a single array of JdoCheckPermRequest objects, null until set. The getter returns the
 * array itself.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckPermRequestList {
    public JdoCheckPermRequest[] getPermRequests() {
        return permRequests;
    }

    public void setPermRequests(JdoCheckPermRequest[] permRequests) {
        this.permRequests = permRequests;
    }

    private JdoCheckPermRequest[] permRequests = null;
}
