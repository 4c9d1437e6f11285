/*
 * Carries a request's user, the resource a data token is wanted for, and an optional minimum token
 * lifetime in seconds. Builder sets the user and resource, while minDurationSeconds has only a
 * setter. It stays null until a caller sets it, and null makes the data-token provider use its own
 * default.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import java.io.Serializable;

/**
 * Who asks (the user name) and for what (the inner resource, for data tokens), plus the least
 * remaining lifetime a cached token must have to be reused for this request.
 */
public class DlfAuthContext implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;
    private DlfInnerResource dlfInnerResource;
    /**
     * This field can change after build: the data-token provider writes 43200 here on a
     * token-related retry, and later requests that reuse the context keep that value.
     */
    private Long minDurationSeconds;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DlfInnerResource getDlfInnerResource() {
        return dlfInnerResource;
    }

    public Long getMinDurationSeconds() {
        return minDurationSeconds;
    }

    public void setMinDurationSeconds(Long minDurationSeconds) {
        this.minDurationSeconds = minDurationSeconds;
    }

    @Override
    public String toString() {
        return "DlfAuthContext{userName='" + userName + "', dlfInnerResource=" + dlfInnerResource
                + ", minDurationSeconds=" + minDurationSeconds + '}';
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final DlfAuthContext context = new DlfAuthContext();

        public Builder userName(String userName) {
            context.userName = userName;
            return this;
        }

        public Builder dlfInnerResource(DlfInnerResource dlfInnerResource) {
            context.dlfInnerResource = dlfInnerResource;
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls change it too.
         */
        public DlfAuthContext build() {
            return context;
        }
    }
}
