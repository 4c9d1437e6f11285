/*
 * Credentials provider that relies on its inherited base and supplies only two fixed values: the
 * STS provider URL "EMR" and the token format "PLAIN".
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EmrStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider";
    private static final String EMR_ENDPOINT = "EMR";

    public EmrStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
        super(uri, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // The same string is returned whatever URI or configuration the provider was built with.
        return EMR_ENDPOINT;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }
}
