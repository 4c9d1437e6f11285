/*
 * Captures the current Hadoop user once, at construction, and classifies how it authenticated. The
 * result is TOKEN if the real user holds an auth or HDFS delegation token. Otherwise it is
 * KERBEROS if the user has Kerberos credentials and that method, and SIMPLE if not. The getters
 * only return these cached values, so later logins or token changes are not seen.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.UserLoginInfo;

import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenIdentifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HadoopLoginUserInfo implements UserLoginInfo {
    static final Logger LOG = LoggerFactory.getLogger(HadoopLoginUserInfo.class);
    private UserGroupInformation hugi = null;
    private String authMethod;
    private String tokenString;

    public HadoopLoginUserInfo() {
        try {
            hugi = UserGroupInformation.getCurrentUser();
        } catch (Throwable e) {
            LOG.warn("HadoopLoginUserInfo.getCurrentUser catch error", e);
            hugi = UserGroupInformation.createRemoteUser("dls");
        }
        UserGroupInformation realUgi = hugi;
        // For a proxy user, the real user's credentials decide the method, while getShortUserName
        // still reports the proxy user.
        if (hugi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.PROXY && hugi.getRealUser() != null) {
            realUgi = hugi.getRealUser();
        }

        authMethod = realUgi.hasKerberosCredentials() && realUgi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.KERBEROS
                       ? UserGroupInformation.AuthenticationMethod.KERBEROS.name()
                       : UserGroupInformation.AuthenticationMethod.SIMPLE.name();
        // A matching token overrides the Kerberos or SIMPLE choice. If several tokens match, the
        // last one iterated supplies tokenString.
        for (Token<? extends TokenIdentifier> token : realUgi.getTokens()) {
            LOG.info("TOKEN: " + token.getKind());
            if (token.getKind().equals(JindoAuthConstant.AUTH_TOKEN_KIND)
                    || token.getKind().equals(JindoAuthConstant.HDFS_DELEGATION_KIND)) {
                authMethod = UserGroupInformation.AuthenticationMethod.TOKEN.name();
                tokenString = token.toString();
            }
        }
        LOG.info("User: " + hugi.getUserName() + ", authMethod: " + authMethod + ", ugi: " + hugi.toString());
    }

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
        // Null unless a matching token was found at construction.
        return tokenString;
    }
}
