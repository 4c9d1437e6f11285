package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Properties;

import okhttp3.OkHttpClient;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.FileUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.HttpClientUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfTokenCredentialsProvider<T extends DlfToken> extends AbstractCredentialsProvider<T> {
    private static final Logger LOG = LoggerFactory.getLogger(DlfTokenCredentialsProvider.class);
    /**
     * The base URL fills the first slot and the identifier the second.
     */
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
        String originalUrl = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "credential.provider.url");
        // A missing URL fails init at once. An empty one fails in parseUrl, since it matches no
        // prefix.
        if (originalUrl == null) {
            throw new IllegalArgumentException("credential provider url is null");
        }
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
        switch (urlType) {
            case SECRET:
                return getCredentialsForSecret(identifier);
            case HTTP:
                return getCredentialsForHttp(identifier);
            default:
                throw new IllegalArgumentException("credential provider url is not supported, url: " + this.url);
        }
    }

    private T getCredentialsForSecret(String identifier) {
        try {
            String secretFileName = StringUtils.replace(url, "secrets://", "") + identifier;
            String tokenJson = FileUtil.readFile(secretFileName);
            // dlfTokenClazz must declare a public static fromJson(String, String). A missing
            // method, or one that throws, ends in the catch below. The result is cast unchecked to
            // T.
            T token = (T) dlfTokenClazz.getMethod("fromJson", String.class, String.class).invoke(null, tokenJson, identifier);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Get credentials from secret, identifier: {}", identifier);
            }
            return token;
        } catch (Exception e) {
            LOG.error("Get credentials from secret error, identifier: {}", identifier, e);
            throw new RuntimeException("Get credentials from secret error, identifier: " + identifier, e);
        }
    }

    private T getCredentialsForHttp(String identifier) {
        try {
            OkHttpClient client = HttpClientUtil.getOkHttpClient();
            // For example, base URL U and identifier abc give U?tokenIdentifier=abc. The
            // identifier is inserted as it is, without encoding.
            String finalURL = String.format(HTTP_URL_FORMAT, url, identifier);
            // The whole body is read as text. Any failure in the request, the body read or the
            // fromJson call is wrapped in a RuntimeException.
            String tokenJson = HttpClientUtil.getResponse(client, finalURL).body().string();
            T token = (T) dlfTokenClazz.getMethod("fromJson", String.class, String.class).invoke(null, tokenJson, identifier);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Get credentials from http, identifier: {}", identifier);
            }
            return token;
        } catch (Exception e) {
            LOG.error("Get credentials from http error, identifier: {}", identifier, e);
            throw new RuntimeException("Get credentials from http error, identifier: " + identifier, e);
        }
    }
}
