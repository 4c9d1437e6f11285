/*
 * Hadoop token identifier that serializes session credentials after the fields written by its base
 * class. write and readFields must keep the same order, so that a token read back restores both
 * parts. The expiry time it reports comes from the carried credentials.
 */
package com.aliyun.jindodata.oss.auth;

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
     * Starts as an empty instance, so identifiers built without credentials can still be filled in
     * by readFields. Only the constructor taking credentials replaces it.
     */
    private JindoMarshalledCredentials marshalledCredentials = new JindoMarshalledCredentials();

    public SessionTokenIdentifier() {
        super(JindoAuthConstant.SESSION_TOKEN_KIND);
    }

    protected SessionTokenIdentifier(Text kind) {
        super(kind);
    }

    public SessionTokenIdentifier(Text kind,
                                  Text owner,
                                  Text renewer,
                                  URI uri,
                                  JindoMarshalledCredentials marshalledCredentials,
                                  String origin) {
        super(kind, uri, owner, renewer, origin);
        // The caller's object is kept by reference rather than copied.
        this.marshalledCredentials = marshalledCredentials;
    }

    /**
     * This form keeps the empty default credentials.
     */
    public SessionTokenIdentifier(Text kind, Text owner, Text renewer, Text realUser, URI uri) {
        super(kind, owner, renewer, realUser, uri);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        super.write(out);
        // Credentials follow the base fields; readFields reads them back in the same order.
        marshalledCredentials.write(out);
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        super.readFields(in);
        marshalledCredentials.readFields(in);
    }

    @Override
    public long getExpiryTime() {
        // Expiry is taken from the credentials rather than from the base identifier fields.
        return marshalledCredentials.getExpiration();
    }

    public JindoMarshalledCredentials getMarshalledCredentials() {
        return marshalledCredentials;
    }

    @Override
    public String toString() {
        return super.toString() +
                "; " + marshalledCredentials.toString();
    }
}
