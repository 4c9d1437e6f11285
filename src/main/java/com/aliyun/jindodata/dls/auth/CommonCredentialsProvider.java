/*
 * Supplies static credentials, read on every getCredentials call from three configuration keys
 * through AuthUtils.getPassword. It returns a key pair plus security token when a token is set,
 * and the pair alone otherwise. A missing id or secret, or an IOException from the lookup, both
 * surface as an unchecked NoDlsCredentialsException. refresh does nothing because nothing is
 * cached.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CommonCredentialsProvider implements JindoCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.CommonCredentialsProvider";
    private final Configuration conf;

    public CommonCredentialsProvider(@Nullable URI binding, Configuration conf) {
        this.conf = conf;
    }


    @Override
    public JindoCloudCredentials getCredentials() {
        try {
            String accessKeyId = AuthUtils.getPassword(conf, "jindo.common.accessKeyId", null, "");
            String accessKeySecret = AuthUtils.getPassword(conf, "jindo.common.accessKeySecret", null, "");
            String securityToken = AuthUtils.getPassword(conf, "jindo.common.securityToken", null, "");
            // Id and secret must both be non-empty, while the token is optional. For example, an
            // id and secret with an empty token yield two-part credentials.
            if (!StringUtils.isEmpty(accessKeyId) && !StringUtils.isEmpty(accessKeySecret)) {
                if (!StringUtils.isEmpty(securityToken)) {
                    return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
                } else {
                    return new JindoCloudCredentials(accessKeyId, accessKeySecret);
                }
            } else {
                throw new NoDlsCredentialsException("JindoCommonCredentialsProvider", "Fail to get common credentials in the configuration");
            }
        } catch (IOException e) {
            throw new NoDlsCredentialsException("JindoCommonCredentialsProvider", "Fail to get common credentials in the configuration");
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
