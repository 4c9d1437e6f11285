/*
 * Holds one delta block as plain fields. Its defaults, 0 for numbers and null for strings, are the
 * same values JdoFileDeltaBlockProto returns for absent fields. As a result, a block packed with
 * these defaults and unpacked again comes back unchanged.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileDeltaBlock {

    /**
     * Starts at 0, the same default the record reader returns when numBytes was never written.
     */
    private long numBytes = 0;
    private long fileOffset = 0;
    private short backendType = 0;
    /**
     * Stays null until set; pack writes no string for null, so the field is left out of the
     * record.
     */
    private String dataType = null;
    private long generation = 0;
    private String backendLocation = null;

    public long getNumBytes() {
        return numBytes;
    }

    public void setNumBytes(long numBytes) {
        this.numBytes = numBytes;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public void setFileOffset(long fileOffset) {
        this.fileOffset = fileOffset;
    }

    public short getBackendType() {
        return backendType;
    }

    public void setBackendType(short backendType) {
        this.backendType = backendType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public long getGeneration() {
        return generation;
    }

    public void setGeneration(long generation) {
        this.generation = generation;
    }

    public String getBackendLocation() {
        return backendLocation;
    }

    public void setBackendLocation(String backendLocation) {
        this.backendLocation = backendLocation;
    }
}
