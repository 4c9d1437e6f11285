/*
 * Hadoop TokenRenewer for tokens whose kind equals JindoAuthConstant.AUTH_TOKEN_KIND. Hadoop picks
 * a renewer by calling handleKind on a token's kind, and isManaged returning true lets such tokens
 * go through renew and cancel.
 */
package com.aliyun.jindodata.auth;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenRenewer;
import org.apache.hadoop.util.Time;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OssTokenRenewer extends TokenRenewer {
    public static final Logger LOG =
            LoggerFactory.getLogger(OssTokenRenewer.class);

    public OssTokenRenewer() {
    }

    public boolean handleKind(Text kind) {
        return JindoAuthConstant.AUTH_TOKEN_KIND.equals(kind);
    }

    public boolean isManaged(Token<?> token) throws IOException {
        return true;
    }

    /**
     * The new expiry is computed locally as the current time plus 604800 s × 1000 = 604,800,000
     * ms, i.e. seven days ahead.
     */
    public long renew(Token<?> token, Configuration conf) throws IOException, InterruptedException {
        LOG.debug("Renewing the delegation token");
        // TODO : implement renew token.
        long newExpirationTime = Time.now() + 604800L * 1000;
        LOG.debug("Finished to renew the delegation token " + newExpirationTime);
        return newExpirationTime;
    }

    public void cancel(Token<?> token, Configuration conf) throws IOException, InterruptedException {
        LOG.debug("Cancelling the delegation token");
    }
}
