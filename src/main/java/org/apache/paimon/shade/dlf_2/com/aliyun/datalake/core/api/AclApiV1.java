/*
 * Maps the permission calls of the ACL interface onto the first-version service client. Each
 * method builds the typed request from the caller's map with that model's build method, sends it
 * through the client held in the field, and wraps the response body's status fields and payload in
 * a Result. Every remote call runs as a lambda inside the inherited call helper, so both the
 * request build and the send happen within it. Single grant, revoke and update carry no data, the
 * batch calls carry the entries that failed, and listing carries one page with its continuation
 * token.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchGrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchGrantPermissionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchRevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchRevokePermissionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantRevokeFailureEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListPermissionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrincipalResourcePermissions;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdatePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/**
 * Permission grants on the first version of the service.
 */
public class AclApiV1 extends AclApi {
    /**
     * The first-version client, fixed at construction; every method sends its request through it.
     */
    private final Client client;

    public AclApiV1(Client client) {
        this.client = client;
    }

    /**
     * Copies the success flag, code, message and request id from any response body and adds the
     * payload, so each method reports status the same way. For example, a grant answered with
     * success true yields Result(true, code, message, requestId, null).
     */
    private static <T> Result<T> result(ResultBody body, T data) {
        return new Result<>(body.success, body.code, body.message, body.requestId, data);
    }

    /**
     * Turns each failure entry into a map through its toMap. A null list from the service stays
     * null and an empty one stays empty, so the two cases remain distinct for the caller.
     */
    private static List<Map<String, Object>> failures(List<GrantRevokeFailureEntry> entries) {
        return entries == null ? null : entries.stream().map(GrantRevokeFailureEntry::toMap).collect(Collectors.toList());
    }

    @Override
    public Result<Void> grantPermissions(Map<String, Object> request) throws Exception {
        // The payload is null for this void call; only the status fields carry the outcome.
        return call(() -> result(client.grantPermissions(GrantPermissionsRequest.build(request)).body, null));
    }

    @Override
    public Result<Void> revokePermissions(Map<String, Object> request) throws Exception {
        return call(() -> result(client.revokePermissions(RevokePermissionsRequest.build(request)).body, null));
    }

    @Override
    public Result<List<Map<String, Object>>> batchGrantPermissions(Map<String, Object> request) throws Exception {
        return call(() -> {
            BatchGrantPermissionsResponseBody body = client.batchGrantPermissions(BatchGrantPermissionsRequest.build(request)).body;
            // The data are the per-item failures of the batch, not the granted items. They are
            // null when the body carries no failure list.
            return result(body, failures(body.grantRevokeFailureEntries));
        });
    }

    @Override
    public Result<List<Map<String, Object>>> batchRevokePermissions(Map<String, Object> request) throws Exception {
        return call(() -> {
            BatchRevokePermissionsResponseBody body = client.batchRevokePermissions(BatchRevokePermissionsRequest.build(request)).body;
            // Same shape as the batch grant: the failures of the revoke batch become the payload.
            return result(body, failures(body.grantRevokeFailureEntries));
        });
    }

    @Override
    public Result<Void> updatePermissions(Map<String, Object> request) throws Exception {
        return call(() -> result(client.updatePermissions(UpdatePermissionsRequest.build(request)).body, null));
    }

    @Override
    public Result<TokenListResponse> listPermissions(Map<String, Object> request) throws Exception {
        return call(() -> {
            ListPermissionsResponseBody body = client.listPermissions(ListPermissionsRequest.build(request)).body;
            TokenListResponse page = new TokenListResponse();
            // The continuation token is copied unchanged from the body into the page.
            page.setNextPageToken(body.nextPageToken);
            // Each principal-resource-permission entry becomes a map. A null list from the service
            // stays null in the page instead of becoming empty.
            page.setMapList(body.principalResourcePermissionsList == null ? null
                    : body.principalResourcePermissionsList.stream().map(PrincipalResourcePermissions::toMap).collect(Collectors.toList()));
            return result(body, page);
        });
    }
}
