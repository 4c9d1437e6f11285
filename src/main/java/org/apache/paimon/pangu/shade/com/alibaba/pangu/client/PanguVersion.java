/*
 * Reads the client version from the native library and wraps it in a PanguVersionInfo, turning a
 * null result into a PanguException.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_version_info_data;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;

public final class PanguVersion {

    /**
     * Get version information of pangu client
     * @return version information
     * @throws PanguException If fail to get version information
     */
    public static PanguVersionInfo getVersionInfo() throws PanguException {
        // Each call queries the library again; nothing is cached here.
        pangu_version_info_data data = PanguLightClientLibrary.pangu_version_info();
        if (data != null) {
            return new PanguVersionInfo(data);
        }

        throw new PanguException(PanguErrno.PANGU_UNKNOWN, "pangu_version_info_data null");
    }
}
