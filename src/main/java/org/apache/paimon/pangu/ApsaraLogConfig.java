/*
 * Copies a classpath resource, a log config, into a temporary directory and returns the copy's
 * path. In the copy, each "./logs/" is replaced by the directory of the log.file system property.
 * generateConfigPath picks both directories and hands them to extractResources, which reads the
 * resource as UTF-8, rewrites it and writes it out. A copy that already exists is reused
 * unchanged, and each copy is scheduled for deletion when the JVM exits.
 */
package org.apache.paimon.pangu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.apache.paimon.utils.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Generates a Pangu log config file whose log directory follows the {@code log.file} property. */
public class ApsaraLogConfig {

    private static final Logger LOG = LoggerFactory.getLogger(ApsaraLogConfig.class);

    /**
     * Returns null when the resource is missing or extraction throws, so callers must check.
     * Otherwise the result is the target directory plus the name, e.g. "/tmp" and "log.json" give
     * "/tmp/log.json".
     */
    public static String generateConfigPath(String fileName) {
        String tempPath = getTempPath();
        String logFileParent = getLogFileParentFromSystemProperty();

        try {
            if (!extractResources(fileName, tempPath, logFileParent)) {
                LOG.warn("Failed to extract resource file: " + fileName);
                return null;
            }
        } catch (IOException e) {
            LOG.warn("Failed to generate log config for pangu based on json config: {}.", fileName, e);
            return null;
        }
        return tempPath + "/" + fileName;
    }

    public static String getLogFileParentFromSystemProperty() {
        String logFile = System.getProperty("log.file");
        String dir;
        if (logFile != null) {
            int lastSlashPos = logFile.lastIndexOf('/');
            // Keeps everything before the last slash, e.g. "/opt/flink/log/tm.log" gives
            // "/opt/flink/log/". With no slash, the file lies in the working directory, given as
            // "./".
            String logDir = lastSlashPos >= 0 ? logFile.substring(0, lastSlashPos + 1) : "./";
            dir = logDir.endsWith("/") ? logDir : logDir + "/";
        } else {
            // Without log.file, the default equals the placeholder that extractResources replaces,
            // so the copied text keeps its original log directory.
            dir = "./logs/";
        }
        return dir;
    }

    private static String getTempPath() {
        String tempPath = System.getProperty("jna.tmpdir");
        // An empty jna.tmpdir counts as unset and falls back to the working directory.
        if (tempPath == null || tempPath.isEmpty()) {
            tempPath = System.getProperty("user.dir");
        }
        return tempPath;
    }

    /**
     * Synchronized so concurrent callers cannot interleave the exists check with file creation for
     * the same target.
     */
    private static synchronized boolean extractResources(
            String fileName, String outputPath, String logFileParent) throws IOException {
        InputStream is = ApsaraLogConfig.class.getResourceAsStream("/" + fileName);
        if (is == null) {
            return false;
        }

        String content = toString(is);
        if (content == null) {
            return false;
        }

        // Plain replacement of every occurrence, e.g. with log.file "/opt/flink/log/tm.log" each
        // "./logs/" becomes "/opt/flink/log/".
        content = content.replace("./logs/", logFileParent);

        try {
            String pathName = outputPath + "/" + fileName;
            File unpackedFile = new File(pathName);
            // mark for deleting at JVM exit
            unpackedFile.deleteOnExit();

            // Deletion on exit is registered before this check, so an existing copy is still
            // removed at exit, and its content is not rewritten even if log.file now differs.
            if (unpackedFile.exists()) {
                LOG.warn("path: {} already existed", pathName);
                return true;
            }
            File parent = unpackedFile.getParentFile();
            if (parent != null) {
                // mkdirs returns false when the directory already exists, so only a path that is
                // still not a directory counts as a failure.
                if (!parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("Directory '" + parent + "' could not be created");
                }
            }

            // The file must exist first, because writeFileUtf8 opens it with WRITE alone, which
            // does not create a missing file.
            unpackedFile.createNewFile();
            writeFileUtf8(unpackedFile, content);
            unpackedFile.setExecutable(true, false);
        } finally {
            IOUtils.closeQuietly(is);
        }

        return true;
    }

    /**
     * Collects the whole stream in 1 KiB chunks and decodes only at the end, so multi-byte
     * characters split across chunks still decode correctly.
     */
    private static String toString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString(StandardCharsets.UTF_8.name());
    }

    private static void writeFileUtf8(File file, String content) throws IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes, StandardOpenOption.WRITE);
    }
}
