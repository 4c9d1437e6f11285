/*
 * Wraps one open Pangu file handle and runs create, open, append, positional read, flush, sync,
 * close, seal and refresh against the native light-client library through JNA. Most operations
 * come in three layers: a native form that checks arguments and submits the request with a
 * caller-supplied callback; a context form that builds its own callback to fill a context, submits
 * through the native form, blocks in context.await() until the callback posts, then checks the
 * callback's error code; and a no-argument form that creates options with timeoutInUs, runs the
 * context form and destroys the options in finally. Every native return code passes through
 * ExceptionUtils.wrap. Context-based appends keep the handle's tracked file length in step: the
 * offset the server reports must equal the tracked length, which then grows by the appended size,
 * and flush and sync compare their reported length against it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import com.sun.jna.CallbackThreadInitializer;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_append_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_file_handle;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.ExceptionUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.IoVecArray;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileHandle;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguOpenMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguAppendFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguCloseFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguCreateFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguFlushFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguOpenFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguPreadContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguRefreshFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguSealFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguSyncFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguAppendOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguCloseFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguCreateFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFlushFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguOpenOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguPreadOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguRefreshFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSealFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSyncFileOptions;
import org.apache.paimon.utils.Preconditions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.RequestId;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * High level of pangu file.
 */
public class PanguFile implements Disposable {
    private static final Logger LOGGER = LoggerFactory.getLogger(PanguFile.class);

    /**
     * Shared by every instance method. It supplies the file system, the native handle and the path
     * for each call. It also holds the tracked file length that context-based appends advance and
     * that flush and sync check.
     */
    private final PanguFileHandle fileHandle;
    /**
     * Read by each context-based instance method just before it submits. When true, that method's
     * callback is registered with callbackThreadInitializer, so the native thread that runs the
     * callback is configured by that initializer.
     */
    private boolean useCallbackThreadInitializer = true;
    /**
     * Built once in the constructor and reused for every callback registration made by this
     * instance.
     */
    private final CallbackThreadInitializer callbackThreadInitializer;
    /**
     * 50,000,000 µs, which is 50 seconds. Only the no-argument convenience forms pass it into the
     * options they create. Callers of the options-taking forms set their own timeout.
     */
    private long timeoutInUs = 50_000_000;

    /**
     * Returns the JNA by-value struct held by the handle wrapper, which is the same value every
     * native call here receives.
     */
    public pangu_file_handle.ByValue getFileHandle() {
        return fileHandle.getJnaPanguFileHandle();
    }

    /**
     * Reports the locally tracked length, which context-based append and appendv advance only
     * after a verified append. It is not fetched from the server here.
     */
    public long getFileLength() {
        return fileHandle.getFileLength();
    }

    /**
     * @param timeoutInUs Timeout in micro-seconds.
     */
    public void setTimeoutInUs(long timeoutInUs) {
        // Takes effect on the next no-argument call. The value goes unchanged into options.create,
        // with no range check.
        this.timeoutInUs = timeoutInUs;
    }

    /**
     * Read at the start of each operation, so a change affects only operations started afterwards.
     */
    public void setUseCallbackThreadInitializer(boolean on) {
        this.useCallbackThreadInitializer = on;
    }

    /**
     * Package-private, so instances are built from a PanguFileHandle by code in this package. A
     * null handle is rejected with IllegalArgumentException before any field is set. The
     * initializer gets daemon true, detach false, a name built from the class's simple name, and
     * the given group. With detach false, JNA keeps a callback thread attached to the JVM between
     * callbacks instead of detaching it after each one.
     */
    PanguFile(@NotNull PanguFileHandle fileHandle,
              @Nullable final ThreadGroup callbackThreadGroup) {

        if (fileHandle == null) throw new IllegalArgumentException("invalid file handle");
        this.fileHandle = fileHandle;

        // It makes event-bridge thread daemon, for JVM's capable of termination.
        callbackThreadInitializer = new CallbackThreadInitializer(true, false,
            getClass().getSimpleName() + "CallbackThreadInitializer", callbackThreadGroup);

    }

    /**
     * Each instance made this way gets its own new ThreadGroup named CallbackThreadGroup, and that
     * group is handed to the callback thread initializer.
     */
    PanguFile(@NotNull PanguFileHandle fileHandle) {
        this(fileHandle, new ThreadGroup("CallbackThreadGroup"));
    }

