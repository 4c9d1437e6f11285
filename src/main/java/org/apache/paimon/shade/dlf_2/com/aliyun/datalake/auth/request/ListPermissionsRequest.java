/*
 * Carries an optional Principal and Resource to narrow a grant listing, plus paging fields, in the
 * catalog and for the executing user from AuthRequest. This class only carries nextPageToken and
 * pageSize; it applies no defaults or limits. Setters return this, so filters and paging can be
 * set in one chain.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Lists grants, of a principal and/or on a resource, one page at a time.
 */
public class ListPermissionsRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    /**
     * Integer rather than int, so the field can stay null when no size is chosen.
     */
    @NameInMap("PageSize")
    public Integer pageSize;

    public Principal getPrincipal() {
        return principal;
    }

    public ListPermissionsRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public ListPermissionsRequest setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public ListPermissionsRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ListPermissionsRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
