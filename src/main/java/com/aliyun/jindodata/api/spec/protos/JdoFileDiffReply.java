/*
 * Groups four file status lists whose names pair local and Oss sides: in local but not on Oss, not
 * in local but on Oss, and not synced on each side. Every list stays null until its setter is
 * called, and the setters store the given reference itself.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileDiffReply {

    /**
     * Null until set, so a reader cannot tell an unset list from one that was never filled.
     */
    private JdoFileStatusList filesInLocalNotOnOss = null;
    private JdoFileStatusList filesNotInLocalOnOss = null;
    private JdoFileStatusList filesNotSyncedLocal = null;
    private JdoFileStatusList filesNotSyncedOss = null;

    public JdoFileStatusList getFilesInLocalNotOnOss() {
        return filesInLocalNotOnOss;
    }

    public void setFilesInLocalNotOnOss(JdoFileStatusList filesInLocalNotOnOss) {
        this.filesInLocalNotOnOss = filesInLocalNotOnOss;
    }

    public JdoFileStatusList getFilesNotInLocalOnOss() {
        return filesNotInLocalOnOss;
    }

    public void setFilesNotInLocalOnOss(JdoFileStatusList filesNotInLocalOnOss) {
        this.filesNotInLocalOnOss = filesNotInLocalOnOss;
    }

    public JdoFileStatusList getFilesNotSyncedLocal() {
        return filesNotSyncedLocal;
    }

    public void setFilesNotSyncedLocal(JdoFileStatusList filesNotSyncedLocal) {
        this.filesNotSyncedLocal = filesNotSyncedLocal;
    }

    public JdoFileStatusList getFilesNotSyncedOss() {
        return filesNotSyncedOss;
    }

    public void setFilesNotSyncedOss(JdoFileStatusList filesNotSyncedOss) {
        this.filesNotSyncedOss = filesNotSyncedOss;
    }
}
