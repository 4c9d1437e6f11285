/*
 * Points the token fetch at an HTTP endpoint on localhost port 10011. The URL's query carries the
 * user id, role and policy, looked up per bucket on each call. The response format is reported as
 * JSON.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CupidStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.CupidStsCredentialsProvider";
    private static final String HOST = "localhost";
    private static final int PORT = 10011;
    private static final String TOKEN_INFO_URL = "/sts-token-info";

    public CupidStsCredentialsProvider(@Nullable URI binding, Configuration conf) {
        super(binding, conf);
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        // The lookups run on every call, so configuration changes show up in the next URL built.
        String uid = DlsAuthUtils.lookupDlsPassword(getBucket(), getConf(), "fs.dls.uid");
        String role = DlsAuthUtils.lookupDlsPassword(getBucket(), getConf(), "fs.dls.role");
        String policy = DlsAuthUtils.lookupDlsPassword(getBucket(), getConf(), "fs.dls.policy");
        // If a lookup returns null, String.valueOf turns it into the text null, which is then
        // sent. Values are URL-encoded as UTF-8, so a policy of "a b" becomes a+b.
        return "http://" + HOST + ":" + PORT + TOKEN_INFO_URL + "?user_id="
                + URLEncoder.encode(String.valueOf(uid), "UTF-8")
                + "&role=" + URLEncoder.encode(String.valueOf(role), "UTF-8")
                + "&policy=" + URLEncoder.encode(String.valueOf(policy), "UTF-8");
    }

    @Override
    public String getTokenFormat() {
        return "JSON";
    }
}
