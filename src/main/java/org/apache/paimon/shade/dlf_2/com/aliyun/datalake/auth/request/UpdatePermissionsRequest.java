/*
 * Request model that carries one principal, one resource and a list of privilege strings. Each
 * field is public and also has a getter and a setter. The setters return the same request, so a
 * whole request can be built in one chained expression.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Sets the privileges of a principal on a resource.
 */
public class UpdatePermissionsRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    @NameInMap("Privileges")
    public List<String> privileges;

    public Principal getPrincipal() {
        return principal;
    }

    public UpdatePermissionsRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public UpdatePermissionsRequest setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in the
     * request.
     */
    public UpdatePermissionsRequest setPrivileges(List<String> privileges) {
        this.privileges = privileges;
        return this;
    }
}
