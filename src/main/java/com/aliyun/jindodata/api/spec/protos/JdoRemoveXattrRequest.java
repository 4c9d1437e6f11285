/*
 * Mutable request bean naming a path, an extended-attribute namespace as a raw int, an attribute
 * name, a recursive flag and optional extra options; the strings and list default to null, the
 * namespace to 0 and recursive to false.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveXattrRequest {

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getXAttrNs() {
    return xAttrNs;
  }

  public void setXAttrNs(int xAttrNs) {
    this.xAttrNs = xAttrNs;
  }

  public String getXAttrName() {
    return xAttrName;
  }

  public void setXAttrName(String xAttrName) {
    this.xAttrName = xAttrName;
  }

  public boolean getRecursive() {
    return recursive;
  }

  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Held as an unchecked int; this class maps it to no named namespace and puts no limit on its
   * range.
   */
  private int xAttrNs = 0;
  private String xAttrName = null;
  private boolean recursive = false;
  private JdoExtraOptionsList extraOptionsList = null;

}
