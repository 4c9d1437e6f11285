/*
 * Adds, reads, updates, deletes and lists the partitions of a table on the newer service. Each
 * method copies its arguments into the request, converting this library's PartitionInput list to
 * the service's type on the way in. It then runs the remote call inside the inherited call helper,
 * labelled with the action name and "database.table", and narrows the client through CatalogApi.v2
 * inside the lambda. Results come back as ResultModel: converted partitions for reads and listing,
 * converted per-partition errors for the two batch writes, and status only for delete.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter.DlfMetaObjectConverterV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PaginatedResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionError;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.DataLakeUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchCreatePartitionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchCreatePartitionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchUpdatePartitionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchUpdatePartitionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeletePartitionRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeletePartitionResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetPartitionRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetPartitionResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListPartitionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListPartitionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

import static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CatalogApi.v2;

/**
 * Partition calls; only endpoints of the newer service (dlfnext) offer them.
 */
public class PartitionApi extends AbstractBaseApi {

    public PartitionApi(Client client) {
        super(client);
    }

    /**
     * Converts each input with DlfMetaObjectConverterV2.toPartitionInputV2, keeping list order.
     * The list must not be null, because stream is called on it directly; an empty list yields an
     * empty list.
     */
    private static List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionInput> toV2(List<PartitionInput> inputs) {
        return inputs.stream().map(DlfMetaObjectConverterV2::toPartitionInputV2).collect(Collectors.toList());
    }

    /**
     * Unlike toV2, this helper allows a null error list and keeps it null; an empty list stays
     * empty.
     */
    private static List<PartitionError> errors(List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionError> errors) {
        return errors == null ? null : errors.stream().map(DlfMetaObjectConverterV2::toPartitionError).collect(Collectors.toList());
    }

    /**
     * Adds partitions; the data are those the service could not add.
     */
    public ResultModel<List<PartitionError>> batchCreatePartitions(String catalogId, String databaseName, String tableName, List<PartitionInput> partitionInputs, boolean ifNotExists, boolean needResult) throws Exception {
        BatchCreatePartitionsRequest request = new BatchCreatePartitionsRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // The conversion runs before call, so a failure while converting the inputs is thrown
        // straight from this method rather than from within the lambda.
        request.partitionInputs = toV2(partitionInputs);
        request.ifNotExists = ifNotExists;
        // The ifNotExists and needResult flags are copied into the request as given.
        request.needResult = needResult;
        // The label joins the names with a dot: database sales and table orders give
        // "sales.orders", and a null name shows as the text "null".
        return call("batchCreatePartitions", databaseName + "." + tableName, () -> {
            BatchCreatePartitionsResponseBody body = v2(client).batchCreatePartitionsWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // The data are the service's per-partition errors converted to this library's
            // PartitionError, or null if the body has none.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, errors(body.partitionErrors));
        });
    }

    public ResultModel<Partition> getPartition(String catalogId, String databaseName, String tableName, List<String> values) throws Exception {
        GetPartitionRequest request = new GetPartitionRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // The partition values are sent as the given list, with its order kept.
        request.partitionValues = values;
        return call("getPartition", databaseName + "." + tableName, () -> {
            GetPartitionResponseBody body = v2(client).getPartitionWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // The status fields come from the raw body, and body.partition is converted into this
            // library's Partition.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV2.toPartition(body.partition));
        });
    }

    public ResultModel<List<PartitionError>> batchUpdatePartitions(String catalogId, String databaseName, String tableName, List<PartitionInput> partitionInputs) throws Exception {
        BatchUpdatePartitionsRequest request = new BatchUpdatePartitionsRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // Same input conversion as in batch creation, also done before call, so a conversion
        // failure is thrown directly from this method.
        request.partitionInputs = toV2(partitionInputs);
        return call("batchUpdatePartitions", databaseName + "." + tableName, () -> {
            BatchUpdatePartitionsResponseBody body = v2(client).batchUpdatePartitionsWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // Failed updates come back as converted PartitionError entries, with null kept as
            // null.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId, errors(body.partitionErrors));
        });
    }

    public ResultModel<Void> deletePartition(String catalogId, String databaseName, String tableName, List<String> values, boolean ifExists) throws Exception {
        DeletePartitionRequest request = new DeletePartitionRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.partitionValues = values;
        // The ifExists flag is copied into the request as given.
        request.ifExists = ifExists;
        return call("deletePartition", databaseName + "." + tableName, () -> {
            DeletePartitionResponseBody body = v2(client).deletePartitionWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // Delete yields status only: this constructor form of ResultModel takes no data.
            return new ResultModel<>(body.success, body.code, body.message, body.requestId);
        });
    }

    public ResultModel<PaginatedResult<Partition>> listPartitions(String catalogId, String databaseName, String tableName, int pageSize, String nextPageToken) throws Exception {
        ListPartitionsRequest request = new ListPartitionsRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // The page size is sent as given; this method does not check its range.
        request.pageSize = pageSize;
        // The incoming token passes through DataLakeUtil.wrapperNullString, as in the database
        // listing.
        request.nextPageToken = DataLakeUtil.wrapperNullString(nextPageToken);
        return call("listPartitions", databaseName + "." + tableName, () -> {
            ListPartitionsResponseBody body = v2(client).listPartitionsWithOptions(request, new HashMap<>(), new RuntimeOptions()).body;
            // Each partition is converted one by one; a null list stays null in the page instead
            // of becoming empty.
            List<Partition> partitions = body.partitions == null ? null : body.partitions.stream().map(DlfMetaObjectConverterV2::toPartition).collect(Collectors.toList());
            return new ResultModel<>(body.success, body.code, body.message, body.requestId,
                    new PaginatedResult<>(partitions, DataLakeUtil.wrapperNullString(body.nextPageToken)));
        });
    }
}
