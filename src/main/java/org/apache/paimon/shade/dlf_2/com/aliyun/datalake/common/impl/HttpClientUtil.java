package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP GETs of credential URLs, shared by the providers that read tokens from a URL.
 */
public class HttpClientUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /**
     * A reply other than 2xx is an IOException naming the URL and the status.
     */
    public static Response getResponse(OkHttpClient client, String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("GET " + url + " failed with HTTP " + response.code());
        }
        return response;
    }
}
