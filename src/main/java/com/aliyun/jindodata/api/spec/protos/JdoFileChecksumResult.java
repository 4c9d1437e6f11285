/*
 * Mutable holder for a file checksum result: file size, an MD5 string, a CRC value with its type,
 * bytes per CRC and CRCs per block, a mode and a checksum string. Nothing here checks that the
 * fields agree with each other; each setter stores its value as given.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileChecksumResult {
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public int getCrcType() {
        return crcType;
    }

    public void setCrcType(int crcType) {
        this.crcType = crcType;
    }

    public int getBytesPerCrc() {
        return bytesPerCrc;
    }

    public void setBytesPerCrc(int bytesPerCrc) {
        this.bytesPerCrc = bytesPerCrc;
    }

    public long getCrcPerBlock() {
        return crcPerBlock;
    }

    public void setCrcPerBlock(long crcPerBlock) {
        this.crcPerBlock = crcPerBlock;
    }

    public short getCheckSumMode() {
        return checkSumMode;
    }

    public void setCheckSumMode(short checkSumMode) {
        this.checkSumMode = checkSumMode;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Numbers start at 0 and strings at null, so a getter returning 0 or null cannot tell an unset
     * field from one set to that value.
     */
    private long fileSize = 0L;
    private String md5 = null;
    private int crc = 0;
    private int crcType = 0;
    private int bytesPerCrc = 0;
    private long crcPerBlock = 0L;
    /**
     * Held as a 16-bit short, so an int argument needs a cast before setCheckSumMode.
     */
    private short checkSumMode = 0;
    private String checksum = null;
}
