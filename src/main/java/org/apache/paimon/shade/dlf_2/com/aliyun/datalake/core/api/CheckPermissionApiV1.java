/*
 * Sends one permission check to the datalake service through the Client passed to the constructor.
 * The caller's field map becomes an AccessRequest, which is set as the body of a
 * CheckPermissionsRequest. The response body's success flag, code, message and request id are then
 * copied into a Result with no payload.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.AccessRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CheckPermissionsResponseBody;

public class CheckPermissionApiV1 extends CheckPermissionApi {
    private final Client client;

    public CheckPermissionApiV1(Client datalakeClient){
        this.client = datalakeClient;
    }

    @Override
    public Result<Void> checkPermissions(Map<String, Object> request) throws Exception {
        // The whole build-send-copy sequence runs inside the inherited call helper, so whatever
        // that helper does around the lambda applies here too.
        return call(()->{
            AccessRequest accessRequest = AccessRequest.build(request);
            CheckPermissionsRequest checkPermissionsRequest = new CheckPermissionsRequest().setBody(accessRequest);
            CheckPermissionsResponseBody body = client.checkPermissions(checkPermissionsRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
    }
}
