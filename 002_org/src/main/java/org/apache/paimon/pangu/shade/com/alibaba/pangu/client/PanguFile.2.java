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
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.Preconditions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.RequestId;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one open native file handle. Each blocking method starts an async native call whose lambda
 * fills a context and posts it, then awaits that context. The methods taking a raw callback return
 * as soon as the request is submitted.
 */
public class PanguFile implements Disposable {
    private static final Logger LOGGER = LoggerFactory.getLogger(PanguFile.class);

    private final PanguFileHandle fileHandle;
    private final CallbackThreadInitializer callbackThreadInitializer;

    private boolean useCallbackThreadInitializer = true;

    /**
     * 50 * 1000 * 1000 microseconds, that is 50 seconds. This is used only by the overloads that
     * build their own options.
     */
    private long timeoutInUs = 50L * 1000L * 1000L;

    public pangu_file_handle.ByValue getFileHandle() {
        return fileHandle.getJnaPanguFileHandle();
    }

    /**
     * The length tracked in this object, not one fetched from the server. It starts at the length
     * reported by open and is advanced only by verified context-based appends.
     */
    public long getFileLength() {
        return fileHandle.getFileLength();
    }

    /**
     * set timeout used when creating the options of the sync operations
     *
     * @param timeoutInUs timeout value
     */
    public void setTimeoutInUs(long timeoutInUs) {
        // Affects only the overloads that create options internally, and only calls made after
        // this one. Caller-built options keep their own timeout.
        this.timeoutInUs = timeoutInUs;
    }

    /**
     * switch on/off call back thread initializer
     *
     * @param on switch on/off
     */
    public void setUseCallbackThreadInitializer(boolean on) {
        // Read on each call, so switching it affects only callbacks registered afterwards.
        useCallbackThreadInitializer = on;
    }

    /**
     * The thread group may be null. It is handed unchanged to JNA for the threads that run native
     * callbacks.
     */
    PanguFile(@NotNull PanguFileHandle fileHandle, @Nullable ThreadGroup callbackThreadGroup) {
        if (fileHandle == null) {
            throw new IllegalArgumentException("invalid file handle");
        }
        this.fileHandle = fileHandle;
        // Daemon threads, so callback threads never keep the JVM alive. The "false" asks JNA not
        // to detach the native thread after each callback, so the thread is attached once rather
        // than on every call.
        this.callbackThreadInitializer = new CallbackThreadInitializer(
                true,
                false,
                getClass().getSimpleName() + "CallbackThreadInitializer",
                callbackThreadGroup);
    }

    /**
     * Constructor from fileHandle
     *
     * @param fileHandle file handle
     */
    PanguFile(@NotNull PanguFileHandle fileHandle) {
        // Each instance built this way gets its own thread group for native callback threads.
        this(fileHandle, new ThreadGroup("CallbackThreadGroup"));
    }

    public String getPath() {
        return fileHandle.getPath();
    }

    /**
     * create file
     *
     * @param fs      pangu filesystem
     * @param path    path of the file
     * @param options option
     * @param done    callback
     * @param cbData  callback data
     */
    static int create(PanguFileSystem fs,
                      String path,
                      PanguCreateFileOptions options,
                      PanguLightClientLibrary.pangu_create_file_cb done,
                      Pointer cbData)
            throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("create file: {}, options: {}", path, options != null ? options.getOptions() : null);
        int ec = PanguLightClientLibrary.pangu_create_file_versioned(fs.getFs(), 
                                                                     1, path, 
                                                                     options != null ? options.getOptions() : null,
                                                                     done,
                                                                     cbData);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * create file
     *
     * @param fs      pangu filesystem
     * @param path    path of the file
     * @param options option
     * @param context context
     */
    public static int create(PanguFileSystem fs,
                             String path,
                             PanguCreateFileOptions options,
                             PanguCreateFileContext context)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // No callback reference is stored in the context here. The lambda stays reachable because
        // it is passed to the log call after await.
        PanguLightClientLibrary.pangu_create_file_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    // On failure the result struct may be null, so the request id is read only
                    // when it is present.
                    if (!PanguErrno.ok(errorCode)) {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };

        // Callback data is NULL because the lambda captures the context directly.
        int ec = create(fs, path, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to create file: {}, ec: {}, cb: {}",
                    path,
                    PanguErrno.valueOf(ec),
                    cb);

