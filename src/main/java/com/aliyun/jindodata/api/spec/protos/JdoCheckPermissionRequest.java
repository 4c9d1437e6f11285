/*
 * Plain mutable holder for a permission check on one path: the owner-check flag, the parent and
 * target access values, a request type string and an optional extra options list.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckPermissionRequest
{
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public boolean getDoCheckOwner() {
        return doCheckOwner;
    }
    public void setDoCheckOwner(boolean doCheckOwner) {
        this.doCheckOwner = doCheckOwner;
    }
    public short getParentAccess() {
        return parentAccess;
    }
    public void setParentAccess(short parentAccess) {
        this.parentAccess = parentAccess;
    }

    public short getAccess() {
        return access;
    }
    public void setAccess(short access) {
        this.access = access;
    }
    
    public String getRequestType() {
        return requestType;
    }
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(
            JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * Unset references stay null and unset numbers stay 0, so callers must handle a null path,
     * requestType and extraOptionsList.
     */
    private String path = null;
    private boolean doCheckOwner = false;
    private short parentAccess = 0;
    private short access = 0;
    private String requestType = null;
    private JdoExtraOptionsList extraOptionsList = null;

}
