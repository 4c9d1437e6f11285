/*
 * Fetches temporary data credentials from the newer service, either by resource uuids or by a user
 * name and resource names. Each method copies its arguments into the matching request and runs the
 * remote call inside the inherited call helper, labelled with the action name and the catalog id.
 * Inside the lambda, the client is narrowed through CatalogApi.v2, and the service body is
 * converted with DlfMetaObjectConverterV2 into this library's models. The status fields are taken
 * from the raw body.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.HashMap;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter.DlfMetaObjectConverterV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenByNameResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenByNameRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

import static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CatalogApi.v2;

/**
 * Data credentials that the DLF service vends for a catalog, database or table.
 */
public class DataTokenApi extends AbstractBaseApi {

    public DataTokenApi(Client client) {
        super(client);
    }

    /**
     * Credentials for the resource given by uuids (null database and table: the whole catalog),
     * valid for durationSeconds (null: the service's default).
     */
    public ResultModel<GetDataTokenResponseBody.GetDataTokenResponseBodyCredentials> getDataToken(String catalogId, String databaseUuid, String tableUuid, Long durationSeconds) throws Exception {
        GetDataTokenRequest request = new GetDataTokenRequest();
        request.catalogId = catalogId;
        request.databaseUuid = databaseUuid;
        request.tableUuid = tableUuid;
        request.durationSeconds = durationSeconds;
        // The call is labelled with the catalog id alone, even when the token is for a single
        // table.
        return call("getDataToken", catalogId, () -> {
            org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenResponseBody body =
                    v2(client).getDataTokenWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // The whole body is converted, but only its credentials become the payload. The status
            // fields come from the raw body, not from the converted one.
            GetDataTokenResponseBody converted = DlfMetaObjectConverterV2.toGetDataTokenResponseBody(body);
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, converted.getCredentials());
        });
    }

    /**
     * Credentials of a user for the resource given by names, with the uuids they resolved to.
     */
    public ResultModel<GetDataTokenByNameResponseBody> getDataTokenByName(String userName, String catalogId, String databaseName, String tableName, Long durationSeconds) throws Exception {
        GetDataTokenByNameRequest request = new GetDataTokenByNameRequest();
        request.userName = userName;
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.durationSeconds = durationSeconds;
        // This call is labelled with the catalog id too; the user, database and table names are
        // not part of the label.
        return call("getDataTokenByName", catalogId, () -> {
            org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenByNameResponseBody body =
                    v2(client).getDataTokenByNameWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // Unlike getDataToken, the payload here is the whole converted body rather than just
            // its credentials.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV2.toGetDataTokenByNameResponseBody(body));
        });
    }
}
