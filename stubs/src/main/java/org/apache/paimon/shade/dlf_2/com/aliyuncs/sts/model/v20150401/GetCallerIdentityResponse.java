package org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401;

import org.apache.paimon.shade.dlf_2.com.aliyuncs.AcsResponse;

/**
 * Stand-in for the SDK's GetCallerIdentity reply of the security token service (stubs/, see
 * README).
 */
public class GetCallerIdentityResponse extends AcsResponse {
    private final String accessKeyId;

    public GetCallerIdentityResponse(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }
}
