package org.apache.paimon.jindo;

import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;

import java.io.Serializable;

/**
 * Serializable copy of {@link JdoObjectPart}, which is not serializable itself, so that the parts
 * held by {@link JindoMultiPartUploadCommitter} can be serialized.
 */
public class SerializableJdoObjectPart implements Serializable {

    /**
     * Kept fixed; changing fields breaks reading committers that were serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private final int partNum;
    private final long size;
    private final String eTag;

    /**
     * Only part number, size and ETag are copied; a round trip through toJdoObjectPart keeps
     * exactly these.
     */
    public SerializableJdoObjectPart(JdoObjectPart jdoObjectPart) {
        this.partNum = jdoObjectPart.getPartNum();
        this.size = jdoObjectPart.getSize();
        this.eTag = jdoObjectPart.getETag();
    }

    public JdoObjectPart toJdoObjectPart() {
        // A new instance on every call, so callers never share one.
        JdoObjectPart jdoObjectPart = new JdoObjectPart();
        jdoObjectPart.setPartNum(partNum);
        jdoObjectPart.setSize(size);
        jdoObjectPart.setETag(eTag);
        return jdoObjectPart;
    }

    public int getPartNum() {
        return partNum;
    }

    public long getSize() {
        return size;
    }

    public String getETag() {
        return eTag;
    }
}
