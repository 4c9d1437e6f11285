/*
 * Token identifier whose no-argument constructor fixes only the kind, to
 * JindoAuthConstant.AUTH_TOKEN_KIND, while the full constructor hands every field to the
 * superclass.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;

import java.net.URI;

import org.apache.hadoop.io.Text;

/**
 * Identifier of the tokens that AuthTokenBinding issues (kind OssDelegationToken/Auth).
 */
public class AuthTokenIdentifier extends AbstractTokenIdentifier {

  public AuthTokenIdentifier() {
    super(JindoAuthConstant.AUTH_TOKEN_KIND);
  }

  public AuthTokenIdentifier(Text kind, Text owner, Text renewer, URI uri, String origin) {
    // The superclass takes the uri second, so the arguments are reordered here.
    super(kind, uri, owner, renewer, origin);
  }
}
