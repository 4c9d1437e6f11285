/*
 * Builds and parses meta tokens, which hold an access key id, a secret, an optional security token
 * and dates, plus a user name and an identifier derived from that user name. Both fromJson
 * variants read a JSON object key by key into the Builder. The Builder's build checks that the
 * identifier, key id and secret are not blank, and it stamps lastUpdated with the current time
 * when that field is absent. Any parse or validation failure is logged and rethrown as
 * InvalidCredentialsException. Builder.userName also rewrites the identifier, so the order of
 * builder calls decides which identifier a token ends up with.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.exception.InvalidCredentialsException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds only a user name to the token fields it inherits from DlfToken.
 */
public class DlfMetaToken extends DlfToken implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(DlfMetaToken.class);
    private static final long serialVersionUID = 3829767544744135620L;
    /**
     * Falls back to the access key id when the token json has no user name.
     */
    @JsonProperty("UserName")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Lists the user name, access key id, dates and identifier; the secret and the security token
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "DlfMetaToken{" +
                "userName='" + userName + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", expiration=" + expiration +
                ", lastUpdated=" + lastUpdated +
                ", identifier='" + identifier + '\'' +
                '}';
    }


    /**
     * Reads AccessKeyId, UserName, AccessKeySecret, SecurityToken, Expiration and LastUpdated when
     * each is present. A missing key leaves its field unset. Without AccessKeyId, this method sets
     * no user name or identifier either.
     */
    public static DlfMetaToken fromJson(String tokenJson) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode tokenNode = objectMapper.readTree(tokenJson);

            Builder tokenBuilder = DlfMetaToken.builder();
            if (tokenNode.has("AccessKeyId")) {
                String accessKeyId = tokenNode.get("AccessKeyId").asText();
                tokenBuilder.accessKeyId(accessKeyId);

                if (tokenNode.has("UserName")) {
                    // Builder.userName derives the identifier from UserName here, not from the
                    // access key id.
                    tokenBuilder.userName(tokenNode.get("UserName").asText());
                } else {
                    // Without UserName the key id serves as the user name, and the identifier is
                    // derived from the key id.
                    tokenBuilder.userName(accessKeyId);

                    tokenBuilder.identifier(IdentifierUtil.getMetaTokenIdentifier(accessKeyId));
                }
            }

            if (tokenNode.has("AccessKeySecret")) {
                tokenBuilder.accessKeySecret(tokenNode.get("AccessKeySecret").asText());
            }

            if (tokenNode.has("SecurityToken")) {
                tokenBuilder.securityToken(tokenNode.get("SecurityToken").asText());
            }

            if (tokenNode.has("Expiration")) {
                // DateUtil.strToDate runs inside the try, so a date it cannot convert fails the
                // whole parse.
                tokenBuilder.expiration(DateUtil.strToDate(tokenNode.get("Expiration").asText()));
            }

            if (tokenNode.has("LastUpdated")) {
                tokenBuilder.lastUpdated(DateUtil.strToDate(tokenNode.get("LastUpdated").asText()));
            }

            DlfMetaToken dlfMetaToken = tokenBuilder.build();
            return dlfMetaToken;
        } catch (Exception e) {
            LOG.error("Error parsing token json ", e);
            throw new InvalidCredentialsException("Error parsing token json ", e);
        }
    }

    /**
     * Takes the identifier from the caller rather than the JSON; any UserName key in the JSON is
     * not read.
     */
    public static DlfMetaToken fromJson(String tokenJson, String identifier) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode tokenNode = objectMapper.readTree(tokenJson);

            Builder tokenBuilder = DlfMetaToken.builder();
            tokenBuilder.identifier(identifier);

            String userName = IdentifierUtil.getMetaTokenIdentifier(identifier);

            // Builder.userName overwrites the identifier set above with one derived from this user
            // name. The stored identifier is therefore IdentifierUtil.getMetaTokenIdentifier
            // applied twice to the argument.
            tokenBuilder.userName(userName);


            // Unlike the one-argument variant, the key id here does not touch the user name or the
            // identifier.
            if (tokenNode.has("AccessKeyId")) {
                tokenBuilder.accessKeyId(tokenNode.get("AccessKeyId").asText());
            }

            if (tokenNode.has("AccessKeySecret")) {
                tokenBuilder.accessKeySecret(tokenNode.get("AccessKeySecret").asText());
            }

            if (tokenNode.has("SecurityToken")) {
                tokenBuilder.securityToken(tokenNode.get("SecurityToken").asText());
            }

            if (tokenNode.has("Expiration")) {
                tokenBuilder.expiration(DateUtil.strToDate(tokenNode.get("Expiration").asText()));
            }

            if (tokenNode.has("LastUpdated")) {
                tokenBuilder.lastUpdated(DateUtil.strToDate(tokenNode.get("LastUpdated").asText()));
            }

            DlfMetaToken dlfMetaToken = tokenBuilder.build();
            return dlfMetaToken;
        } catch (Exception e) {
            LOG.error("Error parsing token json ", e);
            throw new InvalidCredentialsException("Error parsing token json ", e);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one DlfMetaToken that every setter writes into and that build returns itself, so
     * setters called after build change the token already returned.
     */
    public static final class Builder {
        private DlfMetaToken token = new DlfMetaToken();

        /**
         * Also sets the identifier from the user name. A later identifier call overrides it, and
         * an earlier identifier call is overwritten.
         */
        public Builder userName(String userName) {
            this.token.userName = userName;

            this.token.identifier = IdentifierUtil.getMetaTokenIdentifier(userName);
            return this;
        }

        public Builder accessKeyId(String accessKeyId) {
            this.token.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            this.token.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder securityToken(String securityToken) {
            this.token.securityToken = securityToken;
            return this;
        }

        public Builder expiration(Date expiration) {
            this.token.expiration = expiration;
            return this;
        }

        public Builder lastUpdated(Date lastUpdated) {
            this.token.lastUpdated = lastUpdated;
            return this;
        }

        public Builder identifier(String identifier) {
            this.token.identifier = identifier;
            return this;
        }

        /**
         * Checks run in the order identifier, key id, secret, so when several are blank the
         * identifier message is thrown. Blank covers null, empty and whitespace-only values. The
         * security token and expiration may stay null.
         */
        public DlfMetaToken build() {
            if (StringUtils.isBlank(this.token.getIdentifier())) {
                throw new InvalidCredentialsException("identifier should not be null or empty.");
            }

            if (StringUtils.isBlank(this.token.getAccessKeyId())) {
                throw new InvalidCredentialsException("Access key id should not be null or empty.");
            }

            if (StringUtils.isBlank(this.token.getAccessKeySecret())) {
                throw new InvalidCredentialsException("Secret access key should not be null or empty.");
            }

            // Only a missing lastUpdated gets the build time; a LastUpdated value read from JSON
            // is kept.
            if (this.token.getLastUpdated() == null) {
                this.token.lastUpdated = new Date();
            }

            return this.token;
        }
    }
}
