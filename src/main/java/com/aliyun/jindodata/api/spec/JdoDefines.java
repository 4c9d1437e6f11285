/*
 * Gathers the numeric codes of the jindodata API spec as int constants in one interface, so
 * callers compare and pass plain ints rather than objects. Fields of an interface are implicitly
 * public, static and final, so any class can read them. Each group shares a name prefix. Most
 * groups are small enumerations counting up from zero, while the open flags are single bits that
 * can be combined. Several groups reuse the same numbers for related ideas, such as file
 * permissions and permission actions, or storage states, storage policies and filesystem states;
 * the comments at each group show how the numbers line up.
 */
package com.aliyun.jindodata.api.spec;

public interface JdoDefines {
    /**
     * File types run 0 to 4 with UNKNOWN as 0, so an int field left at its default of zero reads
     * as unknown rather than as a real type.
     */
    static final int JDO_FILE_TYPE_UNKNOWN = 0;
    static final int JDO_FILE_TYPE_DIRECTORY = 1;
    static final int JDO_FILE_TYPE_FILE = 2;
    static final int JDO_FILE_TYPE_SYMLINK = 3;
    static final int JDO_FILE_TYPE_MOUNT_POINT = 4;

    /**
     * Each open flag is a distinct single bit, so flags combine with | and are tested with &; for
     * example CREATE | OVERWRITE is 0x03, and 0x03 & JDO_OPEN_FLAG_APPEND is 0, so append is not
     * set.
     */
    static final int JDO_OPEN_FLAG_CREATE = 0x01;
    static final int JDO_OPEN_FLAG_OVERWRITE  = 0x02;
    static final int JDO_OPEN_FLAG_APPEND = 0x04;
    static final int JDO_OPEN_FLAG_SYNC_BLOCK = 0x08;
    static final int JDO_OPEN_FLAG_LAZY_PERSIST = 0x10;
    static final int JDO_OPEN_FLAG_NEW_BLOCK = 0x20;
    static final int JDO_OPEN_FLAG_NO_LOCAL_WRITE = 0x40;
    /**
     * These three flags sit above the low byte (0x8000, 0x10000, 0x20000), so they never overlap
     * the creation flags 0x01 to 0x40; READ_ONLY and READ_WRITE are separate bits, so nothing in
     * the values themselves stops both from being set.
     */
    static final int JDO_OPEN_FLAG_RANDOM_WRITE = 0x8000;
    static final int JDO_OPEN_FLAG_READ_ONLY = 0x10000;
    static final int JDO_OPEN_FLAG_READ_WRITE = 0x20000;

    /**
     * Extended-attribute namespaces are a plain enumeration from 0 to 4, not bits, so exactly one
     * namespace fits in a value.
     */
    static final int JDO_XATTR_NAMESPACE_USER = 0;
    static final int JDO_XATTR_NAMESPACE_TRUSTED = 1;
    static final int JDO_XATTR_NAMESPACE_SECURITY = 2;
    static final int JDO_XATTR_NAMESPACE_SYSTEM = 3;
    static final int JDO_XATTR_NAMESPACE_RAW = 4;

    /**
     * Snapshot diff kinds run 0 to 4, with NONE as the highest value rather than 0.
     */
    static final int JDO_SNAPSHOT_DIFF_CREATE = 0;
    static final int JDO_SNAPSHOT_DIFF_MODIFY = 1;
    static final int JDO_SNAPSHOT_DIFF_DELETE = 2;
    static final int JDO_SNAPSHOT_DIFF_RENAME = 3;
    static final int JDO_SNAPSHOT_DIFF_NONE = 4;

    /**
     * The ACL entry kind and the scope below are two independent enumerations; for example a USER
     * entry with DEFAULT scope is the pair (0, 1).
     */
    static final int JDO_ACL_ENTRY_USER = 0;
    static final int JDO_ACL_ENTRY_GROUP = 1;
    static final int JDO_ACL_ENTRY_MASK = 2;
    static final int JDO_ACL_ENTRY_OTHER = 3;

    static final int JDO_ACL_ENTRY_SCOPE_ACCESS = 0;
    static final int JDO_ACL_ENTRY_SCOPE_DEFAULT = 1;

    static final int JDO_RESTORE_STATUS_UNKNOWN = 0;
    static final int JDO_RESTORE_STATUS_RESTORING = 1;
    static final int JDO_RESTORE_STATUS_COMPLETED = 2;

    /**
     * Permission values follow a Unix octal digit: READ is 4, WRITE 2 and EXECUTE 1, and each
     * combined name is their sum, so READ_EXECUTE is 4 + 1 = 5 and ALL is 4 + 2 + 1 = 7; a single
     * right is tested with & JDO_FILE_PERM_READ and so on.
     */
    static final int JDO_FILE_PERM_NONE = 0;
    static final int JDO_FILE_PERM_EXECUTE = 1;
    static final int JDO_FILE_PERM_WRITE = 2;
    static final int JDO_FILE_PERM_WRITE_EXECUTE = 3;
    static final int JDO_FILE_PERM_READ = 4;
    static final int JDO_FILE_PERM_READ_EXECUTE = 5;
    static final int JDO_FILE_PERM_READ_WRITE = 6;
    static final int JDO_FILE_PERM_ALL = 7;

