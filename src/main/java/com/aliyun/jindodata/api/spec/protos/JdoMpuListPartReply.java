/*
 * Plain holder for a list-parts reply: a single upload-info list that stays null until it is set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuListPartReply {
    public JdoObjectUploadInfoList getObjectUploadInfoList() {
        return objectUploadInfoList;
    }

    public void setObjectUploadInfoList(JdoObjectUploadInfoList objectUploadInfoList) {
        this.objectUploadInfoList = objectUploadInfoList;
    }

    private JdoObjectUploadInfoList objectUploadInfoList = null;
}
