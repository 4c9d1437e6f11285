/*
 * Mutable holder for an init-file-system request: path and JSON configuration strings, login user
 * info and an extra options list, all null until set. JdoInitFileSystemRequestProto packs and
 * unpacks it, and leaves out null fields when packing.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoInitFileSystemRequest {
    private String path = null;
    private String jsonConf = null;
    private JdoLoginUserInfo loginUserInfo = null;
    private JdoExtraOptionsList extraOptionsList = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getJsonConf() {
        return jsonConf;
    }

    public void setJsonConf(String jsonConf) {
        this.jsonConf = jsonConf;
    }

    public JdoLoginUserInfo getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(JdoLoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
