package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.hippo;

import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An alb link description class
 * it should be enough to describe packet flow characteristics by the 3 bits
 */
public class LinkInfo {
    private static final Logger LOGGER = LoggerFactory.getLogger(LinkInfo.class);

    private boolean alb = false;

    private boolean pov = false;

    private boolean dir = false;

    public LinkInfo() {}

    /**
     * if this packet could transfer over aliyun alb
     */
    public boolean isAlb() {
        return alb;
    }

    /**
     * if this packet could transfer over the vm pov nic
     */
    public boolean isPov() {
        return pov;
    }

    /**
     * if the dest endpoint is on the same docker
     */

    public boolean isDir() {
        return dir;
    }

    /**
     * must be carefull when use this func. all of the flags would be reset.
     */
    public void reset() {
        alb = false;
        pov = false;
        dir = false;
    }

    /**
     * load the dfs links str
     */
    public boolean fromString(String content) {
        // An empty string splits into one empty flag, hits the default branch, and returns false.
        if (content == null) {
            throw new IllegalArgumentException("invalid content found");
        }

        // Flags are "|"-separated and case-insensitive, so "ALB|dir" sets alb and dir. Flags
        // already set stay set, because this method only adds flags.
        String [] flags = content.split("\\|");
        for (String f : flags) {
            String flag = f.toLowerCase();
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
                    // Flags parsed before the unknown one stay set even though false is returned.
                    LOGGER.error("unknown flag found: {}", content);
                    return false;
            }
        }
        return true;
    }

    /**
     * load the links from the environment, falling back to "dir"
     * @return false if no link env is set
     */
    public boolean fromEnv() {
        // to make sure these members are also inited in error cases
        reset();

        String dfsLinkEnv = System.getenv("FSLIB_DFS_STORAGE_LINKS");
        // An empty variable is skipped like an unset one, and FSLIB_ wins over HIPPO_.
        if (dfsLinkEnv != null && dfsLinkEnv.isEmpty() == false) {
            return fromString(dfsLinkEnv);
        }

        String hippoLinkEnv = System.getenv("HIPPO_ENV_STORAGE_LINKS");
        if (hippoLinkEnv != null && hippoLinkEnv.isEmpty() == false) {
            return fromString(hippoLinkEnv);
        }

        // set the default value
        String defaultValue = "dir";
        // Leaves dir set but returns false, so callers can tell that no link variable was
        // configured.
        fromString(defaultValue);
        return false;
    }

    /**
     * combine two links into one
     * @return false if the result is invalid
     */
    public boolean merge(LinkInfo other) {
        // Keeps only the flags both links allow. For example, alb|dir merged with pov leaves none
        // set and returns false.
        alb = alb && other.alb;
        pov = pov && other.pov;
        dir = dir && other.dir;

        return alb || pov || dir;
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
