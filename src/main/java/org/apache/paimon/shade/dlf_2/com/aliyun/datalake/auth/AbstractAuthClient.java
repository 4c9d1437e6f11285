/*
 * Shared base of the permission, filter, mask and role clients, whose operations are left
 * abstract. getDlfInnerAuthClient turns the meta token of the context's user into a signed inner
 * client. call runs a DlfCallable through retryWhenGetException and then unwraps the Result into
 * its data or an Exception. The same DlfAuthContext goes to every attempt, and a retry may raise
 * its minimum token duration, so the context is state shared across attempts.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import java.util.List;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.BatchGrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.BatchRevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CreateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRoleToPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRoleToUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRolesToPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRolesToUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListUserRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRoleFromPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRoleFromUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRolesFromPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRolesFromUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdatePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRolePrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.CheckPermissionsResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeFailureEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.Role;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListPermissionsResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListRoleUsersResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListRolesResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListUserRolesResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerAuthClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerConfig;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConfigConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.exception.RetryableException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProviderFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the permission and role clients. The settings are read under the property prefix: the
 * endpoint (dlf.endpoint or dlf.catalog.endpoint), which also decides between the V1 and V2
 * service, the region (dlf.region or dlf.catalog.region), and the meta token provider whose
 * credentials sign the calls of each user.
 */
