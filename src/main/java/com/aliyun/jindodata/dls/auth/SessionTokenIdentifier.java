/*
 * Token identifier that carries marshalled session credentials after the base identifier fields.
 * write and readFields handle the base fields first and the credentials second, so both must keep
 * that order to stay compatible. The expiry time it reports is the credentials' expiration.
 */
package com.aliyun.jindodata.dls.auth;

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
     * Starts as an empty instance, so the no-argument and kind-only constructors give an object
     * that readFields can fill.
     */
    private JindoMarshalledCredentials marshalledCredentials = new JindoMarshalledCredentials();

    public SessionTokenIdentifier() {
        super(JindoAuthConstant.SESSION_TOKEN_KIND);
    }

    protected SessionTokenIdentifier(Text type) {
        super(type);
    }

    public SessionTokenIdentifier(Text type, Text owner, Text renewer, URI uri, JindoMarshalledCredentials marshalledCredentials, String origin) {
        super(type, uri, owner, renewer, origin);
        this.marshalledCredentials = marshalledCredentials;
    }

    /**
     * Leaves the default empty credentials in place, so getExpiryTime reflects whatever that empty
     * instance reports.
     */
    public SessionTokenIdentifier(Text kind, Text owner, Text renewer, Text realUser, URI uri) {
        super(kind, owner, renewer, realUser, uri);
    }

    @Override
    public void write(DataOutput out) throws IOException {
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
        return marshalledCredentials.getExpiration();
    }

    public JindoMarshalledCredentials getMarshalledCredentials() {
        return marshalledCredentials;
    }

    @Override
    public String toString() {
        // Appends the credentials' own string form after a semicolon, following the base
        // description.
        return super.toString() + "; " + marshalledCredentials.toString();
    }
}
