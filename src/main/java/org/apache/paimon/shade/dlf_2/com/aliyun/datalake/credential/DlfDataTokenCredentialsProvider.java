package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DlfResourceUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerConfig;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerTokenClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.exception.RetryableException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches data tokens from the DLF token API. Each request is authenticated with meta credentials
 * from a second provider, made by the factory from the meta token settings.
 */
public class DlfDataTokenCredentialsProvider extends AbstractCredentialsProvider<DlfDataToken> {
    private static final Logger LOG = LoggerFactory.getLogger(DlfDataTokenCredentialsProvider.class);
    private String endpoint;
    private String regionId;
    private DlfCredentialsProvider<DlfMetaToken> metaTokenCredentialsProvider;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfDataToken> dlfTokenClazz) {
        super.init(properties, propertyPrefix, dlfTokenClazz);
        this.endpoint = PropertiesUtil.getDlfEndpoint(properties);
        this.regionId = PropertiesUtil.getDlfRegion(properties);
        this.metaTokenCredentialsProvider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(properties, "", DlfMetaToken.class);
    }

    @Override
    protected DlfDataToken getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier) {
        try {
            String catalogInstanceId = dlfAuthContext.getDlfInnerResource().getCatalogUuid();
            // Blank database and table uuids are sent as null rather than as empty strings.
            String databaseUuid = StringUtils.isBlank(dlfAuthContext.getDlfInnerResource().getDatabaseUuid()) ? null : dlfAuthContext.getDlfInnerResource().getDatabaseUuid();
            String tableUuid = StringUtils.isBlank(dlfAuthContext.getDlfInnerResource().getTableUuid()) ? null : dlfAuthContext.getDlfInnerResource().getTableUuid();
            // A value set on the context takes precedence over the provider default.
            Long minDurationSeconds = dlfAuthContext.getMinDurationSeconds() == null ? defaultMinDurationSeconds : dlfAuthContext.getMinDurationSeconds();

            GetDataTokenResponseBody.GetDataTokenResponseBodyCredentials credentials
                    = call(ctx -> getDlfInnerTokenClient(ctx).getDataTokenApi().getDataToken(catalogInstanceId, databaseUuid, tableUuid, minDurationSeconds),
                    DlfAuthConstant.Action.GET_DATA_TOKEN, dlfAuthContext);
            return DlfDataToken.builder().accessKeyId(credentials.accessKeyId)
                    .accessKeySecret(credentials.accessKeySecret)
                    .securityToken(credentials.securityToken)
                    .expiration(DateUtil.strToDate(credentials.expiration))
                    .userName(dlfAuthContext.getUserName())
                    .dlfResource(DlfResourceUtil.fromInnerResource(dlfAuthContext.getDlfInnerResource()))
                    .identifier(identifier)
                    .build();
        } catch (Exception e) {
            LOG.error("Get data token failed, authContext : " + dlfAuthContext, e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Meta credentials are fetched on every call (from the meta provider's cache); a client is
     * then obtained for them together with the configured endpoint and region.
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

    protected interface DlfCallable<V> {
        V call(DlfAuthContext context) throws Exception;
    }

    /**
     * The payload of a successful result. A null or unsuccessful result becomes an Exception
     * carrying the action, error code, message and request id; failures of the call itself are
     * wrapped in a plain Exception.
     */
    protected <M, V extends ResultModel<M>> M call(DlfCallable<V> c, DlfAuthConstant.Action action, DlfAuthContext context) throws Exception {
        V result;
        try {
            result = retryWhenGetException(c, 1, context);
        } catch (Exception e) {
            LOG.error("Action failed:" + action + ", msg: " + e.getMessage(), e);
            throw new Exception(e);
        }
        if (result == null) {
            throw new Exception("Empty result returned from catalog.");
        }
        if (!result.success) {
            throw new Exception(String.join(" ", "Action:", action.name(), "ErrorCode:", result.code, "Message:", result.message, "RequestId:", result.requestId));
        }
        return result.data;
    }

    /**
     * Up to four calls: the first, then retries after sleeps below 2, 4 and 8 ms for client
     * errors and retryable error codes. A token error also raises the context's minimum lifetime,
     * so the next attempt asks for fresh meta credentials.
     */
    private <V extends ResultModel<?>> V retryWhenGetException(DlfCallable<V> c, int numTries, DlfAuthContext context) throws Exception {
        try {
            V v = c.call(context);
            if (v != null && !v.success && DlfAuthConstant.RETRYABLE_ERROR_CODE.contains(v.code)) {
                throw new RetryableException(v.code, v.message, v.requestId);
            }
            return v;
        } catch (TeaException | RetryableException e) {
            if (numTries <= DlfAuthConstant.MAX_RETRY_TIMES) {
                LOG.info(String.format("Exception got: [%s], now retry.", e.getMessage()));
                if (e instanceof RetryableException &&
                        DlfAuthConstant.TOKEN_RELATED_ERROR_CODE.contains(((RetryableException) e).getErrorCode())) {
                    context.setMinDurationSeconds(43200L);
                }
                try {
                    Thread.sleep((long) (Math.random() * Math.pow(2, numTries)));
                } catch (InterruptedException ie) {
                    LOG.info("client unavailable of service");
                    Thread.currentThread().interrupt();
                    throw ie;
                }
                return retryWhenGetException(c, numTries + 1, context);
            }
            throw e;
        }
    }
}
