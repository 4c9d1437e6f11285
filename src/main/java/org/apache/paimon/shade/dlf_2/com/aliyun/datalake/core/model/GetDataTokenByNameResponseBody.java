package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * Data credentials vended for a resource addressed by name, with the uuids the names resolved to.
 */
@Data
public class GetDataTokenByNameResponseBody {

    private String databaseUuid;

    private String tableUuid;

    private GetDataTokenByNameResponseBodyCredentials credentials;

    @Data
    public static class GetDataTokenByNameResponseBodyCredentials {

        public String accessKeyId;

        public String accessKeySecret;

        public String securityToken;

        public String expiration;
    }
}
