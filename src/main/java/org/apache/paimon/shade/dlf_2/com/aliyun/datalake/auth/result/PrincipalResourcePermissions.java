/*
 * Tea model pairing one principal and one resource with the list of privilege strings between
 * them. It has public fields mapped under the keys given to @NameInMap, and setters that return
 * the object for chaining. The list passed to setPrivileges is stored as given, not copied.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * The privileges that a principal holds on a resource.
 */
public class PrincipalResourcePermissions extends TeaModel {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    /**
     * Each entry is a privilege name as a string; an empty list and a null list are both stored as
     * given.
     */
    @NameInMap("Privileges")
    public List<String> privileges;

    public Principal getPrincipal() {
        return principal;
    }

    public PrincipalResourcePermissions setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public PrincipalResourcePermissions setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public PrincipalResourcePermissions setPrivileges(List<String> privileges) {
        this.privileges = privileges;
        return this;
    }
}
