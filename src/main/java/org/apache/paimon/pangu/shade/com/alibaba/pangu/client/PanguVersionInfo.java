/*
 * Holds a pangu_version_info_data record as four values read once in the constructor (age, version
 * text, major and minor number), which the getters return as stored.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import java.util.StringJoiner;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_version_info_data;

public final class PanguVersionInfo {

    /** 年龄 */
    private final long age;

    /** 当前版本信息 */
    private final String version;

    /** 当前主版本号 */
    private final long majorVersion;

    /** 当前小版本号 */
    private final long minorVersion;

    public PanguVersionInfo(pangu_version_info_data data) {
        // A null record is rejected with IllegalStateException, not IllegalArgumentException.
        if(data == null) {
            throw new IllegalStateException("invalid pangu_version_info_data");
        }

        this.age = data.age;
        // A null version pointer becomes the empty string; otherwise the text is read starting at
        // offset 0.
        this.version = data.version != null ? data.version.getString(0) : "";
        this.majorVersion = data.major_version;
        this.minorVersion = data.minor_version;
    }


    public long getAge() {
        return age;
    }

    public String getVersion() {
        return version;
    }

    public long getMajorVersion() {
        return majorVersion;
    }

    public long getMinorVersion() {
        return minorVersion;
    }

    @Override
    public String toString() {
        // Produces output such as PanguVersionInfo[age = 1, majorVersion = 2, minorVersion = 3,
        // version = x]; version comes last although it is declared second.
        return new StringJoiner(", ", PanguVersionInfo.class.getSimpleName() + "[", "]")
                .add("age = " + age)
                .add("majorVersion = " + majorVersion)
                .add("minorVersion = " + minorVersion)
                .add("version = " + version)
                .toString();
    }
}
