/*
 * Fetches short-lived data-access tokens for a catalog, database or table from the token service.
 * Each request first obtains meta credentials from a second provider and uses them to build an
 * inner token client. That provider is created through DlfCredentialsProviderFactory with the
 * fixed prefix "dlf.tokenCache.meta.". getDataToken then runs through call(), which retries
 * transient failures and turns unsuccessful results into exceptions. The response becomes a
 * DlfDataToken carrying the context's user name and the identifier passed in by the base class.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerConfig;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerTokenClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.exception.RetryableException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfDataTokenCredentialsProvider extends AbstractCredentialsProvider<DlfDataToken> {
    private static final Logger LOG = LoggerFactory.getLogger(DlfDataTokenCredentialsProvider.class);
    private String endpoint;
    private String regionId;
    private DlfCredentialsProvider<DlfMetaToken> metaTokenCredentialsProvider;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfDataToken> dlfTokenClazz) {
        super.init(properties, propertyPrefix, dlfTokenClazz);
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;
        this.endpoint = PropertiesUtil.getDlfEndpoint(properties);
        this.regionId = PropertiesUtil.getDlfRegion(properties);
        // The nested provider's class and settings come from keys under "dlf.tokenCache.meta.",
        // independent of this provider's own prefix. With no class configured there, the factory
        // falls back to DlfTokenCredentialsProvider.
        this.metaTokenCredentialsProvider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(properties, "dlf.tokenCache.meta.", DlfMetaToken.class);
    }

    @Override
    protected DlfDataToken getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier) {
        try {
            String catalogInstanceId = dlfAuthContext.getDlfInnerResource().getCatalogUuid();
            // Blank uuids become null. For example, a context with a catalog uuid and an empty
            // database and table uuid sends null for both.
            String databaseUuid = StringUtils.isBlank(dlfAuthContext.getDlfInnerResource().getDatabaseUuid()) ? null : dlfAuthContext.getDlfInnerResource().getDatabaseUuid();
            String tableUuid = StringUtils.isBlank(dlfAuthContext.getDlfInnerResource().getTableUuid()) ? null : dlfAuthContext.getDlfInnerResource().getTableUuid();
            // A duration set on the context takes precedence over the inherited default.
            Long minDurationSeconds = dlfAuthContext.getMinDurationSeconds() == null ? defaultMinDurationSeconds : dlfAuthContext.getMinDurationSeconds();

            // The lambda builds the client inside each attempt, so every retry fetches meta
            // credentials again.
            GetDataTokenResponseBody.GetDataTokenResponseBodyCredentials credentials
                    = call(ctx -> getDlfInnerTokenClient(dlfAuthContext).getDataTokenApi().getDataToken(catalogInstanceId, databaseUuid, tableUuid, minDurationSeconds),
                    DlfAuthConstant.Action.GET_DATA_TOKEN, dlfAuthContext);
            // The expiration arrives as a string and is parsed by DateUtil.strToDate; a parse
            // failure lands in the catch below.
            DlfDataToken dlfDataToken = DlfDataToken.builder().accessKeyId(credentials.accessKeyId)
                    .accessKeySecret(credentials.accessKeySecret)
                    .securityToken(credentials.securityToken)
                    .expiration(DateUtil.strToDate(credentials.expiration))
                    .userName(dlfAuthContext.getUserName())
                    .identifier(identifier)
                    .build();

            return dlfDataToken;
        } catch (Exception e) {
            // Exhausted retries, unsuccessful results and mapping errors all surface to the caller
            // as an unchecked RuntimeException wrapping the cause.
            LOG.error("Get data token failed, authContext : " + dlfAuthContext, e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Meta credentials are requested anew on each call, while endpoint and region come from init.
     * Whether an equal config reuses an existing client is decided inside DlfInnerTokenClient.get.
     */
    public DlfInnerTokenClient getDlfInnerTokenClient(DlfAuthContext context) throws Exception {
        DlfMetaToken token = metaTokenCredentialsProvider.getCredentials(context);
        DlfInnerConfig dlfInnerConfig = new DlfInnerConfig();
        dlfInnerConfig.setUserName(token.getUserName());
        dlfInnerConfig.setAccessKeyId(token.getAccessKeyId());
        dlfInnerConfig.setAccessKeySecret(token.getAccessKeySecret());
        dlfInnerConfig.setSecurityToken(token.getSecurityToken());
        dlfInnerConfig.setEndpoint(endpoint);
        dlfInnerConfig.setRegionId(regionId);
        return DlfInnerTokenClient.get(dlfInnerConfig);
    }

    /**
     * Wraps one service request so the retry logic can re-run it on each attempt with the same
     * context.
     */
    protected interface DlfCallable<V> {
        V call(DlfAuthContext context) throws Exception;
    }

    /**
     * Returns the data payload of a successful Result. Any exception from the retry loop is logged
     * and wrapped in a checked Exception. A null result, or one with success false, becomes the
     * exception built by toException.
     */
    protected <M, V extends Result<M>> M call(DlfCallable<V> c, DlfAuthConstant.Action action, DlfAuthContext context) throws Exception {
        V result;
        try {
            result = retryWhenGetException(c, 1, action, context);
            LOG.debug("Action:" + action + ", RequestId:" + result.requestId + "Code:" + result.code);
        } catch (Exception e) {
            LOG.error("Action failed:" + action + ", msg: " + e.getMessage(), e);
            throw new Exception(e);
        }
        if (result == null || !result.success) {
            throw toException(result, action);
        }
        return result.data;
    }

    // Retries up to three times with a randomized exponential backoff
    private <V extends Result<?>> V retryWhenGetException(DlfCallable<V> c, int numTries, DlfAuthConstant.Action action, DlfAuthContext context) throws Exception {
        try {
            V v = c.call(context);
            // Only unsuccessful results whose code is in RETRYABLE_ERROR_CODE are turned into an
            // exception, so that they enter the retry branch. Other failed results are returned
            // unchanged, for call() to reject.
            if (v != null && !v.success && DlfAuthConstant.RETRYABLE_ERROR_CODE.contains(v.code)) {
                throw new RetryableException(v.code, v.message, v.requestId);
            }
            return v;
        } catch (TeaException | RetryableException e) {
            // numTries starts at 1, so attempts 1 to 3 each allow one more try. That makes at most
            // four calls in all, and the exception from the fourth is rethrown.
            if (numTries <= 3) {
                LOG.info(String.format("Exception got: [%s], now retry.", e.getMessage()));
                if (e instanceof RetryableException &&
                        DlfAuthConstant.TOKEN_RELATED_ERROR_CODE.contains(((RetryableException) e).getErrorCode())) {
                    LOG.info("Token error occurs, now re-apply the token and re-init the client.");
                    // Token-related codes raise the requested duration to 43200 seconds on the
                    // shared context. The context is changed in place and stays changed for the
                    // caller after this method returns.
                    context.setMinDurationSeconds(43200L);
                }
                try {
                    // The pause is a random number of milliseconds below 2^numTries: under 2, 4
                    // and 8 ms before tries two, three and four.
                    Thread.sleep((long) (Math.random() * Math.pow(2, numTries)));
                } catch (InterruptedException ie) {
                    LOG.info("client unavailable of service");
                    // On interruption the interrupt flag is restored and the original exception is
                    // rethrown, which ends the retries.
                    Thread.currentThread().interrupt();
                    throw e;
                }
                return retryWhenGetException(c, numTries + 1, action, context);
            }
            throw e;
        }
    }

    /**
     * Builds a plain checked Exception describing a failed action; a null result gets a fixed
     * message instead.
     */
    private Exception toException(Result<?> result, DlfAuthConstant.Action action) {
        if (result == null) {
            return new Exception("Empty result returned from catalog.");
        }

        String code = result.code;
        String msg = result.message;
        String requestId = result.requestId;

        // For example, action GET_DATA_TOKEN, code X, message m and request id r give "Action:
        // GET_DATA_TOKEN ErrorCode: X Message: m RequestId: r". A null part appears as "null".
        String message = String.join(" ", "Action:", action.name(), "ErrorCode:", code, "Message:", msg, "RequestId:", requestId);

        Exception exception = new Exception(message);
        return exception;
    }

}
