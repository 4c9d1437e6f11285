/*
 * Holds the jindo scheme name, its default port and the read and write buffer configuration keys
 * with their defaults. It extends the shared Jindo constants.
 */
package com.aliyun.jindodata.jindo;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoFsConstant extends JindoConstant {

    public static final String FS_JINDO_SCHEME = "jindo";
    public static final String JINDO_CONF_PREFIX_KEY = "fs.jindo.";

    /**
     * -1 means no default port, which matches what JINDO.getUriDefaultPort returns.
     */
    public static final int FS_JINDO_DEFAULT_PORT = -1;

    /**
     * Resolves to fs.jindo.write.buffer.size, and the read key resolves to
     * fs.jindo.read.buffer.size.
     */
    public static final String JINDO_FS_WRITER_BUFFER_SIZE = JINDO_CONF_PREFIX_KEY + "write.buffer.size";
    public static final int JINDO_FS_WRITER_BUFFER_SIZE_DEFAULT = 128 * 1024;  // 128KB
    public static final String JINDO_FS_READER_BUFFER_SIZE = JINDO_CONF_PREFIX_KEY + "read.buffer.size";
    public static final int JINDO_FS_READER_BUFFER_SIZE_DEFAULT = 128 * 1024;  // 128KB
}
