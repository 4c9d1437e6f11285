package com.aliyun.jindodata.thirdparty.util;

import static com.aliyun.jindodata.common.JindoConstant.ATTEMPT_PREFIX;
import static com.aliyun.jindodata.common.JindoConstant.BASE;
import static com.aliyun.jindodata.common.JindoConstant.MAGIC;

import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.Path;

/**
 * Paths of the magic committer: files written under a "__magic" directory of their destination,
 * e.g. dest/__magic/job-1/tasks/attempt_1/__base/part-0, which lands at dest/part-0.
 */
public final class MagicCommitPaths {

  private MagicCommitPaths() {
  }

  private static List<String> elements(Path path) {
    List<String> elements = new ArrayList<>();
    for (String e : path.toUri().getPath().split("/")) {
      if (!e.isEmpty()) {
        elements.add(e);
      }
    }
    return elements;
  }

  public static boolean isMagicCommitPath(Path path) {
    return elements(path).contains(MAGIC);
  }

  /**
   * The directory holding "__magic", followed by what comes after "__base", or only the file name
   * when there is no "__base".
   */
  public static Path pathOfFinalDestination(Path path) {
    List<String> elements = elements(path);
    int magic = elements.indexOf(MAGIC);
    int base = elements.lastIndexOf(BASE);
    List<String> dest = new ArrayList<>(elements.subList(0, magic));
    dest.addAll(base > magic ? elements.subList(base + 1, elements.size())
        : elements.subList(elements.size() - 1, elements.size()));
    return new Path(path.toUri().getScheme(), path.toUri().getAuthority(),
        "/" + StringUtils.join(dest, "/"));
  }

  /**
   * The task attempt id (the first element below "__magic" that starts with "attempt_"), or the
   * parent directory when there is none.
   */
  public static String extractUniqueMagicId(Path path) {
    List<String> elements = elements(path);
    for (String e : elements.subList(elements.indexOf(MAGIC) + 1, elements.size())) {
      if (e.startsWith(ATTEMPT_PREFIX)) {
        return e;
      }
    }
    return path.getParent().toString();
  }
}
