/*
 * Public fields only; unlike the SDK model, this stub has no build method, getters or setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of GetDataToken (API 2024-07-05; stubs/, see README). */
public class GetDataTokenResponseBody extends ResultBody {
    @NameInMap("Credentials")
    public GetDataTokenResponseBodyCredentials credentials;

    public static class GetDataTokenResponseBodyCredentials extends TeaModel {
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
