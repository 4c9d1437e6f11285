/*
 * Exposes the OBS filesystem through Hadoop's AbstractFileSystem API by delegating each call to a
 * new JindoObsFileSystem. The delegate is registered under scheme "obs", and the false argument
 * means no URI authority is required.
 */
package com.aliyun.jindodata.obs;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;
import org.apache.hadoop.fs.FileSystem;

@InterfaceAudience.Public
@InterfaceStability.Evolving
public class OBS extends DelegateToFileSystem {

    public OBS(URI theUri, Configuration conf) throws IOException, URISyntaxException {
        super(theUri, new JindoObsFileSystem(), conf, "obs", false);
        // Hands the statistics object held by the delegating wrapper to the wrapped
        // JindoObsFileSystem, so both count into the same object.
        setStatistics(getStatistics());
    }

    void setStatistics(FileSystem.Statistics statistics) {
        ((JindoObsFileSystem) fsImpl).setStatistics(statistics);
    }

    public int getUriDefaultPort() {
        // -1 matches JindoObsConstant.OBS_DEFAULT_PORT, so OBS URIs carry no default port.
        return -1;
    }
}
