/*
 * Defines the scheme name and the configuration keys with their defaults for the jfs file system,
 * adding to the shared Jindo constants.
 */
package com.aliyun.jindodata.jfs;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoJfsConstant extends JindoConstant {
    public static final String FS_JFS_SCHEME = "jfs";

    public static final String JFS_CONF_PREFIX_KEY = "fs.jfs.";

    /**
     * Resolves to fs.jfs.write.buffer.size. JindoJfsFileSystem passes the value through
     * JindoCoreContext.alignBufferSize before storing it.
     */
    public static final String JINDO_JFS_WRITER_BUFFER_SIZE = JFS_CONF_PREFIX_KEY + "write.buffer.size";
    public static final int JINDO_JFS_WRITER_BUFFER_SIZE_DEFAULT = 128 * 1024;  // 128KB
    public static final String JINDO_JFS_READER_BUFFER_SIZE = JFS_CONF_PREFIX_KEY + "read.buffer.size";
    public static final int JINDO_JFS_READER_BUFFER_SIZE_DEFAULT = 128 * 1024;  // 128KB
}
