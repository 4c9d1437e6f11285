/*
 * Works out the current Hadoop user and how it authenticated, and exposes this through
 * UserLoginInfo. All the work happens once in the constructor: the short name comes from the
 * effective user, while the authentication method and any token come from the real user when the
 * user is a proxy. The getters only return values fixed at construction.
 */
package com.aliyun.jindodata.dlf.auth;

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
      // If the current-user lookup throws, a remote user named "dlf" is used instead, so hugi is
      // never null after this block.
      try {
        this.hugi = UserGroupInformation.getCurrentUser();
      } catch (Throwable e) {
        LOG.warn("HadoopLoginUserInfo.getCurrentUser catch error", e);
        this.hugi = UserGroupInformation.createRemoteUser("dlf");
      }
      // For a proxy user the credentials sit on the real user, so the method and the tokens are
      // read from it.
      UserGroupInformation realUgi = hugi;
      if (hugi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.PROXY && hugi.getRealUser() != null) {
        realUgi = hugi.getRealUser();
      }
      // KERBEROS is reported only when the user both holds Kerberos credentials and logged in with
      // Kerberos; every other case is reported as SIMPLE.
      authMethod = (realUgi.hasKerberosCredentials() && realUgi.getAuthenticationMethod() == UserGroupInformation.AuthenticationMethod.KERBEROS) ?
                                                              UserGroupInformation.AuthenticationMethod.KERBEROS.name() :
                                                              UserGroupInformation.AuthenticationMethod.SIMPLE.name();

      // A matching token changes the method to TOKEN. If several tokens match, tokenString keeps
      // the last one iterated.
      for (Token<? extends TokenIdentifier> token : realUgi.getTokens()) {
        LOG.info("TOKEN: " + token.getKind());
        if (token.getKind().equals(JindoAuthConstant.AUTH_TOKEN_KIND) || token.getKind().equals(JindoAuthConstant.HDFS_DELEGATION_KIND)) {
          authMethod = UserGroupInformation.AuthenticationMethod.TOKEN.name();
          tokenString = token.toString();
        }
      }
      LOG.info("User: " + this.hugi.getUserName() + ", authMethod: " + this.authMethod + ", ugi: " + this.hugi.toString());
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
      // Null when no matching token was found.
      return tokenString;
    }
}
