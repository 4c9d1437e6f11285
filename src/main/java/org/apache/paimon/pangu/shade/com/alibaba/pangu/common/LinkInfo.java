/*
 * Parses a '|'-separated flag string, either from the HIPPO_ENV_STORAGE_LINKS environment variable
 * or the default "dir", into three booleans that callers query afterwards.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkInfo {

    private final static Logger LOGGER = LoggerFactory.getLogger(LinkInfo.class);

    private boolean alb = false;
    private boolean pov = false;
    private boolean dir = false;

    public LinkInfo() {
    }

    public boolean isAlb() {
        return alb;
    }

    public boolean isPov() {
        return pov;
    }

    public boolean isDir() {
        return dir;
    }

    public void reset() {
        alb = false;
        pov = false;
        dir = false;
    }

    /**
     * Flags are matched case-insensitively and only ever set to true. Parsing stops at the first
     * unknown token, so "alb|xyz|pov" sets alb, leaves pov false and returns false.
     */
    boolean fromString(final String content) {
        if (content == null) {
            throw new IllegalArgumentException("invalid content found");
        }

        // The argument is a regex, so the pipe is escaped to split on a literal '|'.
        String[] flags = content.split("\\|");
        for (String f : flags) {
            final String flag = f.toLowerCase();
            switch (flag) {
                case "alb":
                    alb = true;
                    break;
                case "pov":
                    pov = true;
                    break;
                case "dir":
                    dir = true;
                    break;
                default:
                    // The whole input string is logged, not just the token that failed.
                    LOGGER.error("unknown flag found: {}", content);
                    return false;
            }
        }

        return true;
    }

    /**
     * Parse from environment variable: HIPPO_ENV_STORAGE_LINKS
     *
     * @return true if success
     */
    public boolean fromEnv() {
        // Clears earlier flags first, because fromString only sets flags and never clears them.
        reset();

        final String hippoLinkEnv = System.getenv("HIPPO_ENV_STORAGE_LINKS");
        if (hippoLinkEnv != null && !hippoLinkEnv.isEmpty()) {
            return fromString(hippoLinkEnv);
        }

        // With no usable variable, dir is set but false is returned, so the result means the
        // environment was parsed, not that flags are unset.
        String defaultValue = "dir";
        fromString(defaultValue);
        return false;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", getClass().getSimpleName() + "[", "]")
                .add("alb = " + alb)
                .add("dir = " + dir)
                .add("pov = " + pov)
                .toString();
    }
}
