/*
 * Mutable holder for a single JdoObjectPart upload info value, which stays null until
 * setUploadInfo is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuCopyPartReply {
    public JdoObjectPart getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(JdoObjectPart uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    private JdoObjectPart uploadInfo = null;
}