public abstract class AbstractAuthClient {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractAuthClient.class);

    /**
     * Set once from the resolved endpoint alone and never changed; subclasses read it to tell the
     * two service versions apart.
     */
    protected final boolean isV1;
    /**
     * Null when neither region key is set under the prefix; it is copied into every inner client
     * config.
     */
    protected final String region;
    /**
     * Null when neither endpoint key is set; isV1 is then decided from empty Properties.
     */
    private final String endpoint;
    /**
     * Built from the whole config with the same prefix, and asked for credentials on every
     * getDlfInnerAuthClient call.
     */
    private final DlfCredentialsProvider<DlfMetaToken> metaTokenProvider;

    public AbstractAuthClient(Properties config, String propertyPrefix) {
        // The plain endpoint key wins; the catalog endpoint key is read only when the plain one is
        // missing, and the region below follows the same order.
        String endpoint = config.getProperty(propertyPrefix + DlfAuthConfigConstant.DLF_AUTH_ENDPOINT,
                config.getProperty(propertyPrefix + DlfAuthConfigConstant.DLF_AUTH_CATALOG_ENDPOINT));
        this.endpoint = endpoint;
        this.region = config.getProperty(propertyPrefix + DlfAuthConfigConstant.DLF_AUTH_REGION,
                config.getProperty(propertyPrefix + DlfAuthConfigConstant.DLF_AUTH_CATALOG_REGION));
        // PropertiesUtil.isV1 sees only the endpoint, stored under the unprefixed key, so the
        // version depends on the endpoint alone and not on the prefix or other settings.
        Properties endpointOnly = new Properties();
        if (endpoint != null) {
            endpointOnly.setProperty(DlfAuthConfigConstant.DLF_AUTH_ENDPOINT, endpoint);
        }
        this.isV1 = PropertiesUtil.isV1(endpointOnly);
        this.metaTokenProvider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(config, propertyPrefix, DlfMetaToken.class);
    }

    /**
     * The client that calls the service with the meta credentials of the context's user.
     */
    protected DlfInnerAuthClient getDlfInnerAuthClient(DlfAuthContext context) throws Exception {
        // Credentials are fetched on every call and the context goes to the provider as it is,
        // including any minimum duration a retry set on it.
        DlfMetaToken token = metaTokenProvider.getCredentials(context);
        DlfInnerConfig config = new DlfInnerConfig();
        config.setUserName(token.getUserName());
        config.setAccessKeyId(token.getAccessKeyId());
        config.setAccessKeySecret(token.getAccessKeySecret());
        config.setSecurityToken(token.getSecurityToken());
        // Endpoint and region may be null here when the properties lacked them.
        config.setEndpoint(endpoint);
        config.setRegionId(region);
        return DlfInnerAuthClient.get(config);
    }

    /**
     * One service call against a context; it runs once per attempt, so it may run several times
     * with the same context.
     */
    protected interface DlfCallable<V> {
        V call(DlfAuthContext context) throws Exception;
    }

    /**
     * The data of a successful reply. A failed reply is an Exception naming the action, error code,
     * message and request id; client errors and retryable codes are tried up to four times.
     */
    protected <M, V extends Result<M>> M call(DlfCallable<V> c, DlfAuthConstant.Action action, DlfAuthContext context) throws Exception {
        V result;
        try {
            // Attempts are counted from 1; only TeaException and RetryableException are retried,
            // and any other exception reaches the catch below on the first try.
            result = retryWhenGetException(c, 1, context);
        } catch (Exception e) {
            LOG.error("{} Action failed: {}, msg: {}", DlfAuthConstant.DLF_AUTH_LOG, action, e.getMessage());
            // The new Exception keeps the original as its cause; by this point every retry is
            // spent.
            throw new Exception(e);
        }
        // A callable that returns null passes the retry step unchanged and is reported here.
        if (result == null) {
            throw new Exception("Empty result returned from catalog.");
        }
        // Only failures whose code is not retryable arrive here; a retryable code that still fails
        // after the last retry leaves through the catch above instead.
        if (!result.success) {
            // String.join appends a null code, message or request id as the text null rather than
            // failing.
            throw new Exception(String.join(" ", "Action:", action.name(), "ErrorCode:", result.code, "Message:", result.message, "RequestId:", result.requestId));
        }
        LOG.debug("{} Action: {}, RequestId: {}", DlfAuthConstant.DLF_AUTH_LOG, action, result.requestId);
        return result.data;
    }

    /**
     * Recursive: each failed attempt that may be retried calls this again with numTries plus one,
     * so the depth is bounded by MAX_RETRY_TIMES.
     */
    private <V extends Result<?>> V retryWhenGetException(DlfCallable<V> c, int numTries, DlfAuthContext context) throws Exception {
        try {
            V v = c.call(context);
            // A reply that fails with a retryable code becomes a RetryableException, so it takes
            // the same retry path as a TeaException thrown by the call; a failure with another
            // code is returned as it is.
            if (v != null && !v.success && DlfAuthConstant.RETRYABLE_ERROR_CODE.contains(v.code)) {
                throw new RetryableException(v.code, v.message, v.requestId);
            }
            return v;
        } catch (TeaException | RetryableException e) {
            // With numTries starting at 1, attempts 1 up to MAX_RETRY_TIMES are followed by a
            // retry, giving at most MAX_RETRY_TIMES + 1 attempts in all.
            if (numTries <= DlfAuthConstant.MAX_RETRY_TIMES) {
                LOG.info("Exception got: [{}], now retry.", e.getMessage());
                // For token-related codes the context's minimum duration becomes 12 * 60 * 60 =
                // 43200 seconds, that is 12 hours, before the next attempt fetches credentials.
                if (e instanceof RetryableException && DlfAuthConstant.TOKEN_RELATED_ERROR_CODE.contains(((RetryableException) e).getErrorCode())) {
                    context.setMinDurationSeconds(12 * 60 * 60L);
                }
                try {
                    // Random backoff in whole milliseconds, truncated from [0, 2^numTries): 0 to 1
                    // ms after attempt 1, 0 to 3 ms after attempt 2, 0 to 7 ms after attempt 3.
                    Thread.sleep((long) (Math.random() * Math.pow(2d, numTries)));
                } catch (InterruptedException ie) {
                    LOG.info("client unavailable of service");
                    // The interrupt flag is set again and the service failure, not the interrupt,
                    // is rethrown, so call reports the last error.
                    Thread.currentThread().interrupt();
                    throw e;
                }
                return retryWhenGetException(c, numTries + 1, context);
            }
            // Retries are spent: the last exception goes to call unchanged.
            throw e;
        }
    }

    /**
     * Unlike the other operations, this one declares no checked exception, so an implementation
     * must handle or wrap the Exception that call throws.
     */
    public abstract CheckPermissionsResult checkPermission(CheckPermissionsRequest request);

    public abstract void grantPermissions(GrantPermissionsRequest request) throws Exception;

    public abstract void revokePermissions(RevokePermissionsRequest request) throws Exception;

    public abstract List<GrantRevokeFailureEntry> batchGrantPermissions(BatchGrantPermissionsRequest request) throws Exception;

    public abstract List<GrantRevokeFailureEntry> batchRevokePermissions(BatchRevokePermissionsRequest request) throws Exception;

    public abstract void updatePermissions(UpdatePermissionsRequest request) throws Exception;

    public abstract void setColMask(SetColumnMaskRequest request) throws Exception;

    public abstract TokenListPermissionsResult listPermissions(ListPermissionsRequest request) throws Exception;

    public abstract void setColFilter(SetColumnFilterRequest request) throws Exception;

    public abstract void setRowFilter(SetRowFilterRequest request) throws Exception;

    public abstract void deleteColMask(DeleteColumnMaskRequest request) throws Exception;

    public abstract void deleteColFilter(DeleteColumnFilterRequest request) throws Exception;

    public abstract void deleteRowFilter(DeleteRowFilterRequest request) throws Exception;

    public abstract List<String> getColMask(GetColumnMaskRequest request) throws Exception;

    public abstract List<String> getColFilter(GetColumnFilterRequest request) throws Exception;

    public abstract String getRowFilter(GetRowFilterRequest request) throws Exception;

    public abstract void createRole(CreateRoleRequest request) throws Exception;

    public abstract void updateRole(UpdateRoleRequest request) throws Exception;

    public abstract void deleteRole(DeleteRoleRequest request) throws Exception;

    public abstract Role getRole(GetRoleRequest request) throws Exception;

    public abstract TokenListRolesResult listRoles(ListRolesRequest request) throws Exception;

    public abstract void grantRolesToUser(GrantRolesToUserRequest request) throws Exception;

    public abstract void revokeRolesFromUser(RevokeRolesFromUserRequest request) throws Exception;

    public abstract void grantRoleToUsers(GrantRoleToUsersRequest request) throws Exception;

    public abstract void revokeRoleFromUsers(RevokeRoleFromUsersRequest request) throws Exception;

    public abstract void updateRoleUsers(UpdateRoleUsersRequest request) throws Exception;

    public abstract TokenListRoleUsersResult listRoleUsers(ListRoleUsersRequest request) throws Exception;

    public abstract TokenListUserRolesResult listUserRoles(ListUserRolesRequest request) throws Exception;

    public abstract void grantRolesToPrincipal(GrantRolesToPrincipalRequest request) throws Exception;

    public abstract void revokeRolesFromPrincipal(RevokeRolesFromPrincipalRequest request) throws Exception;

    public abstract void grantRoleToPrincipals(GrantRoleToPrincipalsRequest request) throws Exception;

    public abstract void revokeRoleFromPrincipals(RevokeRoleFromPrincipalsRequest request) throws Exception;

    public abstract void updateRolePrincipals(UpdateRolePrincipalsRequest request) throws Exception;
}
