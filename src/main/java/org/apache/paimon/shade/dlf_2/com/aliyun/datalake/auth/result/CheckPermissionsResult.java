/*
 * Plain holder of a pass flag and a reason string. Unlike the other models, its fields are private
 * and its setters return nothing, so they cannot be chained.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

/**
 * Whether a permission check passed, and if not, why.
 */
public class CheckPermissionsResult {
    private boolean success;

    private String reason;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
