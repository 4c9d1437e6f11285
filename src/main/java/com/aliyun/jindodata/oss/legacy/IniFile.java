/*
 * Parses an INI file into sections, each a map of keys to values, and answers lookups with a
 * default.
 */
package com.aliyun.jindodata.oss.legacy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * A read-only INI file: "[section]" headers, "key = value" lines, and comment lines starting
 * with '#' or ';'.
 */
public class IniFile {

  private final Map<String, Map<String, String>> sections = new HashMap<>();

  public IniFile(String path) throws IOException {
    // Lines before any header land in the section with the empty name.
    Map<String, String> section = sections.computeIfAbsent("", k -> new HashMap<>());
    for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
      line = line.trim();
      if (line.startsWith("[") && line.endsWith("]")) {
        // A repeated header reuses the existing section, so its keys merge and a later duplicate
        // key overwrites an earlier one.
        section = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(),
            k -> new HashMap<>());
      } else if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")
          && line.contains("=")) {
        // Only the first '=' splits, so a=b=c gives key a and value b=c.
        int eq = line.indexOf('=');
        section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
      }
    }
  }

  public String getString(String section, String key, String defaultValue) {
    // An unknown section or key yields defaultValue.
    return sections.getOrDefault(section, new HashMap<>()).getOrDefault(key, defaultValue);
  }
}
