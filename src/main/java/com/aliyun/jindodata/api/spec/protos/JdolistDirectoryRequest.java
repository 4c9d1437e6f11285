/*
 * Mutable holder for a directory-listing request: the path to list, whether to recurse, and extra
 * options. A new instance has a null path, recursion off and no options until the setters are
 * called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryRequest{

	public JdolistDirectoryRequest() {}

	public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
	
	public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private boolean recursive = false;
	private JdoExtraOptionsList extraOptionsList = null;
}
