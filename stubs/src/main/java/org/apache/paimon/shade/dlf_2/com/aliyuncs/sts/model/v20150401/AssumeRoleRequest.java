package org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401;

import org.apache.paimon.shade.dlf_2.com.aliyuncs.AcsRequest;

/** Stand-in for the SDK's AssumeRole request of the security token service (stubs/, see README). */
public class AssumeRoleRequest extends AcsRequest<AssumeRoleResponse> {
    private String roleArn;
    private String roleSessionName;
    private Long durationSeconds;
    private String policy;

    @Override
    public Class<AssumeRoleResponse> getResponseClass() {
        return AssumeRoleResponse.class;
    }

    public String getRoleArn() {
        return roleArn;
    }

    public void setRoleArn(String roleArn) {
        this.roleArn = roleArn;
    }

    public String getRoleSessionName() {
        return roleSessionName;
    }

    public void setRoleSessionName(String roleSessionName) {
        this.roleSessionName = roleSessionName;
    }

    public Long getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(Long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    /**
     * The policy is stored with no getter and the client never reads it, so the credentials are
     * not narrowed by it as the service would narrow them.
     */
    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
