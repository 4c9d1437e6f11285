package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_file_type_stat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_filesystem_stat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.ExceptionUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.IoVecArray;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguChecksumType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguDeleteType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguIoAdvice;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguOpenMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguQosFlow;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguCreateDirectoryContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguCreateFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguDeleteContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguLinkFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguListDirectoryContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguOpenFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguReleaseFileLockContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguRenameContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguStatContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguStatFileSystemContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguStatInlinefileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguUpdateInlinefileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguCreateDirectoryOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguCreateFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguDeleteOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFsCreateOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguLinkFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguListDirectoryOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguOpenOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguReleaseFileLockOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguRenameOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguStatFileSystemOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguStatInlineFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguStatOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguUpdateInlineFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.StatFilter;
import org.apache.paimon.utils.Preconditions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.RequestId;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Java handle over one native Pangu file system pointer. Most operations come in pairs. One form
 * takes caller-built options and a context. The convenience form creates options with this
 * instance's timeout, delegates, and destroys the options in a finally block, so native option
 * memory is freed on every exit. The asynchronous native calls made here follow one pattern:
 * submit with a callback, return at once if the submission code is not OK, otherwise block in
 * context.await() until the callback posts.
 */
public final class PanguFileSystem implements Disposable, Closeable {
    
    private final static Logger LOGGER = LoggerFactory.getLogger(PanguFileSystem.class);
    
    // Thread group handed to every opened PanguFile for its callback threads.
    private final ThreadGroup callbackThreadGroup = new ThreadGroup("PanguFileSystem-Thread-Group");

    /**
     * Native handle, set to null by destroy.
     */
    private Pointer fs;
    /**
     * Default timeout for the convenience methods: 50,000,000 us, which is 50 seconds. Only a
     * positive constructor argument replaces it.
     */
    private long fsTimeoutInUs = 50000000L;
    
    private PanguFileSystem(final Pointer fs, final long fsTimeoutInUs) {
        // Rejects a null pointer, so every instance holds a handle from construction until
        // destroy.
        if (null == fs) {
            throw new IllegalArgumentException("invalid file system pointer");
        }
        this.fs = fs;
        // Zero and negative values leave the 50 s default in place, including the -1 passed by the
        // overloads that take no timeout.
        if (fsTimeoutInUs > 0) {
            this.fsTimeoutInUs = fsTimeoutInUs;
        }
    }

    /**
     * create one filesystem
     *
     * @param options Options to create Pangu file system
     * @param fsTimeoutInUs File system timeout in us, non-positive keeps the default
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final PanguFsCreateOptions options, long fsTimeoutInUs) throws PanguException {

        long begin = System.currentTimeMillis();

        // Out parameter filled by the native create call. Its value is read only after the result
        // code has been passed to wrap.
        PointerByReference fs = new PointerByReference();
        int ec = PanguLightClientLibrary.pangu_fs_create_versioned(fs,
                3,
                null != options ? options.getOptions() : null);

        // The code is checked before fs.getValue() is read. If a create still reached the
        // constructor without a pointer, the null check there would reject it.
        ExceptionUtils.wrap(ec);

        // The mode is used only for the log line below. It comes from the options when both the
        // options and their native handle exist. Otherwise it follows the enableCoreMode switch of
        // PanguEnv: core when set, light when not.
        PanguSdkMode mode = (null != options) &&
                (null != options.getOptions()) ? options.getSdkMode() : (PanguEnv.getInstance().enableCoreMode ?
                PanguSdkMode.PANGU_SDK_CORE : PanguSdkMode.PANGU_SDK_LIGHT);

        // fsTimeoutInUs is logged as passed, so the overloads without a timeout log -1 while the
        // instance itself uses the 50 s default.
        LOGGER.info("PanguFileSystem version: {}, sdk mode: {}, fsTimeout: {} us, cost: {} ms",
                PanguVersion.getVersionInfo(), mode, fsTimeoutInUs, (System.currentTimeMillis() - begin));

        return new PanguFileSystem(fs.getValue(), fsTimeoutInUs);
    }

    /**
     * create one filesystem
     *
     * @param options Options to create Pangu file system
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final PanguFsCreateOptions options) throws PanguException {
        return create(options, -1L);
    }

    /**
     * create one filesystem via specifying argv
     *
     * @param fsTimeoutInUs File system timeout in us
     * @param sdkMode PanguSdkMode to create file system
     * @param argv sdk runtime options
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final long fsTimeoutInUs,
                                  final PanguSdkMode sdkMode,
                                  final List<String> argv) throws PanguException {
        // No metric ID, and zero for both size limits.
        return create(fsTimeoutInUs, null, sdkMode, argv, 0L, 0L);
    }

    /**
     * create one filesystem via specifying argv
     *
     * @param fsTimeoutInUs File system timeout in us
     * @param metricId File system metric ID
     * @param sdkMode PanguSdkMode to create file system
     * @param argv sdk runtime options
     * @param readAheadSizeLimit sdk read ahead size limit
     * @param writeBufferSizeLimit sdk write buffer size limit
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final long fsTimeoutInUs,
                                  final String metricId,
                                  final PanguSdkMode sdkMode,
                                  final List<String> argv,
                                  final long readAheadSizeLimit,
                                  final long writeBufferSizeLimit) throws PanguException {

        // sdkMode is required here. The options-based create instead falls back to the PanguEnv
        // setting.
        Preconditions.checkArgument(sdkMode != null, "sdkMode not provided");
        PanguFsCreateOptions options = new PanguFsCreateOptions();

        options.create(metricId, sdkMode, argv, readAheadSizeLimit, writeBufferSizeLimit);

        LOGGER.info("PanguFileSystem create options: argv: {}, sdk mode: {}", argv, sdkMode);

        // The native options are destroyed whether create returns or throws. The new instance
        // keeps only the file system pointer.
        try {
            return PanguFileSystem.create(options, fsTimeoutInUs);
        } finally {
            options.destroy();
        }
    }

    /**
     * create one filesystem with specific fsTimeoutInUs
     *
     * @param fsTimeoutInUs FileSystem Timeout in us
     * @param sdkMode PanguSdkMode used to create file system
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final long fsTimeoutInUs, final PanguSdkMode sdkMode) throws PanguException {
        return create(fsTimeoutInUs, sdkMode, null);
    }

    /**
     * create one filesystem
     *
     * @param sdkMode PanguSdkMode used to create file system
     * @return PanguFileSystem
     * @throws PanguException
     */
    static PanguFileSystem create(final PanguSdkMode sdkMode) throws PanguException {
        return create(-1L, sdkMode, null);
    }

