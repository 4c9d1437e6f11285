/*
 * Defines the numeric error codes of the jindodata API as int constants, grouped by the thousands
 * digit: 1000s client side, 2000s server, 3000s resource, 4000s logic and path rules, 5000s
 * security, 6000s REST HTTP statuses and 7000s RPC errors. In most groups the round value carries
 * the bare group name and the specific codes follow it. JdoNativeResult.get turns 3001 into
 * FileNotFoundException, 5002 into an access control exception, and any other nonzero code into a
 * JdoException that carries the number. 0 is not defined here because that method treats it as
 * success.
 */
package com.aliyun.jindodata.api.spec;

public interface JdoErrors {
    /**
     * Every client code is below 2000, so code / 1000 == 1 selects the whole group; for example
     * 1006 / 1000 = 1.
     */
    static final int JDO_CLIENT_ERROR = 1000;
    static final int JDO_CLIENT_ILLEGAL_CONF_ERROR = 1001;
    static final int JDO_CLIENT_ILLEGAL_REQUEST_ERROR = 1002;
    static final int JDO_CLIENT_NO_SPACE_RESOURCE_ERROR = 1003;
    static final int JDO_CLIENT_NO_MEM_RESOURCE_ERROR = 1004;
    static final int JDO_CLIENT_CHECKSUM_ERROR = 1005; 
    static final int JDO_JNI_OBJ_ALLOCATION_ERROR = 1006;

    /**
     * Server codes 2000 to 2003 reach the caller as a JdoException carrying the code.
     */
    static final int JDO_SERVER_ERROR = 2000;
    static final int JDO_SERVER_UNAVAILABLE_ERROR = 2001;
    static final int JDO_SERVER_TIMEOUT_ERROR = 2002;
    static final int JDO_SERVER_NO_IN_SERVICE_ERROR = 2003;

    /**
     * JDO_FILE_NOT_FOUND_ERROR, 3001, is the only code in this group that JdoNativeResult.get
     * turns into java.io.FileNotFoundException; the others become JdoException.
     */
    static final int JDO_RESOURCE_ERROR = 3000;
    static final int JDO_FILE_NOT_FOUND_ERROR = 3001;
    static final int JDO_FILE_SIZE_EXCEEDED_ERROR = 3002;
    static final int JDO_FILE_NAME_EXCEEDED_ERROR = 3003;
    static final int JDO_QUOTA_EXCEEDED_ERROR = 3004;
    static final int JDO_IO_ERROR = 3005;
    static final int JDO_SERVER_INTERNAL_ERROR = 3006;
    static final int JDO_CORRUPT_DATA_ERROR = 3007;
    static final int JDO_NO_SERVER_ERROR = 3008;

    /**
     * The logic group is split by hundreds: 4000 and 4001 are general, 4101 to 4134 cover path
     * operations such as rename, delete and symlinks, the 4200s extended attributes and the 4300s
     * rename locking, so 4201 / 100 = 42 marks an xattr code.
     */
    static final int JDO_SYSTEM_LOGIC_ERROR = 4000;
    static final int JDO_NOT_SUPPORTED_ERROR = 4001;
    static final int JDO_RENAME_DST_UNDER_SRC_ERROR = 4101;
    static final int JDO_RENAME_DST_PARENT_NOT_FOUND_ERROR = 4102;
    static final int JDO_RENAME_DST_PARENT_FILE_ERROR = 4103;
    static final int JDO_RENAME_SRC_NOT_FOUND_ERROR = 4104;
    static final int JDO_RENAME_DST_EXIST_AS_FILE_ERROR = 4105;
    static final int JDO_RENAME_SRC_EQ_DST_AS_DIRECTORY_ERROR = 4106;
    static final int JDO_RENAME_SRC_EQ_DST_AS_FILE_ERROR = 4107;
    static final int JDO_DELETE_NOT_ALLOW_ERROR = 4108;
    static final int JDO_DELETE_DIRECTORY_NOT_EMPTY_ERROR = 4109;
    static final int JDO_PARENT_NOT_DIRECTORY_ERROR = 4110;
    static final int JDO_FILE_ALREADY_EXISTS_ERROR = 4111; 
    static final int JDO_INVALID_PATH_ERROR = 4112;
    static final int JDO_TIERED_OP_NOT_ALLOWED_ERROR = 4113;
    static final int JDO_RENAME_DST_EXIST_ERROR = 4114;
    static final int JDO_LOCAL_WRITE_ERROR = 4115;
    static final int JDO_LOCAL_READ_ERROR = 4116;
    static final int JDO_READ_TASK_TIMEOUT_ERROR = 4117;
    static final int JDO_WRITE_TASK_TIMEOUT_ERROR = 4118;
    static final int JDO_FILE_TYPE_IS_DIRECTORY_ERROR = 4119;
    static final int JDO_INVALID_ARGUMENT_ERROR = 4120;
    static final int JDO_NO_PERMISSION_ERROR = 4121;
    static final int JDO_LEASE_EXPIRED_ERROR = 4122;
    static final int JDO_SAFE_MODE_ERROR = 4123;
    static final int JDO_PATH_NOT_EMPTY_DIRECTORY_ERROR = 4124;
    static final int JDO_SNAPSHOT_ERROR = 4125;
    static final int JDO_EOF_ERROR = 4126;
    static final int JDO_NOT_DLS_BUCKET_ERROR = 4127;
    static final int JDO_CONFLICT_LOCK_ERROR = 4128;
    static final int JDO_FILE_ALREADY_BEING_CREATED_ERROR = 4129;
    static final int JDO_STANDBY_ERROR = 4130;
    static final int JDO_RENAME_ACROSS_STORES_ERROR = 4131;
    static final int JDO_CONCAT_ACROSS_STORES_ERROR = 4132;
    static final int JDO_UNRESOLVED_LINK_ERROR = 4133;
    static final int JDO_SYMLINK_LOOP_ERROR = 4134;

