/*
 * Builds, once at construction, a fixed provider URL that carries assume-role settings from the
 * Hadoop configuration as query parameters. getStsProviderUrl returns that string unchanged, and
 * getTokenFormat reports PLAIN. The access key id and secret are Base64-encoded before they go
 * into the URL; every other value is copied as read.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.commons.codec.binary.Base64;
import org.apache.hadoop.conf.Configuration;

public class AssumeRoleStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.AssumeRoleStsCredentialsProvider";
    private static final String ASSUME_ROLE_ENDPOINT_PREFIX = "provider://ASSUME_ROLE";
    /**
     * A TreeMap keeps keys sorted, so the query parameters always come out in alphabetical key
     * order, whatever order they were put in.
     */
    private Map<String, String> properties = new TreeMap<>();
    private String assumeRoleEndpoint;

    public AssumeRoleStsCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
        String accessKeyId = getConf().get("assume.role.sts.accessKeyId", "").trim();
        // An unset id trims to an empty string, and its Base64 form is also empty, so the loop
        // below leaves the parameter out.
        String encodedAccessKeyId = new String(Base64.encodeBase64(accessKeyId.getBytes(StandardCharsets.UTF_8)));
        properties.put("assume.role.sts.accessKeyId", encodedAccessKeyId);
        String accessKeySecret = getConf().get("assume.role.sts.accessKeySecret", "").trim();
        String encodedAccessKeySecret = new String(Base64.encodeBase64(accessKeySecret.getBytes(StandardCharsets.UTF_8)));
        properties.put("assume.role.sts.accessKeySecret", encodedAccessKeySecret);
        properties.put("assume.role.sts.endpoint", getConf().get("assume.role.sts.endpoint"));
        properties.put("assume.role.roleArn", getConf().get("assume.role.roleArn"));
        properties.put("assume.role.roleSessionName", getConf().get("assume.role.roleSessionName"));
        properties.put("assume.role.policy", getConf().get("assume.role.policy"));
        // This is the only parameter with a default, so it is always present; it is 3600 when
        // unset.
        properties.put("assume.role.durationSeconds", Long.toString(getConf().getLong("assume.role.durationSeconds", 3600L)));
        properties.put("assume.role.assumeRoleFor", getConf().get("assume.role.assumeRoleFor"));

        StringBuilder sb = new StringBuilder();
        sb.append(ASSUME_ROLE_ENDPOINT_PREFIX);
        if (properties != null) {
            char separator = '?';
            for (Map.Entry<String, String> property : properties.entrySet()) {
                if (property.getKey() != null && !property.getKey().isEmpty() && property.getValue() != null && !property.getValue().isEmpty()) {
                    sb.append(separator);
                    sb.append(property.getKey().trim());
                    sb.append("=" + property.getValue().trim());
                    // The first kept parameter gets '?' and every later one gets '&'.
                    separator = '&';
                }
            }
        }
        assumeRoleEndpoint = sb.toString();
    }


    @Override
    public String getStsProviderUrl() throws IOException {
        return assumeRoleEndpoint;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }
}
