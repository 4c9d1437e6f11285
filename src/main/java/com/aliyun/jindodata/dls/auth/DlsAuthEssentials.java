/*
 * Keeps a process-wide cache of catalog parameters, keyed by user@authority. It only stores
 * entries for authorities starting with clg- whose authorization method starts with java-.
 * registerAuthParams fills the cache at most once per key, and getAuthParams reads it, falling
 * back to a shared empty map for unknown keys.
 */
package com.aliyun.jindodata.dls.auth;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

public class DlsAuthEssentials {
    public static Map<String, Map<String, String>> authParamsMap = new HashMap<>();
    private static Map<String, String> emptyParam = new HashMap<>();

    public static void registerAuthParams(String user, String authority, Configuration conf) {
        if (!authority.startsWith("clg-")) {
            return;
        }
        String authMapKey = user + "@" + authority;
        // The first registration wins; later calls for the same key are ignored even if the
        // configuration has changed.
        if (authParamsMap.containsKey(authMapKey)) {
            return;
        }

        String authMethod = "";
        String authMethodFromConfig = conf.get("fs.dls.authorization.method", "");
        String authMethodFromNs = conf.get("fs.dls.namespace." + authority + ".authorization.method", "");
        // The per-namespace method overrides the global one. With neither set, the method stays
        // empty and nothing is stored.
        if (!authMethodFromNs.isEmpty()) {
            authMethod = authMethodFromNs;
        } else if (!authMethodFromConfig.isEmpty()) {
            authMethod = authMethodFromConfig;
        }
        if (authMethod.startsWith("java-")) {
            // The prefix is stripped from the keys, so dlf.catalog.clg-x.region is stored as
            // region.
            Map<String, String> essConf = conf.getPropsWithPrefix("dlf.catalog." + authority + ".");
            Map<String, String> regConf = new HashMap<>();
            for (String key: essConf.keySet()) {
                regConf.put(key, essConf.get(key));
            }
            authParamsMap.put(user + "@" + authority, regConf);
        }
    }

    public static Map<String, String> getAuthParams(String user, String authority) {
        Map<String, String> ret = authParamsMap.get(user + "@" + authority);
        if (ret == null) {
            // One shared instance, returned for every unregistered key.
            return emptyParam;
        }
        return ret;
    }
}
