package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.Arrays;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.collection.Quadruple;

public class PanguURL {

    /**
     * Immutable holder of the four path parts; Lombok generates getters, toString and a private
     * all-args constructor that rejects null for any field, so instances come only from the of
     * factories.
     */
    @Getter
    @ToString
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static class PanguLocator {
        @NonNull
        private final String scheme;
        @NonNull
        private final String netloc;
        @NonNull
        private final String param;
        @NonNull
        private final String path;

        public static PanguLocator of(String scheme, String netloc, String param, String path) {
            return new PanguLocator(scheme, netloc, param, path);
        }

        public static PanguLocator of(Quadruple<String, String, String, String> quadruple) {
            return of(quadruple.getFirst(),
                    quadruple.getSecond(),
                    quadruple.getThird(),
                    quadruple.getFourth());
        }
    }

    /**
     * Every return of splitPath yields four entries; the assert only runs when assertions are
     * enabled.
     */
    public static PanguLocator splitPath2(String path) {
        List<String> result = splitPath(path);
        assert result.size() == 4;
        return PanguLocator.of(result.get(0), result.get(1), result.get(2), result.get(3));
    }

    public static List<String> splitPath(String path) {
        // Without "://" the whole input is the path and the other parts are empty, e.g. "/a/b"
        // gives ["", "", "", "/a/b"].
        int nameBegin = path.indexOf("://");
        if (nameBegin < 0) {
            return Arrays.asList("", "", "", path);
        }

        String schema = path.substring(0, nameBegin);
        nameBegin += "://".length();
        int pathBegin = path.indexOf('/', nameBegin);
        if (pathBegin < 0) {
            pathBegin = path.length();
        }

        String params = "";
        int nameEnd = -1;
        int pos = find(path, nameBegin, pathBegin - nameBegin, '?');
        // A hit is always at index 3 or later, so pos > 0 simply means '?' was found.
        if (pos > 0) {
            nameEnd = pos;
            params = path.substring(pos + 1, pathBegin);
        } else {
            nameEnd = pathBegin;
        }

        String netloc = path.substring(nameBegin, nameEnd);
        String rpath = path.substring(pathBegin);
        return Arrays.asList(schema, netloc, params, rpath);
    }

    /**
     * Returns the index of the first target among count characters starting at skip, or -1; count
     * must not be negative because the loop only stops when it reaches exactly zero.
     */
    private static int find(String s, int skip, int count, char target) {
        int index = skip;
        while (count-- != 0) {
            if (s.charAt(index) == target) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public static String getPurePath(String rawPath) {
        List<String> result = splitPath(rawPath);

        String scheme = result.get(0);
        String netloc = result.get(1);
        String params = result.get(2);
        String path = result.get(3);

        if (scheme.isEmpty()) {
            return path;
        }

        String ret = scheme;
        ret += "://";
        ret += netloc;
        ret += path;
        return ret;
    }

    public static String stripScheme(String path) {
        if (path == null) {
            return null;
        }

        if (path.startsWith("file://")) {
            return path.substring("file://".length());
        }

        if (path.startsWith("pangu://")) {
            return path.substring("pangu://".length());
        }

        if (path.startsWith("dfs://")) {
            return path.substring("dfs://".length());
        }

        return path;
    }

    /**
     * Ensures a trailing slash, so "/a/b" becomes "/a/b/" while "/a/b/" is unchanged; null or
     * empty input throws IllegalArgumentException.
     */
    public static String reviseDirPath(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("invalid path");
        }

        char slash = '/';
        if (path.charAt(path.length() - 1) != slash) {
            path += slash;
        }
        return path;
    }

}
