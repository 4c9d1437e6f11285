package org.apache.paimon.pangu;

import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.FileIOLoader;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.PluginFileIO;
import org.apache.paimon.plugin.PluginLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** {@link FileIOLoader} for the dfs scheme. */
public class PanguLoader implements FileIOLoader {

    private static final Logger LOG = LoggerFactory.getLogger(PanguLoader.class);
    private static final String PANGU_CLASSES_X86 = "paimon-ali-plugin-pangu-x86";
    private static final String PANGU_CLASSES_ARM = "paimon-ali-plugin-pangu-arm";
    private static final String PANGU_CLASS = "org.apache.paimon.pangu.PanguFileIO";

    /**
     * The plugin loader is created once under the class lock and reused by every file IO.
     */
    private static synchronized PluginLoader getLoader() {
        if (loader == null) {
            final String arch = System.getProperty("os.arch").toLowerCase();
            LOG.info("OS architecture is " + arch);
            // An os.arch value such as "aarch64" or "arm" selects the ARM plugin, and anything
            // else selects the x86 plugin.
            if (arch.contains("arm") || arch.contains("aarch")) {
                loader = new PluginLoader(PANGU_CLASSES_ARM);
            } else {
                loader = new PluginLoader(PANGU_CLASSES_X86);
            }
        }
        return loader;
    }

    private static PluginLoader loader;

    @Override
    public String getScheme() {
        return "dfs";
    }

    /**
     * The file IO, its client and JNA are on the class path of this one-jar build, so the file IO
     * is returned directly; Paimon configures it with the catalog's options.
     */
    @Override
    public FileIO load(Path path) {
        return new PanguFileIO();
    }

    private static class PanguPluginFileIO extends PluginFileIO {

        private static final long serialVersionUID = 1L;

        @Override
        public boolean isObjectStore() {
            return false;
        }

        @Override
        protected FileIO createFileIO(Path path) {
            FileIO fileIO = (FileIO) getLoader().newInstance(PANGU_CLASS);

            // We need to add dfs options to catalog context
            fileIO.configure(CatalogContext.create(options));
            return fileIO;
        }

        @Override
        protected ClassLoader pluginClassLoader() {
            // This uses the same architecture-specific loader as createFileIO, so the class loader
            // matches the loaded file IO.
            return getLoader().submoduleClassLoader();
        }
    }
}
