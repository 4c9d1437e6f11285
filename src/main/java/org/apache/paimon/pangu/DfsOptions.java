/*
 * Reads the dfs.* catalog options into eleven final fields once, in the constructor, taking each
 * option's default when it is unset. Value equality and a matching hash cover all eleven fields,
 * so two instances built from the same settings compare equal, and toString prints every field.
 * Nothing changes after construction, and the class is serializable.
 */
package org.apache.paimon.pangu;

import java.io.Serializable;
import java.util.Objects;

import org.apache.paimon.options.ConfigOption;
import org.apache.paimon.options.ConfigOptions;
import org.apache.paimon.options.MemorySize;
import org.apache.paimon.options.Options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguIoAdvice;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguQosFlow;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;

/**
 * The dfs:// settings of a catalog, read once from its options. Equal settings share one cached
 * file system (see {@link PanguFileSystemCache}).
 */
public class DfsOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Enum options must name one of their enum's constants; when unset, the default low-priority
     * flow applies.
     */
    public static final ConfigOption<PanguQosFlow> QOS_FLOW =
            ConfigOptions.key("dfs.qos-flow")
                    .enumType(PanguQosFlow.class)
                    .defaultValue(PanguQosFlow.PANGU_QOS_DEFAULT_LOW_PRIORITY_FLOW);

    public static final ConfigOption<Boolean> SYNC_IO =
            ConfigOptions.key("dfs.sync-io").booleanType().defaultValue(false);

    public static final ConfigOption<PanguIoAdvice> IO_ADVICE =
            ConfigOptions.key("dfs.io-advice")
                    .enumType(PanguIoAdvice.class)
                    .defaultValue(PanguIoAdvice.PANGU_IO_ADVICE_NORMAL);

    /** Must stay below 4 MiB, the largest buffer the input stream takes. */
    public static final ConfigOption<MemorySize> READ_BUFFER_SIZE =
            ConfigOptions.key("dfs.read-buffer-size")
                    .memoryType()
                    .defaultValue(MemorySize.parse("128 kb"));

    /**
     * A plain flag, off by default; like every option here it takes part in equality, so changing
     * it alone yields unequal settings.
     */
    public static final ConfigOption<Boolean> BUFFER_RELEASE_AFTER_BATCH_READ =
            ConfigOptions.key("dfs.buffer-release-after-batch-read")
                    .booleanType()
                    .defaultValue(false);

    public static final ConfigOption<PanguFileType> FILE_TYPE =
            ConfigOptions.key("dfs.file-type")
                    .enumType(PanguFileType.class)
                    .defaultValue(PanguFileType.PANGU_FILE_TYPE_DEFAULT);

    /** AUTO needs the FSLIB_/HIPPO_ link settings in the environment, so CORE is the default. */
    public static final ConfigOption<PanguSdkMode> SDK_MODE =
            ConfigOptions.key("dfs.sdk-mode")
                    .enumType(PanguSdkMode.class)
                    .defaultValue(PanguSdkMode.PANGU_SDK_CORE);

    public static final ConfigOption<Integer> DIRECT_BUFFER_POOL_SIZE =
            ConfigOptions.key("dfs.direct-buffer-pool-size").intType().defaultValue(16);

    /** Client flags "--name=value;..." appended after the predefined ones. */
    public static final ConfigOption<String> USER_DEFINED_FLAGS =
            ConfigOptions.key("dfs.user-defined-flags").stringType().defaultValue("");

    /**
     * Kept as raw text such as "1 gb", unlike READ_BUFFER_SIZE, which is parsed into a memory
     * size. Equality therefore compares the text, so "1 gb" and "1024 mb" count as different
     * settings.
     */
    public static final ConfigOption<String> MEMORY_PREFETCH_LIMIT =
            ConfigOptions.key("dfs.memory-prefetch-limit").stringType().defaultValue("1 gb");

    /** An existing log config file; without one the packaged default is used. */
    public static final ConfigOption<String> LOG_CONFIG_FILE =
            ConfigOptions.key("dfs.log-config-file").stringType().defaultValue("");

    /**
     * The resolved values are fixed at construction, so equals, hashCode and toString all see the
     * same settings.
     */
    private final PanguQosFlow qosFlow;
    private final boolean syncIo;
    private final PanguIoAdvice ioAdvice;
    private final int readBufferSize;
    private final boolean bufferReleaseAfterBatchRead;
    private final PanguFileType fileType;
    private final PanguSdkMode sdkMode;
    private final int directBufferPoolSize;
    private final String userDefinedFlags;
    private final String memoryPrefetchLimit;
    private final String logConfigFile;

    /**
     * Every field is read here; options not present take the defaults declared above, so building
     * twice from the same options yields equal instances.
     */
    public DfsOptions(Options options) {
        this.qosFlow = options.get(QOS_FLOW);
        this.syncIo = options.get(SYNC_IO);
        this.ioAdvice = options.get(IO_ADVICE);
        // The memory size is narrowed to an int byte count, so the default 128 kb becomes 131072.
        this.readBufferSize = (int) options.get(READ_BUFFER_SIZE).getBytes();
        this.bufferReleaseAfterBatchRead = options.get(BUFFER_RELEASE_AFTER_BATCH_READ);
        this.fileType = options.get(FILE_TYPE);
        this.sdkMode = options.get(SDK_MODE);
        this.directBufferPoolSize = options.get(DIRECT_BUFFER_POOL_SIZE);
        this.userDefinedFlags = options.get(USER_DEFINED_FLAGS);
        this.memoryPrefetchLimit = options.get(MEMORY_PREFETCH_LIMIT);
        this.logConfigFile = options.get(LOG_CONFIG_FILE);
    }

    public PanguQosFlow qosFlow() {
        return qosFlow;
    }

    public boolean syncIo() {
        return syncIo;
    }

    public PanguIoAdvice ioAdvice() {
        return ioAdvice;
    }

    public int readBufferSize() {
        return readBufferSize;
    }

    public boolean bufferReleaseAfterBatchRead() {
        return bufferReleaseAfterBatchRead;
    }

    public PanguFileType fileType() {
        return fileType;
    }

    public PanguSdkMode sdkMode() {
        return sdkMode;
    }

    public int directBufferPoolSize() {
        return directBufferPoolSize;
    }

    public String userDefinedFlags() {
        return userDefinedFlags;
    }

    public String memoryPrefetchLimit() {
        return memoryPrefetchLimit;
    }

    public String logConfigFile() {
        return logConfigFile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a plain DfsOptions.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DfsOptions that = (DfsOptions) o;
        // Primitives and enum constants compare with ==, which is exact for both. The three
        // strings go through Objects.equals, which also treats two nulls as equal.
        return syncIo == that.syncIo
                && readBufferSize == that.readBufferSize
                && bufferReleaseAfterBatchRead == that.bufferReleaseAfterBatchRead
                && directBufferPoolSize == that.directBufferPoolSize
                && qosFlow == that.qosFlow
                && ioAdvice == that.ioAdvice
                && fileType == that.fileType
                && sdkMode == that.sdkMode
                && Objects.equals(userDefinedFlags, that.userDefinedFlags)
                && Objects.equals(memoryPrefetchLimit, that.memoryPrefetchLimit)
                && Objects.equals(logConfigFile, that.logConfigFile);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal settings always produce equal
        // hash codes, as hash-based caches require.
        return Objects.hash(qosFlow, syncIo, ioAdvice, readBufferSize, bufferReleaseAfterBatchRead,
                fileType, sdkMode, directBufferPoolSize, userDefinedFlags, memoryPrefetchLimit,
                logConfigFile);
    }

    @Override
    public String toString() {
        // String values are quoted so leading or trailing spaces in them stay visible.
        return "DfsOptions{qosFlow=" + qosFlow + ", syncIo=" + syncIo + ", ioAdvice=" + ioAdvice
                + ", readBufferSize=" + readBufferSize
                + ", bufferReleaseAfterBatchRead=" + bufferReleaseAfterBatchRead
                + ", fileType=" + fileType + ", sdkMode=" + sdkMode
                + ", directBufferPoolSize=" + directBufferPoolSize
                + ", userDefinedFlags='" + userDefinedFlags + "'"
                + ", memoryPrefetchLimit='" + memoryPrefetchLimit + "'"
                + ", logConfigFile='" + logConfigFile + "'}";
    }
}
