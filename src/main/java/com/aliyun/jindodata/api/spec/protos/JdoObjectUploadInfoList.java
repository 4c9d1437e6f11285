/*
 * Plain holder for an array of JdoObjectUploadInfo entries; the array starts as null, not as an
 * empty array.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjectUploadInfoList {
    public JdoObjectUploadInfo[] getUploads() {
        return uploads;
    }

    public void setUploads(JdoObjectUploadInfo[] uploads) {
        this.uploads = uploads;
    }

    private JdoObjectUploadInfo[] uploads = null;
}
