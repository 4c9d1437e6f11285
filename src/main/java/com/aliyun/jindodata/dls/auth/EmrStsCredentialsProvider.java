/*
 * Supplies the constant EMR in place of a provider URL and reports the token format as PLAIN. The
 * binding and configuration passed in play no part in either value.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EmrStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.EmrStsCredentialsProvider";
    private static final String EMR_ENDPOINT = "EMR";

    public EmrStsCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // Not an http URL but a fixed marker string, the same for every instance and every call.
        return EMR_ENDPOINT;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }
}
