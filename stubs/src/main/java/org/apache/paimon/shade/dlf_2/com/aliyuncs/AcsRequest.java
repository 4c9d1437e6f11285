package org.apache.paimon.shade.dlf_2.com.aliyuncs;

/**
 * Stand-in for the SDK's request base class of the STS calls (stubs/, see README): a request names
 * the type of its reply.
 */
public abstract class AcsRequest<T extends AcsResponse> {
    public abstract Class<T> getResponseClass();
}
