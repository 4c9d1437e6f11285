package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.service.AbstractService;

/**
 * A delegation token binding, chosen by fs.delegation.token.binding: it creates the identifiers
 * of new tokens and turns a received token, or its absence, into credential providers.
 */
public abstract class AbstractDelegationTokenBinding extends AbstractService {

  private final Text kind;
  private URI canonicalUri;
  private UserGroupInformation owner;

  protected AbstractDelegationTokenBinding(String name, Text kind) {
    super(name);
    this.kind = kind;
  }

  public Text getKind() {
    return kind;
  }

  public void bindToFileSystem(URI uri, UserGroupInformation owner) {
    this.canonicalUri = uri;
    this.owner = owner;
  }

  public URI getCanonicalUri() {
    return canonicalUri;
  }

  public Text getOwnerText() {
    return new Text(owner.getUserName());
  }

  protected void requireServiceStarted() {
    if (!isInState(STATE.STARTED)) {
      throw new IllegalStateException("Service " + getName() + " not started");
    }
  }

  /**
   * Credential providers for a file system that holds no token of this kind.
   */
  public abstract JindoCredentialProviderList deployUnbonded() throws IOException;

  public abstract AbstractTokenIdentifier createTokenIdentifier(Text renewer) throws IOException;

  /**
   * Credential providers for a file system that holds a token with this identifier.
   */
  public abstract JindoCredentialProviderList bindToTokenIdentifier(
      AbstractTokenIdentifier retrievedIdentifier) throws IOException;

  /**
   * An identifier to read a token's identifier bytes into.
   */
  public abstract AbstractTokenIdentifier createEmptyIdentifier();
}
