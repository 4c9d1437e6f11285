/*
 * Plain holder for four JdoFileStatusList values; JdoMetaDiffReplyProto.unpackTo fills it and pack
 * reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaDiffReply {
  public JdoFileStatusList getFilesInLocalNotOnOss() { return filesInLocalNotOnOss; }

  public void setFilesInLocalNotOnOss(JdoFileStatusList filesInLocalNotOnOss) { this.filesInLocalNotOnOss = filesInLocalNotOnOss; }

  public JdoFileStatusList getFilesNotInLocalOnOss() { return filesNotInLocalOnOss; }

  public void setFilesNotInLocalOnOss(JdoFileStatusList filesNotInLocalOnOss) { this.filesNotInLocalOnOss = filesNotInLocalOnOss; }

  public JdoFileStatusList getFilesNotSyncedLocal() { return filesNotSyncedLocal; }

  public void setFilesNotSyncedLocal(JdoFileStatusList filesNotSyncedLocal) { this.filesNotSyncedLocal = filesNotSyncedLocal; }

  public JdoFileStatusList getFilesNotSyncedOss() { return filesNotSyncedOss; }

  public void setFilesNotSyncedOss(JdoFileStatusList filesNotSyncedOss) { this.filesNotSyncedOss = filesNotSyncedOss; }

  /**
   * A null list means the field is absent: pack writes nothing for it, and unpackTo sets null when
   * the stored field is missing.
   */
  private JdoFileStatusList filesInLocalNotOnOss = null;
  private JdoFileStatusList filesNotInLocalOnOss = null;
  private JdoFileStatusList filesNotSyncedLocal = null;
  private JdoFileStatusList filesNotSyncedOss = null;
}
