/*
 * Wraps three STS operations (AssumeRole, AssumeRoleWithServiceIdentity and GetCallerIdentity)
 * around an SDK DefaultAcsClient. Each operation returns a ResultModel that pairs the service
 * request id with the payload. The two assume-role methods build their request inside a lambda and
 * hand it, with an action name and an empty string, to the inherited call helper.
 * getCallerIdentity calls the client directly instead. Every request method reads the client
 * field, so it must be set through the public constructor or setClient first.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.external;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.AbstractBaseApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.DefaultAcsClient;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.exceptions.ClientException;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleResponse;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleWithServiceIdentityRequest;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleWithServiceIdentityResponse;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.GetCallerIdentityRequest;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.GetCallerIdentityResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StsApi extends AbstractBaseApi {

    private static final Logger LOG = LoggerFactory.getLogger(StsApi.class);

    /**
     * SDK client that every request method sends through. It is only assigned by the public
     * constructor or setClient.
     */
    private DefaultAcsClient client;

    /**
     * Hands the OpenAPI client to the base class but leaves the DefaultAcsClient field null, so
     * setClient is needed before any request method.
     */
    protected StsApi(Client client) {
        super(client);
    }

    protected StsApi() {
    }

    public StsApi(DefaultAcsClient client) {
        this.client = client;
    }

    public DefaultAcsClient getClient() {
        return client;
    }

    public void setClient(DefaultAcsClient client) {
        this.client = client;
    }

    /**
     * Copies all five arguments onto the request; the role ARN and session name also appear in the
     * error log and message. On success the result holds the request id and only the credentials
     * part of the response.
     */
    public ResultModel<AssumeRoleWithServiceIdentityResponse.Credentials> assumeRoleWithServiceIdentity(String roleArn, String roleSessionName, Long durationSeconds, String assumeRoleFor, String policy) throws Exception {
        ResultModel<AssumeRoleWithServiceIdentityResponse.Credentials> ResultModel = call("assumeRoleWithServiceIdentity", "", () -> {
            AssumeRoleWithServiceIdentityRequest request = new AssumeRoleWithServiceIdentityRequest();
            request.setRoleArn(roleArn);
            request.setRoleSessionName(roleSessionName);
            request.setDurationSeconds(durationSeconds);
            request.setAssumeRoleFor(assumeRoleFor);
            request.setPolicy(policy);
            try {
                AssumeRoleWithServiceIdentityResponse response = client.getAcsResponse(request);
                return new ResultModel<>(response.getRequestId(), response.getCredentials());
            } catch (ClientException e) {
                LOG.error("AssumeRoleWithServiceIdentity failed for roleArn: {} , roleSessionName: {}", roleArn, roleSessionName, e);
                throw new RuntimeException("AssumeRoleWithServiceIdentity failed for roleArn: " + roleArn + " , roleSessionName: " + roleSessionName, e);
            }
        });
        return ResultModel;
    }

    /**
     * Same flow as assumeRoleWithServiceIdentity, without the assumeRoleFor field.
     */
    public ResultModel<AssumeRoleResponse.Credentials> assumeRole(String roleArn, String roleSessionName, Long durationSeconds, String policy) throws Exception {
        ResultModel<AssumeRoleResponse.Credentials> ResultModel = call("assumeRole", "", () -> {
            AssumeRoleRequest request = new AssumeRoleRequest();
            request.setRoleArn(roleArn);
            request.setRoleSessionName(roleSessionName);
            request.setDurationSeconds(durationSeconds);
            request.setPolicy(policy);
            try {
                AssumeRoleResponse response = client.getAcsResponse(request);
                return new ResultModel<>(response.getRequestId(), response.getCredentials());
            } catch (ClientException e) {
                LOG.error("AssumeRole failed for roleArn: {} , roleSessionName: {}", roleArn, roleSessionName, e);
                throw new RuntimeException("AssumeRole failed for roleArn: " + roleArn + " , roleSessionName: " + roleSessionName, e);
            }
        });
        return ResultModel;
    }


    /**
     * Bypasses call, so a ClientException from getAcsResponse escapes unwrapped through the
     * declared throws Exception. The result carries the whole response, not one field of it.
     */
    public ResultModel<GetCallerIdentityResponse> getCallerIdentity() throws Exception {
        GetCallerIdentityRequest request = new GetCallerIdentityRequest();
        GetCallerIdentityResponse response = client.getAcsResponse(request);
        return new ResultModel<>(response.getRequestId(), response);
    }
}
