/*
 * Keeps process-wide concurrent maps for the in-memory magic committer. One maps a task attempt id
 * to its list of commit data, and the other maps a magic file path to its length. The getters
 * return the live maps, not copies. enabled reads a per-scheme flag that defaults to false.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.types.ObjectCommitData;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class JindoInMemoryMagicTracker {

  private final static ConcurrentHashMap<String, List<ObjectCommitData>> TASK_ATTEMPT_ID_TO_COMMIT_DATA = new ConcurrentHashMap<>();

  private final static ConcurrentHashMap<Path, Long> MAGIC_FILE_LENGTH = new ConcurrentHashMap<>();

  public static ConcurrentHashMap<String, List<ObjectCommitData>> getTaskAttemptIdToCommitDataMap() {
    return TASK_ATTEMPT_ID_TO_COMMIT_DATA;
  }

  public static ConcurrentHashMap<Path, Long> getMagicFileLengthMap() {
    return MAGIC_FILE_LENGTH;
  }

  public static boolean enabled(Configuration conf, Path path) {
    String schema = path.toUri().getScheme();
    return conf.getBoolean(JindoConstant.FS_CONF_PREFIX_KEY + schema + "." + JindoConstant.MAGIC_IN_MEM_TRACKER_ENABLED, false);
  }

}
