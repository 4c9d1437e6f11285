/*
 * Plain holder for a checksum reply with a single checksum result, which is null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksum2Reply {
    private JdoFileChecksumResult checksum = null;

    public JdoFileChecksumResult getChecksum() {
        return checksum;
    }

    public void setChecksum(JdoFileChecksumResult checksum) {
        this.checksum = checksum;
    }

}
