/*
 * Plain holder for an xattr lookup result: the value as a string, or null when absent, and an
 * integer return code that defaults to 0.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrReply {
    public String getXAttrValue() {
        return xAttrValue;
    }

    public void setXAttrValue(String xAttrValue) {
        this.xAttrValue = xAttrValue;
    }

    private String xAttrValue = null;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private int retCode = 0;
}
