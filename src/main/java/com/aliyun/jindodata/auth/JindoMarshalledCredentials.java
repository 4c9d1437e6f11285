package com.aliyun.jindodata.auth;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;

/**
 * Key id, secret, session token and expiry time (ms since the epoch; 0 when unknown), in a form
 * that travels inside a delegation token. Absent values are held as empty strings.
 */
public final class JindoMarshalledCredentials implements Writable {

  /**
   * The kind of credentials a caller needs.
   */
  public enum CredentialTypeRequired {
    SessionOnly("Session credentials");

    private final String text;

    CredentialTypeRequired(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }

  private String accessKeyId = "";
  private String accessKeySecret = "";
  private String securityToken = "";
  private long expiration;

  public JindoMarshalledCredentials() {
  }

  public JindoMarshalledCredentials(String accessKeyId, String accessKeySecret,
      String securityToken) {
    this.accessKeyId = accessKeyId == null ? "" : accessKeyId;
    this.accessKeySecret = accessKeySecret == null ? "" : accessKeySecret;
    this.securityToken = securityToken == null ? "" : securityToken;
  }

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  public long getExpiration() {
    return expiration;
  }

  public boolean isEmpty() {
    return accessKeyId.isEmpty() && accessKeySecret.isEmpty() && securityToken.isEmpty();
  }

  public boolean hasSecurityToken() {
    return !securityToken.isEmpty();
  }

  /**
   * Session credentials need a key id, a secret and a token.
   */
  public boolean isValid(CredentialTypeRequired typeRequired) {
    return !accessKeyId.isEmpty() && !accessKeySecret.isEmpty() && hasSecurityToken();
  }

  public String buildInvalidCredentialsError(CredentialTypeRequired typeRequired) {
    return isEmpty() ? "No credentials"
        : "Invalid credentials, " + typeRequired.getText() + " required";
  }

  @Override
  public void write(DataOutput out) throws IOException {
    Text.writeString(out, accessKeyId);
    Text.writeString(out, accessKeySecret);
    Text.writeString(out, securityToken);
    out.writeLong(expiration);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    accessKeyId = Text.readString(in);
    accessKeySecret = Text.readString(in);
    securityToken = Text.readString(in);
    expiration = in.readLong();
  }

  /**
   * Names the kind of credentials held, never their values.
   */
  @Override
  public String toString() {
    return "JindoMarshalledCredentials{" + (isEmpty() ? "empty"
        : hasSecurityToken() ? "session credentials" : "keys") + ", expiration=" + expiration + "}";
  }
}
