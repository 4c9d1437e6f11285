package org.apache.paimon.shade.dlf_2.com.aliyuncs;

/** Stand-in for the SDK's reply base class of the STS calls (stubs/, see README). */
public abstract class AcsResponse {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
