/*
 * Command-line tool that runs one file-system command (ls, statfs, rm, put, get or mkdir) against
 * a remote path. It first resolves which argument is the remote path and initialises the shared
 * environment. It then fills a flag string with that path's network location, turns the result
 * into the argument list, and opens the file system with it. Existence checks made once on the
 * path decide whether each command goes ahead. put and get stream data between a local file and a
 * remote file through copyBytes, using a 1 MiB buffer.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.main;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguEnv;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFile;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileInputStream;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileOutputStream;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileSystem;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguPath;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguIoAdvice;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguQosFlow;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguURL;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguAppendOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFlushFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguPreadOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSyncFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.DirectBufferPool;

public class Main {

    /**
     * Sixty seconds in microseconds, 60 * 1,000,000 = 60,000,000. It is the timeout for append,
     * flush and pread, and twice this value is used for sync.
     */
    private static final long DEFAULT_TIMEOUT_US = 60L * 1_000_000L;

    /**
     * Copies until read returns -1, writing exactly the bytes read on each pass, so a short final
     * read of 300 bytes writes only 300. Neither stream is closed here; the callers close them.
     */
    public static void copyBytes(InputStream in, OutputStream out, int buffSize)
            throws IOException {
        // A PrintStream swallows write errors, so checkError is polled after every write to turn a
        // failed write into an IOException.
        PrintStream ps = out instanceof PrintStream ? (PrintStream) out : null;
        byte buf[] = new byte[buffSize];
        int bytesRead = in.read(buf);
        while (bytesRead >= 0) {
            out.write(buf, 0, bytesRead);
            if ((ps != null) && ps.checkError()) {
                throw new IOException("Unable to write to output stream.");
            }
            bytesRead = in.read(buf);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // Every command needs at least the command name and one path.
        if (args.length < 2) {
            System.err.println("Usage: ./my [ls/rm/statfs/get/put/mkdir ] path1 path2");
            return;
        }
        System.out.println("args: " + Arrays.toString(args));
        String cmd = args[0];
        String path = args[1];
        if ("get".equals(cmd) || "put".equals(cmd)) {
            if (args.length < 3) {
                System.err.println("Usage: ./my [ls/rm/statfs/get/put ] path1 path2");
                return;
            }
            String path1 = args[1];
            String path2 = args[2];
            // the remote path decides which file system is opened
            if (path1.startsWith("pangu://") || path1.startsWith("dfs://")) {
                path = path1;
            } else if (path2.startsWith("pangu://") || path2.startsWith("dfs://")) {
                path = path2;
            }
        }
        System.out.println("JNA: " + PanguLightClientLibrary.JNA_NATIVE_LIB);
        PanguEnv panguEnv = PanguEnv.getInstance();
        Map<String, String> props = new HashMap<>();
        // The environment is initialised with an empty property map before any flags are set.
        panguEnv.init(props);
        // The locator's network location fills the single %s placeholder in the flag string below.
        PanguURL.PanguLocator panguLocator = PanguURL.splitPath2(path);
        System.out.println("panguLocator: " + panguLocator);
        final String flags =
                "--pangu_common_TraceSampleMask=1;"
                        + "--pangu_common_TraceDumpLatencyThreshold=1000000;"
                        + "--pangu_common_TraceReportSlowWithJson=false;"
                        + "--pangu_common_TraceSampleRatio=100;"
                        + "--pangu_client2_EnableTraceSample=false;"
                        + "--pangu_client2_EnableTrace=false;"
                        + "--pangu_common_EnableFederation=false;"
                        + "--pangu_client2_FastDiskDefaultFlushRpcTimeoutInUs=15000000;"
                        + "--pangu_client2_SlowDiskDefaultFlushRpcTimeoutInUs=15000000;"
                        + "--pangu_client2_iostrategy_backupread_SlowDiskDefaultStartInterval=5000000;"
                        + "--pangu_client_ChunkSlowBackupReadStartAfterInUs=5000000;"
                        + "--pangu_client2_MetricFileSizeLimit=10485760;"
                        + "--pangu_lightsdk_client_enable_qos=false;"
                        + "--nuwa_client_CentralizedCluster=%s;"
                        + "--nuwa_client_ConfigDirectory=/var/tmp/";
        // setEnv must run before getArgv, so that the argument list passed to getFileSystem
        // includes these flags.
        panguEnv.setEnv(String.format(flags, panguLocator.getNetloc()));
        final List<String> argv = panguEnv.getArgv();
        System.out.println("arv: " + argv);
        PanguSdkMode sdkMode = PanguSdkMode.PANGU_SDK_CORE;
        PanguFileSystem fs = PanguPath.getFileSystem(path, sdkMode, argv);
        // These two checks are made once, before dispatch. Each command branch relies on them, for
        // example to refuse a put onto an existing path or a get from a directory.
        boolean dir = fs.isDirectory(path);
        boolean isFile = fs.isFile(path);
        System.out.printf("Path %s is dir ? %b\n", path, dir);
        if ("ls".equals(cmd)) {
            if (!dir && !isFile) {
                System.err.printf("ERROR: %s not existed\n", path);
                fs.close();
                return;
            }
            // A directory is listed entry by entry and then stat'ed as a whole; a plain file only
            // gets a single stat.
            if (dir) {
                List<PanguEntryStat> entryStats = fs.listDir(path, true);
                System.out.println("listDir: ");
                for (PanguEntryStat entryStat : entryStats) {
                    System.out.println(entryStat.toString());
                }
                PanguEntryStat entryStat = fs.statDir(path);
                System.out.println("dirStat: " + entryStat);
            } else {
                PanguEntryStat entryStat = fs.stat(path);
                System.out.println("fileStat: " + entryStat);
            }
        } else if ("statfs".equals(cmd)) {
            String statFs = fs.statFileSystem(path);
            System.out.println("statFs: " + statFs);
        } else if ("rm".equals(cmd)) {
            boolean force = false;
            System.out.println("args: " + Arrays.toString(args));
            if (args.length >= 3) {
                // Only the exact third argument --force skips confirmation; any other value leaves
                // force false.
                force = "--force".equals(args[2]);
            }
            if (!dir && !isFile) {
                System.err.printf("ERROR: %s not existed\n", path);
                fs.close();
                return;
            }
            if (!force) {
                Scanner sc = new Scanner(System.in);
                System.out.println("Delete this path? [yYnN] ");
                // hasNext blocks for input and matches only when the next token is exactly y or Y.
                // Any other answer cancels the delete.
                if (!sc.hasNext("[yY]")) {
                    System.out.println("Cancel it..");
                    return;
                }
            }
            if (dir) {
                fs.rmDirs(path, true);
            } else {
                fs.delete(path, true);
            }
        } else if ("put".equals(cmd)) {
            // put refuses to overwrite: the remote destination must exist neither as a file nor as
            // a directory.
            if (dir || isFile) {
                System.err.printf("ERROR: %s existed already or is a dir\n", path);
                fs.close();
                return;
            }
            // put reads args[1] as a local file and writes args[2] to the remote file system.
            String srcPath = args[1];
            String dstPath = args[2];
            // The default of 3 copies can be overridden by a fourth argument. For example,
            // --replication=2 drops the 14-character prefix and parses 2, while a non-numeric
            // value makes parseInt throw NumberFormatException.
            int replication = 3;
            if (args.length >= 4) {
                String option = "--replication=";
                if (args[3].startsWith(option)) {
                    replication = Integer.parseInt(args[3].substring(option.length()));
                    System.out.println("replication: " + replication);
                }
            }
            FileInputStream inputStream = new FileInputStream(srcPath);
            OutputStream outputStream = null;
            try {
                String panguTypeInfo = "copy=" + replication;
                System.out.println("panguTypeInfo: " + panguTypeInfo);
                // The file is created first, because openAppend is called on the now-existing
                // path.
                fs.createFile(
                        dstPath,
                        panguTypeInfo,
                        PanguFileType.PANGU_FILE_TYPE_DEFAULT,
                        true,
                        true);
                PanguFile panguFile =
                        fs.openAppend(
                                dstPath,
                                PanguQosFlow.PANGU_QOS_DEFAULT_LOW_PRIORITY_FLOW,
                                false);
                panguFile.setUseCallbackThreadInitializer(false);
                PanguAppendOptions appendOptions = new PanguAppendOptions();
                appendOptions.create(DEFAULT_TIMEOUT_US, -1L);
                PanguFlushFileOptions panguFlushFileOptions = new PanguFlushFileOptions();
                panguFlushFileOptions.create(DEFAULT_TIMEOUT_US);
                PanguSyncFileOptions panguSyncFileOptions = new PanguSyncFileOptions();
                // Sync gets twice the base timeout: 2 * 60,000,000 = 120,000,000 µs.
                panguSyncFileOptions.create(2 * DEFAULT_TIMEOUT_US);
                // The same 1 MiB size is used both for the output stream's buffer and for the copy
                // buffer.
                int bufferSize = 1024 * 1024;
                outputStream =
                        new PanguFileOutputStream(
                                panguFile,
                                appendOptions,
                                panguFlushFileOptions,
                                panguSyncFileOptions,
                                bufferSize,
                                true);
                copyBytes(inputStream, outputStream, bufferSize);
                // Buffered data is flushed explicitly before the streams are closed in the finally
                // block.
                outputStream.flush();
            } finally {
                inputStream.close();
                // outputStream is still null if creating or opening the remote file threw, so only
                // the input file is closed in that case.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } else if ("get".equals(cmd)) {
            // get requires the remote source to be a regular file, not a directory or a missing
            // path.
            if (!isFile) {
                System.err.printf("ERROR: %s not a file\n", path);
                fs.close();
                return;
            }
            String srcPath = args[1];
            String dstPath = args[2];
            // The remote file is opened with sequential-access advice, because copyBytes reads it
            // from start to end.
            PanguFile panguFile =
                    fs.openRead(
                            srcPath,
                            PanguQosFlow.PANGU_QOS_DEFAULT_LOW_PRIORITY_FLOW,
                            false,
                            PanguIoAdvice.PANGU_IO_ADVICE_SEQUENTIAL);
            int bufferSize = 1024 * 1024;
            PanguPreadOptions panguPreadOptions = new PanguPreadOptions();
            panguPreadOptions.create(DEFAULT_TIMEOUT_US);
            // Each input stream gets its own DirectBufferPool and reads with the 60-second pread
            // timeout.
            InputStream inputStream =
                    new PanguFileInputStream(
                            panguFile, bufferSize, new DirectBufferPool(), panguPreadOptions);
            OutputStream outputStream = new FileOutputStream(dstPath);
            try {
                copyBytes(inputStream, outputStream, bufferSize);
            } finally {
                inputStream.close();
                outputStream.close();
            }
        } else if ("mkdir".equals(cmd)) {
            // mkdir uses args[1] directly as the directory to create.
            fs.mkDirs(path);
        }
        // The file system is closed once the chosen command has run; the not-found and
        // already-exists branches close it before returning.
        fs.close();
    }
}
