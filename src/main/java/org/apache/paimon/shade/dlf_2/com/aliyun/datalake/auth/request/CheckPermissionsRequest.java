/*
 * Asks whether one Principal holds the named privileges on one Resource, in the catalog and for
 * the executing user set through AuthRequest. Each field is written under the key in its
 * @NameInMap annotation. Each setter here returns this, so the request can be built in one chained
 * expression.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Asks whether a principal holds privileges on a resource.
 */
public class CheckPermissionsRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    /**
     * Privilege names as plain strings, the same shape that GrantPermissionsRequest and
     * RevokePermissionsRequest take.
     */
    @NameInMap("Privileges")
    public List<String> privileges;

    public Principal getPrincipal() {
        return principal;
    }

    public CheckPermissionsRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public CheckPermissionsRequest setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public CheckPermissionsRequest setPrivileges(List<String> privileges) {
        this.privileges = privileges;
        return this;
    }
}