    static final int JDO_XATTR_ERROR = 4200;
    static final int JDO_XATTR_NOT_EXIST_ERROR = 4201;
    static final int JDO_XATTR_SET_ERROR = 4202;

    static final int JDO_RENAME_LOCKED_BY_OTHERS_ERROR = 4300;
    static final int JDO_RENAME_OTS_OP_ERROR = 4301;
    static final int JDO_RENAME_OTS_CONDITIONAL_UPDATE_ERROR = 4302;
    static final int JDO_RENAME_OTS_OBJECT_NOT_EXIST_ERROR = 4303;
    static final int JDO_RENAME_OTS_AUTH_FAILED_ERROR = 4304;
    static final int JDO_RENAME_OTS_SERVER_BUSY_ERROR = 4305;

    /**
     * JDO_ACCESS_CONTROL_ERROR, 5002, becomes Hadoop's AccessControlException in
     * JdoNativeResult.get when that class loads, and otherwise a plain IOException; the other
     * security codes become JdoException.
     */
    static final int JDO_SECURITY_ERROR = 5000;
    static final int JDO_AUTHENTICATION_FAILED_ERROR = 5001;
    static final int JDO_ACCESS_CONTROL_ERROR = 5002;
    static final int JDO_ACL_DENY_ERROR = 5003;

    /**
     * Security is split by hundreds like the logic group: the 5100s are authentication protocols,
     * the 5200s encryption policies and keys, and the 5300s mount points.
     */
    static final int JDO_SASL_CLIENT_ERROR = 5101;
    static final int JDO_SASL_SERVER_ERROR = 5102;
    static final int JDO_KERBEROS_ERROR = 5103;

    static final int JDO_CRYPTO_POLICY_ALREADY_EXIST_ERROR = 5201;
    static final int JDO_CRYPTO_POLICY_DIR_NOT_EMPTY_ERROR = 5202;
    static final int JDO_CRYPTO_KEY_NOT_EXIST_ERROR = 5203;
    static final int JDO_ENCRYPTED_KEY_ERROR = 5204;
    static final int JDO_CRYPTO_POLICY_DISABLED_ERROR = 5205;

    static final int JDO_CONFLICT_MOUNT_ERROR = 5301;
    static final int JDO_NO_SUCH_MOUNT_ERROR = 5302;

    /**
     * REST codes are 6000 plus the HTTP status, so a 404 response maps to 6404 and the status
     * comes back as 6404 - 6000 = 404; only the statuses listed here have a code.
     */
    static final int JDO_REST_HTTP_203_ERROR = 6203;
    static final int JDO_REST_HTTP_400_ERROR = 6400;
    static final int JDO_REST_HTTP_403_ERROR = 6403;
    static final int JDO_REST_HTTP_404_ERROR = 6404;
    static final int JDO_REST_HTTP_405_ERROR = 6405;
    static final int JDO_REST_HTTP_409_ERROR = 6409;
    static final int JDO_REST_HTTP_411_ERROR = 6411;
    static final int JDO_REST_HTTP_412_ERROR = 6412;
    static final int JDO_REST_HTTP_416_ERROR = 6416;
    static final int JDO_REST_HTTP_424_ERROR = 6424;
    static final int JDO_REST_HTTP_500_ERROR = 6500;
    static final int JDO_REST_HTTP_503_ERROR = 6503;

    /**
     * RPC codes run consecutively from 7001 to 7018, with no 7000 base code, unlike the other
     * groups.
     */
    static final int JDO_BRPC_EAGAIN_ERROR = 7001;
    static final int JDO_BRPC_ENODATA_ERROR = 7002;
    static final int JDO_BRPC_ETIMEDOUT_ERROR = 7003;
    static final int JDO_BRPC_EHOSTDOWN_ERROR = 7004;
    static final int JDO_BRPC_ENOSERVICE_ERROR = 7005;
    static final int JDO_BRPC_ENOMETHOD_ERROR = 7006;
    static final int JDO_BRPC_EREQUEST_ERROR = 7007;
    static final int JDO_BRPC_EAUTH_ERROR = 7008;
    static final int JDO_BRPC_ETOOMANYFAILS_ERROR = 7009;
    static final int JDO_BRPC_EBACKUPREQUEST_ERROR = 7010;
    static final int JDO_BRPC_ERPCTIMEDOUT_ERROR = 7011;
    static final int JDO_BRPC_EFAILEDSOCKET_ERROR = 7012;
    static final int JDO_BRPC_EHTTP_ERROR = 7013;
    static final int JDO_BRPC_EOVERCROWDED_ERROR = 7014;
    static final int JDO_BRPC_EINTERNAL_ERROR = 7015;
    static final int JDO_BRPC_ERESPONSE_ERROR = 7016;
    static final int JDO_BRPC_ELOGOFF_ERROR = 7017;
    static final int JDO_BRPC_ELIMIT_ERROR = 7018;
}
