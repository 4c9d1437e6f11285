/*
 * Static helpers that find a Pangu file system from a URL and run delete, rename and stat through
 * the native light client. The getFileSystem overloads all end in the seven-argument form. That
 * form checks the scheme, picks the sdk mode from link info in auto mode, then calls
 * PanguFileSystem.create. Each operation has an asynchronous form and a blocking form. The
 * asynchronous form passes a callback and data pointer to the native versioned call. The blocking
 * form builds a callback that fills a context object, calls the asynchronous form, waits on the
 * context and returns the callback's error code through ExceptionUtils.wrap.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import com.sun.jna.Pointer;

import java.io.IOException;
import java.util.List;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_entry_stat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.ExceptionUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguDirectoryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguURL;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguDeleteContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguIsDirectoryContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguRenameContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguStatContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.hippo.DfsConfig;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.hippo.LinkInfo;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguDeleteOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguRenameOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguStatOptions;
import org.apache.paimon.utils.Preconditions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.RequestId;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state, and every operation is static, so destroy has nothing to release.
 */
public final class PanguPath implements Disposable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PanguPath.class);

    /**
     * Gets PanguFileSystem for a given path, without a timeout.
     * @param path URL to locate the file System, with scheme "pangu" or "dfs"
     * @param mode the sdk mode to choose
     * @param argv options for FileSystem initialization
     * @return valid PanguFileSystem
     * @throws PanguException PanguException
     */
    public static PanguFileSystem getFileSystem(String path, PanguSdkMode mode, List<String> argv)
            throws PanguException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(mode != null, "sdkMode not provided");

        // Passes a timeout of -1 and forwards argv as given, so a null argv reaches
        // PanguFileSystem.create unchanged.
        return getFileSystem(-1, path, mode, argv);
    }

    /**
     * The argc argument is ignored; only argv is forwarded.
     */
    @Deprecated
    public static PanguFileSystem getFileSystem(String path, PanguSdkMode mode, int argc, List<String> argv)
            throws PanguException {
        return getFileSystem(path, mode, argv);
    }

    /**
     * Gets PanguFileSystem for a given path, without initialization options.
     *
     * @param path URL to locate the file System, with scheme "pangu" or "dfs"
     * @param mode the sdk mode to choose
     * @return valid PanguFileSystem
     * @throws PanguException PanguException
     */
    public static PanguFileSystem getFileSystem(String path, PanguSdkMode mode) throws PanguException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(mode != null, "sdkMode not provided");

        // Differs from the argv overload only in passing a null argv.
        return getFileSystem(-1, path, mode, null);
    }

    /**
     * The argc argument is ignored here too; the timeout, path, mode and argv go to the
     * four-argument form.
     */
    @Deprecated
    public static PanguFileSystem getFileSystem(long fsTimeoutInUs, String path,
                                                   PanguSdkMode mode, int argc, List<String> argv) throws PanguException {
        return getFileSystem(fsTimeoutInUs, path, mode, argv);
    }

    /**
     * Gets PanguFileSystem for a given path. The argv parameter can be null.
     *
     * @param path URL to locate the file System, with scheme "pangu" or "dfs"
     * @param mode the sdk mode to choose
     * @param argv options for FileSystem initialization
     * @param fsTimeoutInUs timeout in microseconds
     * @return valid PanguFileSystem
     * @throws PanguException PanguException
     */
    public static PanguFileSystem getFileSystem(long fsTimeoutInUs, String path,
                                                PanguSdkMode mode, List<String> argv) throws PanguException {
        // Supplies a null metricId and 0 for both the read-ahead and write-buffer size limits.
        return getFileSystem(fsTimeoutInUs, null, path, mode, argv, 0, 0);
    }

    /**
     * Gets PanguFileSystem for a given path. The argv parameter can be null.
     * In auto mode the sdk mode is chosen from the link info of the path's netloc.
     *
     * @param fsTimeoutInUs timeout in microseconds
     * @param metricId metric related info
     * @param path URL to locate the file System, with scheme "pangu" or "dfs"
     * @param mode the sdk mode to choose
     * @param argv options for FileSystem initialization
     * @param readAheadSizeLimit read ahead size limit
     * @param writeBufferSizeLimit write buffer size limit
     * @return valid PanguFileSystem
     * @throws PanguException PanguException
     */
    public static PanguFileSystem getFileSystem(long fsTimeoutInUs, String metricId,
                                                String path, PanguSdkMode mode, List<String> argv, long readAheadSizeLimit, long writeBufferSizeLimit)
            throws PanguException {
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(mode != null, "sdkMode not provided");

        // When the native library is mocked, the scheme check and auto-mode resolution are
        // skipped, and the mode goes to create exactly as passed.
        if (!PanguLightClientLibrary.MOCKED) {
            PanguURL.PanguLocator panguLocator = parsePanguPath(path);
            // The scheme must equal "pangu" or "dfs" exactly; String.equals is case-sensitive, so
            // a scheme such as "PANGU" is rejected.
            boolean valid = "pangu".equals(panguLocator.getScheme()) || "dfs".equals(panguLocator.getScheme());
            if (!valid) {
                throw new IllegalArgumentException("path scheme not recognized: " + path);
            }

            try {
                // Only PANGU_SDK_AUTO is resolved; any other mode is used as given.
                if (PanguSdkMode.PANGU_SDK_AUTO.equals(mode)) {
                    DfsConfig dfsConfig = new DfsConfig();
                    dfsConfig.fromEnv();
                    // The link string is looked up by the netloc parsed from the path, using a
                    // DfsConfig filled from the environment.
                    String linkInfoStr = dfsConfig.getLinkStr(panguLocator.getNetloc());
                    LinkInfo linkInfo = new LinkInfo();
                    linkInfo.fromString(linkInfoStr);

                    LinkInfo envLinkInfo = new LinkInfo();
                    envLinkInfo.fromEnv();
                    // Link info from the environment is merged into the per-netloc info, and a
                    // false result from merge aborts with the merged state in the message.
                    if (!linkInfo.merge(envLinkInfo)) {
                        throw new IllegalArgumentException("linkInfo options all false: " + linkInfo);
                    }
                    LOGGER.debug("linkInfo: {}, path: {}", linkInfo, path);

                    // The checks run in order pov, dir, alb: pov wins over dir, and alb is
                    // rejected only when neither is set. If none of the three is set, the mode
                    // stays PANGU_SDK_AUTO and is passed to create unresolved.
                    if (linkInfo.isPov()) {
                        mode = PanguSdkMode.PANGU_SDK_LIGHT;
                    } else if (linkInfo.isDir()) {
                        mode = PanguSdkMode.PANGU_SDK_CORE;
                    } else if (linkInfo.isAlb()) {
                        throw new IllegalArgumentException("pangu not support alb");
                    }
                }
            } catch (IOException ex) {
                // An IOException from reading the config or parsing link info reaches callers as
                // an unchecked IllegalArgumentException, not a PanguException.
                throw new IllegalArgumentException(ex);
            }
        }
        return PanguFileSystem.create(fsTimeoutInUs, metricId, mode, argv, readAheadSizeLimit, writeBufferSizeLimit);
    }

    /**
     * Only submits the delete; the returned code covers the submission, and the outcome of the
     * operation arrives later in done together with data. A null options object becomes a null
     * native options argument.
     */
    static int delete(PanguFileSystem fs, String path, PanguDeleteOptions options,
                      PanguLightClientLibrary.pangu_delete_cb done, Pointer data) throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("delete path: {}", path);
        int ec = PanguLightClientLibrary.pangu_delete_versioned(fs.getFs(), 3, path, options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    static int delete(PanguFileSystem fs, String path, PanguDeleteOptions options,
                      PanguDeleteContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // The callback records the native error code and, only on failure, the request id from the
        // result. It then posts the context on every path, which is what releases the await below.
        PanguLightClientLibrary.pangu_delete_cb cb = (dummy, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                context.setRequestId(RequestId.valueOf(result.api_result));
            }
            context.post();
        };

        int ec = delete(fs, path, options, cb, Pointer.NULL);
        // If submission fails, the method returns at once rather than waiting for a callback, so
        // the context is never awaited.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to delete path: {}, ec: {}", path, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await(); // waiting for cb exec.
        // After the wait, the callback's error code replaces the submission code and decides the
        // result.
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to delete path: {}, cb ec: {}, requestId: {}", path, PanguErrno.valueOf(ec), context.getRequestId());
        }
        LOGGER.debug("PanguPath::delete cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Asynchronous rename: both paths are required, a null options object becomes a null native
     * argument, and the returned code covers only the submission.
     */
    static int rename(PanguFileSystem fs, String srcPath, String dstPath,
                      PanguRenameOptions options, PanguLightClientLibrary.pangu_rename_cb done, Pointer data) throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(srcPath != null, "srcPath not provided");
        Preconditions.checkArgument(dstPath != null, "destPath not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("rename src path: {}, dest path: {}", srcPath, dstPath);
        int ec = PanguLightClientLibrary.pangu_rename_versioned(fs.getFs(), 3, srcPath, dstPath, options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    static int rename(PanguFileSystem fs, String srcPath, String dstPath,
                      PanguRenameOptions options, PanguRenameContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(srcPath != null, "srcPath not provided");
        Preconditions.checkArgument(dstPath != null, "destPath not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Same pattern as the delete callback: store the code, store the request id only on
        // failure, then always post.
        PanguLightClientLibrary.pangu_rename_cb cb = (dummy, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                context.setRequestId(RequestId.valueOf(result.api_result));
            }
            context.post();
        };

        // Passes Pointer.NULL as data, since the callback reaches the context through the lambda's
        // capture rather than through the pointer.
        int ec = rename(fs, srcPath, dstPath, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to rename src: {} dst {}, ec: {}", srcPath, dstPath, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await(); // waiting for cb exec.
        ec = context.getErrorCode();
        // Already-exists and not-found results get their own log messages without a request id.
        // All failures, these two included, still go through ExceptionUtils.wrap.
        if (PanguErrno.exist(ec)) {
            LOGGER.error("failed to rename src: {} dst: {}, dst already exists, cb ec: {}", srcPath, dstPath, PanguErrno.valueOf(ec));
        } else if (PanguErrno.noexist(ec)) {
            LOGGER.error("failed to rename src: {} dst: {}, src not existed, cb ec: {}", srcPath, dstPath, PanguErrno.valueOf(ec));
        } else if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to rename src: {} dst: {}, cb ec: {}, requestId: {}",
                    srcPath, dstPath, PanguErrno.valueOf(ec), context.getRequestId());
        }
        LOGGER.debug("PanguPath::rename cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Asynchronous stat; the callback's result carries both the request id on failure and the
     * entry stat on success.
     */
    static int stat(PanguFileSystem fs, String path, PanguStatOptions options,
                    PanguLightClientLibrary.pangu_stat_cb done, Pointer data) throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("stat path: {}", path);
        int ec = PanguLightClientLibrary.pangu_stat_versioned(fs.getFs(), 3, path, options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    static int stat(PanguFileSystem fs, String path, PanguStatOptions options,
                    PanguIsDirectoryContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // On failure the callback posts and returns before touching result.stat, so the stat
        // struct is read only when the code is ok.
        PanguLightClientLibrary.pangu_stat_cb cb = (dummy, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
                context.post();
                return; // return in case of error!!!
            }
            pangu_entry_stat stat = result.stat;
            // This assert is checked only when assertions are enabled; otherwise a null stat would
            // fail on the is_dir read below.
            assert (stat != null);
            // The native is_dir value is converted with Booleans.from and is the only field this
            // context receives.
            context.setDirectory(Booleans.from(stat.is_dir));
            context.post();
        };

        int ec = stat(fs, path, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat path: {}, ec: {}", path, PanguErrno.valueOf(ec));
            return ec; // raw error code, so callers can inspect it
        }

        // Blocks until the callback posts; InterruptedException from the wait propagates to the
        // caller.
        context.await();
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat path: {}, cb ec: {}, requestId: {}", path, PanguErrno.valueOf(ec), context.getRequestId());
        }
        LOGGER.debug("PanguPath::stat cb: {}", cb);
        if (PanguErrno.noexist(ec)) {
            return ec; // a missing path is reported by code, not by exception
        }
        return ExceptionUtils.wrap(ec);
    }

    static int stat(PanguFileSystem fs, String path, PanguStatOptions options,
                    PanguStatContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Same error handling as the directory check, but on success it builds a full entry stat
        // instead of a single flag.
        PanguLightClientLibrary.pangu_stat_cb cb = (dummy, errorCode, result) -> {
            context.setErrorCode(errorCode);
            if (!PanguErrno.ok(errorCode)) {
                String requestId = RequestId.valueOf(result.api_result);
                context.setRequestId(requestId);
                context.post();
                return; // return in case of error!!!
            }
            pangu_entry_stat stat = result.stat;
            PanguFileStat panguFileStat = null;
            PanguDirectoryStat panguDirectoryStat = null;
            // is_dir selects which member of field1 is read: file_stat for files, dir_stat for
            // directories. Only the matching wrapper is built and the other stays null.
            if (!Booleans.from(stat.is_dir)) {
                panguFileStat = new PanguFileStat(stat.field1.file_stat);
            } else {
                panguDirectoryStat = new PanguDirectoryStat(stat.field1.dir_stat);
            }
            // The entry stat is tagged with the path exactly as the caller passed it, not a
            // normalized form.
            context.setEntryStat(new PanguEntryStat(panguFileStat, panguDirectoryStat, path));
            context.post();
        };

        LOGGER.debug("begin to stat path: {}", path);
        int ec = stat(fs, path, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat path: {}, ec: {}", path, PanguErrno.valueOf(ec));
            return ec; // raw error code, so callers can inspect it
        }

        context.await();
        // As in the other blocking calls, the callback code replaces the submission code. A
        // not-found code is logged as an error here before being returned as a plain code.
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to stat path: {}, cb ec: {}, requestId: {}", path, PanguErrno.valueOf(ec), context.getRequestId());
        }
        LOGGER.debug("end to stat path: {} ec: {}, cb: {}", path, PanguErrno.valueOf(ec), cb);
        if (PanguErrno.noexist(ec)) {
            return ec; // a missing path is reported by code, not by exception
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Delegates to PanguURL without the null check used by the other path helpers.
     */
    public static String stripScheme(String path) {
        return PanguURL.stripScheme(path);
    }

    /**
     * Rejects null before delegating to PanguURL.reviseDirPath.
     */
    public static String reviseDirPath(String path) {
        Preconditions.checkArgument(path != null, "path not provided");

        return PanguURL.reviseDirPath(path);
    }

    /**
     * Splits the raw path into a locator; getFileSystem relies on its scheme and netloc.
     */
    public static PanguURL.PanguLocator parsePanguPath(String rawPath) {
        Preconditions.checkArgument(rawPath != null, "path not provided");
        return PanguURL.splitPath2(rawPath);
    }

    /**
     * Intentionally empty: the class owns no native handles, and file systems returned by
     * getFileSystem are not tracked here.
     */
    @Override
    public void destroy() {
    }
}
