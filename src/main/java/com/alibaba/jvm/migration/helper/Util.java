/*
 * Derives the running Java major version from the java.specification.version property once, when
 * the class loads, and exposes it through javaVersion.
 */
package com.alibaba.jvm.migration.helper;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Objects;

public class Util {
    private static final int JAVA_MAJOR_VERSION = javaMajorVersion();

    private static int javaMajorVersion() {
        String javaSpecVersion = getSystemProperty("java.specification.version", "1.6");
        // Old-style values such as "1.8" give 8 from the second component; newer ones such as "11"
        // give 11 from the first.
        String[] components = javaSpecVersion.split("\\.");
        if (Integer.valueOf(components[0]) == 1) {
            assert (Integer.valueOf(components[1]) >= 6);
            return Integer.valueOf(components[1]);
        } else {
            return Integer.valueOf(components[0]);
        }
    }

    static String getSystemProperty(String name, String defaultValue) {
        Objects.requireNonNull(name);

        // Without a security manager the property is read directly; otherwise it is read inside a
        // privileged block. A missing property yields the default.
        String value = (System.getSecurityManager() == null)
                ? System.getProperty(name)
                : AccessController.doPrivileged((PrivilegedAction<String>) () -> System.getProperty(name));

        return value == null ? defaultValue : value;
    }

    public static int javaVersion() {
        final int majorVersion = JAVA_MAJOR_VERSION;
        return majorVersion;
    }
}
