package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class RangerCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.RangerCredentialsProvider";
    private static final String RANGER_ENDPOINT_PREFIX = "provider://JINDO_RANGER_ROLE";
    private Map<String, String> properties = new TreeMap<>();
    private String assumeRoleEndpoint;
    public RangerCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // The same string is returned on every call and for every instance; the binding and
        // configuration passed in play no part in it.
        return RANGER_ENDPOINT_PREFIX;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }
}
