/*
 * Builds the credential context for an s3 bucket. After refusing secrets in the URI, it uses a
 * provider list when either the bucket-specific or the global provider key is set. Otherwise it
 * copies the key id, secret and token, looked up for the bucket, into a new context.
 */
package com.aliyun.jindodata.s3.impl;

import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;

import org.apache.hadoop.conf.Configuration;

/**
 * Credentials of an s3 bucket for the multi-store file systems: the providers named by
 * fs.s3[.bucket.&lt;bucket&gt;].credentials.provider, else the keys fs.s3[.bucket.&lt;bucket&gt;]
 * .accessKeyId, .accessKeySecret and .securityToken.
 */
public class S3AuthUtils extends AuthUtils {

  public static CredentialContext createCredentialContext(URI uri, Configuration conf,
      boolean ignoreNonAK) throws IOException {
    LoginHelper.rejectSecretsInURIs(uri, conf);
    String bucket = getBucketName(uri);
    // For bucket b, setting only fs.s3.bucket.b.credentials.provider is enough to take the
    // provider path.
    if (conf.get("fs.s3.bucket." + bucket + ".credentials.provider") != null
        || conf.get("fs.s3.credentials.provider") != null) {
      return createCredentialContext(buildProviderList(uri, conf, "fs.s3.credentials.provider",
          "fs.s3.bucket." + bucket + ".credentials.provider", Collections.emptyList(),
          new HashSet<>()), ignoreNonAK);
    }
    // ignoreNonAK matters only on the provider path; the key values are copied here as looked up.
    CredentialContext context = new CredentialContext();
    context.accessKeyId = lookupPassword(bucket, conf, "fs.s3.accessKeyId", "fs.s3.");
    context.accessKeySecret = lookupPassword(bucket, conf, "fs.s3.accessKeySecret", "fs.s3.");
    context.securityToken = lookupPassword(bucket, conf, "fs.s3.securityToken", "fs.s3.");
    return context;
  }
}
