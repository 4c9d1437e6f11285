/*
 * Holds a storage descriptor in public fields; unlike the SDK model, which has a getter and fluent
 * setter for each field, only inputFormat has accessors here.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): where and how the data of a
 * table or partition is stored.
 */
public class StorageDescriptor extends TeaModel {
    @NameInMap("BucketCols")
    public List<String> bucketCols;

    @NameInMap("Cols")
    public List<FieldSchema> cols;

    @NameInMap("Compressed")
    public Boolean compressed;

    @NameInMap("InputFormat")
    public String inputFormat;

    @NameInMap("Location")
    public String location;

    @NameInMap("NumBuckets")
    public Integer numBuckets;

    @NameInMap("OutputFormat")
    public String outputFormat;

    @NameInMap("Parameters")
    public Map<String, String> parameters;

    @NameInMap("SerDeInfo")
    public SerDeInfo serDeInfo;

    @NameInMap("SkewedInfo")
    public SkewedInfo skewedInfo;

    @NameInMap("SortCols")
    public List<Order> sortCols;

    @NameInMap("StoredAsSubDirectories")
    public Boolean storedAsSubDirectories;

    public String getInputFormat() {
        return this.inputFormat;
    }

    public StorageDescriptor setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
        return this;
    }
}
