/*
 * Binds the native pangu light client library through JNA direct mapping and exposes its
 * callback-based filesystem calls as static native methods. A static initializer chooses the mock
 * or the real library from the "mock" system property, refuses to run anywhere but Linux, and
 * registers this class's native methods against the loaded library. Every native method is
 * therefore usable only once class initialization has succeeded. Callers prepare an options
 * structure with the matching *_init helper and call a *_versioned function with the fs pointer
 * produced by pangu_fs_create_versioned. The result comes back through the matching callback
 * interface, together with the user_data pointer the caller passed in.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanguLightClientLibrary implements Library {
    // Logger initialization
    private static final Logger LOGGER = LoggerFactory.getLogger(PanguLightClientLibrary.class);

    /**
     * Fixed once during class initialization, so setting the "mock" property after this class has
     * loaded has no effect.
     */
    public static final boolean MOCKED;
    public static final String JNA_LIBRARY_NAME;
    /**
     * The loaded library handle; Native.register binds every native method below to symbols in
     * this library.
     */
    public static final NativeLibrary JNA_NATIVE_LIB;
    /**
     * Compares os.name exactly and case-sensitively, so a value such as "linux" fails. It is
     * initialized before the static block runs because its declaration appears earlier in the
     * source, and static initializers run in textual order.
     */
    public static final boolean ISLINUX = "Linux".equals(System.getProperty("os.name"));
    /**
     * Computed once at class load by is64Bit0, before the static block runs.
     */
    static final boolean IS64BIT = is64Bit0();
    /**
     * Null until isJNAAvailable is first called, after which it caches whether the JNA Platform
     * class could be found.
     */
    private static Boolean JNAAvailable;

    static {
        // Boolean.getBoolean is true only when the "mock" system property equals "true", ignoring
        // case; an absent or other value selects the real library.
        MOCKED = isMocked();
        JNA_LIBRARY_NAME =
                MOCKED ? "pangu_light_client_mock" : "pangu_light_client";
        // isJNAAvailable is tested first so that short-circuiting avoids touching Platform when
        // JNA is absent. A throw here makes class initialization fail: the first use surfaces an
        // ExceptionInInitializerError, and later uses get NoClassDefFoundError.
        if (!isJNAAvailable() || !Platform.isLinux() || !ISLINUX) {
            throw new IllegalStateException("Only Linux os supported");
        }
        // Loads the library by name through JNA's search path. If it cannot be found, an
        // UnsatisfiedLinkError aborts class initialization.
        JNA_NATIVE_LIB = NativeLibrary.getInstance(JNA_LIBRARY_NAME);
        // Must follow getInstance. It binds each static native method of this class to the library
        // symbol with the same name, so a method whose symbol is absent cannot be called.
        Native.register(PanguLightClientLibrary.class, JNA_NATIVE_LIB);

        LOGGER.info("PanguLightClientLibrary: {}, mocked: {}", JNA_NATIVE_LIB, MOCKED);
    }

    /**
     * Probes three properties in a fixed order and stops at the first one that is set. For
     * example, if com.ibm.vm.bitmode is absent and sun.arch.data.model is "32", the result is
     * false and java.vm.version is never consulted. Only when both are absent does it look for
     * "_64" inside java.vm.version, returning false if that property is also missing.
     */
    private static boolean is64Bit0() {
        String systemProp = System.getProperty("com.ibm.vm.bitmode");
        if (systemProp != null) {
            return "64".equals(systemProp);
        } else {
            systemProp = System.getProperty("sun.arch.data.model");
            if (systemProp != null) {
                return "64".equals(systemProp);
            } else {
                systemProp = System.getProperty("java.vm.version");
                return systemProp != null && systemProp.contains("_64");
            }
        }
    }

    /**
     * Looks up the class once and caches the outcome in JNAAvailable, so later calls skip the
     * Class.forName lookup.
     */
    public static boolean isJNAAvailable() {
        if (JNAAvailable == null) {
            try {
                Class.forName("com.sun.jna.Platform");
                JNAAvailable = true;
            } catch (ClassNotFoundException ignored) {
                JNAAvailable = false;
            }
        }
        return JNAAvailable;
    }

    /**
     * Reads the property on every call, whereas MOCKED keeps the value seen at class
     * initialization.
     */
    public static boolean isMocked() {
        return Boolean.getBoolean("mock");
    }

    // Constants
    public static final int PANGU_LIGHT_CLIENT_API_VERSION = 3;

    // Typedefs for callback function pointer types
    public interface pangu_update_inlinefile_cb extends Callback {
        /**
         * JNA invokes apply from native code with the caller's user_data pointer. Keep the
         * callback object strongly reachable until it has fired, because JNA releases the native
         * stub once the Java object is garbage collected. The error_code can be passed to
         * pangu_strerror to get a message.
         */
        void apply(Pointer user_data, int error_code, pangu_update_inlinefile_result result);
    }

    public interface pangu_stat_inlinefile_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_stat_inlinefile_result result);
    }

    public interface pangu_release_filelock_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_release_filelock_result result);
    }

    public interface pangu_close_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_close_file_result result);
    }

    public interface pangu_seal_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_seal_file_result result);
    }

    public interface pangu_refresh_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_refresh_file_result result);
    }

    public interface pangu_pread_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_pread_result result);
    }

    public interface pangu_sync_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_sync_file_result result);
    }

    public interface pangu_flush_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_flush_file_result result);
    }

    public interface pangu_append_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_append_result result);
    }

    public interface pangu_open_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_open_result result);
    }

    public interface pangu_link_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_link_file_result result);
    }

    public interface pangu_create_file_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_create_file_result result);
    }

    public interface pangu_list_directory_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_list_directory_result result);
    }

    public interface pangu_create_directory_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_create_directory_result result);
    }

    public interface pangu_rename_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_rename_result result);
    }

    public interface pangu_delete_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_delete_result result);
    }

    public interface pangu_stat_cb extends Callback {
        void apply(Pointer user_data, int error_code, pangu_stat_result result);
    }

    public interface pangu_stat_filesystem_cb extends Callback {
        void apply(Pointer userData, int error_code, pangu_stat_filesystem_result result);
    }

    /**
     * Returns a structure filled by the native library; like all native methods here, it works
     * only after the static initializer has registered the library.
     */
    public static native pangu_version_info_data pangu_version_info();

    /**
     * Initialize the pangu_api_options struct with default values
     */
    public static void pangu_api_options_init(pangu_api_options options) {
        // 1000 * 1000 * 60 = 60,000,000 microseconds, computed in int arithmetic. Products above
        // 2,147,483,647 (about 35.8 minutes) would overflow before any widening, so larger
        // timeouts need long literals.
        options.timeout_in_us = 1000 * 1000 * 60; // 60 seconds
        // Leaves credentials as a null native pointer; nothing else in this helper sets them.
        options.credentials = Pointer.NULL;
    }

    public static void pangu_stat_filesystem_options_init(pangu_stat_filesystem_options options) {
        // Only the embedded api_opts is reset; options.api_opts must be non-null or this throws
        // NullPointerException. Each *_options_init below follows the same pattern of delegating
        // to shared sub-initializers.
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_file_type_stat_init(pangu_file_type_stat options) {
        options.used_bytes = 0L;
        options.type = 0;
    }

    public static void pangu_filesystem_stat_init(pangu_filesystem_stat options) {
        options.total_used_bytes = 0L;
        // Keeps file_type_stats and file_type_count consistent: no array, zero entries.
        options.file_type_stats = null;
        options.file_type_count = 0;
    }

    public static void pangu_stat_options_init(pangu_stat_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_file_options_init(pangu_file_options options) {
        options.type_info = null;
        options.type = 0;
    }

    public static void pangu_file_stat_init(pangu_file_stat options) {
        options.file_id = null;
        // Resets the nested file_opts through its own initializer, so a change to file option
        // defaults applies here too.
        pangu_file_options_init(options.file_opts);
        options.file_size = 0L;
        options.create_time = 0L;
        options.last_modify_time = 0L;
        options.hardlink_ref_count = 0L;
        options.is_readonly = 0;
        options.is_locked = 0;
    }

    public static void pangu_directory_stat_init(pangu_directory_stat options) {
        options.file_count = 0L;
        options.dir_count = 0L;
        options.dir_size = 0L;
    }

    public static void pangu_entry_stat_init(pangu_entry_stat options) {
        options.path = null;
        options.is_dir = 0;
    }

    public static void pangu_condition_init(pangu_condition options) {
        options.inlinefile_path = null;
        options.inlinefile_content = null;
    }

    public static void pangu_delete_options_init(pangu_delete_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_condition_init(options.condition);
        // Deletes default to recursive (1), unlike directory and file creation, which default to
        // non-recursive (0).
        options.is_recursive = 1;
    }

    public static void pangu_rename_options_init(pangu_rename_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_condition_init(options.condition);
        // Renames default to non-forcible.
        options.is_forcible = 0;
    }

    public static void pangu_create_directory_options_init(pangu_create_directory_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_condition_init(options.condition);
        // Creating a directory does not create missing parents by default.
        options.is_recursive = 0;
    }

    public static void pangu_list_directory_options_init(pangu_list_directory_options options) {
        pangu_api_options_init(options.api_opts);
        // Starts with a null prev_entry. By default each call returns at most 50 entries and
        // requests no per-entry stats.
        options.prev_entry = Pointer.NULL;
        options.entry_count_limit = 50;
        options.need_entry_stats = 0;
    }

    public static void pangu_create_file_options_init(pangu_create_file_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_file_options_init(options.file_opts);
        pangu_condition_init(options.condition);
        options.is_recursive = 0;
        // New files default to non-recursive creation and no overwrite, with condition fields
        // nulled by pangu_condition_init.
        options.is_overwrite = 0;
    }

    public static void pangu_link_file_options_init(pangu_link_file_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_condition_init(options.condition);
    }

    public static void pangu_file_handle_options_init(pangu_file_handle_options options) {
        // The checksum type and QoS flow both start at 0; open options embed these through
        // file_handle_opts.
        options.checksum_type = 0;
        options.qos_flow = 0;
    }

    public static void pangu_open_options_init(pangu_open_options options) {
        pangu_api_options_init(options.api_opts);
        pangu_file_handle_options_init(options.file_handle_opts);
        options.io_advice = 0;
        // Opens default to io_advice 0 and use_sync_io 0 on top of the shared API and file handle
        // defaults.
        options.use_sync_io = 0;
    }

    public static void pangu_file_handle_init(pangu_file_handle options) {
        // A handle is the pair of longs low and high, both zeroed here; handles are passed to the
        // native calls by value.
        options.low = 0L;
        options.high = 0L;
    }

    public static void pangu_append_options_init(pangu_append_options options) {
        pangu_api_options_init(options.api_opts);
        // The append checksum defaults to 0.
        options.checksum = 0;
    }

    public static void pangu_flush_file_options_init(pangu_flush_file_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_sync_file_options_init(pangu_sync_file_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_pread_options_init(pangu_pread_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_refresh_file_options_init(pangu_refresh_file_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_seal_file_options_init(pangu_seal_file_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_close_file_options_init(pangu_close_file_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_release_filelock_options_init(
            pangu_release_filelock_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_stat_inlinefile_options_init(
            pangu_stat_inlinefile_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_update_inlinefile_options_init(
            pangu_update_inlinefile_options options) {
        pangu_api_options_init(options.api_opts);
    }

    public static void pangu_fs_create_extra_options_init(pangu_fs_create_extra_options options) {
        options.eio = null;
        options.metric_id = null;
        // Only sdk_mode gets a nonzero default; eio, metric_id and argv are nulled and argc is 0.
        options.sdk_mode = 1;
        options.argc = 0;
        options.argv = null;
    }

    public static void pangu_fs_create_options_init(pangu_fs_create_options options) {
        // Both size limits default to 0, and extra_info is a null pointer.
        options.readahead_size_limit = 0;
        options.write_buffer_size_limit = 0;
        options.extra_info = Pointer.NULL;
    }

    /**
     * On return, fs_out holds the native filesystem pointer that every other call takes as fs and
     * that pangu_fs_destroy_versioned finally releases. The int result is the status code.
     */
    public static native int pangu_fs_create_versioned(
            PointerByReference fs_out,
            int version,
            pangu_fs_create_options options);

    /**
     * Same output contract as pangu_fs_create_versioned, but configured through the extra options
     * structure.
     */
    public static native int pangu_fs_create_extra_versioned(
            PointerByReference fs_out,
            int version,
            pangu_fs_create_extra_options options);

    /**
     * Takes the pointer obtained from fs_out; calls made with this fs after destruction have no
     * valid target.
     */
    public static native void pangu_fs_destroy_versioned(
            Pointer fs,
            int version);

    /**
     * Deprecated overload taking the path as a raw native pointer that the caller allocates and
     * fills.
     */
    @Deprecated
    public static native int pangu_stat_filesystem_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_stat_filesystem_options options,
            pangu_stat_filesystem_cb cb,
            Pointer user_data);

    /**
     * JNA converts the String path into a temporary native C string, using its configured
     * encoding, for the duration of the call. The remaining overload pairs below follow the same
     * Pointer-versus-String scheme.
     */
    public static native int pangu_stat_filesystem_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_stat_filesystem_options options,
            pangu_stat_filesystem_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_stat_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_stat_options options,
            pangu_stat_cb cb,
            Pointer user_data);

    /**
     * Path-based stat; the result is delivered to cb together with user_data.
     */
    public static native int pangu_stat_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_stat_options options,
            pangu_stat_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_delete_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_delete_options options,
            pangu_delete_cb cb,
            Pointer user_data);

    /**
     * Whether a delete recurses comes from options.is_recursive, which pangu_delete_options_init
     * sets to 1.
     */
    public static native int pangu_delete_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_delete_options options,
            pangu_delete_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_rename_versioned(
            Pointer fs,
            int version,
            Pointer old_path,
            Pointer new_path,
            pangu_rename_options options,
            pangu_rename_cb cb,
            Pointer user_data);

    /**
     * Both paths are converted to native strings; options.is_forcible comes from
     * pangu_rename_options_init.
     */
    public static native int pangu_rename_versioned(
            Pointer fs,
            int version,
            String old_path,
            String new_path,
            pangu_rename_options options,
            pangu_rename_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_create_directory_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_create_directory_options options,
            pangu_create_directory_cb cb,
            Pointer user_data);

    public static native int pangu_create_directory_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_create_directory_options options,
            pangu_create_directory_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_list_directory_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_list_directory_options options,
            pangu_list_directory_cb cb,
            Pointer user_data);

    /**
     * Listing limits come from pangu_list_directory_options_init; pass a prepared prev_entry to
     * continue from a given entry.
     */
    public static native int pangu_list_directory_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_list_directory_options options,
            pangu_list_directory_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_create_file_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_create_file_options options,
            pangu_create_file_cb cb,
            Pointer user_data);

    /**
     * Creation behaviour is set through options, such as is_overwrite and is_recursive.
     */
    public static native int pangu_create_file_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_create_file_options options,
            pangu_create_file_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_link_file_versioned(
            Pointer fs,
            int version,
            Pointer old_path,
            Pointer new_path,
            pangu_link_file_options options,
            pangu_link_file_cb cb,
            Pointer user_data);

    public static native int pangu_link_file_versioned(
            Pointer fs,
            int version,
            String old_path,
            String new_path,
            pangu_link_file_options options,
            pangu_link_file_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_open_versioned(
            Pointer fs,
            int version,
            Pointer path,
            int flags,
            pangu_open_options options,
            pangu_open_cb cb,
            Pointer user_data);

    /**
     * The flags value is passed through to the native call unchanged.
     */
    public static native int pangu_open_versioned(
            Pointer fs,
            int version,
            String path,
            int flags,
            pangu_open_options options,
            pangu_open_cb cb,
            Pointer user_data);

    /**
     * The handle is passed by value, so its low and high fields are copied into the call. Because
     * completion is reported through cb, keep the payload memory and cb reachable until cb has
     * run.
     */
    public static native int pangu_append_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            Pointer payload,
            int length,
            pangu_append_options options,
            pangu_append_cb cb,
            Pointer user_data);

    /**
     * ByteBuffer overload of append. Length is an int byte count taken from the buffer's memory,
     * so pass a buffer JNA can map natively and keep it alive until cb fires.
     */
    public static native int pangu_append_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            ByteBuffer payload,
            int length,
            pangu_append_options options,
            pangu_append_cb cb,
            Pointer user_data);

    /**
     * Takes iov as the first element of a contiguous iovec array, and iovcnt must equal the number
     * of elements. A JNA Structure.toArray result meets this requirement.
     */
    public static native int pangu_appendv_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            iovec iov,
            int iovcnt,
            pangu_append_options options,
            pangu_append_cb cb,
            Pointer user_data);

    /**
     * Flush works on an open handle and reports through cb.
     */
    public static native int pangu_flush_file_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            pangu_flush_file_options options,
            pangu_flush_file_cb cb,
            Pointer user_data);

    /**
     * Sync works on an open handle and reports through cb.
     */
    public static native int pangu_sync_file_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            pangu_sync_file_options options,
            pangu_sync_file_cb cb,
            Pointer user_data);

    /**
     * Reads up to length bytes into buffer starting at the long file offset. The buffer must stay
     * allocated until cb reports completion.
     */
    public static native int pangu_pread_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            Pointer buffer,
            int length,
            long offset,
            pangu_pread_options options,
            pangu_pread_cb cb,
            Pointer user_data);

    /**
     * Vectored read into iovcnt contiguous iovec entries starting at offset; the same array layout
     * rules as appendv apply.
     */
    public static native int pangu_preadv_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            iovec iov,
            int iovcnt,
            long offset,
            pangu_pread_options options,
            pangu_pread_cb cb,
            Pointer user_data);

    /**
     * Refresh works on an open handle and reports through cb.
     */
    public static native int pangu_refresh_file_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            pangu_refresh_file_options options,
            pangu_refresh_file_cb cb,
            Pointer user_data);

    /**
     * Seals through an open handle, whereas pangu_seal_file_versioned seals by path.
     */
    public static native int pangu_seal_file_handle_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            pangu_seal_file_options options,
            pangu_seal_file_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_seal_file_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_seal_file_options options,
            pangu_seal_file_cb cb,
            Pointer user_data);

    public static native int pangu_seal_file_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_seal_file_options options,
            pangu_seal_file_cb cb,
            Pointer user_data);

    /**
     * Closes the handle; close options carry only the shared API defaults.
     */
    public static native int pangu_close_file_versioned(
            Pointer fs,
            int version,
            pangu_file_handle.ByValue handle,
            pangu_close_file_options options,
            pangu_close_file_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_release_filelock_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_release_filelock_options options,
            pangu_release_filelock_cb cb,
            Pointer user_data);

    /**
     * Releases a file lock identified by path, not by handle.
     */
    public static native int pangu_release_filelock_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_release_filelock_options options,
            pangu_release_filelock_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_stat_inlinefile_versioned(
            Pointer fs,
            int version,
            Pointer path,
            pangu_stat_inlinefile_options options,
            pangu_stat_inlinefile_cb cb,
            Pointer user_data);

    /**
     * Stats an inline file by path; the result arrives as pangu_stat_inlinefile_result in cb.
     */
    public static native int pangu_stat_inlinefile_versioned(
            Pointer fs,
            int version,
            String path,
            pangu_stat_inlinefile_options options,
            pangu_stat_inlinefile_cb cb,
            Pointer user_data);

    @Deprecated
    public static native int pangu_update_inlinefile_versioned(
            Pointer fs,
            int version,
            Pointer path,
            Pointer inlinefile_path,
            Pointer inlinefile_content,
            pangu_update_inlinefile_options options,
            pangu_update_inlinefile_cb cb,
            Pointer user_data);

    /**
     * All three strings are converted to temporary native C strings for the duration of the call.
     */
    public static native int pangu_update_inlinefile_versioned(
            Pointer fs,
            int version,
            String path,
            String inlinefile_path,
            String inlinefile_content,
            pangu_update_inlinefile_options options,
            pangu_update_inlinefile_cb cb,
            Pointer user_data);

    /**
     * Computes a checksum over iovcnt iovec entries passed by reference, returning it as a long;
     * magic is forwarded unchanged.
     */
    public static native long pangu_calculate_checksum(int magic, iovec.ByReference iov,
                                                       int iovcnt);

    /**
     * Takes two checksums, crc1 and crc2, plus the length len2 of the data covered by crc2, and
     * returns the checksum of the combined data. This lets checksums be computed piece by piece.
     */
    public static native long pangu_combine_checksum(int magic, long crc1, long crc2, long len2);

    /**
     * Returns an int status for setting the native log configuration path.
     */
    public static native int pangu_set_log_config_path(String logConfigPath);

    /**
     * Passes a single byte to the library; unlike most functions here, it takes no fs pointer and
     * returns no status.
     */
    public static native void pangu_set_default_delete_type(byte type);

    /**
     * JNA copies the returned native C string into a Java String, giving readable text for error
     * codes reported by calls and callbacks.
     */
    public static native String pangu_strerror(int error_code);
}
