/*
 * Credentials provider that leaves all fetching to AbstractCredentialsProvider and only supplies a
 * fixed provider URL for the ranger role and the PLAIN token format.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class RangerCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dlf.auth.RangerCredentialsProvider";
    private static final String RANGER_ENDPOINT_PREFIX = "provider://JINDO_RANGER_ROLE";

    private Map<String, String> properties = new TreeMap<>();
    private String assumeRoleEndpoint;

    public RangerCredentialsProvider(@Nullable URI uri, Configuration conf) {
        super(uri, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // The same constant is returned whatever uri and configuration were given.
        return RANGER_ENDPOINT_PREFIX;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }

}
