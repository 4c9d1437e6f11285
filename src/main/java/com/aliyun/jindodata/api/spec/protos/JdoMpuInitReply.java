/*
 * Mutable holder of an upload id and return code, defaulting to null and 0, matching how absent
 * fields read back in JdoMpuInitReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuInitReply {
    private String uploadId = null;
    private int retCode = 0;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