    /**
     * get fs statistics
     *
     * @param fs File system to query
     * @param fsPath Pangu file system path
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param done Callback to describe result
     * @param data Data for your call-back function
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     */
    static int statFileSystem(final PanguFileSystem fs,
                              final String fsPath,
                              final PanguStatFileSystemOptions options,
                              final PanguLightClientLibrary.pangu_stat_filesystem_cb done,
                              final Pointer data) throws PanguException {
        // Low-level form: the caller supplies the native callback and its data pointer and must
        // keep the callback reachable until it has fired.
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(fsPath != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary
                .pangu_stat_filesystem_versioned(fs.getFs(),
                        3,
                        fsPath,
                        null != options ? options.getOptions() : null,
                        done,
                        data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * get fs statistics asynchronously
     *
     * @param fsPath Pangu file system path
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int statFileSystem(final String fsPath,
                              final PanguStatFileSystemOptions options,
                              final PanguStatFileSystemContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fsPath != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // The callback must call context.post() on every path, failure included, because the
        // calling thread blocks in context.await() until it does.
        final PanguLightClientLibrary.pangu_stat_filesystem_cb cb = (self, errorCode, result) -> {
            context.setErrorCode(errorCode);

            // On failure only api_result is read from the result, to get the request ID for the
            // error log. The stat part is not touched.
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);

                context.setRequestId(requestId);

                context.post();
                return;
            }

            pangu_filesystem_stat stat = result.stat;

            // This assert only takes effect when assertions are enabled.
            assert null != stat;

            // The result is flattened to strings and rendered with Map.toString. getResult() then
            // returns text such as {total_used_bytes=4096, file_type_stats=[{type=...,
            // type_name=..., used_bytes=4096}]}. HashMap gives no fixed key order.
            Map<String, String> resultMap = new HashMap<>(3);

            resultMap.put("total_used_bytes", String.valueOf(stat.total_used_bytes));

            // Only the first file_type_count entries of getEntries() are read. The count is also
            // the list's initial capacity.
            List<Map<String, String>> fileTypeStats = new ArrayList<>(stat.file_type_count);
            pangu_file_type_stat[] entries = stat.getEntries();
            for (short i = 0; i < stat.file_type_count; i++) {

                pangu_file_type_stat panguFileTypeStat = entries[i];

                Map<String, String> fileTypeStat = new HashMap<>(5);

                fileTypeStat.put("type", String.valueOf(panguFileTypeStat.type));
                fileTypeStat.put("type_name", PanguFileType.valueOf(panguFileTypeStat.type).name());
                fileTypeStat.put("used_bytes", String.valueOf(panguFileTypeStat.used_bytes));

                fileTypeStats.add(fileTypeStat);
            }

            resultMap.put("file_type_stats", String.valueOf(fileTypeStats));

            context.setResult(String.valueOf(resultMap));

            context.post();
         };

        // Pointer.NULL as user data, because the lambda captures context directly.
        int ec = statFileSystem(this, fsPath, options, cb, Pointer.NULL);
        // A non-OK code here means the request was not accepted, so the method returns without
        // waiting on context.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat fs path: {}, ec: {}", fsPath, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }
        context.await();
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat fs path: {}, cb ec: {}, requestId: {}",
                    fsPath, PanguErrno.valueOf(ec), context.getRequestId());
        }
        // Referencing cb after await keeps the callback object strongly reachable until the native
        // call has finished. JNA does not keep a callback alive on its own, so moving this line
        // above await, or dropping cb, could let the collector reclaim it while native code may
        // still invoke it.
        LOGGER.debug("PanguFileSystem statFileSystem callbackReference: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * get fs statistics
     *
     * @param fsPath Pangu file system path
     * @return String Pangu file system stat result
     * @throws PanguException
     * @throws InterruptedException
     */
    public String statFileSystem(final String fsPath) throws PanguException, InterruptedException {

        Preconditions.checkArgument(fsPath != null, "path not provided");

        PanguStatFileSystemOptions options = new PanguStatFileSystemOptions();
        options.create(this.fsTimeoutInUs);

        PanguStatFileSystemContext context = new PanguStatFileSystemContext();
        try {
            this.statFileSystem(fsPath, options, context);
            // Holds the Map.toString text built in the callback of the three-argument form.
            return context.getResult();
        } finally {
            options.destroy();
        }
    }

    /**
     * get meta data for an entry
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int stat(final String path,
                    final PanguStatOptions options,
                    final PanguStatContext context)throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        // The code from PanguPath.stat still goes through wrap here. exists, isFile and
        // isDirectory instead turn a non-OK code into false.
        int ec = PanguPath.stat(this, path, options, context);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * get entry stat
     *
     * @param path Pangu path to an entry (file or dir)
     * @return PanguEntryStat of the entry
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguEntryStat stat(final String path) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");
        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        try {
            options.create(fsTimeoutInUs);
            this.stat(path, options, context);
            // The path is used as given. statDir revises it to the directory form first.
            return context.getEntryStat();
        } finally {
            options.destroy();
        }
    }

    /**
     * make directory
     *
     * @param path Pangu path to directory
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int mkDirs(final String path,
                      final PanguCreateDirectoryOptions options,
                      final PanguCreateDirectoryContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        return PanguDirectory.create(this, path, options, context);
    }

    /**
     * make directory
     *
     * @param path Pangu path to directory
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int mkDirs(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguCreateDirectoryOptions options = new PanguCreateDirectoryOptions();
        PanguCreateDirectoryContext context = new PanguCreateDirectoryContext();

        try {
            options.create(this.fsTimeoutInUs);
            return mkDirs(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Delete directory synchronously
     *
     * @param path Pangu path to directory
     * @param isRecursive Directory Identifies whether to delete entry recursively
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int rmDirs(final String path, final boolean isRecursive) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        // Deletes through the directory form of the path returned by PanguPath.reviseDirPath,
        // using this instance's timeout.
        return this.delete(PanguPath.reviseDirPath(path), isRecursive);
    }

    /**
     * In case caller muddle it up to work with {@link #stat(String, PanguStatOptions, PanguStatContext)},
     * this API is designed for dirs only !
     *
     * @param path Pangu path to directory
     * @return PanguEntryStat
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguEntryStat statDir(String path) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");
        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        // The path is revised to the directory form before the stat. This is what distinguishes
        // statDir from stat(String).
        path = PanguPath.reviseDirPath(path);

        try {
            options.create(fsTimeoutInUs);

            int ec = PanguPath.stat(this, path, options, context);
            if (PanguErrno.ok(ec)) {
                return context.getEntryStat();
            }
            // On failure, the result of ExceptionUtils.forge with the revised path is returned in
            // place of a stat.
            return ExceptionUtils.forge(ec, path);
        } finally {
            options.destroy();
        }
    }

    /**
     * list entries of a directory
     *
     * @param path Pangu path to directory
     * @return List<PanguEntryStat>
     * @throws PanguException
     * @throws InterruptedException
     */
    public List<PanguEntryStat> listDir(String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        return listDir(path, null, true);
    }

    /**
     * list entries of a directory
     *
     * @param path Pangu path to directory
     * @param needEntryStats Identify do you need file stat or not
     * @return List<PanguEntryStat>
     * @throws PanguException
     * @throws InterruptedException
     */
    public List<PanguEntryStat> listDir(String path,
                                        boolean needEntryStats) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        return listDir(path, null, needEntryStats);
    }

