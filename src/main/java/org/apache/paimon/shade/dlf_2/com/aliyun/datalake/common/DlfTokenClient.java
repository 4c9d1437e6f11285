/*
 * Fetches DLF credentials for one user. A meta token comes from the context's initiator provider;
 * data tokens for a catalog, database or table are fetched either by name or by UUIDs. Every
 * remote call goes through call, which runs a DlfCallable through retryWhenGetException for up to
 * four attempts and turns the ResultModel into its data or an Exception. Each request builds a
 * fresh DlfAuthContext for the stored user name, and its retries reuse that context, so a raised
 * minimum duration carries into the next attempt. Fetched data tokens are stored in
 * DlfTokenLocalCache under the user and the UUID-based inner resource before they are returned.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfResourceType;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.Action;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.exception.RetryableException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenByNameResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfTokenClient {
    private static final Logger LOG = LoggerFactory.getLogger(DlfTokenClient.class);

    /**
     * The user for whom every auth context, token identifier and cache entry is built.
     */
    private String userName;

    /**
     * Supplies the meta token provider and the inner token and meta clients; the clients are
     * looked up per request with that request's auth context.
     */
    private DlfContext dlfContext;

    /**
     * Package-private, so only code in this package can create instances.
     */
    DlfTokenClient(String userName, DlfContext dlfContext) {
        this.userName = userName;
        this.dlfContext = dlfContext;
    }

    /**
     * Asks the initiator provider for credentials under a context that carries only the user name.
     * There is no retry and no caching here, unlike the data token paths.
     */
    public DlfMetaToken getMetaToken() {
        DlfAuthContext dlfAuthContext = DlfAuthContext.builder()
                .userName(userName)
                .build();

        // The provider result is cast through its type parameter, so a provider returning another
        // token type fails with ClassCastException.
        return dlfContext.getInitiatorMetaTokenProvider().getCredentials(dlfAuthContext);
    }

    /**
     * Passes a null duration, which is forwarded unchanged to getDataTokenByName.
     */
    public DlfDataToken getDataToken(DlfResource dlfResource) throws Exception {
        return getDataToken(dlfResource, null);
    }

    /**
     * Requests the token by names, then reads the database and table UUIDs from the response.
     * Those UUIDs, not the names, form the DlfInnerResource that determines the token's identifier
     * and its cache entry.
     */
    public DlfDataToken getDataToken(DlfResource dlfResource, Long durationSeconds) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(userName).build();

        final String catalogInstanceId = dlfResource.getCatalogInstanceId();
        // Blank names are sent as null; a resource with database "sales" and no table therefore
        // asks for a database-level token.
        final String databaseName = StringUtils.isBlank(dlfResource.getDatabaseName()) ? null : dlfResource.getDatabaseName();
        final String tableName = StringUtils.isBlank(dlfResource.getTableName()) ? null : dlfResource.getTableName();

        // The lambda ignores its argument and uses the captured authContext, which is the same
        // object the retry loop passes in.
        GetDataTokenByNameResponseBody responseBody = call((c) -> {
            return dlfContext.getDlfInnerTokenClient(authContext).getDataTokenApi().getDataTokenByName(
                    authContext.getUserName(),
                    catalogInstanceId,
                    databaseName,
                    tableName,
                    durationSeconds);
        }, DlfAuthConstant.Action.GET_DATA_TOKEN_BY_NAME, authContext);


        // The catalog UUID is the catalog instance id as given, while the database and table UUIDs
        // come from the response.
        DlfInnerResource dlfInnerResource = DlfInnerResource.builder()
                .catalogUuid(catalogInstanceId)
                .databaseUuid(responseBody.getDatabaseUuid())
                .tableUuid(responseBody.getTableUuid())
                .build();

        GetDataTokenByNameResponseBody.GetDataTokenByNameResponseBodyCredentials credentials = responseBody.getCredentials();
        String identifier = IdentifierUtil.getDataTokenIdentifier(userName, dlfInnerResource);
        DlfDataToken dlfDataToken = DlfDataToken.builder()
                .accessKeyId(credentials.accessKeyId)
                .accessKeySecret(credentials.accessKeySecret)
                .securityToken(credentials.securityToken)
                .expiration(DateUtil.strToDate(credentials.expiration))
                .userName(userName)
                .dlfResource(dlfResource)
                .identifier(identifier)
                .build();

        // The cache is updated only after the token is built, so an exception anywhere above
        // leaves the cache untouched.
        DlfTokenLocalCache.updateDataToken(userName, dlfInnerResource, dlfDataToken);

        return dlfDataToken;
    }

    /**
     * Passes a null duration, which is forwarded unchanged to getDataToken.
     */
    public DlfDataToken getDataToken(DlfInnerResource dlfResource) throws Exception {
        return getDataToken(dlfResource, null);
    }

    /**
     * UUID-based variant: one remote call with the given UUIDs and no name lookup. Unlike the
     * name-based overload, the token it builds carries no DlfResource.
     */
    public DlfDataToken getDataToken(DlfInnerResource dlfInnerResource, Long durationSeconds) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(userName).build();
        GetDataTokenResponseBody.GetDataTokenResponseBodyCredentials credentials = call((c) -> {
            return dlfContext.getDlfInnerTokenClient(authContext).getDataTokenApi().getDataToken(
                    dlfInnerResource.getCatalogUuid(),
                    dlfInnerResource.getDatabaseUuid(),
                    dlfInnerResource.getTableUuid(),
                    durationSeconds);
        }, DlfAuthConstant.Action.GET_DATA_TOKEN, authContext);


        String identifier = IdentifierUtil.getDataTokenIdentifier(userName, dlfInnerResource);
        DlfDataToken dlfDataToken = DlfDataToken.builder()
                .accessKeyId(credentials.getAccessKeyId())
                .accessKeySecret(credentials.getAccessKeySecret())
                .securityToken(credentials.getSecurityToken())
                .expiration(DateUtil.strToDate(credentials.getExpiration()))
                .userName(userName)
                .identifier(identifier)
                .build();

        DlfTokenLocalCache.updateDataToken(userName, dlfInnerResource, dlfDataToken);

        return dlfDataToken;
    }

    /**
     * Computes the identifier a data token for this resource would get, without fetching a token.
     * A table or a database costs one metadata call to resolve UUIDs; a catalog costs none.
     */
    public String getDataTokenIdentifier(DlfResource dlfResource) throws Exception {
        DlfInnerResource dlfInnerResource = getDlfInnerResource(dlfResource);
        String identifier = IdentifierUtil.getDataTokenIdentifier(userName, dlfInnerResource);

        return identifier;
    }

    /**
     * Maps names to UUIDs through the metadata API. A TABLE reads both UUIDs from the table's
     * parameters, and a DATABASE reads only databaseUuid. A CATALOG makes no call, so its database
     * and table UUIDs stay null; a missing parameter key also yields null.
     */
    private DlfInnerResource getDlfInnerResource(DlfResource dlfResource) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(userName).build();

        String catalogUuid = dlfResource.getCatalogInstanceId();
        String databaseUuid = null;
        String tableUuid = null;
        if (dlfResource.getResourceType() == DlfResourceType.TABLE) {
            Table table = call(c -> {
                return dlfContext.getDlfInnerMetaClient(authContext)
                        .getTableApi()
                        .getTable(
                        catalogUuid,
                        dlfResource.getDatabaseName(),
                        dlfResource.getTableName());
            }, Action.GET_TABLE, authContext);
            databaseUuid = table.getParameters().get("databaseUuid");
            tableUuid = table.getParameters().get("tableUuid");
        } else if (dlfResource.getResourceType() == DlfResourceType.DATABASE) {
            Database database = call(c -> {
                return dlfContext.getDlfInnerMetaClient(authContext)
                        .getDatabaseApi()
                        .getDatabase(
                        dlfResource.getCatalogInstanceId(),
                        dlfResource.getDatabaseName());
            }, Action.GET_DATABASE, authContext);
            databaseUuid = database.getParameters().get("databaseUuid");
        }
        return DlfInnerResource.builder().catalogUuid(catalogUuid)
                .databaseUuid(databaseUuid).tableUuid(tableUuid).build();
    }

    /**
     * The unit of remote work that call retries. It receives the auth context, so each attempt can
     * see changes made by an earlier one, such as a raised minimum duration.
     */
    protected interface DlfCallable<V> {
        V call(DlfAuthContext retryContext) throws Exception;
    }

    /**
     * Returns result.data only on success. Transport failures and retryable codes are retried, and
     * whatever still fails after that is logged and rethrown wrapped in a plain Exception. A
     * failed result with a non-retryable code becomes the Exception built by toException.
     */
    protected <M, V extends ResultModel<M>> M call(DlfCallable<V> c, DlfAuthConstant.Action action, DlfAuthContext context) throws Exception {
        V result;
        try {
            result = this.retryWhenGetException(c, 1, action, context);
            LOG.debug("Action:" + action + ", RequestId:" + result.requestId + "Code:" + result.code);
        } catch (Exception e) {
            LOG.error("Action failed:" + action + ", msg: " + e.getMessage(), e);
            throw new Exception(e);
        }

        if (result != null && result.success) {
            return result.data;
        }
        throw toException(result, action);
    }

    /**
     * try the maximum number of 3 for connection service, if fail still after 3 times, then return exception
     */
    private <V extends ResultModel<?>> V retryWhenGetException(DlfCallable<V> c, int numTries, DlfAuthConstant.Action action, DlfAuthContext context)
            throws Exception {
        // numTries starts at 1, and each retry recurses with numTries + 1. Retries happen while
        // numTries is at most 3, so a failure on attempts 1 to 3 is retried and a failure on the
        // fourth attempt is rethrown: four calls in all.
        try {
            V v = c.call(context);

            // A failed result whose code is listed as retryable becomes a RetryableException, so
            // it shares the retry path with TeaException. Other failed results are returned for
            // the caller to report.
            if (v != null && !v.success && DlfAuthConstant.RETRYABLE_ERROR_CODE.contains(v.code)) {
                throw new RetryableException(v.code, v.message, v.requestId);
            }
            return v;
        } catch (TeaException | RetryableException e) {
            // Reached only for TeaException or RetryableException. Any other exception from the
            // callable propagates on its first occurrence, without a retry.
            if (numTries <= 3) {
                LOG.info(String.format("Exception got: [%s], now retry.", e.getMessage()));

                if (e instanceof RetryableException && DlfAuthConstant.TOKEN_RELATED_ERROR_CODE.contains(((RetryableException) e).getErrorCode())) {
                    LOG.info("Token error occurs, now re-apply the token and re-init the client.");
                    // Token-related codes raise the context's minimum duration to 12 * 60 * 60 =
                    // 43200 seconds, twelve hours, before the next attempt receives this same
                    // context.
                    context.setMinDurationSeconds(12 * 60 * 60L);
                }

                try {
                    // Random pause below 2^numTries milliseconds: under 2, 4 and 8 ms before the
                    // second, third and fourth calls. An interrupt ends the pause and the retries,
                    // and the interrupt status is kept.
                    Thread.sleep((long) (Math.random() * Math.pow(2d, (double) numTries)));
                } catch (InterruptedException ie) {
                    LOG.info("client unavailable of service");
                    Thread.currentThread().interrupt();
                    throw ie;
                }
                return retryWhenGetException(c, numTries + 1, action, context);
            } else {
                throw e;
            }
        }
    }

    /**
     * Joins the parts with spaces. For GET_DATA_TOKEN with code C, message M and request id R the
     * text reads "Action: GET_DATA_TOKEN ErrorCode: C Message: M RequestId: R", and a null part
     * appears as the text null.
     */
    private Exception toException(ResultModel<?> result, DlfAuthConstant.Action action) {
        if (result == null) {
            return new Exception("Empty result returned from catalog.");
        }

        String code = result.code;
        String msg = result.message;
        String requestId = result.requestId;

        String message = String.join(" ", "Action:", action.name(), "ErrorCode:", code, "Message:", msg, "RequestId:", requestId);

        return new Exception(message);
    }


    /**
     * Same flow as the call above, for metadata actions typed by Action rather than
     * DlfAuthConstant.Action. Only the action type shown in logs and error messages differs.
     */
    protected <M, V extends ResultModel<M>> M call(DlfCallable<V> c, Action action, DlfAuthContext context) throws Exception {
        V result;
        try {
            result = this.retryWhenGetException(c, 1, action, context);
            LOG.debug("Action:" + action + ", RequestId:" + result.requestId + "Code:" + result.code);
        } catch (Exception e) {
            LOG.error("Action failed:" + action + ", msg: " + e.getMessage(), e);
            throw new Exception(e);
        }

        if (result != null && result.success) {
            return result.data;
        }
        throw toException(result, action);
    }

    /**
     * try the maximum number of 3 for connection service, if fail still after 3 times, then return exception
     */
    private <V extends ResultModel<?>> V retryWhenGetException(DlfCallable<V> c, int numTries, Action action, DlfAuthContext context)
            throws Exception {
        // Mirrors the DlfAuthConstant.Action retry above: at most four calls, the same retryable
        // and token-related codes, and the same random pause and interrupt handling.
        try {
            V v = c.call(context);

            if (v != null && !v.success && DlfAuthConstant.RETRYABLE_ERROR_CODE.contains(v.code)) {
                throw new RetryableException(v.code, v.message, v.requestId);
            }
            return v;
        } catch (TeaException | RetryableException e) {
            if (numTries <= 3) {
                LOG.info(String.format("Exception got: [%s], now retry.", e.getMessage()));

                if (e instanceof RetryableException && DlfAuthConstant.TOKEN_RELATED_ERROR_CODE.contains(((RetryableException) e).getErrorCode())) {
                    LOG.info("Token error occurs, now re-apply the token and re-init the client.");
                    context.setMinDurationSeconds(12 * 60 * 60L);
                }

                try {
                    Thread.sleep((long) (Math.random() * Math.pow(2d, (double) numTries)));
                } catch (InterruptedException ie) {
                    LOG.info("client unavailable of service");
                    Thread.currentThread().interrupt();
                    throw ie;
                }
                return retryWhenGetException(c, numTries + 1, action, context);
            } else {
                throw e;
            }
        }
    }

    /**
     * Same message layout as the other toException; a GET_DATABASE failure reads "Action:
     * GET_DATABASE ErrorCode: C Message: M RequestId: R".
     */
    private Exception toException(ResultModel<?> result, Action action) {
        if (result == null) {
            return new Exception("Empty result returned from catalog.");
        }

        String code = result.code;
        String msg = result.message;
        String requestId = result.requestId;

        String message = String.join(" ", "Action:", action.name(), "ErrorCode:", code, "Message:", msg, "RequestId:", requestId);

        return new Exception(message);
    }
}
