package com.aliyun.jindodata.hdfs.v3;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;
import org.apache.hadoop.fs.FileSystem;

/**
 * The HDFS implementation of AbstractFileSystem.
 * This impl delegates to the JindoDistributedFileSystem.
 */
@InterfaceAudience.Public
@InterfaceStability.Evolving
public class HDFS extends DelegateToFileSystem {
    /**
     * @param theUri for uri in remote query
     * @param conf   the configuration passed to the delegate file system
     * @throws IOException  on unexpected FileSystem error
     * @throws URISyntaxException <code>theUri</code> has syntax error
     */
    public HDFS(URI theUri, Configuration conf)
        throws IOException, URISyntaxException {
        // The scheme is taken from the URI itself, so whatever scheme this is bound to is
        // accepted. false means the URI need not carry an authority.
        super(theUri, new JindoDistributedFileSystem(), conf,
            theUri.getScheme(), false);
        // This shares the statistics for this scheme with the delegate, so its reads and writes
        // are counted there.
        setStatistics(getStatistics());
    }

    /**
     * The cast holds because the constructor always builds a JindoDistributedFileSystem.
     */
    void setStatistics(FileSystem.Statistics statistics) {
        ((JindoDistributedFileSystem) fsImpl).setStatistics(statistics);
    }

    @Override
    public int getUriDefaultPort() {
        // -1 means there is no default port for this scheme.
        return -1;
    }
}
