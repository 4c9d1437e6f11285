/*
 * Reads a catalog and its access information from the newer service. Each method fills a request
 * with the catalog id, runs the remote call inside the inherited call helper under an action name
 * and that id, and converts the service model into this library's model with
 * DlfMetaObjectConverterV2. The static v2 check, which the database, partition and data-token API
 * classes also import, narrows the generic client to the newer-service client and throws
 * UnsupportedOperationException for any other client.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.HashMap;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter.DlfMetaObjectConverterV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Catalog;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetCatalogAccessInfoResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogAccessInfoRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

/**
 * Catalog calls; only endpoints of the newer service (dlfnext) offer them.
 */
public class CatalogApi extends AbstractBaseApi {

    public CatalogApi(Client client) {
        super(client);
    }

    public ResultModel<Catalog> getCatalog(String catalogId) throws Exception {
        GetCatalogRequest request = new GetCatalogRequest();
        request.catalogId = catalogId;
        // The client type is checked by v2 only when the lambda runs, not while the request is
        // built above.
        return call("getCatalog", catalogId, () -> {
            org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogResponseBody body =
                    v2(client).getCatalogWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // The status fields come from the raw body; only the catalog itself goes through the
            // converter.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV2.toCatalog(body.catalog));
        });
    }

    public ResultModel<GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo> getCatalogAccessInfo(String catalogId) throws Exception {
        GetCatalogAccessInfoRequest request = new GetCatalogAccessInfoRequest();
        request.catalogId = catalogId;
        return call("getCatalogAccessInfo", catalogId, () -> {
            org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogAccessInfoResponseBody body =
                    v2(client).getCatalogAccessInfoWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            GetCatalogAccessInfoResponseBodyAccessInfo info = body.accessInfo;
            // The access info is converted with DlfMetaObjectConverterV2.toCatalogAccessInfo; the
            // status fields are copied from the raw body.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV2.toCatalogAccessInfo(info));
        });
    }

    /**
     * The client as one of the newer service; the calls of the API classes built on a V1 client
     * that the V1 service lacks fail here.
     */
    static org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client v2(Client client) {
        // A null client also fails this instanceof test. The message then ends in "null", because
        // the null check keeps _endpoint from being read on a null reference.
        if (!(client instanceof org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)) {
            throw new UnsupportedOperationException("This call needs a dlfnext endpoint, not " + (client == null ? null : client._endpoint));
        }
        return (org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client) client;
    }
}
