package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): where and how the data of a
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

    /**
     * Unlike the SDK model, which has both for every field, this stub has no setters or build, and
     * serDeInfo and skewedInfo have no getter.
     */
    public List<String> getBucketCols() {
        return this.bucketCols;
    }

    public List<FieldSchema> getCols() {
        return this.cols;
    }

    public Boolean getCompressed() {
        return this.compressed;
    }

    public String getInputFormat() {
        return this.inputFormat;
    }

    public String getLocation() {
        return this.location;
    }

    public Integer getNumBuckets() {
        return this.numBuckets;
    }

    public String getOutputFormat() {
        return this.outputFormat;
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }

    public List<Order> getSortCols() {
        return this.sortCols;
    }

    public Boolean getStoredAsSubDirectories() {
        return this.storedAsSubDirectories;
    }
}
