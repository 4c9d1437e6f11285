package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * Data credentials vended for a resource addressed by uuid.
 */
@Data
public class GetDataTokenResponseBody {

    private GetDataTokenResponseBodyCredentials credentials;

    @Data
    public static class GetDataTokenResponseBodyCredentials {

        public String accessKeyId;

        public String accessKeySecret;

        public String securityToken;

        public String expiration;
    }
}
