/*
 * Enum with one constant carrying the light client API version number, returned by getVersion.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguLightClientApiVersion {
    PANGU_LIGHT_CLIENT_API_VERSION(1);

    private final int version;

    private PanguLightClientApiVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
