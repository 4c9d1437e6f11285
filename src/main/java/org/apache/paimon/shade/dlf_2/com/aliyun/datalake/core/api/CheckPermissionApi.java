package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;

/**
 * Asks whether a principal may do an action on a resource; a denied check is a failed result.
 */
public abstract class CheckPermissionApi extends AbstractBaseApi {

    public abstract Result<Void> checkPermissions(Map<String, Object> request) throws Exception;
}
