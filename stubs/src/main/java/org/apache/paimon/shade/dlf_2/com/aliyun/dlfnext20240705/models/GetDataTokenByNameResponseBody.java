/*
 * Public fields only; unlike the SDK model, this stub has no build method, getters or setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of GetDataTokenByName (API 2024-07-05; stubs/, see README). */
public class GetDataTokenByNameResponseBody extends ResultBody {
    @NameInMap("Credentials")
    public GetDataTokenByNameResponseBodyCredentials credentials;

    @NameInMap("DatabaseUuid")
    public String databaseUuid;

    @NameInMap("TableUuid")
    public String tableUuid;

    public static class GetDataTokenByNameResponseBodyCredentials extends TeaModel {
        @NameInMap("AccessKeyId")
        public String accessKeyId;

        @NameInMap("AccessKeySecret")
        public String accessKeySecret;

        @NameInMap("SecurityToken")
        public String securityToken;

        @NameInMap("Expiration")
        public String expiration;
    }
}
