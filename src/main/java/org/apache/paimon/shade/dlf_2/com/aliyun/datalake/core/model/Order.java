package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * A sort column and its order.
 */
@Data
public class Order {

    private String col;

    private Integer order;
}
