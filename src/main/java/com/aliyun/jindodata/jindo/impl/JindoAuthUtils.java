/*
 * Writes resolved credentials into a Hadoop Configuration for the buckets configured under the
 * OSS, S3, OBS and COS per-bucket key prefixes. listBucket scans the configuration keys for bucket
 * names and always adds dummy-bucket. For each bucket, updateCredentialConfiguration builds a URI
 * and asks that store's auth helper for a CredentialContext. setCredentialProperties then writes
 * either static keys or provider settings under the bucket's prefix. dummy-bucket maps to the
 * store-wide prefix, such as fs.oss., so the store-wide settings are rewritten too.
 */
package com.aliyun.jindodata.jindo.impl;

import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.cos.impl.CosAuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.obs.impl.ObsAuthUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.s3.impl.S3AuthUtils;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;

public class JindoAuthUtils extends AuthUtils {

    private static URI createUri(String schema, String bucket) throws IOException {
        String path = schema + "://" + bucket;
        try {
            URI uri = new URI(path);
            return uri;
        } catch (URISyntaxException e) {
            throw new IOException("failed to create URI with path: " + path, e);
        }
    }

    /**
     * When both the access key id and the secret are non-empty, those two are written, plus the
     * security token if one exists. Otherwise any provider endpoint and format are written, and
     * the three static keys are removed so that none stays under this prefix. The same conf object
     * is returned.
     */
    private static Configuration setCredentialProperties(Configuration conf, String prefix, CredentialContext context) {
        if (!CollectionUtils.isNullOrEmpty(context.accessKeyId) &&
                !CollectionUtils.isNullOrEmpty(context.accessKeySecret)) {
            conf.set(prefix + "accessKeyId", context.accessKeyId);
            conf.set(prefix + "accessKeySecret", context.accessKeySecret);
            if (!CollectionUtils.isNullOrEmpty(context.securityToken)) {
                conf.set(prefix + "securityToken", context.securityToken);
            }
        } else {
            if (!CollectionUtils.isNullOrEmpty(context.providerEndpoint)) {
                conf.set(prefix + "provider.endpoint", context.providerEndpoint);
            }
            if (!CollectionUtils.isNullOrEmpty(context.providerTokenFormat)) {
                conf.set(prefix + "provider.format", context.providerTokenFormat);
            }
            conf.unset(prefix + "accessKeyId");
            conf.unset(prefix + "accessKeySecret");
            conf.unset(prefix + "securityToken");
        }
        return conf;
    }

    public static Configuration updateCredentialConfiguration(Configuration conf) throws IOException {
        Set<String> ossBucketList = listOssBucket(conf);
        for (String bucket : ossBucketList) {
            URI uri = createUri("oss", bucket);
            CredentialContext context = OssAuthUtils.createCredentialContext(uri, conf, true);
            String prefix = "fs.oss.bucket." + bucket + ".";
            // Compared ignoring case, so a bucket named Dummy-Bucket also maps to the store-wide
            // fs.oss. prefix instead of fs.oss.bucket.Dummy-Bucket.
            if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
                prefix = "fs.oss.";
            }
            conf = setCredentialProperties(conf, prefix, context);
        }

        Set<String> s3aBucketList = listS3aBucket(conf);
        for (String bucket : s3aBucketList) {
            // Same steps as the OSS loop, using scheme s3 and prefix fs.s3.bucket.. The OBS and
            // COS loops below repeat the pattern with their own schemes and prefixes.
            URI uri = createUri("s3", bucket);
            CredentialContext context = S3AuthUtils.createCredentialContext(uri, conf, true);
            String prefix = "fs.s3.bucket." + bucket + ".";
            if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
                prefix = "fs.s3.";
            }
            conf = setCredentialProperties(conf, prefix, context);
        }

        Set<String> obsBucketList = listObsBucket(conf);
        for (String bucket : obsBucketList) {
            URI uri = createUri("obs", bucket);
            CredentialContext context = ObsAuthUtils.createCredentialContext(uri, conf, true);
            String prefix = "fs.obs.bucket." + bucket + ".";
            if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
                prefix = "fs.obs.";
            }
            conf = setCredentialProperties(conf, prefix, context);
        }

        Set<String> cosBucketList = listCosBucket(conf);
        for (String bucket : cosBucketList) {
            URI uri = createUri("cos", bucket);
            CredentialContext context = CosAuthUtils.createCredentialContext(uri, conf, true);
            String prefix = "fs.cos.bucket." + bucket + ".";
            if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
                prefix = "fs.cos.";
            }
            conf = setCredentialProperties(conf, prefix, context);
        }

        return conf;
    }

    public static Set<String> listOssBucket(Configuration conf) {
        return listBucket(conf, "fs.oss.bucket.");
    }

    public static Set<String> listS3aBucket(Configuration conf) {
        return listBucket(conf, "fs.s3.bucket.");
    }

    public static Set<String> listCosBucket(Configuration conf) {
        return listBucket(conf, "fs.cos.bucket.");
    }

    public static Set<String> listObsBucket(Configuration conf) {
        return listBucket(conf, "fs.obs.bucket.");
    }

    /**
     * Example with prefix fs.oss.bucket.: the key fs.oss.bucket.logs.endpoint yields logs. The key
     * fs.oss.bucket.logs yields nothing, because no dot follows the name. Several keys for one
     * bucket collapse to a single entry in the set.
     */
    public static Set<String> listBucket(Configuration source, String bucketPrefix) {
        Set<String> bucketList = new HashSet<>();
        // The scan iterates a copy built with Configuration's copy constructor, not source itself.
        Configuration conf = new Configuration(source);
        for (Map.Entry<String, String> entry : conf) {
            String key = entry.getKey();

            if (key.startsWith(bucketPrefix) && !bucketPrefix.equals(key)) {
                String stripped = key.substring(bucketPrefix.length());
                String bucket = null;
                if (!StringUtils.isEmpty(stripped) && stripped.contains(".")) {
                    bucket = stripped.substring(0, stripped.indexOf("."));
                }
                if (!StringUtils.isEmpty(bucket)) {
                    bucketList.add(bucket);
                }
            }
        }
        // Added even when no bucket keys exist, so each store's loop in
        // updateCredentialConfiguration runs at least once, for its store-wide prefix.
        bucketList.add("dummy-bucket");
        return bucketList;
    }

}
