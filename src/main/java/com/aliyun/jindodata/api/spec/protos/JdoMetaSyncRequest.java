/*
 * Plain request holder for a path, recursive and progressable flags, and extra options. Both flags
 * start false and both object fields start null, so a fresh instance has a null path and no
 * options.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaSyncRequest {
  public String getPath() { return path; }

  public void setPath(String path) { this.path = path; }

  public boolean getRecursive() { return recursive; }

  public void setRecursive(boolean recursive) { this.recursive = recursive; }

  public boolean getProgressable() { return progressable; }

  public void setProgressable(boolean progressable) { this.progressable = progressable; }

  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) { this.extraOptionsList = extraOptionsList; }

  private String path = null;
  private boolean recursive = false;
  private boolean progressable = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