    /**
     * Action codes form one enumeration from 0 to 36 with UNKNOWN as 0; paired operations such as
     * rename, copy-part and concat get two codes, one for each side.
     */
    static final int JDO_ACTION_UNKNOWN = 0;
    static final int JDO_ACTION_ABORT_UPLOAD = 1;
    static final int JDO_ACTION_COMPLETE_UPLOAD = 2;
    static final int JDO_ACTION_COPY_PART_SRC = 3;
    static final int JDO_ACTION_COPY_PART_DST = 4;
    static final int JDO_ACTION_CREATE = 5;
    static final int JDO_ACTION_DELETE = 6;
    static final int JDO_ACTION_GET_CONTENT_SUMMARY = 7;
    static final int JDO_ACTION_GET_FILE_CHECKSUM = 8;
    static final int JDO_ACTION_GET_FILE_STATUS = 9;
    static final int JDO_ACTION_INIT_UPLOAD = 10;
    static final int JDO_ACTION_LIST_MULTI_PART_UPLOAD = 11;
    static final int JDO_ACTION_LIST_UPLOAD = 12;
    static final int JDO_ACTION_LIST_DIRECTORY = 13;
    static final int JDO_ACTION_MKDIR = 14;
    static final int JDO_ACTION_OPEN = 15;
    static final int JDO_ACTION_PUT_OBJECT = 16;
    static final int JDO_ACTION_READ_OBJECT = 17;
    static final int JDO_ACTION_RENAME_SRC = 18;
    static final int JDO_ACTION_RENAME_DST = 19;
    static final int JDO_ACTION_TRUNCATE_OBJECT = 20;
    static final int JDO_ACTION_UPLOAD_PART = 21;
    static final int JDO_ACTION_SET_PERMISSION = 22;
    static final int JDO_ACTION_SET_OWNER = 23;
    static final int JDO_ACTION_SET_GROUP = 24;
    static final int JDO_ACTION_SET_MTIME = 25;
    static final int JDO_ACTION_SET_ATIME = 26;
    static final int JDO_ACTION_GET_BUCKET_INFO = 27;
    static final int JDO_ACTION_ARCHIVE_FILE = 28;
    static final int JDO_ACTION_ARCHIVE_DIR = 29;
    static final int JDO_ACTION_UNARCHIVE_FILE = 30;
    static final int JDO_ACTION_UNARCHIVE_DIR = 31;
    static final int JDO_ACTION_RESTORE_FILE = 32;
    static final int JDO_ACTION_RESTORE_DIR = 33;
    static final int JDO_ACTION_CONCAT_TRG = 34;
    static final int JDO_ACTION_CONCAT_SRC = 35;
    static final int JDO_ACTION_CREATE_SYMLINK = 36;

    /**
     * Permission actions are the file permission values above plus 100, so
     * JDO_ACTION_PERM_READ_WRITE - 100 = 6 = JDO_FILE_PERM_READ_WRITE; the offset keeps them clear
     * of the operation codes, which stop at 36.
     */
    static final int JDO_ACTION_PERM_NONE = 100;
    static final int JDO_ACTION_PERM_EXECUTE = 101;
    static final int JDO_ACTION_PERM_WRITE = 102;
    static final int JDO_ACTION_PERM_WRITE_EXECUTE = 103;
    static final int JDO_ACTION_PERM_READ = 104;
    static final int JDO_ACTION_PERM_READ_EXECUTE = 105;
    static final int JDO_ACTION_PERM_READ_WRITE = 106;
    static final int JDO_ACTION_PERM_ALL = 107;

    /**
     * Storage classes run 0 to 5 with UNKNOWN as 0.
     */
    static final int JDO_STORAGE_CLASS_UNKNOWN = 0;
    static final int JDO_STORAGE_CLASS_STANDARD = 1;
    static final int JDO_STORAGE_CLASS_IA = 2;
    static final int JDO_STORAGE_CLASS_ARCHIVE = 3;
    static final int JDO_STORAGE_CLASS_COLD_ARCHIVE = 4;
    static final int JDO_STORAGE_CLASS_DEEP_COLD_ARCHIVE = 5;

    static final int JDO_OBJECT_TYPE_NORMAL = 0;
    static final int JDO_OBJECT_TYPE_APPENDABLE = 1;
    static final int JDO_OBJECT_TYPE_MULTIPART = 2;

    /**
     * HISTORY_DELETEMARKER is 3, which equals HISTORY | DELETEMARKER (1 | 2) numerically.
     */
    static final int JDO_FILE_VERSION_TYPE_NORMAL = 0;
    static final int JDO_FILE_VERSION_TYPE_HISTORY = 1;
    static final int JDO_FILE_VERSION_TYPE_DELETEMARKER = 2;
    static final int JDO_FILE_VERSION_TYPE_HISTORY_DELETEMARKER = 3;

