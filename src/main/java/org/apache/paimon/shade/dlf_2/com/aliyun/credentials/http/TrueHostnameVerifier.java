/*
 * Delegates every hostname check to the JVM's default HTTPS hostname verifier and returns its
 * decision unchanged.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.credentials.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verify all host names with the platform's default verifier.
 *
 */
public class TrueHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once at class load, so a default verifier set later is not used here.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return DEFAULT_VERIFIER.verify(s, sslSession);
    }
}
