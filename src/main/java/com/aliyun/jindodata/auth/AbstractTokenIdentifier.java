/*
 * Adds the file system URI, a free-text origin and a creation time to a Hadoop delegation token
 * identifier. These are written after the base fields and read back in the same order. The
 * constructors that take a URI stamp creation and issue date with the current time, while the
 * kind-only one leaves all three for readFields to fill.
 */
package com.aliyun.jindodata.auth;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.time.Instant;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.token.delegation.web.DelegationTokenIdentifier;

/**
 * Base of the delegation token identifiers: the standard owner, renewer and real user, plus
 * the file system URI, where the token was made, and when.
 */
public abstract class AbstractTokenIdentifier extends DelegationTokenIdentifier {

  private URI uri;
  private String origin = "";
  private long created;

  protected AbstractTokenIdentifier(Text kind) {
    super(kind);
  }

  protected AbstractTokenIdentifier(Text kind, URI uri, Text owner, Text renewer, String origin) {
    // Delegates with an empty Text as the real user, then sets the origin the other constructor
    // does not take.
    this(kind, owner, renewer, new Text(), uri);
    this.origin = origin;
  }

  protected AbstractTokenIdentifier(Text kind, Text owner, Text renewer, Text realUser, URI uri) {
    super(kind, owner, renewer, realUser);
    this.uri = uri;
    // created and the issue date receive the same millisecond value.
    this.created = System.currentTimeMillis();
    setIssueDate(created);
  }

  public static String createDefaultOriginMessage() {
    String host;
    try {
      host = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
      host = "unknown host";
    }
    // Gives text such as "Created on myhost at " followed by the current instant in ISO-8601 UTC
    // form; an unresolvable host name becomes "unknown host".
    return "Created on " + host + " at " + Instant.now();
  }

  /**
   * Expiry time in ms since the epoch; 0 when the token does not expire.
   */
  public long getExpiryTime() {
    return 0;
  }

  @Override
  public void write(DataOutput out) throws IOException {
    super.write(out);
    // A null URI is written as an empty string, which readFields turns back into null. The three
    // added fields must stay in this order to match readFields.
    Text.writeString(out, uri == null ? "" : uri.toString());
    Text.writeString(out, origin);
    out.writeLong(created);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    super.readFields(in);
    String u = Text.readString(in);
    uri = u.isEmpty() ? null : URI.create(u);
    origin = Text.readString(in);
    created = in.readLong();
  }

  @Override
  public String toString() {
    return getKind() + " for " + uri + " owner=" + getOwner() + " renewer=" + getRenewer()
        + " created=" + Instant.ofEpochMilli(created) + " origin=\"" + origin + "\"";
  }
}
