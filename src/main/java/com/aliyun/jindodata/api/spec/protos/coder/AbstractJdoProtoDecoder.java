/*
 * Base for decoders that turn a native call result into a reply object. Subclasses keep the result
 * given to the constructor, put the buffer they read into codeBuffer during decode, and close
 * hands that buffer back to JindoBufferFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class AbstractJdoProtoDecoder<ProtoType> implements Closeable {

    protected ByteBuffer codeBuffer = null;
    protected JdoNativeResult result = null;

    public AbstractJdoProtoDecoder(JdoNativeResult res) {
        this.result = res;
    }

    public abstract ProtoType decode() throws JdoException, IOException;

    protected abstract ProtoType doDecode() throws JdoException;

    @Override
    public void close(){
        JindoBufferFactory.returnBuffer(codeBuffer);
    }
}