    /**
     * UNKNOWN, CREATING and FINALIZED take 0x00 to 0x02, below every cloud state.
     */
    static final int JDO_STORAGE_STATE_UNKNOWN = 0x0;
    static final int JDO_STORAGE_STATE_CREATING = 0x01;
    static final int JDO_STORAGE_STATE_FINALIZED = 0x02;
    /**
     * Across the CLOUD, PENDING and PROCESSING rows the low six bits are the same per tier (STD 1,
     * IA 2, AR 3, COLD_AR 4), while the top two bits are 01, 10 and 11; for example
     * CLOUD_IA_PENDING 0x82 gives 0x82 & 0x3F = 2 and 0x82 >> 6 = 2.
     */
    static final int JDO_STORAGE_STATE_CLOUD_STD = 0x41;
    static final int JDO_STORAGE_STATE_CLOUD_IA = 0x42;
    static final int JDO_STORAGE_STATE_CLOUD_AR = 0x43;
    static final int JDO_STORAGE_STATE_CLOUD_COLD_AR = 0x44;
    static final int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR = 0x45;
    static final int JDO_STORAGE_STATE_CLOUD_STD_PENDING = 0x81;
    static final int JDO_STORAGE_STATE_CLOUD_IA_PENDING = 0x82;
    static final int JDO_STORAGE_STATE_CLOUD_AR_PENDING = 0x83;
    static final int JDO_STORAGE_STATE_CLOUD_COLD_AR_PENDING = 0x84;
    static final int JDO_STORAGE_STATE_CLOUD_STD_PROCESSING = 0xc1;
    static final int JDO_STORAGE_STATE_CLOUD_IA_PROCESSING = 0xc2;
    static final int JDO_STORAGE_STATE_CLOUD_AR_PROCESSING = 0xc3;
    static final int JDO_STORAGE_STATE_CLOUD_COLD_AR_PROCESSING = 0xc4;

    /**
     * Storage types run 0 to 3, with RAM_DISK as 0.
     */
    static final int JDO_STORAGE_TYPE_RAM_DISK = 0;
    static final int JDO_STORAGE_TYPE_SSD = 1;
    static final int JDO_STORAGE_TYPE_GEDISK = 2; 
    static final int JDO_STORAGE_TYPE_ARCHIVE = 3;

    /**
     * CRC polynomial codes start at 1, while the checksum kinds below start at 0, so a value of 1
     * means CRC32C in one group and MD5MD5CRC in the other.
     */
    static final int JDO_CRC_CRC32C_POLYNOMIAL = 1;
    static final int JDO_CRC_CRC32_ZLIB_POLYNOMIAL = 2;
    static final int JDO_CHECKSUM_COMPOSITE_CRC = 0;
    static final int JDO_CHECKSUM_MD5MD5CRC = 1;
    static final int JDO_CHECKSUM_CRC64 = 2;
    static final int JDO_CHECKSUM_MD5 = 3;

    /**
     * Storage policy ids are sparse, with gaps between 2, 5, 7, 10, 12 and 15, so they cannot
     * serve as array indices or be walked as a consecutive range.
     */
    static final int JDO_STORAGE_POLICY_UNSPECIFIED = 0;
    static final int JDO_STORAGE_POLICY_PROVIDED = 1;
    static final int JDO_STORAGE_POLICY_COLD = 2;
    static final int JDO_STORAGE_POLICY_WARM = 5;
    static final int JDO_STORAGE_POLICY_HOT = 7;
    static final int JDO_STORAGE_POLICY_ONE_SSD = 10;
    static final int JDO_STORAGE_POLICY_ALL_SSD = 12;
    static final int JDO_STORAGE_POLICY_LAZY_PERSIST = 15;
    /**
     * The cloud policies 65 to 68 are 0x41 to 0x44, the same numbers as
     * JDO_STORAGE_STATE_CLOUD_STD through CLOUD_COLD_AR.
     */
    static final int JDO_STORAGE_POLICY_CLOUD_STD = 65;
    static final int JDO_STORAGE_POLICY_CLOUD_IA = 66;
    static final int JDO_STORAGE_POLICY_CLOUD_AR = 67;
    static final int JDO_STORAGE_POLICY_CLOUD_COLD_AR = 68;

    /**
     * Filesystem states match the storage states entry for entry at 0x0 to 0x2 and 0x41 to 0x44,
     * with no pending or processing values.
     */
    static final int JDO_FS_STATE_UNKNOWN = 0x0;
    static final int JDO_FS_STATE_CREATING = 0x1;
    static final int JDO_FS_STATE_FINALIZED = 0x2;
    static final int JDO_FS_STATE_CLOUD_STD = 0x41;
    static final int JDO_FS_STATE_CLOUD_IA = 0x42;
    static final int JDO_FS_STATE_CLOUD_AR = 0x43;
    static final int JDO_FS_STATE_CLOUD_COLD_AR = 0x44;
}
