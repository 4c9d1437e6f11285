package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.fs;

import java.net.URI;

/**
 * The part of a path that decides its file system: scheme and authority, e.g. "dls://bucket".
 */
public class DlfFileSystemKey {

    private final String scheme;
    private final String authority;

    private DlfFileSystemKey(String scheme, String authority) {
        this.scheme = scheme;
        this.authority = authority;
    }

    public static DlfFileSystemKey fromFullPath(URI uri) {
        return new DlfFileSystemKey(uri.getScheme(), uri.getAuthority());
    }

    @Override
    public String toString() {
        return scheme + "://" + (authority == null ? "" : authority);
    }
}
