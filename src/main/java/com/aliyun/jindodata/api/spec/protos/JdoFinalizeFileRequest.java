package com.aliyun.jindodata.api.spec.protos;

/**
 * Finalize file operation request parameters
 */
@SuppressWarnings("unused")
public class JdoFinalizeFileRequest {
    /**
     * Return the field immediatelyComplete.
     */
    public boolean getImmediatelyComplete() { return immediatelyComplete; }

    /**
     * Set the field immediatelyComplete.
     */
    public void setImmediatelyComplete(boolean immediatelyComplete) { this.immediatelyComplete = immediatelyComplete; }

    /**
     * Stays false unless set.
     */
    private boolean immediatelyComplete = false;
}
