/*
 * Supplies the constant ECS_ROLE in place of a provider URL and reports the token format as JSON.
 * The binding and configuration passed in play no part in either value.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EcsStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.EcsStsCredentialsProvider";
    private static final String ECS_ENDPOINT = "ECS_ROLE";

    public EcsStsCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // Not an http URL but a fixed marker string, the same for every instance and every call.
        return ECS_ENDPOINT;
    }

    @Override
    public String getTokenFormat() {
        return "JSON";
    }
}
