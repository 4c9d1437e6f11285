/*
 * Sends a permission check through the dlfnext20240705 Client given at construction. The field map
 * is built into that package's AccessRequest and set as the body of a CheckPermissionsRequest. The
 * response body's success, code, message and request id then become a Result with no payload.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AccessRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CheckPermissionsResponseBody;

public class CheckPermissionApiV2 extends CheckPermissionApi{
    private final Client client;

    public CheckPermissionApiV2(Client client) {
        this.client = client;
    }

    @Override
    public Result<Void> checkPermissions(Map<String, Object> request) throws Exception {
        // The model class names match those used by CheckPermissionApiV1, so only the imports
        // decide which service API this code reaches; keep them pointing at the dlfnext20240705
        // package.
        return call(()->{
                AccessRequest accessRequest = AccessRequest.build(request);
                CheckPermissionsRequest checkPermissionsRequest = new CheckPermissionsRequest().setBody(accessRequest);
                CheckPermissionsResponseBody body = client.checkPermissions(checkPermissionsRequest).body;
                return new Result(body.success,body.code,body.message,body.requestId);
            });
    }
}
