package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.auth.ExternalAuthorizationProviderUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.hadoop.conf.Configuration;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Part of the native engine stand-in: at initSystem it takes the credentials of the file system's
 * scheme the way the file system handed them over. Keys (fs.SCHEME.accessKeyId/accessKeySecret)
 * are taken as they are; a provider endpoint (fs.SCHEME.provider.endpoint) that is an http(s) URL
 * is fetched, and its JSON reply must hold AccessKeyId and AccessKeySecret; an endpoint
 * "java-ID" asks the ExternalAuthorizationProvider with that identifier, which must answer
 * "id:secret[:token]". Other endpoints (markers of metadata services) are left alone. A provider
 * that yields no keys fails the file system with JDO_AUTHENTICATION_FAILED_ERROR.
 */
final class Credentials {
  private Credentials() {
  }

  static void resolve(String path, String user, Configuration conf) throws EngineException {
    String prefix = "fs." + URI.create(path).getScheme() + ".";
    String endpoint = conf.get(prefix + "provider.endpoint", "");
    String[] keys = null;
    try {
      if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
        HttpURLConnection http = (HttpURLConnection) new URL(endpoint).openConnection();
        if (http.getResponseCode() == 200) {
          try (InputStream in = http.getInputStream()) {
            JsonObject json = JsonParser.parseString(
                new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            keys = json.has("AccessKeyId") && json.has("AccessKeySecret") ? new String[] {
                json.get("AccessKeyId").getAsString(), json.get("AccessKeySecret").getAsString()}
                : null;
          }
        }
      } else if (endpoint.startsWith("java-")) {
        String answer = ExternalAuthorizationProviderUtils.getCredentials(
            endpoint.substring("java-".length()), path, user);
        keys = answer.contains(":") ? answer.split(":") : null;
      } else {
        return;
      }
    } catch (IOException | RuntimeException e) {
      throw new EngineException(JdoErrors.JDO_AUTHENTICATION_FAILED_ERROR,
          "Failed to get credentials from " + endpoint + ": " + e);
    }
    if (keys == null) {
      throw new EngineException(JdoErrors.JDO_AUTHENTICATION_FAILED_ERROR,
          "No credentials from " + endpoint);
    }
  }
}
