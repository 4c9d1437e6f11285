/*
 * Hadoop token identifier that carries marshalled session credentials after the base identifier
 * fields. write and readFields must keep the same order, base fields first and then the
 * credentials, or deserialized tokens will be corrupt. The token's expiry is taken from the
 * credentials.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.io.Text;

public class SessionTokenIdentifier extends AbstractTokenIdentifier {
    /**
     * Created up front so that an identifier made with a no-argument constructor can be filled by
     * readFields.
     */
    private JindoMarshalledCredentials marshalledCredentials = new JindoMarshalledCredentials();

    public SessionTokenIdentifier() {
      super(JindoAuthConstant.SESSION_TOKEN_KIND);
    }

    protected SessionTokenIdentifier(Text kind) {
      super(kind);
    }

    public SessionTokenIdentifier(Text kind, Text owner, Text renewer, URI uri, JindoMarshalledCredentials marshalledCredentials, String origin) {
      super(kind, uri, owner, renewer, origin);
      this.marshalledCredentials = marshalledCredentials;
    }

    /**
     * This constructor keeps the default empty credentials.
     */
    public SessionTokenIdentifier(Text kind, Text owner, Text renewer,
                                  Text realUser, URI uri) {
      super(kind, owner, renewer, realUser, uri);
    }

    @Override
    public void write(DataOutput out) throws IOException {
      // The order here must match readFields.
      super.write(out);
      marshalledCredentials.write(out);
    }

    @Override
    public void readFields(DataInput in) throws IOException {
      super.readFields(in);
      marshalledCredentials.readFields(in);
    }

    @Override
    public long getExpiryTime() {
      // The expiry comes from the marshalled credentials, not from the base identifier fields.
      return marshalledCredentials.getExpiration();
    }

    public JindoMarshalledCredentials getMarshalledCredentials() {
      return marshalledCredentials;
    }

    @Override
    public String toString() {
      return super.toString() + "; " + marshalledCredentials.toString();
    }
}
