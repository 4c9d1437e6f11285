package org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401;

import org.apache.paimon.shade.dlf_2.com.aliyuncs.AcsRequest;

/**
 * Stand-in for the SDK's GetCallerIdentity request of the security token service (stubs/, see
 * README).
 */
public class GetCallerIdentityRequest extends AcsRequest<GetCallerIdentityResponse> {
    @Override
    public Class<GetCallerIdentityResponse> getResponseClass() {
        return GetCallerIdentityResponse.class;
    }
}
