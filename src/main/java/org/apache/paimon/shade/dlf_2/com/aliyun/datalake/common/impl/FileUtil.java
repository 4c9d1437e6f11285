package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {

    /**
     * The whole file as UTF-8 text, without surrounding whitespace such as a trailing newline.
     */
    public static String readFile(String fileName) throws IOException {
        return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8).trim();
    }
}
