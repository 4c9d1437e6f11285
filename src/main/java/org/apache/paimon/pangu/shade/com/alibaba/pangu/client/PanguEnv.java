/*
 * Collects client settings in two separate forms. The first is free-form key=value entries, added
 * one at a time or parsed from a semicolon list, which getArgv turns into a command-line style
 * list. The second is typed tuning fields (timeouts, buffer sizes, retry limit and mode flags)
 * that init overwrites from a map of PANGU_* keys. setEnv and addEnv touch only the argument
 * entries, and init touches only the public fields. Most methods lock on the instance, and the map
 * is concurrent, so the unsynchronized addEnv can run alongside them.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.paimon.utils.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PanguEnv {

    private static final Logger LOGGER = LoggerFactory.getLogger(PanguEnv.class);

    private final Map<String, String> keyValueMap = new ConcurrentHashMap<>();
    /**
     * Rebuilt from scratch on every getArgv call and handed out only as an unmodifiable view, so a
     * list returned earlier changes when getArgv or getArgc runs again.
     */
    private final List<String> argv = new ArrayList<>();
    private String apsaraLogConfigPath = "";

    public long fsTimeoutUs = 50000000;
    public long maxReadBufferSize = 128*1024;
    public long maxWriteBufferSize = 1024*1024;
    public long maxECWriteBufferSize = -1;
    public long timeoutUs = 5000000;
    public long maxTimeoutUs = 50000000;
    public long orderReadIOSize = -1;
    public long retryLimit = 3;

    public boolean enableBufferWrite = true;
    public boolean enableCoreMode = true;
    public boolean enableLightMode = false;

    /**
     * Volatile so isInitialized can read it without the lock that init holds while setting it.
     */
    private volatile boolean initialized = false;

    private PanguEnv() {
    }

    private static class LazyHolder {
        private static final PanguEnv INSTANCE = new PanguEnv();
    }

    public static PanguEnv getInstance() {
        return new PanguEnv();
    }

    public synchronized List<String> getArgv() {
        argv.clear();
        // The placeholder always takes the first slot, so entries start at index 1; one entry
        // "a=1" yields [PanguEnvPlaceHolder, a=1].
        argv.add(PanguEnv.class.getSimpleName() + "PlaceHolder");
        // Entries follow the map's iteration order, which ConcurrentHashMap does not define, so
        // argument order can differ from insertion order; a repeated key keeps only its last
        // trimmed value.
        argv.addAll(keyValueMap.entrySet().stream().map(k -> k.getKey() + "=" + k.getValue()).collect(Collectors.toList()));

        // The flag is added only when a non-empty path is set and a file exists there at the time
        // of the call.
        if (apsaraLogConfigPath != null && !apsaraLogConfigPath.isEmpty() && Files.exists(Paths.get(apsaraLogConfigPath))) {
            argv.add("--apsara_log_conf_path=" + apsaraLogConfigPath);
        }

        if (argv.isEmpty()) {
            throw new IllegalStateException("empty argv");
        }

        return Collections.unmodifiableList(argv);
    }

    public synchronized int getArgc() {
        // Rebuilds the list so the count reflects the current map and log path; two entries plus
        // an existing log file give 4.
        getArgv();
        return argv.size();
    }

    public void addEnv(String key, String val) {
        if (key == null || val == null) {
            return;
        }

        keyValueMap.put(key.trim(), val.trim());
    }

    public synchronized void setEnv(String parameter) {
        Preconditions.checkArgument(parameter != null, "parameter not provided");

        // String.split drops trailing empty pieces, so "a=1;" yields one item, while ";a=1" yields
        // a leading empty item that is logged and skipped.
        String[] array = parameter.split(";");

        for (String item : array) {
            if (item == null || item.isEmpty()) {
                LOGGER.warn("env item empty: {}", item);
                continue;
            }

            String[] kv = item.split("=");
            // Exactly one '=' is required: "a=b=c" splits into three parts and "a=" into one, and
            // both are skipped with a warning.
            if (kv.length != 2) {
                LOGGER.warn("invalid env item found: {}", item);
                continue;
            }

            addEnv(kv[0], kv[1]);
        }
    }

    public synchronized void setApsaraLogConfigPath(String logConfigPath) {
        apsaraLogConfigPath = logConfigPath;
    }

    static <T> T getEnvValue(Map<String, String> map, String key, Function<String, T> transformer, T defaultValue) {
        // With "PANGU_RETRY_LIMIT" mapped to "5" and Long::valueOf, this returns 5. An absent key
        // returns the default, and a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        final String val = map.get(key);
        if (val != null) {
            return transformer.apply(val);
        }
        return defaultValue;
    }

    public synchronized void init(@NotNull Map<String, String> map) {
        fsTimeoutUs = getEnvValue(map, "PANGU_FS_TIMEOUT_US", Long::valueOf, fsTimeoutUs);

        Long val = getEnvValue(map, "PANGU_MAX_READ_BUFFER_SIZE", Long::valueOf, maxReadBufferSize);
        maxReadBufferSize = val != null ? val : maxReadBufferSize;
        if (maxReadBufferSize <= 0) {
            maxReadBufferSize = 128*1024;
            LOGGER.warn("max read buffer size less than zero, use default value[64k]");
        }

        val = getEnvValue(map, "PANGU_ORDER_READ_IO_SIZE", Long::valueOf, orderReadIOSize);
        orderReadIOSize = val != null ? val : orderReadIOSize;
        // Runs after the read buffer size is settled. A positive size larger than the read buffer
        // is cut to it, so 262144 with a 131072 buffer becomes 131072; zero or negative values,
        // such as the -1 default, pass through unchanged.
        if (orderReadIOSize > 0 && orderReadIOSize > maxReadBufferSize) {
            LOGGER.warn("read io size[{}] bigger than max read buffer size[{}], use same value", orderReadIOSize, maxReadBufferSize);
            orderReadIOSize = maxReadBufferSize;
        }

        retryLimit = getEnvValue(map, "PANGU_RETRY_LIMIT", Long::valueOf, retryLimit);

        timeoutUs = getEnvValue(map, "PANGU_TIMEOUT_US", Long::valueOf, timeoutUs);

        maxTimeoutUs = getEnvValue(map, "PANGU_MAX_TIMEOUT_US", Long::valueOf, maxTimeoutUs);

        maxECWriteBufferSize = getEnvValue(map, "PANGU_MAX_EC_WRITE_BUFFER_SIZE", Long::valueOf, maxECWriteBufferSize);

        maxWriteBufferSize = getEnvValue(map, "PANGU_MAX_WRITE_BUFFER_SIZE", Long::valueOf, maxWriteBufferSize);

        // Boolean.valueOf yields true only for "true", ignoring case, so any other present value,
        // such as "yes" or "1", turns the flag off.
        enableBufferWrite = getEnvValue(map, "PANGU_ENABLE_BUFFER_WRITE", Boolean::valueOf, enableBufferWrite);

        enableCoreMode = getEnvValue(map, "PANGU_ENABLE_CORE_MODE", Boolean::valueOf, enableCoreMode);

        enableLightMode = getEnvValue(map, "PANGU_ENABLE_LIGHT_MODE", Boolean::valueOf, enableLightMode);

        // Exactly one mode must be on; when this throws, the fields set above keep their new
        // values but initialized stays false.
        if (enableCoreMode == enableLightMode) {
            throw new IllegalArgumentException("Only allowed to enable one of CoreMode/LightMode: " + enableCoreMode + " vs " + enableLightMode);
        }

        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

}
