package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;

/**
 * Storage class names of listed files.
 */
public interface JindoList2Store {
  String getStorageClass(JdoFileStatusResult fileStatus);
}
