/*
 * Base for encoders that turn a request object into a buffer for native code. Callers run encode,
 * then read getEncodeBuffer, which is null before encode, then close to hand the buffer back to
 * JindoBufferFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class AbstractJdoProtoEncoder<ProtoType> implements Closeable {
    ByteBuffer codeBuffer = null;
    final ProtoType protoObj;

    public AbstractJdoProtoEncoder(ProtoType protoObj) {
        this.protoObj = protoObj;
    }

    public final AbstractJdoProtoEncoder encode() throws IOException {
        ByteBuffer databuffer = doEncode(protoObj);
        // A heap buffer is copied into a direct buffer of limit() bytes from JindoBufferFactory
        // and flipped to read from 0; a direct buffer from doEncode is kept as is.
        if(!databuffer.isDirect()){
            codeBuffer = JindoBufferFactory.allocateBuffer(databuffer.limit());
            codeBuffer.put(databuffer);
            codeBuffer.flip();
        }else {
            codeBuffer = databuffer;
        }
        return this;
    }

    public final ByteBuffer getEncodeBuffer(){
        return codeBuffer;
    }

    protected abstract ByteBuffer doEncode(ProtoType obj);

    @Override
    public void close() {
        JindoBufferFactory.returnBuffer(codeBuffer);
    }
}
