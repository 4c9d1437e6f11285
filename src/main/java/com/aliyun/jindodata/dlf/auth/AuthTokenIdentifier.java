package com.aliyun.jindodata.dlf.auth;

import java.net.URI;

import org.apache.hadoop.io.Text;

/**
 * Identifier of the tokens of the dlf AuthTokenBinding; same kind and format as the oss one.
 */
public class AuthTokenIdentifier extends com.aliyun.jindodata.oss.auth.AuthTokenIdentifier {

  public AuthTokenIdentifier() {
  }

  public AuthTokenIdentifier(Text kind, Text owner, Text renewer, URI uri, String origin) {
    super(kind, owner, renewer, uri, origin);
  }
}
