/*
 * Holds the file status list of a directory listing reply; it stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryReply {
    private JdoFileStatusList statusList = null;

    public JdoFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JdoFileStatusList statusList) {
        this.statusList = statusList;
    }
}
