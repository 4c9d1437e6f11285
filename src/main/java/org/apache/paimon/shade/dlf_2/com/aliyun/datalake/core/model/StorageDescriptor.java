/*
 * Groups the storage settings of a table or partition: columns, file formats, location, bucketing,
 * sort columns, serializer and skew data. Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Where and how the files of a table or partition are stored.
 */
@Data
public class StorageDescriptor {

    private List<String> bucketCols;

    private List<FieldSchema> cols;

    private Boolean compressed;

    private String inputFormat;

    private String location;

    private Integer numBuckets;

    private String outputFormat;

    private Map<String, String> parameters;

    private SerDeInfo serDeInfo;

    private SkewedInfo skewedInfo;

    private List<Order> sortCols;

    private Boolean storedAsSubDirectories;
}
