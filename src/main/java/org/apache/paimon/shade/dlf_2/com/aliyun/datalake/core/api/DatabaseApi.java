/*
 * Creates, reads, lists, updates and deletes databases on the newer service. Each method fills its
 * request from the arguments, converting this library's Database into the service's DatabaseInput
 * with DlfMetaObjectConverterV2 where one is sent. It then runs the remote call inside the
 * inherited call helper, labelled with an action name and the database name, or with the catalog
 * id for listing. The client is narrowed through CatalogApi.v2 inside each lambda. Write calls
 * yield only status, while reads and listing yield converted data.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter.DlfMetaObjectConverterV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PaginatedResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.DataLakeUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateDatabaseRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DatabaseInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteDatabaseRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDatabaseRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDatabaseResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListDatabasesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListDatabasesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateDatabaseRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

import static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CatalogApi.v2;

/**
 * Database calls; only endpoints of the newer service (dlfnext) offer them.
 */
public class DatabaseApi extends AbstractBaseApi {

    public DatabaseApi(Client client) {
        super(client);
    }

    /**
     * The status-only result shared by create, update and delete: success, code, message and
     * request id, with no data.
     */
    private static ResultModel<Void> status(ResultBody body) {
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    public ResultModel<Void> createDatabase(String catalogId, Database database) throws Exception {
        CreateDatabaseRequest request = new CreateDatabaseRequest();
        request.catalogId = catalogId;
        // The conversion runs before call. The database must not be null, since its name is read
        // for the call label right after.
        request.databaseInput = DlfMetaObjectConverterV2.convertValue(DatabaseInput.class, database);
        // The label is the name stored in the Database object, whereas update and delete use their
        // name argument.
        return call("createDatabase", database.getName(), () -> status(v2(client).createDatabaseWithOptions(request, new HashMap<>(), new RuntimeOptions()).body));
    }

    public ResultModel<Database> getDatabase(String catalogId, String name) throws Exception {
        GetDatabaseRequest request = new GetDatabaseRequest();
        request.catalogId = catalogId;
        request.name = name;
        return call("getDatabase", name, () -> {
            GetDatabaseResponseBody body = v2(client).getDatabaseWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // The status fields come from the raw body, and body.database is converted into this
            // library's Database.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV2.toDatabase(body.database));
        });
    }

    /**
     * One page of the names of the databases matching the pattern.
     */
    public ResultModel<PaginatedResult<String>> getDatabases(String catalogId, String namePattern, int pageSize, String nextPageToken) throws Exception {
        ListDatabasesRequest request = new ListDatabasesRequest();
        request.catalogId = catalogId;
        // The pattern passes through DataLakeUtil.wrapperPatternString rather than being sent as
        // given.
        request.namePattern = DataLakeUtil.wrapperPatternString(namePattern);
        // The incoming token and the returned one both pass through wrapperNullString, so a page
        // token goes in and comes out through the same helper.
        request.nextPageToken = DataLakeUtil.wrapperNullString(nextPageToken);
        // The page size is sent as given; this method does not check its range.
        request.pageSize = pageSize;
        // Listing is labelled with the catalog id, not with the pattern.
        return call("listDatabases", catalogId, () -> {
            ListDatabasesResponseBody body = v2(client).listDatabasesWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // Only the name of each database is kept. A null list from the service stays null in
            // the page rather than becoming empty.
            List<String> names = body.databases == null ? null : body.databases.stream().map(d -> d.name).collect(Collectors.toList());
            return new ResultModel<>(body.success, body.code, body.message, body.requestId,
                    new PaginatedResult<>(names, DataLakeUtil.wrapperNullString(body.nextPageToken)));
        });
    }

    public ResultModel<Void> updateDatabase(String catalogId, String name, Database database) throws Exception {
        UpdateDatabaseRequest request = new UpdateDatabaseRequest();
        request.catalogId = catalogId;
        request.name = name;
        // The name argument selects the database to change, and the whole converted Database is
        // sent as its input.
        request.databaseInput = DlfMetaObjectConverterV2.convertValue(DatabaseInput.class, database);
        // Update is labelled with the name argument, not with the name inside the Database.
        return call("updateDatabase", name, () -> status(v2(client).updateDatabaseWithOptions(request, new HashMap<>(), new RuntimeOptions()).body));
    }

    public ResultModel<Void> deleteDatabase(String catalogId, String name, boolean cascade) throws Exception {
        DeleteDatabaseRequest request = new DeleteDatabaseRequest();
        request.catalogId = catalogId;
        request.name = name;
        // The cascade flag is sent with the request exactly as given.
        request.cascade = cascade;
        return call("deleteDatabase", name, () -> status(v2(client).deleteDatabaseWithOptions(request, new HashMap<>(), new RuntimeOptions()).body));
    }
}
