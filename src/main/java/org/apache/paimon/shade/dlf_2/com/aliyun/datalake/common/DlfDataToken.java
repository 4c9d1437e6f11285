/*
 * Holds one user's data-access credentials for one resource, on top of the key pair, security
 * token, dates and identifier inherited from DlfToken. Tokens are made through Builder, whose
 * setters write straight into one instance that build checks and returns. fromJson parses a JSON
 * reply field by field into that builder and turns any failure, including a failed check in build,
 * into InvalidCredentialsException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.exception.InvalidCredentialsException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.DateUtil;

/**
 * Data-access credentials of one user for one catalog, database or table.
 */
public class DlfDataToken extends DlfToken {
    private static final long serialVersionUID = 1L;

    /**
     * Written only by Builder.userName; fromJson never fills it, so tokens parsed from JSON have a
     * null user name.
     */
    private String userName;

    /**
     * Null when the JSON has no DlfResource key or the builder was never given one.
     */
    private DlfResource dlfResource;

    public String getUserName() {
        return userName;
    }

    public DlfResource getDlfResource() {
        return dlfResource;
    }

    @Override
    public String toString() {
        // Prints the access key id but leaves out the secret and the security token.
        return "DlfDataToken{" +
                "userName='" + userName + '\'' +
                ", dlfResource=" + dlfResource +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", expiration=" + expiration +
                ", lastUpdated=" + lastUpdated +
                ", identifier='" + identifier + '\'' +
                '}';
    }

    /**
     * Reads a token served for the given identifier: AccessKeyId, AccessKeySecret, SecurityToken,
     * Expiration and LastUpdated; an optional DlfResource object names the resource. Any failure
     * is rethrown as InvalidCredentialsException.
     */
    public static DlfDataToken fromJson(String tokenJson, String identifier) {
        try {
            JsonNode tokenNode = new ObjectMapper().readTree(tokenJson);
            // The identifier comes from the argument, not the JSON, and build rejects it when
            // blank, so a blank identifier fails even for well-formed JSON.
            Builder tokenBuilder = DlfDataToken.builder().identifier(identifier);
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
                // DateUtil accepts an ISO-8601 instant or epoch milliseconds; a JSON null reads as
                // the text "null", which strToDate turns into a null date.
                tokenBuilder.expiration(DateUtil.strToDate(tokenNode.get("Expiration").asText()));
            }
            if (tokenNode.has("LastUpdated")) {
                // If LastUpdated is absent or null, the field stays null here and build fills in
                // the current time.
                tokenBuilder.lastUpdated(DateUtil.strToDate(tokenNode.get("LastUpdated").asText()));
            }
            if (tokenNode.has("DlfResource")) {
                // The nested object is handed on as JSON text for DlfResource to parse.
                tokenBuilder.dlfResource(DlfResource.fromJson(tokenNode.get("DlfResource").toString()));
            }
            return tokenBuilder.build();
        } catch (Exception e) {
            // This also catches the InvalidCredentialsException that build throws for a missing
            // key, so that specific reason survives only as the cause.
            throw new InvalidCredentialsException("Error parsing token json ", e);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so setter calls made
         * after build change the token already returned.
         */
        private final DlfDataToken token = new DlfDataToken();

        public Builder accessKeyId(String accessKeyId) {
            token.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            token.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder securityToken(String securityToken) {
            token.securityToken = securityToken;
            return this;
        }

        public Builder expiration(Date expiration) {
            token.expiration = expiration;
            return this;
        }

        public Builder lastUpdated(Date lastUpdated) {
            token.lastUpdated = lastUpdated;
            return this;
        }

        public Builder userName(String userName) {
            token.userName = userName;
            return this;
        }

        public Builder dlfResource(DlfResource dlfResource) {
            token.dlfResource = dlfResource;
            return this;
        }

        public Builder identifier(String identifier) {
            token.identifier = identifier;
            return this;
        }

        /**
         * Identifier, access key id and secret must be non-blank; a missing lastUpdated becomes the
         * build time.
         */
        public DlfDataToken build() {
            // The checks run in this order and the first blank field is the one reported;
            // securityToken and expiration are not checked and may stay null.
            if (StringUtils.isBlank(token.identifier)) {
                throw new InvalidCredentialsException("identifier should not be null or empty.");
            }
            if (StringUtils.isBlank(token.accessKeyId)) {
                throw new InvalidCredentialsException("Access key id should not be null or empty.");
            }
            if (StringUtils.isBlank(token.accessKeySecret)) {
                throw new InvalidCredentialsException("Secret access key should not be null or empty.");
            }
            if (token.lastUpdated == null) {
                // For example, a token built with no lastUpdated gets the build time, so
                // lastUpdated is never null after build.
                token.lastUpdated = new Date();
            }
            return token;
        }
    }
}
