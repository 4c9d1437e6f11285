package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.concurrent.Callable;

import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the API classes: the service client they call, and the wrapper each call runs in. A
 * reply that reports failure comes back as a result; a call that could not be made at all throws.
 */
public abstract class AbstractBaseApi {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractBaseApi.class);

    protected Client client;

    protected AbstractBaseApi() {
    }

    protected AbstractBaseApi(Client client) {
        this.client = client;
    }

    protected <T> T call(Callable<T> callable) throws Exception {
        return call("", "", callable);
    }

    /**
     * Runs the call, logging the action and what it was about when it throws.
     */
    protected <T> T call(String action, String target, Callable<T> callable) throws Exception {
        try {
            return callable.call();
        } catch (Exception e) {
            LOG.warn("DLF call {} {} failed: {}", action, target, e.getMessage());
            throw e;
        }
    }
}
