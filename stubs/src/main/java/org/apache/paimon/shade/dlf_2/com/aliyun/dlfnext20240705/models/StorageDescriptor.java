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

    public List<String> getBucketCols() {
        return this.bucketCols;
    }

    public StorageDescriptor setBucketCols(List<String> bucketCols) {
        this.bucketCols = bucketCols;
        return this;
    }

    public List<FieldSchema> getCols() {
        return this.cols;
    }

    public StorageDescriptor setCols(List<FieldSchema> cols) {
        this.cols = cols;
        return this;
    }

    public Boolean getCompressed() {
        return this.compressed;
    }

    public StorageDescriptor setCompressed(Boolean compressed) {
        this.compressed = compressed;
        return this;
    }

    public String getInputFormat() {
        return this.inputFormat;
    }

    public StorageDescriptor setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
        return this;
    }

    public String getLocation() {
        return this.location;
    }

    public StorageDescriptor setLocation(String location) {
        this.location = location;
        return this;
    }

    public Integer getNumBuckets() {
        return this.numBuckets;
    }

    public StorageDescriptor setNumBuckets(Integer numBuckets) {
        this.numBuckets = numBuckets;
        return this;
    }

    public String getOutputFormat() {
        return this.outputFormat;
    }

    public StorageDescriptor setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }

    public StorageDescriptor setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public SerDeInfo getSerDeInfo() {
        return this.serDeInfo;
    }

    public StorageDescriptor setSerDeInfo(SerDeInfo serDeInfo) {
        this.serDeInfo = serDeInfo;
        return this;
    }

    public SkewedInfo getSkewedInfo() {
        return this.skewedInfo;
    }

    public StorageDescriptor setSkewedInfo(SkewedInfo skewedInfo) {
        this.skewedInfo = skewedInfo;
        return this;
    }

    public List<Order> getSortCols() {
        return this.sortCols;
    }

    public StorageDescriptor setSortCols(List<Order> sortCols) {
        this.sortCols = sortCols;
        return this;
    }

    public Boolean getStoredAsSubDirectories() {
        return this.storedAsSubDirectories;
    }

    public StorageDescriptor setStoredAsSubDirectories(Boolean storedAsSubDirectories) {
        this.storedAsSubDirectories = storedAsSubDirectories;
        return this;
    }
}
