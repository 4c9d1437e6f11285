package com.aliyun.jindodata.dlf.auth;

import org.apache.hadoop.io.Text;

/**
 * The dlf copy of the delegation token binding base; DelegationTokenService takes either.
 */
public abstract class AbstractDelegationTokenBinding
    extends com.aliyun.jindodata.oss.auth.AbstractDelegationTokenBinding {

  protected AbstractDelegationTokenBinding(String name, Text kind) {
    super(name, kind);
  }
}