            return ExceptionUtils.wrap(ec);
        }

        // Blocks until the callback posts. If the thread is interrupted, InterruptedException
        // propagates and the context is left as the callback set it.
        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to create file: {}, cb ec: {}, cb: {}, requestId: {}",
                    path,
                    PanguErrno.valueOf(ec),
                    cb,
                    context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }
        LOGGER.debug("PanguFile::create cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * open pangu file
     *
     * @param fs       pangu file system
     * @param path     path of the file
     * @param openMode open mode
     * @param options  options
     * @param done     callback
     * @param data     data
     */
    static int open(PanguFileSystem fs,
                    String path,
                    PanguOpenMode openMode,
                    PanguOpenOptions options,
                    PanguLightClientLibrary.pangu_open_cb done,
                    Pointer data)
            throws PanguException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.debug("open file: {}, mode: {}, options: {}", path, openMode, options != null ? options.getOptions() : null);
        int ec = PanguLightClientLibrary.pangu_open_versioned(fs.getFs(), 
                                                              1, path, 
                                                              openMode.getMode(),
                                                              options != null ? options.getOptions() : null,
                                                              done,
                                                              data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * open pangu file
     *
     * @param fs       pangu file system
     * @param path     path of the file
     * @param openMode open mode
     * @param options  options
     * @param context  context
     */
    public static int open(PanguFileSystem fs,
                           String path,
                           PanguOpenMode openMode,
                           PanguOpenOptions options,
                           PanguOpenFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(fs != null, "fs not provided");
        Preconditions.checkArgument(path != null, "path not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // As in create, the lambda stays reachable until the await returns because it is logged
        // afterwards.
        PanguLightClientLibrary.pangu_open_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // The success branch dereferences result without a null check. The
                        // handle's tracked length is seeded here from the server-reported length,
                        // and later append offset checks compare against it.
                        context.setPanguFileHandle(new PanguFileHandle(fs, result.file_handle, result.file_length, path));
                    } else {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };

        int ec = open(fs, path, openMode, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to open file: {}, ec: {}, cb: {}", path, PanguErrno.valueOf(ec), cb);
            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        // Unlike create, this falls through to the common return, so a failed callback code is
        // wrapped by the same statement as success.
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to open file: {}, cb ec: {}, cb: {}, requestId: {}",
                    path,
                    PanguErrno.valueOf(ec),
                    cb,
                    context.getRequestId());
        }
        LOGGER.debug("PanguFile::open cb: {}", cb);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * append pangu file
     *
     * @param b       byte array
     * @param offset  offset of the byte array
     * @param length  append length from the array
     * @param options append options
     * @param done    callback
     * @param data    data
     */
    public int append(byte[] b,
                      int offset,
                      int length,
                      PanguAppendOptions options,
                      PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {
        if (b == null) {
            throw new NullPointerException("appended buffer not valid with path: " + fileHandle.getPath());
        }

        // The last two terms catch int overflow. For example, offset 1 and length
        // Integer.MAX_VALUE wrap to a negative sum, which the "> b.length" test alone would miss.
        if (offset < 0 || offset > b.length || length < 0 || (offset + length) > b.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException("b.length: " + b.length + ", " + "length: " + length + ", " +
                    "offset: " + offset);
        }

        // A zero-length append returns 0 without calling native code. The supplied done callback
        // is never invoked in this case, so callers waiting on it must handle zero length
        // themselves.
        if (length == 0) {
            LOGGER.warn("append data with length of zero with path: {}", fileHandle.getPath());
            return 0;
        }

        // The wrapper shares the array without copying. Its position is offset and remaining is
        // length, so the caller's array must not change until the append completes.
        ByteBuffer byteBuffer = ByteBuffer.wrap(b, offset, length);

        // remaining() equals the validated length, because the wrapper was made for exactly that
        // region.
        return append(byteBuffer, byteBuffer.remaining(), options, done, data);
    }

    /**
     * append pangu file
     *
     * @param buffer  byte buffer
     * @param length  append length from buffer
     * @param options append options
     * @param done    callback
     * @param data    data
     */
    public int append(ByteBuffer buffer,
                      int length,
                      PanguAppendOptions options,
                      PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");
        // Bounds a single append to the 4194304-byte range (4 * 1024 * 1024). Larger writes must
        // be split by the caller.
        Preconditions.checkElementIndex(length, 4194304, "append buffer size");

        if (length > buffer.remaining()) {
            throw new IndexOutOfBoundsException("append size larger than remains: " + length + " vs " +
                    buffer.remaining());
        }

        pangu_file_handle.ByValue handle = fileHandle.getJnaPanguFileHandle();
        pangu_append_options appendOptions = options != null ? options.getOptions() : null;

        // This async form never touches the tracked file length. Only the context-based forms
        // advance it, after verifying the offset. Mixing async appends with context-based appends
        // therefore makes the next offset check fail.
        int ec = PanguLightClientLibrary.pangu_append_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                handle,
                buffer,
                length,
                appendOptions,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * append pangu file
     *
     * @param buffer  byte buffer
     * @param options append options
     * @param done    callback
     * @param data    data
     */
    public int append(ByteBuffer buffer,
                      PanguAppendOptions options,
                      PanguLightClientLibrary.pangu_append_cb done,
                      Pointer data) throws PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");

        // Appends everything from position to limit. The buffer's position is not advanced by this
        // call.
        return append(buffer, buffer.remaining(), options, done, data);
    }

    /**
     * append pangu file
     *
     * @param buffer  byte buffer
     * @param options append options
     * @param context context
     */
    public int append(ByteBuffer buffer,
                      PanguAppendOptions options,
                      PanguAppendFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        return append(buffer, buffer.remaining(), options, context);
    }

    /**
     * append pangu file
     *
     * @param b       byte array
     * @param options append options
     * @param context context
     */
    public int append(byte[] b,
                      PanguAppendOptions options,
                      PanguAppendFileContext context)
            throws PanguException, InterruptedException {
        if (b == null) {
            throw new NullPointerException("appended buffer not valid");
        }
        Preconditions.checkArgument(context != null, "context not provided");

        // Appends the whole array.
        return append(b, 0, b.length, options, context);
    }

    /**
     * append pangu file, this function sync
     *
     * @param b       byte array
     * @param offset  offset of byte array
     * @param length  append length from byte array
     * @param options append options
     * @param context append context
     */
    public int append(byte[] b,
                      int offset,
                      int length,
                      PanguAppendOptions options,
                      PanguAppendFileContext context)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        if (b == null) {
            throw new NullPointerException("appended buffer not valid with path: " + fileHandle.getPath());
        }

        if (offset < 0 || offset > b.length || length < 0 || (offset + length) > b.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException("b.length: " + b.length + ", " + "length: " + length + ", " +
                    "offset: " + offset);
        }

        // A zero-length append returns 0 without calling native code and leaves the context
        // untouched.
        if (length == 0) {
            LOGGER.warn("append data with length of zero with path: {}", fileHandle.getPath());
            return 0;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(b, offset, length);

        // remaining() equals length here, because wrap was given exactly that slice.
        return append(byteBuffer, byteBuffer.remaining(), options, context);
    }

    /**
     * append pangu file, this function sync
     *
     * @param buffer  byte buffer
     * @param length  append length from buffer
     * @param options append options
     * @param context append context
     */
    public int append(ByteBuffer buffer,
                      int length,
                      PanguAppendOptions options,
                      PanguAppendFileContext context)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");
        // Zero is accepted here and is passed on to native code. Only the byte-array overloads
        // short-circuit on zero length.
        Preconditions.checkArgument(length >= 0, "length not positive");

        if (length > buffer.remaining()) {
            throw new IndexOutOfBoundsException("append size larger than remains: " + length + " vs " +
                    buffer.remaining());
        }

        PanguLightClientLibrary.pangu_append_cb cb =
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
            // Registers the initializer for this callback, so native threads that run it are
            // attached as named daemon threads in the configured group rather than with JNA
            // defaults.
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }
        // Keeps a strong reference to the JNA callback in the context for as long as the native
        // side may call it. JNA does not keep callback objects alive, so if the lambda became
        // unreachable before the native call completed, the callback could be collected while
        // native code still held its pointer.
        context.setCallbackReference(cb);

        int ec = append(buffer, length, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to append path: {}, length: {}, pos: {}, offset: {}, ec: {}",
                    fileHandle.getPath(),
                    length,
                    fileHandle.getFileLength(),
                    context.getOffset(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to append path: {}, length: {}, pos: {}, cb offset: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(),
                    length,
                    fileHandle.getFileLength(),
                    context.getOffset(),
                    PanguErrno.valueOf(ec),
                    context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        // The callback reports the offset at which this append landed, and it must equal the
        // length tracked locally before the append. For example, if the tracked length is 100 and
        // 20 bytes are appended, the callback must report offset 100; the tracked length then
        // becomes 120. A mismatch returns -99 and leaves the tracked length unchanged.
        if (fileHandle.getFileLength() != context.getOffset()) {
            ec = -99;
            LOGGER.error("failed to append, checksum error? path: {}, length: {}, pos: {}, cb offset: {}, ec: {}",
                    fileHandle.getPath(),
                    length,
                    fileHandle.getFileLength(),
                    context.getOffset(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }
        // The tracked length advances only after the native append succeeded and its offset was
        // verified, so a failed append never moves it.
        fileHandle.incFileLength(length);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * append pangu file, this function sync
     *
     * @param buffer byte buffer
     * @param length append length from buffer
     */
    public int append(ByteBuffer buffer, int length) throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");

        PanguAppendOptions options = new PanguAppendOptions();
        PanguAppendFileContext context = new PanguAppendFileContext();
        try {
            // The timeout comes from the per-file setting in effect at the time of the call.
            options.create(timeoutInUs, 0L);

            return append(buffer, length, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * append pangu file, this function sync
     *
     * @param buffer byte buffer
     */
    public int append(ByteBuffer buffer) throws PanguException, InterruptedException {
        return append(buffer, buffer.remaining());
    }

    /**
     * append multiple byte array to pangu
     *
     * @param ioVecArray special array used to transfer array to jna
     * @param options    append options
     * @param done       callback after append done
     * @param data       data passed to callback
     */
    public int appendv(IoVecArray ioVecArray,
                       PanguAppendOptions options,
                       PanguLightClientLibrary.pangu_append_cb done,
                       Pointer data) throws PanguException {
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        // No size limit is checked here, unlike the single-buffer append.
        Preconditions.checkArgument(done != null, "cb not provided");

        int ec = PanguLightClientLibrary.pangu_appendv_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                ioVecArray.getIoVec(),
                ioVecArray.getCount(),
                options != null ? options.getOptions() : null,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * append multiple byte array to pangu
     *
     * @param ioVecArray special array used to transfer array to jna
     * @param options    append options
     * @param context    append context
     */
    public int appendv(IoVecArray ioVecArray,
                       PanguAppendOptions options,
                       PanguAppendFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_append_cb cb =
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
        context.setCallbackReference(cb);

        int ec = appendv(ioVecArray, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to appendv path: {}, length:{}, pos: {}, ec: {}",
                    fileHandle.getPath(),
                    ioVecArray.getLength(),
                    fileHandle.getFileLength(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to appendv path: {}, length:{}, pos: {}, cb offset: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(),
                    ioVecArray.getLength(),
                    fileHandle.getFileLength(),
                    context.getOffset(),
                    PanguErrno.valueOf(ec),
                    context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        // Same offset rule as the single-buffer append, using the total length of all vectors in
        // the array.
        if (fileHandle.getFileLength() != context.getOffset()) {
            ec = -99;
            LOGGER.error("failed to appendv, checksum error? path: {}, length: {}, pos: {}, cb offset: {}, ec: {}",
                    fileHandle.getPath(),
                    ioVecArray.getLength(),
                    fileHandle.getFileLength(),
                    context.getOffset(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        // Advances the tracked length by the summed vector length, and only after the offset check
        // passed.
        fileHandle.incFileLength(ioVecArray.getLength());

        return ExceptionUtils.wrap(ec);
    }

    /**
     * pread data from the file
     *
     * @param buffer  read to buffer
     * @param length  trying to read data length
     * @param offset  read from offset, offset should smaller than the file length
     * @param options read options
     * @param done    read callback
     * @param data    read callback data
     */
    public int pread(Pointer buffer,
                     int length,
                     long offset,
                     PanguPreadOptions options,
                     PanguLightClientLibrary.pangu_pread_cb done,
                     Pointer data) throws PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(done != null, "callback not provided");
        // Only the length is validated here. The offset goes to native code as given.
        Preconditions.checkArgument(length >= 0, "length not positive");

        int ec = PanguLightClientLibrary.pangu_pread_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                buffer,
                length,
                offset,
                options != null ? options.getOptions() : null,
                done,
                data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * pread data from the file
     * sync
     *
     * @param buffer  read to buffer
     * @param offset  read from offset, offset should smaller than the file length
     * @param options read options
     * @param context read context
     */
    public int pread(ByteBuffer buffer,
                     long offset,
                     PanguPreadOptions options,
                     PanguPreadContext context) throws InterruptedException, PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        // Only a direct buffer has a native address that Native.getDirectBufferPointer can return,
        // so heap buffers are refused.
        if (!buffer.isDirect()) {
            throw new IllegalArgumentException("the buffer is not direct");
        }

        int position = buffer.position();
        Pointer pointer = Native.getDirectBufferPointer(buffer);

        // Offsets the native pointer by the buffer's position, so data lands at position rather
        // than at index 0. For example, position 16 on a direct buffer makes the read start at
        // byte 16 of its memory.
        pointer = pointer.share(position);

        // Reads at most up to the limit, never past it.
        int length = buffer.remaining();

        int readLength = pread(pointer, length, offset, options, context);

        ((Buffer) buffer).position(position + readLength);

        return readLength;
    }

    /**
     * pread data from the file
     * sync
     *
     * @param buffer  read to buffer
     * @param length  trying to read data length
     * @param offset  read from offset, offset should smaller than the file length
     * @param options read options
     * @param context read context
     */
    public int pread(Pointer buffer,
                     int length,
                     long offset,
                     PanguPreadOptions options,
                     PanguPreadContext context) throws InterruptedException, PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_pread_cb cb =
                (cbData, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // Read length and checksum come from the callback result and are set only
                        // on success.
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
        // The strong reference prevents the callback from being collected while the native read is
        // in flight.
        context.setCallbackReference(cb);

        int ec = pread(buffer, length, offset, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to pread path: {}, length: {}, offset: {}, ec: {}",
                    fileHandle.getPath(), length, offset, PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to pread path: {}, length: {}, offset: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(), length, offset,
                    PanguErrno.valueOf(ec), context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        // Returns the byte count reported by the callback, not the requested length.
        return context.getReadLength();
    }

    /**
     * pread data from the file
     * sync
     *
     * @param buffer read to buffer
     * @param length trying to read data length
     * @param offset read from offset, offset should smaller than the file length
     */
    public int pread(Pointer buffer,
                     int length,
                     long offset) throws InterruptedException, PanguException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");

        PanguPreadOptions options = new PanguPreadOptions();
        PanguPreadContext context = new PanguPreadContext();
        try {
            // The options live only for this call and are destroyed after the read has been
            // awaited.
            options.create(timeoutInUs);
            return pread(buffer, length, offset, options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * pread data from the file into multiple buffers
     *
     * @param ioVecArray paserd byte array(may be multiple), special array used to transfer array to jna
     * @param offset     read from offset, offset should smaller than the file length
     * @param options    read options
     * @param done       read callback
     * @param data       read callback data
     */
    public int preadv(IoVecArray ioVecArray,
                      long offset,
                      PanguPreadOptions options,
                      PanguLightClientLibrary.pangu_pread_cb done,
                      Pointer data) throws PanguException {
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        // Negative offsets are rejected before any native call.
        Preconditions.checkArgument(offset >= 0, "offset not valid");
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_preadv_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                ioVecArray.getIoVec(),
                ioVecArray.getCount(),
                offset,
                options != null ? options.getOptions() : null,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * pread data from the file into multiple buffers
     * sync
     *
     * @param ioVecArray paserd byte array(may be multiple), special array used to transfer array to jna
     * @param offset     read from offset, offset should smaller than the file length
     * @param options    read options
     * @param context    read context
     */
    public int preadv(IoVecArray ioVecArray,
                      long offset,
                      PanguPreadOptions options,
                      PanguPreadContext context)
            throws PanguException, InterruptedException {
        Preconditions.checkArgument(ioVecArray != null, "ioVecArray not provided");
        Preconditions.checkArgument(offset >= 0, "offset not valid");
        Preconditions.checkArgument(context != null, "context not provided");

        // Checksum and read length are stored only on success. On failure the context keeps
        // whatever values it had before.
        PanguLightClientLibrary.pangu_pread_cb cb =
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
        context.setCallbackReference(cb);

        int ec = preadv(ioVecArray, offset, options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to preadv path: {}, length: {}, offset: {}, ec: {}",
                    fileHandle.getPath(), ioVecArray.getLength(), offset, PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to preadv path: {}, length: {}, offset: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(), ioVecArray.getLength(), offset,
                    PanguErrno.valueOf(ec), context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        return context.getReadLength();
    }

    /**
     * pread data from the file
     * sync
     * @param buffer read to buffer
     * @param offset read from offset, offset should smaller than the file length
     */
    public int pread(ByteBuffer buffer, long offset) throws PanguException, InterruptedException {
        Preconditions.checkArgument(buffer != null, "buffer not provided");

        if (!buffer.isDirect()) {
            throw new IllegalArgumentException("the buffer is not direct");
        }

        // Unlike the context-based ByteBuffer overload, this one leaves the buffer's position
        // unchanged after the read.
        int length = buffer.remaining();
        int position = buffer.position();

        // Must stay direct. The pointer is offset by position in the same way as the context-based
        // overload.
        Pointer pointer = Native.getDirectBufferPointer(buffer);
        pointer = pointer.share(position);

        return pread(pointer, length, offset);
    }

    /**
     * The flush operation can be executed safely within any append and read threads.
     * All the write operations triggered before flush being called are guaranteed to be flushed
     * and visible by the time the file length are read.
     *
     * @param options flush options
     * @param done    flush callback
     * @param data    flush callback data
     */
    public int flush(PanguFlushFileOptions options,
                     PanguLightClientLibrary.pangu_flush_file_cb done,
                     Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_flush_file_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                options != null ? options.getOptions() : null,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * The flush operation can be executed safely within any append and read threads.
     * All the write operations triggered before flush being called are guaranteed to be flushed
     * and visible by the time the file length are read.
     *
     * @param options flush options
     * @param context flush context
     */
    public int flush(PanguFlushFileOptions options,
                     PanguFlushFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");


        // if needs to make sure synced, uses PanguSyncFileOptions
        PanguLightClientLibrary.pangu_flush_file_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // The length from the callback is compared with the tracked length after
                        // await.
                        context.setFileLength(result.file_length);
                    } else {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }
        context.setCallbackReference(cb);

        int ec = flush(options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to flush file: {}, ec: {}", fileHandle.getPath(), PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to flush file: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(),
                    PanguErrno.valueOf(ec), context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        // Compares the server-reported length after flush with the locally tracked length.
        if (context.getFileLength() != fileHandle.getFileLength()) {
            LOGGER.error("failed to flush file: {}, not equal length: cb length: {}, file length: {}, cb ec: {}",
                    fileHandle.getPath(),
                    context.getFileLength(),
                    fileHandle.getFileLength(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        return ExceptionUtils.wrap(ec);
    }

    /**
     * The flush operation can be executed safely within any append and read threads.
     * All the write operations triggered before flush being called are guaranteed to be flushed
     * and visible by the time the file length are read.
     */
    public int flush() throws PanguException, InterruptedException {
        PanguFlushFileOptions options = new PanguFlushFileOptions();
        PanguFlushFileContext context = new PanguFlushFileContext();
        try {
            // The options live only for this call and are destroyed after the flush has been
            // awaited.
            options.create(timeoutInUs);

            return flush(options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * The sync operation makes sure that all written records are synced to the underlying storage
     * and can survive Pangu cluster outage.
     *
     * @param options sync options
     * @param done    sync callback
     * @param data    sync callback data
     */
    public int sync(PanguSyncFileOptions options,
                    PanguLightClientLibrary.pangu_sync_file_cb done,
                    Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        int ec = PanguLightClientLibrary.pangu_sync_file_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                options != null ? options.getOptions() : null,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * The sync operation makes sure that all written records are synced to the underlying storage
     * and can survive Pangu cluster outage.
     *
     * @param options sync options
     * @param context sync context
     */
    public int sync(PanguSyncFileOptions options,
                    PanguSyncFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_sync_file_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // The length from the callback is compared with the tracked length below.
                        context.setFileLength(result.file_length);
                    } else {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };

        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }
        context.setCallbackReference(cb);

        int ec = sync(options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to sync file: {}, ec: {}", fileHandle.getPath(), PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to sync file: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(),
                    PanguErrno.valueOf(ec), context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        // Compares the server-reported length after sync with the locally tracked length.
        if (context.getFileLength() != fileHandle.getFileLength()) {
            LOGGER.error("failed to sync file: {}, not equal length: cb length: {}, file length: {}, cb ec: {}",
                    fileHandle.getPath(),
                    context.getFileLength(),
                    fileHandle.getFileLength(),
                    PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        return ExceptionUtils.wrap(ec);
    }

    /**
     * The sync operation makes sure that all written records are synced to the underlying storage
     * and can survive Pangu cluster outage.
     */
    public int sync() throws PanguException, InterruptedException {
        PanguSyncFileOptions options = new PanguSyncFileOptions();
        PanguSyncFileContext context = new PanguSyncFileContext();
        try {
            // The options live only for this call and are destroyed after the sync has been
            // awaited.
            options.create(timeoutInUs);

            return sync(options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * close file handle from pangu
     *
     * @param options release options
     * @param done    callback function
     * @param data    callback data
     */
    public int close(PanguCloseFileOptions options,
                     PanguLightClientLibrary.pangu_close_file_cb done,
                     Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        // Logged at info level, so every close leaves a record with its handle.
        LOGGER.info("close file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec = PanguLightClientLibrary.pangu_close_file_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                options != null ? options.getOptions() : null,
                done,
                data);

        return ExceptionUtils.wrap(ec);
    }

    /**
     * close file handle from pangu, sync mode
     *
     * @param options release options
     * @param context release context
     */
    public int close(PanguCloseFileOptions options,
                     PanguCloseFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_close_file_cb cb =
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
        context.setCallbackReference(cb);

        int ec = close(options, cb, Pointer.NULL);

        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to close file: {}, ec: {}", fileHandle.getPath(), PanguErrno.valueOf(ec));

            return ExceptionUtils.wrap(ec);
        }

        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to close file: {}, cb ec: {}, requestId: {}",
                    fileHandle.getPath(),
                    PanguErrno.valueOf(ec), context.getRequestId());

            return ExceptionUtils.wrap(ec);
        }

        return ExceptionUtils.wrap(ec);
    }

    /**
     * close file handle from pangu, sync mode
     */
    public synchronized int close() throws PanguException, InterruptedException {
        PanguCloseFileOptions options = new PanguCloseFileOptions();
        PanguCloseFileContext context = new PanguCloseFileContext();
        try {
            options.create(timeoutInUs);
            int ec = close(options, context);
            // Marked closed whenever close returns, whatever code it returns. If an exception
            // propagates, the flag is not set. The method is synchronized, so concurrent close()
            // calls on one instance run one at a time.
            fileHandle.setClosed(true);
            return ec;
        } finally {
            // Released in finally on both the success and the exception path. On the normal path
            // the call above has already awaited its callback.
            options.destroy();
        }
    }

    /**
     * seal the file by handle or path
     *
     * @param useHandle switch of using handle or path
     * @param options   seal options
     * @param done      callback function
     * @param data      callback data
     */
    public int seal(boolean useHandle,
                    PanguSealFileOptions options,
                    PanguLightClientLibrary.pangu_seal_file_cb done,
                    Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        // Logged before either branch, so the handle appears even when sealing by path.
        LOGGER.info("seal file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec;
        // The handle form seals the open handle. The path form seals by name and does not use the
        // handle.
        if (useHandle) {
            ec = PanguLightClientLibrary.pangu_seal_file_handle_versioned(
                    fileHandle.getFileSystem().getFs(),
                    1,
                    fileHandle.getJnaPanguFileHandle(),
                    options != null ? options.getOptions() : null,
                    done,
                    data);
        } else {
            ec = PanguLightClientLibrary.pangu_seal_file_versioned(
                    fileHandle.getFileSystem().getFs(),
                    1,
                    fileHandle.getPath(),
                    options != null ? options.getOptions() : null,
                    done,
                    data);
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * seal the file by handle
     *
     * @param options seal options
     * @param done    callback function
     * @param data    callback data
     */
    public int seal(PanguSealFileOptions options,
                    PanguLightClientLibrary.pangu_seal_file_cb done,
                    Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");
        // Always seals by handle, the same as the first overload with useHandle true.
        int ec = PanguLightClientLibrary.pangu_seal_file_handle_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                options != null ? options.getOptions() : null,
                done,
                data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * seal the file by handle, sync mode
     *
     * @param options seal options
     * @param context seal context
     */
    public int seal(PanguSealFileOptions options,
                    PanguSealFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_seal_file_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // The sealed length is stored in the context but is not compared with the
                        // tracked length.
                        context.setFileLength(result.file_length);
                    } else {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };
        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }
        context.setCallbackReference(cb);

        int ec = seal(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to seal file: {}, ec: {}", fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }
        context.await();
        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to seal file: {}, cb ec: {}, requestId: {}", fileHandle.getPath(),
                    PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * seal the file by handle, sync mode
     */
    public int seal() throws PanguException, InterruptedException {
        PanguSealFileOptions options = new PanguSealFileOptions();
        PanguSealFileContext context = new PanguSealFileContext();
        try {
            // The options live only for this call and are destroyed after the seal has been
            // awaited.
            options.create(timeoutInUs);
            return seal(options, context);
        } finally {
            options.destroy();
        }
    }

    /**
     * refresh the file by handle
     *
     * @param options refresh options
     * @param done    callback function
     * @param data    callback data
     */
    public int refresh(PanguRefreshFileOptions options,
                       PanguLightClientLibrary.pangu_refresh_file_cb done,
                       Pointer data) throws PanguException {
        Preconditions.checkArgument(done != null, "callback not provided");

        LOGGER.info("refresh file: {}, handle: {}", fileHandle.getPath(), fileHandle.getJnaPanguFileHandle());
        int ec = PanguLightClientLibrary.pangu_refresh_file_versioned(
                fileHandle.getFileSystem().getFs(),
                1,
                fileHandle.getJnaPanguFileHandle(),
                options != null ? options.getOptions() : null,
                done,
                data);
        return ExceptionUtils.wrap(ec);
    }

    /**
     * refresh the file by handle, sync mode
     *
     * @param options refresh options
     * @param context refresh context
     */
    public int refresh(PanguRefreshFileOptions options,
                       PanguRefreshFileContext context) throws PanguException, InterruptedException {
        Preconditions.checkArgument(context != null, "context not provided");

        PanguLightClientLibrary.pangu_refresh_file_cb cb =
                (dummy, errorCode, result) -> {
                    context.setErrorCode(errorCode);
                    if (PanguErrno.ok(errorCode)) {
                        // The refreshed length is stored in the context only. The tracked length
                        // in the handle is not updated here.
                        context.setFileLength(result.file_length);
                    } else {
                        context.setRequestId(RequestId.valueOf(result != null ? result.api_result : null));
                    }
                    context.post();
                };
        if (useCallbackThreadInitializer) {
            Native.setCallbackThreadInitializer(cb, callbackThreadInitializer);
        }
        context.setCallbackReference(cb);

        int ec = refresh(options, cb, Pointer.NULL);
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to refresh file: {}, ec: {}", fileHandle.getPath(), PanguErrno.valueOf(ec));
            return ExceptionUtils.wrap(ec);
        }
        context.await();

        ec = context.getErrorCode();
        if (!PanguErrno.ok(ec)) {
            LOGGER.error("failed to refresh file: {}, cb ec: {}, requestId: {}", fileHandle.getPath(),
                    PanguErrno.valueOf(ec), context.getRequestId());
            return ExceptionUtils.wrap(ec);
        }
        return ExceptionUtils.wrap(ec);
    }

    /**
     * refresh the file by handle, sync mode
     */
    public int refresh() throws PanguException, InterruptedException {
        PanguRefreshFileOptions options = new PanguRefreshFileOptions();
        PanguRefreshFileContext context = new PanguRefreshFileContext();
        try {
            // The options live only for this call and are destroyed after the refresh has been
            // awaited.
            options.create(timeoutInUs);
            return refresh(options, context);
        } finally {
            options.destroy();
        }
    }

    @Override
    public void destroy() {
        // Releases nothing. The native handle is released only through close().
        LOGGER.debug("PanguFile destroy");
    }
}
