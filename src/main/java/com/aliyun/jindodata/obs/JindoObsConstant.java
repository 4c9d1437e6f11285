/*
 * Holds the configuration keys and defaults for the OBS filesystem. Each account-wide key is the
 * "fs.obs." prefix plus a suffix, so the key id is read from "fs.obs.accessKeyId". Bucket-level
 * keys put the bucket name after "fs.obs.bucket.", as in "fs.obs.bucket.b1.endpoint".
 */
package com.aliyun.jindodata.obs;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoObsConstant extends JindoConstant {
    public static final String FS_OBS_SCHEME = "obs";

    public static final String FS_OBS_PREFIX = "fs.obs.";
    public static final String OBS_ACCESS_KEY_ID = FS_OBS_PREFIX + "accessKeyId";
    public static final String OBS_ACCESS_KEY_SECRET = FS_OBS_PREFIX + "accessKeySecret";
    public static final String OBS_SECURITY_TOKEN = FS_OBS_PREFIX + "securityToken";
    public static final String OBS_ENDPOINT = FS_OBS_PREFIX + "endpoint";
    /**
     * These two keys are written by JindoObsFileSystem.initializeCredential when the credential
     * chain yields no key id and secret, in place of the static key keys above.
     */
    public static final String OBS_CREDENTIAL_PROVIDER_ENDPOINT = FS_OBS_PREFIX + "provider.endpoint";
    public static final String OBS_CREDENTIAL_PROVIDER_FORMAT = FS_OBS_PREFIX + "provider.format";

    public static final String OBS_CREDENTIALS_PROVIDER = FS_OBS_PREFIX + "credentials.provider";
    public static final String OBS_SECURITY_CREDENTIAL_PROVIDER_PATH =
            FS_OBS_PREFIX + "security.credential.provider.path";

    /**
     * The prefix for obs bucket-specific properties: {@value}.
     */
    public static final String FS_OBS_BUCKET_PREFIX = "fs.obs.bucket.";

    /**
     * The default OBS port.
     */
    public static final int OBS_DEFAULT_PORT = -1;

    public static final String OBS_WRITE_BUFFER_SIZE = FS_OBS_PREFIX + "write.buffer.size";
    /**
     * Both buffer defaults are 131072 bytes (128 * 1024); JindoObsFileSystem runs whatever value
     * is configured through JindoCoreContext.alignBufferSize before storing it.
     */
    public static final int OBS_WRITE_BUFFER_SIZE_DEFAULT = 128 * 1024;

    public static final String OBS_READ_BUFFER_SIZE = FS_OBS_PREFIX + "read.buffer.size";
    public static final int OBS_READ_BUFFER_SIZE_DEFAULT = 128 * 1024;
}
