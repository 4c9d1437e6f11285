/*
 * Rebuilds a DlfPaimonCatalog from the file IO, Hadoop configuration, options and warehouse it was
 * constructed with. Each load call makes a new catalog from these same four values.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogLoader;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.hadoop.SerializableConfiguration;
import org.apache.paimon.options.Options;

/**
 * Makes the same DLF Paimon catalog again where a table is used, e.g. in a task of a job.
 */
public class DlfPaimonCatalogLoader implements CatalogLoader {
    private static final long serialVersionUID = 1L;

    private final FileIO fileIO;
    /**
     * Held in its serializable wrapper because a plain Hadoop Configuration is not Serializable;
     * load unwraps it with get() on every call.
     */
    private final SerializableConfiguration hadoopConf;
    private final Options options;
    private final String warehouse;

    public DlfPaimonCatalogLoader(FileIO fileIO, SerializableConfiguration hadoopConf, Options options, String warehouse) {
        this.fileIO = fileIO;
        this.hadoopConf = hadoopConf;
        this.options = options;
        this.warehouse = warehouse;
    }

    @Override
    public Catalog load() {
        return new DlfPaimonCatalog(fileIO, hadoopConf.get(), options, warehouse);
    }
}
