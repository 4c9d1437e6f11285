/*
 * Captures the current Hadoop user once, at construction, and derives from it an authentication
 * method name and, if one is found, a token string; the getters return these stored values
 * unchanged. The method is worked out on the real user behind a proxy. It starts as KERBEROS or
 * SIMPLE and is switched to TOKEN when a token of a recognised kind is present.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.UserLoginInfo;

import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenIdentifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HadoopLoginUserInfo implements UserLoginInfo {
    static final Logger LOG =
            LoggerFactory.getLogger(HadoopLoginUserInfo.class);
    private UserGroupInformation hugi = null;
    private String authMethod;
    private String tokenString;

    public HadoopLoginUserInfo() {
        try {
            hugi = UserGroupInformation.getCurrentUser();
        } catch (Throwable e) {
            LOG.warn("HadoopLoginUserInfo.getCurrentUser catch error", e);
            // If the current user cannot be resolved, the code falls back to a remote user named
            // "oss", so the rest of the constructor always has a user to inspect.
            hugi = UserGroupInformation.createRemoteUser("oss");
        }
        UserGroupInformation realUgi = hugi;
        // For a proxy user, the credentials and tokens examined belong to the real user; the short
        // user name still comes from hugi, the proxy.
        if (hugi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.PROXY &&
                hugi.getRealUser() != null) {
            realUgi = hugi.getRealUser();
        }

        // KERBEROS is chosen only when the real user both holds Kerberos credentials and reports
        // the KERBEROS method; every other case is reported as SIMPLE.
        authMethod = (realUgi.hasKerberosCredentials() &&
                realUgi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.KERBEROS) ?
                UserGroupInformation.AuthenticationMethod.KERBEROS.name() :
                UserGroupInformation.AuthenticationMethod.SIMPLE.name();

        for (Token<? extends TokenIdentifier> token : realUgi.getTokens()) {
            LOG.info("TOKEN: " + token.getKind());
            // Either token kind overrides the method with TOKEN. If several tokens match, the last
            // one iterated supplies tokenString.
            if (token.getKind().equals(JindoAuthConstant.AUTH_TOKEN_KIND) ||
                    token.getKind().equals(JindoAuthConstant.HDFS_DELEGATION_KIND)) {
                authMethod = UserGroupInformation.AuthenticationMethod.TOKEN.name();
                tokenString = token.toString();
            }
        }

        LOG.info("User: " + hugi.getUserName() +", authMethod: " + authMethod + ", ugi: " + hugi.toString());
    }

    /**
     * This is the effective (possibly proxy) user's name, not the real user's name examined in the
     * constructor.
     */
    @Override
    public String getShortUserName() {
        return hugi.getShortUserName();
    }

    @Override
    public String getRealAuthenticationMethod() {
        return authMethod;
    }

    @Override
    public String getAuthToken() {
        return tokenString;
    }
}
