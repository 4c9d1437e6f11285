/*
 * Plain holder for an upload-part reply: the upload id, the part's info, and an integer return
 * code. The objects start out null and the code starts at 0, and the code is not given a meaning
 * here.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuUploadPartReply {
    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public JdoObjectPart getPartInfo() {
        return partInfo;
    }

    public void setPartInfo(JdoObjectPart partInfo) {
        this.partInfo = partInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private String uploadId = null;
    private JdoObjectPart partInfo = null;
    /**
     * A value of 0 is not written by the proto's pack and reads back as 0, so it survives a round
     * trip.
     */
    private int retCode = 0;
}
