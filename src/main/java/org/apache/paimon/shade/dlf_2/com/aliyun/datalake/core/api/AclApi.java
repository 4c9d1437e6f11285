package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;

/**
 * Grants of privileges to principals on resources. Each request is the map of the caller's
 * request model.
 */
public abstract class AclApi extends AbstractBaseApi {

    public abstract Result<Void> grantPermissions(Map<String, Object> request) throws Exception;

    public abstract Result<Void> revokePermissions(Map<String, Object> request) throws Exception;

    /**
     * The data are the entries that could not be granted, as maps.
     */
    public abstract Result<List<Map<String, Object>>> batchGrantPermissions(Map<String, Object> request) throws Exception;

    public abstract Result<List<Map<String, Object>>> batchRevokePermissions(Map<String, Object> request) throws Exception;

    public abstract Result<Void> updatePermissions(Map<String, Object> request) throws Exception;

    public abstract Result<TokenListResponse> listPermissions(Map<String, Object> request) throws Exception;
}
