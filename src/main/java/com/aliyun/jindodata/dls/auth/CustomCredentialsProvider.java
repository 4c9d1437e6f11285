/*
 * Reads the token provider URL verbatim from aliyun.dls.provider.url on each call and reports the
 * token format as JSON.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CustomCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.CustomCredentialsProvider";

    public CustomCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // Returns null when the key is unset; no trimming or validation happens here.
        String url = getConf().get("aliyun.dls.provider.url");
        return url;
    }

    @Override
    public String getTokenFormat() {
        return "JSON";
    }
}
