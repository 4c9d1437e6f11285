/*
 * Plain holder for an array of JdoObjectPart values; the array starts as null, not as an empty
 * array.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjectPartList {
    public JdoObjectPart[] getParts() {
        return parts;
    }

    public void setParts(JdoObjectPart[] parts) {
        this.parts = parts;
    }

    private JdoObjectPart[] parts = null;
}
