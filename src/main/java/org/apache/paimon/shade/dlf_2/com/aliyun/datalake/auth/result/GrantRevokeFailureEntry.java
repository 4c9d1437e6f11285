/*
 * Tea model that repeats the principal, resource and privileges of a batch entry and adds an error
 * code and an error message. Every setter returns the entry for chaining. Each field is public and
 * is mapped under the key given to @NameInMap.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * An entry of a batch that could not be granted or revoked, and why.
 */
public class GrantRevokeFailureEntry extends TeaModel {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    @NameInMap("Privileges")
    public List<String> privileges;

    /**
     * Error code and message are independent strings; either may be null when the map form lacks
     * that key.
     */
    @NameInMap("ErrorCode")
    public String errorCode;

    @NameInMap("ErrorMessage")
    public String errorMessage;

    public Principal getPrincipal() {
        return principal;
    }

    public GrantRevokeFailureEntry setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public Resource getResource() {
        return resource;
    }

    public GrantRevokeFailureEntry setResource(Resource resource) {
        this.resource = resource;
        return this;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public GrantRevokeFailureEntry setPrivileges(List<String> privileges) {
        this.privileges = privileges;
        return this;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public GrantRevokeFailureEntry setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Like the other setters, it assigns the value and returns this, so calls can be chained in
     * any order.
     */
    public GrantRevokeFailureEntry setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }
}