    /**
     * list entries of a directory
     *
     * @param path Pangu path to directory
     * @param statFilter Stat filter to kick out stats you do not need
     * @return List<PanguEntryStat>
     * @throws PanguException
     * @throws InterruptedException
     */
    public List<PanguEntryStat> listDir(final String path,
                                        final StatFilter statFilter) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        return listDir(path, statFilter, true);
    }

    /**
     * list entries of a directory, requesting 1024 entries at a time
     *
     * @param path Pangu path to directory
     * @param statFilter Stat filter to kick out stats you do not need
     * @param needEntryStats Identify do you need file stat or not
     * @return List<PanguEntryStat>
     * @throws PanguException
     * @throws InterruptedException
     */
    public List<PanguEntryStat> listDir(final String path,
                                        final StatFilter statFilter,
                                        boolean needEntryStats) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        return listDir(path, statFilter, 1024, needEntryStats);
    }

    /**
     * list entries of a directory
     *
     * @param path Pangu path to directory
     * @param statFilter Stat filter to kick out stats you do not need
     * @param entryCountLimit Max count the file list getting from server
     * @param needEntryStats Identify do you need file stat or not
     * @return List<PanguEntryStat>
     * @throws PanguException
     * @throws InterruptedException
     */
    public List<PanguEntryStat> listDir(final String path,
                                        final StatFilter statFilter,
                                        final int entryCountLimit,
                                        final boolean needEntryStats) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");
        // Zero and negative limits are rejected before any native options are allocated.
        Preconditions.checkArgument(entryCountLimit > 0, "'entryCountLimit > 0' not meet");

        PanguListDirectoryOptions options = new PanguListDirectoryOptions();
        PanguListDirectoryContext context = new PanguListDirectoryContext();
        // Listing always uses the directory form of the path.
        String dir = PanguPath.reviseDirPath(path);

        try {
            options.create(fsTimeoutInUs, null, entryCountLimit, needEntryStats);
            PanguDirectory.list(this, dir, options, context, statFilter);
            return context.getResult();
        } finally {
            options.destroy();
        }
    }

    /**
     * Rename an entry (file or directory)
     *
     * @param srcPath Source path of entry (file or directory) to be renamed
     * @param destPath Destination path of entry (file or directory) to be renamed to
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int rename(final String srcPath,
                      final String destPath,
                      final PanguRenameOptions options,
                      final PanguRenameContext context) throws PanguException, InterruptedException {
        
        Preconditions.checkArgument(srcPath != null, "srcPath not provided");
        Preconditions.checkArgument(destPath != null, "destPath not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        return PanguPath.rename(this, srcPath, destPath, options, context);
    }

    /**
     * Rename an entry (file or directory)
     *
     * @param srcPath path of entry (file or directory) to be renamed
     * @param destPath path of entry (file or directory) to be renamed to
     * @param isForcible Whether the rename is forcible
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int rename(final String srcPath,
                      final String destPath,
                      final boolean isForcible) throws PanguException, InterruptedException {
        Preconditions.checkArgument(srcPath != null, "srcPath not provided");
        Preconditions.checkArgument(destPath != null, "destPath not provided");

        PanguRenameOptions options = new PanguRenameOptions();
        PanguRenameContext context = new PanguRenameContext();

        try {
            options.create(fsTimeoutInUs, isForcible);
            return rename(srcPath, destPath, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Target support both files and dirs
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return zero on success, otherwise error code
     * @throws PanguException
     * @throws InterruptedException
     */
    public int delete(final String path,
                      final PanguDeleteOptions options,
                      final PanguDeleteContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        return PanguPath.delete(this, path, options, context);
    }

    /**
     * Target support both files and dirs
     *
     * @param path Pangu path to an entry (file or dir)
     * @param isRecursive Directory - Identifies whether to delete entry recursively
     * @return zero on success, otherwise error code
     * @throws PanguException
     * @throws InterruptedException
     */
    public int delete(final String path, final boolean isRecursive) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguDeleteOptions options = new PanguDeleteOptions();
        PanguDeleteContext context = new PanguDeleteContext();

        try {
            options.create(fsTimeoutInUs, isRecursive);
            return delete(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Target support both files and dirs, deletes recursively
     *
     * @param path Pangu path to an entry (file or dir)
     * @return zero on success, otherwise error code
     * @throws PanguException
     * @throws InterruptedException
     */
    public int delete(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        return this.delete(path, true);
    }

    /**
     * file or dir is existed
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean exists(final String path,
                          final PanguStatOptions options,
                          final PanguStatContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final int ec = PanguPath.stat(this, path, options, context);
        // Only files and directories count as existing. Any non-OK stat code, not only a missing
        // path, yields false.
        return PanguErrno.ok(ec) && (context.isFile() || context.isDirectory());
    }

    /**
     * file or dir is existed
     *
     * @param path Pangu path to an entry (file or dir)
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean exists(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        try {
            options.create(fsTimeoutInUs);
            return exists(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * file or dir is existed, and is a directory
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean isDirectory(final String path,
                               final PanguStatOptions options,
                               final PanguStatContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Unlike exists and isFile, the path is revised to its directory form before the stat.
        String dir = PanguPath.reviseDirPath(path);

        final int ec = PanguPath.stat(this, dir, options, context);
        return PanguErrno.ok(ec) && context.isDirectory();
    }

    /**
     * file or dir is existed, and is a directory
     *
     * @param path Pangu path to an entry (file or dir)
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean isDirectory(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        try {
            options.create(fsTimeoutInUs);
            return isDirectory(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * file or dir is existed, and is a file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean isFile(final String path,
                          final PanguStatOptions options,
                          final PanguStatContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // The raw path is used. A directory gives false.
        final int ec = PanguPath.stat(this, path, options, context);
        return PanguErrno.ok(ec) && context.isFile();
    }

    /**
     * file or dir is existed, and is a file
     *
     * @param path Pangu path to an entry (file or dir)
     * @return boolean
     * @throws PanguException
     * @throws InterruptedException
     */
    public boolean isFile(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        try {
            options.create(fsTimeoutInUs);
            return isFile(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * file length if file existed, otherwise throw some exception
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return long, the length of file
     * @throws PanguException
     * @throws InterruptedException
     */
    public long getFileLength(final String path,
                              final PanguStatOptions options,
                              final PanguStatContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final int ec = PanguPath.stat(this, path, options, context);
        // A successful stat that carries no file stat also falls through to wrap(ec).
        if (PanguErrno.ok(ec) &&
                context.getEntryStat() != null &&
                context.getEntryStat().getPanguFileStat() != null) {
            return context.getEntryStat().getPanguFileStat().getFileSize();
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * file length if file existed, otherwise throw some exception
     *
     * @param path Pangu path to an entry (file or dir)
     * @return long, the length of file
     * @throws PanguException
     * @throws InterruptedException
     */
    public long getFileLength(final String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");

        PanguStatOptions options = new PanguStatOptions();
        PanguStatContext context = new PanguStatContext();

        try {
            options.create(fsTimeoutInUs);
            return getFileLength(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Create a file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Create options for file
     * @param context Context used to get execute result
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int createFile(final String path,
                          final PanguCreateFileOptions options,
                          final PanguCreateFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        return PanguFile.create(this, path, options, context);
    }

    /**
     * Create a file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param panguFileType Pangu file type
     * @param isRecursive the flag value represents whether to create parent dirs if they do not exist
     * @param isOverwrite If there is an existing file at the path, specify true to overwrite the file. Otherwise,
     *                      the operation will fail.
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int createFile(final String path,
                          final PanguFileType panguFileType,
                          final boolean isRecursive,
                          final boolean isOverwrite) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(panguFileType != null, "panguFileType not provided");

        return createFile(path, null, panguFileType, isRecursive, isOverwrite);
    }

    /**
     * Create a file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param typeInfo Type info of the file
     * @param panguFileType Pangu file type
     * @param isRecursive the flag value represents whether to create parent dirs if they do not exist
     * @param isOverwrite If there is an existing file at the path, specify true to overwrite the file. Otherwise,
     *                      the operation will fail.
     * @return int
     * @throws PanguException
     * @throws InterruptedException
     */
    public int createFile(final String path,
                          final String typeInfo,
                          final PanguFileType panguFileType,
                          final boolean isRecursive,
                          final boolean isOverwrite) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(panguFileType != null, "panguFileType not provided");

        PanguCreateFileOptions options = new PanguCreateFileOptions();
        PanguCreateFileContext context = new PanguCreateFileContext();

        try {
            options.create(fsTimeoutInUs, typeInfo, panguFileType, isRecursive, isOverwrite);
            int ec = createFile(path, options, context);
            // Overwrite is done in two steps. When the create reports that the entry exists, a
            // directory is refused with PANGU_EISDIR; any other entry is deleted and the create is
            // tried once more.
            if (isOverwrite && PanguErrno.exist(ec)) {
                if (isDirectory(path)) { // if an existed directory, make a failure call
                    LOGGER.error("failed to create file: {}, which is a dir", path);
                    ec = PanguErrno.PANGU_EISDIR.getErrno();
                    return ExceptionUtils.wrap(ec);
                }
                // The single-argument delete is the recursive form.
                this.delete(path);
                // The retry passes isOverwrite false, so a second "exists" result goes through
                // wrap instead of looping. The retry builds and destroys its own options, and the
                // outer finally still destroys the first ones.
                return createFile(path, typeInfo, panguFileType, isRecursive, false);
            }
            return ExceptionUtils.wrap(ec);
        } finally {
            options.destroy();
        }
    }

    /**
     * open a file for read or append
     *
     * @param path Pangu path to an entry (file or dir)
     * @param openMode Mode to open the file with
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile open(final String path,
                          final PanguOpenMode openMode,
                          final PanguOpenOptions options,
                          final PanguOpenFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        int ec = PanguFile.open(this, path, openMode, options, context);
        // Only a successful open yields a PanguFile. It takes the native handle from the context
        // and shares callbackThreadGroup with every file opened from this instance.
        if (PanguErrno.ok(ec)) {
            LOGGER.info("open file: {} done with handle: {}", path, context.getPanguFileHandle().getJnaPanguFileHandle());
            return new PanguFile(context.getPanguFileHandle(), callbackThreadGroup);
        }

        LOGGER.error("path: {} not existed to open, should create it firstly", path);
        // Every non-OK code ends here and is handed to ExceptionUtils.forge with the path.
        return ExceptionUtils.forge(ec, path);
    }

    /**
     * open a file for read
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openRead(final String path,
                              final PanguOpenOptions options,
                              final PanguOpenFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        return open(path, PanguOpenMode.PANGU_OPEN_READ_ONLY, options, context);
    }

    /**
     * open a file for read
     *
     * @param path Pangu path to an entry (file or dir)
     * @param qosFlow Open with qos flow id
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openRead(String path, PanguQosFlow qosFlow) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(qosFlow != null, "qosFlow not provided");

        // Defaults to sync IO off.
        return openRead(path, qosFlow, false);
    }

    /**
     * open a file for read
     *
     * @param path Pangu path to an entry (file or dir)
     * @param qosFlow Open with qos flow id
     * @param useSyncIo Open with sync io flag
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openRead(String path, PanguQosFlow qosFlow, boolean useSyncIo)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(qosFlow != null, "qosFlow not provided");

        // Defaults to PANGU_IO_ADVICE_NORMAL.
        return openRead(path, qosFlow, useSyncIo, PanguIoAdvice.PANGU_IO_ADVICE_NORMAL);
    }

    /**
     * open a file for read
     *
     * @param path Pangu path to an entry (file or dir)
     * @param qosFlow Open with qos flow id
     * @param useSyncIo Open with sync io flag
     * @param ioAdvice Open with io advice
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openRead(String path, PanguQosFlow qosFlow, boolean useSyncIo, PanguIoAdvice ioAdvice)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(qosFlow != null, "qosFlow not provided");
        Preconditions.checkArgument(ioAdvice != null, "ioAdvice not provided");

        PanguOpenOptions options = new PanguOpenOptions();
        PanguOpenFileContext context = new PanguOpenFileContext();

        try {
            // PANGU_CHECKSUM_DISABLED is fixed for reads opened through this overload.
            options.create(fsTimeoutInUs, PanguChecksumType.PANGU_CHECKSUM_DISABLED, qosFlow, useSyncIo, ioAdvice);
            return openRead(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * open a file for append
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openAppend(final String path,
                                final PanguOpenOptions options,
                                final PanguOpenFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Append opens use write-only mode.
        return open(path, PanguOpenMode.PANGU_OPEN_WRITE_ONLY, options, context);
    }

    /**
     * open a file for append
     *
     * @param path Pangu path to an entry (file or dir)
     * @param qosFlow Open with qos flow id
     * @param useSyncIo Open with sync io flag
     * @return PanguFile
     * @throws PanguException
     * @throws InterruptedException
     */
    public PanguFile openAppend(String path, PanguQosFlow qosFlow, boolean useSyncIo)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(qosFlow != null, "qosFlow not provided");

        PanguOpenOptions options = new PanguOpenOptions();
        PanguOpenFileContext context = new PanguOpenFileContext();

        try {
            // The checksum type is fixed to PANGU_CHECKSUM_DISABLED, and no io advice is passed
            // for append.
            options.create(fsTimeoutInUs, PanguChecksumType.PANGU_CHECKSUM_DISABLED, qosFlow, useSyncIo);
            return openAppend(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Link srcFile to destFile
     *
     * @param srcFile the source file
     * @param destFile the linked file
     * @param options Options are used to describe how make link
     * @param context Context used to get execute result
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     */
    public int linkFile(String srcFile,
                        String destFile,
                        PanguLinkFileOptions options,
                        PanguLinkFileContext context) throws PanguException, InterruptedException {

        Preconditions.checkArgument(srcFile != null, "srcFile not provided");
        Preconditions.checkArgument(destFile != null, "destFile not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final PanguLightClientLibrary.pangu_link_file_cb cb = (self, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
            }
            // post() sits outside the if, so it runs for both success and failure.
            context.post();
         };

        int ec = PanguLightClientLibrary
                .pangu_link_file_versioned(getFs(),
                        3,
                        srcFile,
                        destFile,
                        null != options ? options.getOptions() : null, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to linkFile file: {} -> {}, ec: {}", srcFile, destFile, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to linkFile file: {} -> {}, cb ec: {}, requestId: {}", srcFile, destFile,
                    PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        // As in statFileSystem, this reference after await keeps cb alive until the native call
        // has finished.
        LOGGER.debug("PanguFileSystem linkFile callbackReference: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Link srcFile to destFile
     *
     * @param srcFile the source file
     * @param destFile the linked file
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int linkFile(String srcFile,
                        String destFile) throws PanguException, InterruptedException {

        Preconditions.checkArgument(srcFile != null, "srcFile not provided");
        Preconditions.checkArgument(destFile != null, "destFile not provided");
        PanguLinkFileOptions options = new PanguLinkFileOptions();
        PanguLinkFileContext context = new PanguLinkFileContext();
        try {
            options.create(this.fsTimeoutInUs);
            return linkFile(srcFile, destFile, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * get inline file stat
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return expected content of an inline file, or empty string if failed
     * @throws PanguException
     * @throws InterruptedException
     */
    public String statInlineFile(final String path,
                                 final PanguStatInlineFileOptions options,
                                 final PanguStatInlinefileContext context) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final PanguLightClientLibrary.pangu_stat_inlinefile_cb cb = (self, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
                context.post();
                return;
            }
            // The content is converted inside the callback, so the context holds a Java String
            // rather than the native pointer.
            context.setFileContent(PointerUtils.toString(result.file_content));
            context.post();
        };

        int ec = PanguLightClientLibrary
                .pangu_stat_inlinefile_versioned(getFs(),
                        3,
                        path,
                        null != options ? options.getOptions() : null,
                        cb,
                        Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat inline file: {}, ec: {}", path, PanguErrno.valueOf(ec));
            // The return value of wrap is dropped. The failure result of this method is the empty
            // string.
            ExceptionUtils.wrap(ec);
            return "";
        }
        context.await();
        ec = context.getErrorCode();
        // Logged before the error check, so cb stays referenced past await on both the success and
        // failure paths.
        LOGGER.debug("PanguFileSystem statInlineFile callbackReference: {}", cb);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat inline file: {}, cb ec: {}, requestId: {}",
                    path, PanguErrno.valueOf(ec), context.getRequestId());
            ExceptionUtils.wrap(ec);
            return "";
        }
        return context.getFileContent();
    }

    /**
     * get inline file stat
     *
     * @param path Pangu path to an entry (file or dir)
     * @return expected content of an inline file, or empty string if failed
     * @throws PanguException
     * @throws InterruptedException
     */
    public String statInlineFile(final String path) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");

        PanguStatInlineFileOptions options = new PanguStatInlineFileOptions();
        PanguStatInlinefileContext context = new PanguStatInlinefileContext();
        try {
            options.create(this.fsTimeoutInUs);
            return statInlineFile(path, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * update inline file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param knownOldContent The content of inline file known before the update
     * @param newContent The content of inline file to be updated
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int updateInlineFile(final String path,
                                final String knownOldContent,
                                final String newContent,
                                final PanguUpdateInlineFileOptions options,
                                final PanguUpdateInlinefileContext context) throws PanguException, InterruptedException {


        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final PanguLightClientLibrary.pangu_update_inlinefile_cb cb = (self, errorCode, result) -> {
            context.setErrorCode(errorCode);
            // On success nothing is read from the result. Only the error code, and on failure the
            // request ID, reach the context.
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
                context.post();
                return;
            }
            context.post();
        };

        int ec = PanguLightClientLibrary
                .pangu_update_inlinefile_versioned(getFs(),
                        3,
                        path,
                        knownOldContent,
                        newContent,
                        null != options ? options.getOptions() : null,
                        cb,
                        Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to update inline file: {}, ec: {}", path, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();
        ec = context.getErrorCode();
        // Keeps cb referenced past await, as in statFileSystem.
        LOGGER.debug("PanguFileSystem updateInlineFile callbackReference: {}", cb);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to update inline file: {}, cb ec: {}, requestId: {}",
                    path, PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }


    /**
     * update inline file
     *
     * @param path Pangu path to an entry (file or dir)
     * @param knownOldContent The content of inline file known before the update
     * @param newContent The content of inline file to be updated
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int updateInlineFile(final String path,
                                final String knownOldContent,
                                final String newContent) throws PanguException, InterruptedException {


        Preconditions.checkArgument(path != null, "path not provided");

        PanguUpdateInlineFileOptions options = new PanguUpdateInlineFileOptions();
        PanguUpdateInlinefileContext context = new PanguUpdateInlinefileContext();

        try {
            options.create(this.fsTimeoutInUs);
            return updateInlineFile(path, knownOldContent, newContent, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * release the file lock held on the path
     *
     * @param path Pangu path to an entry (file or dir)
     * @param options Options to describe how API read data, such as timeout or io advice
     * @param context Context used to get execute result
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int releaseFileLock(String path,
                               PanguReleaseFileLockOptions options,
                               PanguReleaseFileLockContext context) throws PanguException, InterruptedException {

        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        final PanguLightClientLibrary.pangu_release_filelock_cb cb = (self, errorCode, result) -> {
            context.setErrorCode(errorCode);
            // On success nothing is read from the result. Only the error code, and on failure the
            // request ID, reach the context.
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
                context.post();
                return;
            }
            context.post();
        };

        int ec = PanguLightClientLibrary
                .pangu_release_filelock_versioned(getFs(),
                        3,
                        path,
                        null != options ? options.getOptions() : null,
                        cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to release file lock: {}, ec: {}", path, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();
        ec = context.getErrorCode();
        // Keeps cb referenced past await, as in statFileSystem.
        LOGGER.debug("PanguFileSystem releaseFileLock callbackReference: {}", cb);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to release file lock: {}, cb ec: {}, requestId: {}",
                    path, PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * release the file lock held on the path
     *
     * @param path Pangu path to an entry (file or dir)
     * @return int(zero means PANGU_ERRNO_OK)
     * @throws PanguException
     * @throws InterruptedException
     */
    public int releaseFileLock(String path) throws PanguException, InterruptedException {
        Preconditions.checkArgument(path != null, "path not provided");
        
        PanguReleaseFileLockOptions options = new PanguReleaseFileLockOptions();
        PanguReleaseFileLockContext context = new PanguReleaseFileLockContext();

        try {
            options.create(this.fsTimeoutInUs);
            return releaseFileLock(path, options, context);
        } finally {
            options.destroy();
        }
    }

    @Override
    public synchronized void destroy() {
        if (null != fs) {
            PanguLightClientLibrary.pangu_fs_destroy_versioned(fs, 3);
            // Cleared so that getFs throws for any call made after destroy.
            fs = null;
        }
    }

    @Override
    public void close() {
        this.destroy();
    }

    /**
     * That's not suggested for caller to invoke directly, use it in your discretion
     *
     * @return Pointer
     */
    Pointer getFs() {
        // Methods in this class that pass this instance's pointer to native code fetch it here, so
        // after destroy they fail with IllegalStateException instead of passing on a released
        // pointer.
        if (null == fs) {
            throw new IllegalStateException("invalid filesystem, which was closed ?");
        }
        return fs;
    }

    /**
     * get checksum of the given iovec
     *
     * @param type Checksum return type
     * @param ioVecArray IO Vector array
     * @return long
     */
    public static long calculateChecksum(PanguChecksumType type, IoVecArray ioVecArray) {
        Preconditions.checkArgument(type != null, "type not provided");
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        // Static and independent of any file system instance. The count from the array is passed
        // alongside the iovec pointer.
        return PanguLightClientLibrary.pangu_calculate_checksum(type.getType(),
                ioVecArray.getIoVec(), ioVecArray.getCount());
    }

    /**
     * combine the two given checksums
     *
     * @param type Checksum return type
     * @param checksum1 Checksum1
     * @param checksum2 checksum2
     * @param length checksum length
     * @return long
     */
    public static long combineChecksum(PanguChecksumType type, long checksum1, long checksum2, long length) {
        Preconditions.checkArgument(type != null, "type not provided");
        // Static. No file system instance is needed.
        return PanguLightClientLibrary.pangu_combine_checksum(type.getType(), checksum1, checksum2, length);
    }

    /**
     * set log configuration file path
     *
     * @return int(only 0 means success)
     */
    public static int setLogConfigPath(String path) {
        Preconditions.checkArgument(path != null, "path not provided");
        // The native status is returned unchanged, without going through wrap.
        return PanguLightClientLibrary.pangu_set_log_config_path(path);
    }

    /**
     * set default delete type
     *
     * @param deleteType Delete type used by default
     */
    public static void setDefaultDeleteType(PanguDeleteType deleteType) {
        Preconditions.checkArgument(deleteType != null, "deleteType not provided");
        // A static native call, not tied to any instance.
        PanguLightClientLibrary.pangu_set_default_delete_type(deleteType.getType());
    }

    /**
     * strerror
     *
     * @return String error message
     */
    public static String panguStrError(int errnum) {
        // errnum is passed to native code unchecked.
        return PanguLightClientLibrary.pangu_strerror(errnum);
    }
}
