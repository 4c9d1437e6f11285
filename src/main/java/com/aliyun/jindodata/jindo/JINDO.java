/*
 * Adapts the jindo file system to Hadoop's AbstractFileSystem API through DelegateToFileSystem.
 * The constructor wraps a new JindoFileSystem for the URI's scheme and passes this wrapper's
 * statistics object to it.
 */
package com.aliyun.jindodata.jindo;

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
public class JINDO extends DelegateToFileSystem {

    public JINDO(URI theUri, Configuration conf) throws IOException, URISyntaxException {
        // The final false means the URI needs no authority.
        super(theUri, new JindoFileSystem(), conf, theUri.getScheme(), false);
        // Must follow super(), which is where fsImpl gets set.
        setStatistics(getStatistics());
    }

    void setStatistics(FileSystem.Statistics statistics) {
        ((JindoFileSystem) this.fsImpl).setStatistics(statistics);
    }

    @Override
    public int getUriDefaultPort() {
        // Same value as JindoFsConstant.FS_JINDO_DEFAULT_PORT, meaning no default port.
        return -1;
    }
}