    public String getPath() {
        return fileHandle.getPath();
    }

    /**
     * Native version of create file.
     */
    static int create(PanguFileSystem fs,
                      String path,
                      PanguCreateFileOptions options,
                      PanguLightClientLibrary.pangu_create_file_cb done,
                      Pointer cbData) throws PanguException {

        // These checks run before logging or submission, so a missing argument fails with
        // IllegalArgumentException and done is never handed to native code. options alone may be
        // null.
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        // When options is null, null is logged and then passed to the native call as is.
        LOGGER.info("create file: {}, options: {}", path, options != null ? options.getOptions() : null);

        // Submits asynchronously. The return code only tells whether submission succeeded; the
        // outcome of the create arrives later through done, and cbData is handed over alongside
        // it.
        int ec = PanguLightClientLibrary.pangu_create_file_versioned(
            fs.getFs(),
            3,
            path,
            options != null ? options.getOptions() : null,
            done,
            cbData);
        return ExceptionUtils.wrap(ec);

    }

    /**
     * Creates the file and waits for the callback to complete.
     */
    public static int create(PanguFileSystem fs,
                             String path,
                             PanguCreateFileOptions options,
                             PanguCreateFileContext context) throws PanguException,
        InterruptedException {

        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Runs on a native thread. It stores the code and records a request id only on failure,
        // reading api_result only when result is non-null. It must call post, or the await below
        // never returns.
        final PanguLightClientLibrary.pangu_create_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (!PanguErrno.ok(errorCode)) {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        // Pointer.NULL is passed as callback data; the callback reaches the context through the
        // lambda's capture instead.
        int ec = create(fs, path, options, cb, Pointer.NULL);
        // On a failed submission the method returns at once, so it never blocks in await after a
        // request that was not accepted.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to create file: {}, ec: {}, cb: {}", path, PanguErrno.valueOf(ec), cb);
            return ExceptionUtils.wrap(ec);
        }

        // Blocks the caller until the callback posts. The method declares InterruptedException for
        // this wait.
        context.await();

        // Replaces the submission code with the callback's code, so the value returned reflects
        // the create itself.
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to create file: {}, cb ec: {}, cb: {}, requestId: {}",
                path, PanguErrno.valueOf(ec), cb, context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        LOGGER.debug("PanguFile::create cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Native version of open file.
     */
    static int open(PanguFileSystem fs,
                    String path,
                    PanguOpenMode openMode,
                    PanguOpenOptions options,
                    PanguLightClientLibrary.pangu_open_cb done,
                    Pointer cbData) throws PanguException {

        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.debug("open file: {}, mode: {}, options: {}", path, openMode,
            options != null ? options.getOptions() : null);

        // openMode.getMode() is called without a null check, so openMode must be non-null even
        // though the checks above skip it.
        int ec = PanguLightClientLibrary.pangu_open_versioned(
            fs.getFs(),
            3,
            path,
            openMode.getMode(),
            options != null ? options.getOptions() : null,
            done,
            cbData);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * It gets the file handle after open file.
     */
    public static int open(PanguFileSystem fs,
                           String path,
                           PanguOpenMode openMode,
                           PanguOpenOptions options,
                           PanguOpenFileContext context) throws PanguException, InterruptedException {

        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // On success the callback builds a PanguFileHandle from the native handle and length it
        // receives, plus the fs and path given here. That handle's length becomes the starting
        // point for later append checks on a PanguFile built from it.
        final PanguLightClientLibrary.pangu_open_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setPanguFileHandle(new PanguFileHandle(fs, result.file_handle,
                        result.file_length, path));
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        // Same submission pattern as create: Pointer.NULL as callback data, and an early return
        // when submission fails.
        int ec = open(fs, path, openMode, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to open file: {}, ec: {}, cb: {}", path, PanguErrno.valueOf(ec), cb);
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        // Unlike create, a failed callback code is only logged here. Control then reaches the
        // shared return below with that code.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to open file: {}, cb ec: {}, cb: {}, requestId: {}",
                path, PanguErrno.valueOf(ec), cb, context.getRequestId());
        }
        LOGGER.debug("PanguFile::open cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Native Pangu-Light version.
     */
    public int append(byte[] b,
                      int offset,
                      int length,
                      final PanguAppendOptions options,
                      final PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {

        // Null is rejected with NullPointerException naming the path, before any range check reads
        // b.length.
        if (b == null) {
            throw new NullPointerException("appended buffer not valid with path: " + fileHandle.getPath());
        }

        // Rejects any range that falls outside [0, b.length]. The last test catches int overflow:
        // offset 10 plus length Integer.MAX_VALUE wraps to a negative sum that would pass the
        // offset + length > b.length test.
        if (offset < 0 ||
            offset > b.length ||
            length < 0 ||
            offset + length > b.length ||
            offset + length < 0) {
            throw new IndexOutOfBoundsException("b.length: " + b.length +
                ", length: " + length + ", offset: " + offset);
        }

        // A zero-length append returns 0 without calling native code, so done is never invoked for
        // it.
        if (length == 0) {
            LOGGER.warn("append data with length of zero with path: {}", fileHandle.getPath());
            return 0;
        }

        // The wrap sets position to offset and limit to offset + length over the same array. For
        // example, b.length 100, offset 10 and length 30 give position 10, limit 40 and
        // remaining() 30.
        ByteBuffer byteBuffer = ByteBuffer.wrap(b, offset, length);
        return append(byteBuffer, byteBuffer.remaining(), options, done, data);
    }

    /**
     * Native Pangu-light version.
     */
    public int append(ByteBuffer buffer, int length, final PanguAppendOptions options,
                      final PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {

        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");
        // checkElementIndex requires 0 <= length < 4 * 1024 * 1024, so any append of 4,194,304
        // bytes or more is rejected.
        Preconditions.checkElementIndex(length, 4 * 1024 * 1024, "append buffer size");

        // A length below remaining() is allowed; only a length larger than remaining() is refused
        // here.
        if (length > buffer.remaining())
            throw new IndexOutOfBoundsException("append size larger than remains: " + length + " vs " + buffer.remaining());

        pangu_file_handle.ByValue handle = fileHandle.getJnaPanguFileHandle();
        pangu_append_options appendOptions = options != null ? options.getOptions() : null;
        // This native form does not touch the tracked file length. Data sent this way is therefore
        // not counted when later context-based appends, flush or sync compare lengths.
        int ec = PanguLightClientLibrary.pangu_append_versioned(fileHandle.getFileSystem().getFs(), 3, handle,
            buffer, length, appendOptions, done, data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Append a {@link ByteBuffer}.
     */
    public int append(ByteBuffer buffer, final PanguAppendOptions options, final PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");
        // Sends everything between the buffer's position and its limit.
        return append(buffer, buffer.remaining(), options, done, data);
    }

    /**
     * Append a {@link ByteBuffer} wrapper on {@link PanguLightClientLibrary.pangu_append_cb}.
     */
    public int append(ByteBuffer buffer, final PanguAppendOptions options, final PanguAppendFileContext context)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        // Delegates with the full remaining size, so the synchronous ByteBuffer path does the
        // length bookkeeping.
        return append(buffer, buffer.remaining(), options, context);
    }

    public int append(byte[] b, final PanguAppendOptions options, PanguAppendFileContext context)
        throws PanguException, InterruptedException {
        // Checked before b.length is read to build the full-array range.
        if (b == null) {
            throw new NullPointerException("appended buffer not valid");
        }

        Preconditions.checkArgument(context != null, "context not provided");
        // Covers the whole array, from 0 to b.length.
        return append(b, 0, b.length, options, context);
    }


    /**
     * Append a byte array.
     * The data range of specified byte array should be [offset, offset + length).
     */
    public int append(byte[] b, int offset, int length,
                      final PanguAppendOptions options,
                      PanguAppendFileContext context) throws PanguException,
        InterruptedException {

        // Here the context is checked before the array, the reverse of the callback-based
        // byte-array form.
        Preconditions.checkArgument(context != null, "context not provided");

        if (b == null) {
            throw new NullPointerException("appended buffer not valid with path: " + fileHandle.getPath());
        }

        if (offset < 0 ||
            offset > b.length ||
            length < 0 ||
            offset + length > b.length ||
            offset + length < 0) {
            throw new IndexOutOfBoundsException("b.length: " + b.length +
                ", length: " + length + ", offset: " + offset);
        }

        // Returns 0 before any callback is built or awaited, and the tracked length stays
        // unchanged.
        if (length == 0) {
            LOGGER.warn("append data with length of zero with path: {}", fileHandle.getPath());
            return 0;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(b, offset, length);
        // Hands the wrapped range to the synchronous ByteBuffer form, which verifies the offset
        // and advances the tracked length.
        return append(byteBuffer, byteBuffer.remaining(), options, context);
    }


    /**
     * This method wraps native append implementation with pre-defined callback, and
     * it makes such appending operation to be synchronized.
     */
    public int append(ByteBuffer buffer, int length,
                      final PanguAppendOptions options,
                      PanguAppendFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        // A length of 0 passes this check and is submitted; the byte-array entry points return
        // before ever reaching here with zero.
        Preconditions.checkArgument(length >= 0, "length not positive");

        if (length > buffer.remaining())
            throw new IndexOutOfBoundsException("append size larger than remains: " + length
                + " vs " + buffer.remaining());

        // On success the callback stores the offset the server reports for this append. That
        // offset is compared with the tracked length after the wait.
        final PanguLightClientLibrary.pangu_append_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setOffset(result.offset);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        // Registration comes before submission, so the initializer already applies to the first
        // invocation of cb.
        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        // Pointer.NULL is passed as callback data; cb reaches the context through its captured
        // reference.
        int ec = append(buffer, length, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to append path: {}, length: {}, pos: {}, offset: {}, ec: {}",
                fileHandle.getPath(), length, fileHandle.getFileLength(), context.getOffset(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        // Blocks until cb posts, which happens on both success and failure.
        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to append path: {}, length: {}, pos: {}, cb offset: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), length, fileHandle.getFileLength(), context.getOffset(),
                PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // The reported offset must equal the length tracked before this append. Example: tracked
        // 100, append 20 and reported offset 100 passes, and tracked becomes 120. A reported
        // offset of 90 returns wrap(-99) and leaves the tracked length at 100.
        if (fileHandle.getFileLength() != context.getOffset()) {
            ec = -99;
            LOGGER.error("failed to append, checksum error? path: {}, length: {}, pos: {}, cb offset: {}, ec: {}",
                fileHandle.getPath(), length, fileHandle.getFileLength(), context.getOffset(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        // Runs only after every check has passed, so a failed or mismatched append leaves the
        // tracked length unchanged.
        fileHandle.incFileLength(length);
        return ExceptionUtils.wrap(ec);
    }

    public int append(ByteBuffer buffer, int length)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");

        // A new options object and context are made for each call, so concurrent calls share
        // neither. options.destroy() sits in finally, so it runs even when append throws or the
        // wait is interrupted.
        PanguAppendOptions options = new PanguAppendOptions();
        PanguAppendFileContext context = new PanguAppendFileContext();
        try {
            options.create(timeoutInUs, 0);
            return append(buffer, length, options, context);
        } finally {
            options.destroy();
        }
    }

    public int append(ByteBuffer buffer) throws PanguException, InterruptedException {
        // buffer is dereferenced here before append(buffer, length) checks it, so a null buffer
        // surfaces as NullPointerException rather than IllegalArgumentException.
        return append(buffer, buffer.remaining());
    }

    /**
     * Native vectored append.
     */
    public int appendv(IoVecArray ioVecArray,
                       final PanguAppendOptions options,
                       final PanguLightClientLibrary.pangu_append_cb done,
                       Pointer data) throws PanguException {
        // The vector pointer and its count come from the IoVecArray. No total-size limit like
        // append's 4 MiB check applies at this level.
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        Preconditions.checkArgument(done != null, "cb not provided");
        // Like native append, this form leaves the tracked file length unchanged.
        int ec = PanguLightClientLibrary.pangu_appendv_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), ioVecArray.getIoVec(), ioVecArray.getCount(),
            options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    public int appendv(IoVecArray ioVecArray, final PanguAppendOptions options, PanguAppendFileContext context)
        throws PanguException, InterruptedException {

        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Same callback shape as the ByteBuffer append: on success it stores the offset, on
        // failure a request id, and in both cases it posts.
        final PanguLightClientLibrary.pangu_append_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setOffset(result.offset);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = appendv(ioVecArray, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to appendv path: {}, length:{}, pos: {}, ec: {}", fileHandle.getPath(),
                ioVecArray.getLength(), fileHandle.getFileLength(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to appendv path: {}, length:{}, pos: {}, cb offset: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), ioVecArray.getLength(), fileHandle.getFileLength(), context.getOffset(),
                PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // Same offset guard as append. The expected growth here comes from ioVecArray.getLength().
        if (fileHandle.getFileLength() != context.getOffset()) {
            ec = -99;
            LOGGER.error("failed to appendv, checksum error? path: {}, length: {}, pos: {}, cb offset: {}, ec: {}",
                fileHandle.getPath(), ioVecArray.getLength(), fileHandle.getFileLength(), context.getOffset(),
                PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        fileHandle.incFileLength(ioVecArray.getLength());
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Reads into native memory at buffer. The number of bytes actually read arrives in the
     * callback, not in the return value. Unlike preadv, offset is not checked here.
     */
    public int pread(Pointer buffer,
                     int length,
                     long offset,
                     PanguPreadOptions options,
                     PanguLightClientLibrary.pangu_pread_cb done,
                     Pointer data) throws PanguException {

        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");
        Preconditions.checkArgument(length >= 0, "length not positive");

        int ec = PanguLightClientLibrary.pangu_pread_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), buffer, length, offset,
            options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Get data from specified offset of file and put them into {@link ByteBuffer}.
     */
    public int pread(ByteBuffer buffer,
                     long offset,
                     PanguPreadOptions options,
                     PanguPreadContext context) throws InterruptedException, PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // JNA can only get a native address for a direct buffer, so heap buffers are refused with
        // IllegalArgumentException.
        if (buffer.isDirect()) {
            int position = buffer.position();
            // share(position) offsets the pointer so data lands at the buffer's current position.
            // Example: position 16 and limit 64 give a pointer to byte 16 and a length of 48, and
            // the position afterwards is 16 plus the returned count.
            Pointer pointer = Native.getDirectBufferPointer(buffer).share(position);
            int length = buffer.remaining();
            int readLength = pread(pointer, length, offset, options, context);
            ((Buffer) buffer).position(position + readLength);
            return readLength;
        } else {
            throw new IllegalArgumentException("the buffer is not direct");
        }
    }

    public int pread(Pointer buffer,
                     int length,
                     long offset,
                     PanguPreadOptions options,
                     PanguPreadContext context) throws InterruptedException, PanguException {

        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // On success the callback stores success_bytes as the read length and keeps the checksum
        // in the context; nothing here checks the checksum.
        final PanguLightClientLibrary.pangu_pread_cb cb =
            (cbData, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setReadLength(result.success_bytes);
                    context.setChecksum(result.checksum);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = pread(buffer, length, offset, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to pread path: {}, length: {}, offset: {}, ec: {}",
                fileHandle.getPath(), length, offset, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }
        context.await();

        // check error code
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to pread path: {}, length: {}, offset: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), length, offset, PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // Returns the callback's success_bytes, not the requested length.
        return context.getReadLength();
    }

    public int pread(Pointer buffer, int length, long offset)
        throws InterruptedException, PanguException {

        Preconditions.checkArgument(buffer != null, "buffer not provided");

        PanguPreadOptions options = new PanguPreadOptions();
        PanguPreadContext context = new PanguPreadContext();
        try {
            options.create(timeoutInUs);
            // Uses a fresh context for each call, with timeoutInUs applied through the options.
            return pread(buffer, length, offset, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Wraps pure native ones.
     */
    public int preadv(IoVecArray ioVecArray, long offset, PanguPreadOptions options,
                      PanguLightClientLibrary.pangu_pread_cb done, Pointer data) throws PanguException {

        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        // Unlike pread, a negative offset is rejected here before anything is submitted.
        Preconditions.checkArgument(offset >= 0, "offset not valid");
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_preadv_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), ioVecArray.getIoVec(), ioVecArray.getCount(), offset,
            options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    public int preadv(IoVecArray ioVecArray, long offset, PanguPreadOptions options, PanguPreadContext context)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        Preconditions.checkArgument(offset >= 0, "offset not valid");
        Preconditions.checkArgument(context != null, "context not provided");

        // Same callback shape as pread: byte count and checksum on success, request id on failure.
        final PanguLightClientLibrary.pangu_pread_cb cb =
            (cbData, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setReadLength(result.success_bytes);
                    context.setChecksum(result.checksum);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();

            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = preadv(ioVecArray, offset, options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to preadv path: {}, length: {}, offset: {}, ec: {}",
                fileHandle.getPath(), ioVecArray.getLength(), offset, PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        // check error code
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to preadv path: {}, length: {}, offset: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), ioVecArray.getLength(), offset, PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // The count covers the whole vector read as reported by the callback.
        return context.getReadLength();
    }


    public int pread(ByteBuffer buffer, long offset)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        // Unlike pread(ByteBuffer, long, options, context), this leaves the buffer's position
        // where it was, so the caller must advance it by the returned count.
        if (buffer.isDirect()) {
            int length = buffer.remaining();
            int position = buffer.position();
            Pointer pointer = Native.getDirectBufferPointer(buffer).share(position);
            return pread(pointer, length, offset);
        } else {
            throw new IllegalArgumentException("the buffer is not direct");
        }
    }

    public int flush(PanguFlushFileOptions options, PanguLightClientLibrary.pangu_flush_file_cb done,
                     Pointer data) throws PanguException {

        // Only the callback is required; null options are passed through unchanged.
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_flush_file_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    public int flush(PanguFlushFileOptions options, PanguFlushFileContext context)
        throws PanguException, InterruptedException {

        Preconditions.checkArgument(context != null, "context not provided");

        // On success the callback stores the server's file length for the check after the wait.
        final PanguLightClientLibrary.pangu_flush_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setFileLength(result.file_length);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = flush(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to flush file: {}, ec: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to flush file: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // The flushed length must equal the tracked length. Example: 120 bytes appended through
        // context-based appends to a file opened at length 0 gives 120 on both sides. Any other
        // value returns wrap(-99).
        if (context.getFileLength() != fileHandle.getFileLength()) {
            LOGGER.error("failed to flush file: {}, not equal length: cb length: {}, file length: {}, cb ec: {}",
                fileHandle.getPath(), context.getFileLength(), fileHandle.getFileLength(), PanguErrno.valueOf(ec));
            ec = -99;
            return ExceptionUtils.wrap(ec);
        }

        return ExceptionUtils.wrap(ec);
    }

    public int flush()
        throws PanguException, InterruptedException {

        // Builds options with timeoutInUs and destroys them in finally, whatever the outcome.
        PanguFlushFileOptions options = new PanguFlushFileOptions();
        PanguFlushFileContext context = new PanguFlushFileContext();
        try {
            options.create(timeoutInUs);
            return flush(options, context);
        } finally {
            options.destroy();
        }
    }


    public int sync(PanguSyncFileOptions options, PanguLightClientLibrary.pangu_sync_file_cb done,
                    Pointer data) throws PanguException {

        // Only the callback is required; null options are passed through unchanged.
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_sync_file_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);
        return ExceptionUtils.wrap(ec);
    }

    public int sync(PanguSyncFileOptions options, PanguSyncFileContext context)
        throws PanguException, InterruptedException {

        Preconditions.checkArgument(context != null, "context not provided");

        // Same shape as the flush callback: the file length on success, a request id on failure.
        final PanguLightClientLibrary.pangu_sync_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setFileLength(result.file_length);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = sync(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to sync file: {}, ec: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to sync file: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }

        // Same length check as flush. A mismatch returns wrap(-99) after the callback itself
        // reported success.
        if (context.getFileLength() != fileHandle.getFileLength()) {
            LOGGER.error("failed to sync file: {}, not equal length: cb length: {}, file length: {}, cb ec: {}",
                fileHandle.getPath(), context.getFileLength(), fileHandle.getFileLength(), PanguErrno.valueOf(ec));
            ec = -99;
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    public int sync()
        throws PanguException, InterruptedException {

        // Builds options with timeoutInUs and destroys them in finally, whatever the outcome.
        PanguSyncFileOptions options = new PanguSyncFileOptions();
        PanguSyncFileContext context = new PanguSyncFileContext();
        try {
            options.create(timeoutInUs);
            return sync(options, context);
        } finally {
            options.destroy();
        }
    }


    /**
     * Closes the file through the versioned native API.
     */
    public int close(PanguCloseFileOptions options, PanguLightClientLibrary.pangu_close_file_cb done,
                     Pointer data) throws PanguException {
        // Logs at info level on every close, including the handle value.
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("close file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec = PanguLightClientLibrary.pangu_close_file_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);

        return ExceptionUtils.wrap(ec);
    }

    public int close(PanguCloseFileOptions options, PanguCloseFileContext context) throws PanguException,
        InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        // On success the callback carries no data; only the code and, on failure, a request id are
        // kept.
        final PanguLightClientLibrary.pangu_close_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (!PanguErrno.ok(errorCode)) {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = close(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to close file: {}, ec: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to close file: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * Synchronized on this instance, so concurrent calls to this no-argument form run one at a
     * time; the options-taking forms are not synchronized.
     */
    public synchronized int close()
        throws PanguException, InterruptedException {
        PanguCloseFileOptions options = new PanguCloseFileOptions();
        PanguCloseFileContext context = new PanguCloseFileContext();
        try {
            options.create(timeoutInUs);
            int ec = close(options, context);
            // The handle is marked closed whenever close(options, context) returns rather than
            // throws, whatever code it returns.
            fileHandle.setClosed(true);
            return ec;
        } finally {
            options.destroy();
        }
    }

    public int seal(boolean useHandle,
                    PanguSealFileOptions options,
                    PanguLightClientLibrary.pangu_seal_file_cb done,
                    Pointer data) throws PanguException {

        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("seal file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec;
        // useHandle chooses between sealing through the open native handle and a call that passes
        // only the path string.
        if (useHandle) {
            ec = PanguLightClientLibrary.pangu_seal_file_handle_versioned(fileHandle.getFileSystem().getFs(), 3,
                fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);
        } else {
            ec = PanguLightClientLibrary.pangu_seal_file_versioned(fileHandle.getFileSystem().getFs(), 3,
                fileHandle.getPath(), options != null ? options.getOptions() : null, done, data);
        }

        return ExceptionUtils.wrap(ec);
    }

    /**
     * Always seals through the handle, and unlike the boolean form it writes no info log.
     */
    public int seal(PanguSealFileOptions options, PanguLightClientLibrary.pangu_seal_file_cb done, Pointer data)
        throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_seal_file_handle_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);

        return ExceptionUtils.wrap(ec);
    }

    public int seal(PanguSealFileOptions options, PanguSealFileContext context) throws PanguException,
        InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        // On success the callback stores the file length. Unlike flush and sync, nothing compares
        // it with the tracked length afterwards.
        final PanguLightClientLibrary.pangu_seal_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setFileLength(result.file_length);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = seal(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to seal file: {}, ec: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to seal file: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    public int seal()
        throws PanguException, InterruptedException {

        // Builds options with timeoutInUs and destroys them in finally, whatever the outcome.
        PanguSealFileOptions options = new PanguSealFileOptions();
        PanguSealFileContext context = new PanguSealFileContext();
        try {
            options.create(timeoutInUs);
            return seal(options, context);
        } finally {
            options.destroy();
        }
    }

    public int refresh(PanguRefreshFileOptions options, PanguLightClientLibrary.pangu_refresh_file_cb done,
                       Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        // Logs at info level on every refresh, including the handle value.
        LOGGER.info("refresh file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec = PanguLightClientLibrary.pangu_refresh_file_versioned(fileHandle.getFileSystem().getFs(), 3,
            fileHandle.getJnaPanguFileHandle(), options != null ? options.getOptions() : null, done, data);

        return ExceptionUtils.wrap(ec);
    }

    public int refresh(PanguRefreshFileOptions options, PanguRefreshFileContext context)
        throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        // The reported length is stored only in the context; the tracked file length on the handle
        // is not updated by refresh.
        final PanguLightClientLibrary.pangu_refresh_file_cb cb =
            (dummy, errorCode, result) -> {
                context.setErrorCode(errorCode);
                if (PanguErrno.ok(errorCode)) {
                    context.setFileLength(result.file_length);
                } else {
                    context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                }
                context.post();
            };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }

        context.setCallbackReference(cb);  // the callback should always be reachable to avoid GC.
        int ec = refresh(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to refresh file: {}, ec: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to refresh file: {}, cb ec: {}, requestId: {}",
                fileHandle.getPath(), PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    public int refresh()
        throws PanguException, InterruptedException {

        // Builds options with timeoutInUs and destroys them in finally, whatever the outcome.
        PanguRefreshFileOptions options = new PanguRefreshFileOptions();
        PanguRefreshFileContext context = new PanguRefreshFileContext();
        try {
            options.create(timeoutInUs);
            return refresh(options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * Only logs at debug level; it does not call close() or change the handle.
     */
    @Override
    public void destroy() {
        LOGGER.debug("PanguFile destroy");
    }

}
