/*
 * Loads tokens of type T by identifier from the source named in credential.provider.url. init
 * reads that URL under the inherited prefixes and picks file or HTTP reading from its scheme.
 * getCredentialsInternal then reads the token JSON from that source and turns it into T through
 * the token class's static fromJson. init must run first, because url and urlType stay null until
 * it does.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.FileUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.HttpClientUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads tokens that another process serves, by identifier: from a URL
 * (credential.provider.url = http(s)://..., asked as url?tokenIdentifier=ID) or from files
 * (credential.provider.url = secrets://dir/, the file dir/ID). Tokens are cached until they near
 * their expiration.
 */
public class DlfTokenCredentialsProvider<T extends DlfToken> extends AbstractCredentialsProvider<T> {
    private static final Logger LOG = LoggerFactory.getLogger(DlfTokenCredentialsProvider.class);
    private static final String HTTP_URL_FORMAT = "%s?tokenIdentifier=%s";

    private UrlType urlType;
    private String url;

    private enum UrlType {
        SECRET,
        HTTP
    }

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        super.init(properties, propertyPrefix, dlfTokenClazz);
        // Looks the key up under each prefix in order, then under its older spellings; if none has
        // a value, init stops with an exception.
        String originalUrl = PropertiesUtil.getProperty(properties, DlfConstants.ConfigConstants.CREDENTIAL_PROVIDER_URL, propertyPrefixes);
        if (originalUrl == null) {
            throw new IllegalArgumentException("credential provider url is null");
        }
        // parseUrl runs before url is assigned, so an unsupported scheme leaves both fields unset.
        this.urlType = parseUrl(originalUrl);
        this.url = originalUrl;
        LOG.info("dlf token credential provider for {} init success, url: {}", dlfTokenClazz, url);
    }

    private UrlType parseUrl(String originalUrl) {
        if (StringUtils.startsWith(originalUrl, "secrets://")) {
            return UrlType.SECRET;
        } else if (StringUtils.startsWith(originalUrl, "http://") || StringUtils.startsWith(originalUrl, "https://")) {
            return UrlType.HTTP;
        } else {
            throw new IllegalArgumentException("credential provider url is not supported, url: " + originalUrl);
        }
    }

    @Override
    protected T getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier) {
        String source = urlType == UrlType.SECRET ? "secret" : "http";
        try {
            String tokenJson;
            if (urlType == UrlType.SECRET) {
                tokenJson = FileUtil.readFile(StringUtils.replace(url, "secrets://", "") + identifier);
            } else {
                OkHttpClient client = HttpClientUtil.getOkHttpClient();
                // try-with-resources closes the response once its body is read; the identifier
                // goes into the query as is, without URL encoding.
                try (Response response = HttpClientUtil.getResponse(client, String.format(HTTP_URL_FORMAT, url, identifier))) {
                    tokenJson = response.body().string();
                }
            }
            // The token class must declare a static fromJson(String, String).
            T token = (T) dlfTokenClazz.getMethod("fromJson", String.class, String.class).invoke(null, tokenJson, identifier);
            LOG.debug("Get credentials from {}, identifier: {}", source, identifier);
            return token;
        } catch (Exception e) {
            LOG.error("Get credentials from {} error, identifier: {}", source, identifier, e);
            // Any read, HTTP or reflection failure, including a token class without fromJson,
            // surfaces as an unchecked RuntimeException that keeps the cause.
            throw new RuntimeException("Get credentials from " + source + " error, identifier: " + identifier, e);
        }
    }
}
