/*
 * Declares reading and writing an object's tags, both as JdoStringKeyValuePairList, so a value
 * from getObjectTagging can be passed straight to putObjectTagging.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Object tags.
 */
public interface JindoTaggingStore {
  JdoStringKeyValuePairList getObjectTagging(Path path) throws IOException;
  void putObjectTagging(Path path, JdoStringKeyValuePairList tags) throws IOException;
}
