/*
 * Plain request holder for a path, a recursive flag and extra options. The path and options stay
 * null, and recursive stays false, until they are set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaDiffRequest {
  public String getPath() { return path; }

  public void setPath(String path) { this.path = path; }

  public boolean getRecursive() { return recursive; }

  public void setRecursive(boolean recursive) { this.recursive = recursive; }

  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) { this.extraOptionsList = extraOptionsList; }

  private String path = null;
  private boolean recursive = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
