/*
 * Creates and lists directories through the native light client, each in two forms: a raw form
 * that passes a native callback and caller pointer straight through, and a blocking form that
 * builds its own callback, which records the error code into a context object and calls post, then
 * awaits that context. Blocking list works page by page: each callback turns the returned names or
 * stats into PanguEntryStat values, optionally filtered, adds them to the context, and stores the
 * last name as a continuation marker when more remain. The loop copies that marker into the
 * options and calls again until the marker is empty or an error code appears. Raw create and both
 * blocking forms revise the path with reviseDirPath, while raw list passes its path as given.
 * Every result code is returned through ExceptionUtils.wrap.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_entry_stat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.ExceptionUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguDirectoryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguCreateDirectoryContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguListDirectoryContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguCreateDirectoryOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguListDirectoryOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.StatFilter;
import org.apache.paimon.utils.Preconditions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.RequestId;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static and the class has no instance fields, which is why destroy has nothing to
 * release.
 */
final class PanguDirectory implements Disposable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PanguDirectory.class);

    /**
     * Make a new directory.
     *
     * @param fs      pangu file system.
     * @param rawPath the name to create.
     * @param options options to control create directory.
     * @param done    callback to execute after async call.
     * @param cbData  caller's callback context.
     */
    static int create(PanguFileSystem fs, String rawPath, PanguCreateDirectoryOptions options, PanguLightClientLibrary.pangu_create_directory_cb done, Pointer cbData)
        throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(rawPath != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        String path = PanguPath.reviseDirPath(rawPath);
        // A null options object is passed to the native call as null rather than being replaced
        // with defaults.
        int ec = PanguLightClientLibrary.pangu_create_directory_versioned(fs.getFs(), 3, path, options != null
            ? options.getOptions()
            : null, done, cbData);

        return ExceptionUtils.wrap(ec);
    }

    static int create(PanguFileSystem fs, String rawPath, PanguCreateDirectoryOptions options, PanguCreateDirectoryContext context)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(rawPath != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Runs when the native create finishes: it records the error code, extracts a request id
        // from the result only on failure, then posts so that the await below can return.
        PanguLightClientLibrary.pangu_create_directory_cb cb = (dummy, errorcode, result) -> {
            context.setErrorCode(errorcode);
            if (!PanguErrno.ok(errorcode)) {
                context.setRequestId(RequestId.valueOf(result.api_result));
            }

            context.post();
        };

        LOGGER.info("create dir: {}", rawPath);

        // cbData is Pointer.NULL because the lambda captures the context directly and needs no
        // native context pointer.
        int ec = create(fs, rawPath, options, cb, Pointer.NULL);
        // Submission itself failed, so the method returns the code without awaiting the context.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to mkdir path: {}, ec: {}", rawPath, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        // The final result is the code delivered to the callback, not the submission code; an
        // existing directory only adds an extra log line and is still returned as an error code
        // through wrap.
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            if (PanguErrno.exist(ec)) {
                LOGGER.error("failed to mkdir path: {}, existed dir found", rawPath);
            }

            LOGGER.error("failed to mkdir path: {}, ec: {}, requestId: {}", rawPath, ec, context.getRequestId());
        }

        LOGGER.debug("PanguDirectory::create cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * List a directory's entries.
     *
     * @param fs      pangu file system.
     * @param path    the directory to list.
     * @param options options to control list directory.
     * @param done    callback to execute after async call.
     * @param cbData  caller's callback context.
     */
    static int list(PanguFileSystem fs, String path, PanguListDirectoryOptions options,
        PanguLightClientLibrary.pangu_list_directory_cb done, Pointer cbData) throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_list_directory_versioned(fs.getFs(), 3, path, options != null
            ? options.getOptions()
            : null, done, cbData);

        return ExceptionUtils.wrap(ec);
    }

    static int list(PanguFileSystem fs, String rawPath, PanguListDirectoryOptions options, PanguListDirectoryContext context)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(rawPath != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Unfiltered blocking list; it delegates with a null filter, so every entry is kept.
        return list(fs, rawPath, options, context, null);
    }

    static int list(PanguFileSystem fs, String rawPath, PanguListDirectoryOptions options, PanguListDirectoryContext context,
        StatFilter statFilter)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(rawPath != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        String path = PanguPath.reviseDirPath(rawPath);

        // Invoked once per page: on success it appends entries and sets the continuation marker,
        // on failure it stores the request id, and in both cases it ends with post.
        PanguLightClientLibrary.pangu_list_directory_cb cb = (dummy, errorcode, result) -> {
            context.setErrorCode(errorcode);
            if (PanguErrno.ok(errorcode)) {
                LOGGER.info("list dir with path: {}, result.entry_count: {}", path, result.entry_count);

                // Stays null when entry_count is 0; the loop below then runs zero times, so the
                // array is never indexed.
                String[] entryArray = null;
                if (result.entry_count > 0) {
                    // Reads entry_count native string pointers starting at offset 0 of the entries
                    // array.
                    entryArray = result.entries.getPointer().getStringArray(0, result.entry_count);

                    assert (entryArray.length == result.entry_count);
                }

                // Native stats are read only when options exist and ask for them; otherwise only
                // the entry names are used.
                pangu_entry_stat[] entryStat = options != null && options.needEntryStats() ? result.getEntryStats() : null;
                for (int i = 0; i < result.entry_count; i++) {
                    assert (entryArray[i] != null);

                    PanguFileStat panguFileStat = null;
                    PanguDirectoryStat panguDirectoryStat = null;

                    String subPath = "";
                    if (options != null && options.needEntryStats()) {
                        assert (entryStat != null && entryStat[i] != null);
                        // is_dir chooses which of the two stat objects is built, and the other
                        // stays null; the full path then comes from the native stat rather than
                        // from the name.
                        if (!Booleans.from(entryStat[i].is_dir)) {
                            panguFileStat = new PanguFileStat(entryStat[i].field1.file_stat);
                        } else {
                            panguDirectoryStat = new PanguDirectoryStat(entryStat[i].field1.dir_stat);
                        }

                        subPath = PointerUtils.toString(entryStat[i].path);
                    } else {
                        // Without stats, the full path is the revised directory path followed
                        // directly by the entry name, with no separator added here.
                        subPath = path + entryArray[i];
                    }
                    assert (subPath != null);

                    PanguEntryStat entry = new PanguEntryStat(panguFileStat, panguDirectoryStat, subPath);
                    // A null filter keeps every entry; otherwise only entries the filter accepts
                    // reach the context.
                    if (statFilter != null) {
                        if (statFilter.accept(entry)) {
                            context.addResult(entry);
                        }
                    } else {
                        context.addResult(entry);
                    }
                }

                // For example, a page returning names a, b and c with has_more set stores c;
                // has_more clear, or a page with no entries, stores an empty string, which stops
                // the loop below.
                if (Booleans.from(result.has_more) && result.entry_count > 0) {
                    context.setPrevEntry(entryArray[result.entry_count - 1]);
                } else {
                    context.setPrevEntry("");
                }
            } else {
                // On failure no entries are read; only the request id is kept for logging.
                context.setRequestId(RequestId.valueOf(result.api_result));
            }

            context.post();
        };

        // first lets the initial pass skip reset, so reset is called only before the second and
        // later pages.
        boolean first = true;
        int ec = 0;

        ListDirectory:
        while (true) {
            if (first) {
                first = false;
            } else {
                context.reset();
            }

            // path is already revised here, so the raw list overload receives it unchanged.
            ec = list(fs, path, options, cb, Pointer.NULL);
            if (!PanguErrno.ok(ec)) {
                LOGGER.error("failed to listDir with path: {}, with ec: {}", path, PanguErrno.valueOf(ec));
                break ListDirectory;
            }

            context.await();

            ec = context.getErrorCode();
            if (!PanguErrno.ok(ec)) {
                // ENOENT only selects a different log message; either way the loop stops and the
                // code is returned.
                if (PanguErrno.PANGU_ENOENT.getErrno() == ec) {
                    LOGGER.error("failed to listDir with non-existed path: {}", path);
                } else {
                    LOGGER.error("failed to listDir with path: {}, with cb ec: {}, requestId: {}", path,
                        PanguErrno.valueOf(ec), context.getRequestId());
                }
                break ListDirectory;
            }

            // An empty marker means the last page has been read; otherwise it is copied into
            // options so that the next native call receives it.
            if (context.getPrevEntry().isEmpty()) {
                LOGGER.info("no more entries found for path: {}", path);
                break ListDirectory;
            } else {
                options.setPrevEntry(context.getPrevEntry());
            }
        }

        LOGGER.debug("PanguDirectory::list cb: {}", cb);
        // ec holds the last submission or callback code, so on success it is the code of the final
        // page.
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Empty because this class holds no native handles or other per-instance state.
     */
    @Override
    public void destroy() {

    }
}
