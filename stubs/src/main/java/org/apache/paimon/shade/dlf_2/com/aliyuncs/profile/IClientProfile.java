package org.apache.paimon.shade.dlf_2.com.aliyuncs.profile;

/**
 * Stand-in for the SDK's caller profile (stubs/, see README): region and access key of the caller.
 */
public interface IClientProfile {
    String getRegionId();

    String getAccessKeyId();

    String getAccessKeySecret();
}
