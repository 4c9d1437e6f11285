package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;

/**
 * One page of a listing and the token of the next page ("" after the last one).
 */
public class PaginatedResult<T> {

    private final List<T> data;

    private final String nextPageToken;

    public PaginatedResult(List<T> data, String nextPageToken) {
        this.data = data;
        this.nextPageToken = nextPageToken;
    }

    public List<T> getData() {
        return data;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
