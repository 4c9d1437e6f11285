/*
 * Holds one page of a listing: the statuses plus the markers and truncated flag used to ask for
 * the next page. All fields are final and set only by the constructor. The list is stored as the
 * reference passed in, so later changes to it by the caller show through getFileStatuses.
 */
package com.aliyun.jindodata.types;

import java.util.List;

/**
 * One page of an iterative listing, with the markers that request the next page.
 */
public class JindoIterativeFileStatuses {

  private final List<JindoHadoopFileStatus> fileStatuses;
  private final String nextMarker;
  /**
   * The marker, version-id marker and continuation token are stored independently; none is derived
   * from another here.
   */
  private final String nextVersionIdMarker;
  private final String nextContinuationToken;
  /**
   * This is taken as given by the constructor and is not checked against the markers, so a page
   * can be truncated with null markers or the reverse.
   */
  private final boolean truncated;

  public JindoIterativeFileStatuses(List<JindoHadoopFileStatus> fileStatuses, String nextMarker,
      String nextVersionIdMarker, String nextContinuationToken, boolean truncated) {
    this.fileStatuses = fileStatuses;
    this.nextMarker = nextMarker;
    this.nextVersionIdMarker = nextVersionIdMarker;
    this.nextContinuationToken = nextContinuationToken;
    this.truncated = truncated;
  }

  public List<JindoHadoopFileStatus> getFileStatuses() {
    return fileStatuses;
  }

  public String getNextMarker() {
    return nextMarker;
  }

  public String getNextVersionIdMarker() {
    return nextVersionIdMarker;
  }

  public String getNextContinuationToken() {
    return nextContinuationToken;
  }

  public boolean isTruncated() {
    return truncated;
  }
}
