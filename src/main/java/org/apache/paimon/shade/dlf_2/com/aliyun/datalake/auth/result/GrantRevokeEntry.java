/*
 * Tea model holding a principal, a resource and the privilege strings for that pair. Each setter
 * returns the entry, so an entry can be filled in one expression. The fields are public and are
 * mapped under the keys given to @NameInMap.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * One grant or revocation of a batch: privileges on a resource for a principal.
 */
public class GrantRevokeEntry extends TeaModel {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    /**
     * Privileges are plain strings; this class does not check their values.
     */
    @NameInMap("Privileges")
    public List<String> privileges;

    public Principal getPrincipal() {
        return principal;
    }

    public GrantRevokeEntry setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public GrantRevokeEntry setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public GrantRevokeEntry setPrivileges(List<String> privileges) {
        this.privileges = privileges;
        return this;
    }
}
