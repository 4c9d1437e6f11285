/*
 * Reads and writes a create-file request as a FlatBuffers table of seven slots. They are a path
 * string, permission and replication shorts, a create-parent boolean, an 8-byte block size, an int
 * flag, and a byte field holding a separately finished JdoExtraOptionsListProto buffer. Accessors
 * look up each slot through the vtable and fall back to 0, false or null when the slot is absent.
 * The mutate methods overwrite a scalar in place only if it was written. unpack copies every slot
 * into a plain JdoCreateFileRequest; pack builds the path string and nested buffer first, then the
 * table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCreateFileRequestProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoCreateFileRequestProto getRootAsJdoCreateFileRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateFileRequestProto(_bb, new JdoCreateFileRequestProto()); }
    /**
     * Switches the caller's buffer to little-endian before reading the 32-bit root offset, which
     * is relative to the current position.
     */
    public static JdoCreateFileRequestProto getRootAsJdoCreateFileRequestProto(ByteBuffer _bb, JdoCreateFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoCreateFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    /**
     * Slot 1 is read at vtable offset 6. Scalars equal to their default 0 are normally not
     * written, so a permission of 0 and an absent one both read back as 0.
     */
    public short permission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    /**
     * Returns false without writing when the slot is absent, for example when the request was
     * packed with permission 0, because there are no bytes in place to overwrite. Mutation never
     * grows the buffer.
     */
    public boolean mutatePermission(short permission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
    /**
     * Stored as one byte; any nonzero byte reads as true.
     */
    public boolean createParent() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
    public boolean mutateCreateParent(boolean createParent) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent?1:0)); return true; } else { return false; } }
    public short replication() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public boolean mutateReplication(short replication) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
    /**
     * Slot 4, at vtable offset 12, holds an 8-byte value.
     */
    public long blockSize() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateBlockSize(long blockSize) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
    public int flag() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public boolean mutateFlag(int flag) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, flag); return true; } else { return false; } }
    public String extraOptionsList() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    /**
     * Follows the root offset at the start of the nested byte field to reach the options table
     * inside the same buffer.
     */
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    public static int createJdoCreateFileRequestProto(FlatBufferBuilder builder,
        int pathOffset,
        short permission,
        boolean createParent,
        short replication,
        long blockSize,
        int flag,
        int extraOptionsListOffset) {
        // Fields are added largest first: the 8-byte block size, then the 4-byte offsets and flag,
        // then the shorts, then the 1-byte boolean. This keeps alignment padding small. Slot
        // numbers, not this order, decide where readers find each field.
        builder.startTable(7);
        JdoCreateFileRequestProto.addBlockSize(builder, blockSize);
        JdoCreateFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoCreateFileRequestProto.addFlag(builder, flag);
        JdoCreateFileRequestProto.addPath(builder, pathOffset);
        JdoCreateFileRequestProto.addReplication(builder, replication);
        JdoCreateFileRequestProto.addPermission(builder, permission);
        JdoCreateFileRequestProto.addCreateParent(builder, createParent);
        return JdoCreateFileRequestProto.endJdoCreateFileRequestProto(builder);
    }

    /**
     * Hand-built tables call start, then the add methods, then endJdoCreateFileRequestProto, with
     * every offset created before start.
     */
    public static void startJdoCreateFileRequestProto(FlatBufferBuilder builder) { builder.startTable(7); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    /**
     * Each add passes 0 or false as the default. The builder skips a value equal to its default
     * unless it is set to force defaults, so such fields are left out of the table.
     */
    public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(1, permission, 0); }
    public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(2, createParent, false); }
    public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(3, replication, 0); }
    public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(4, blockSize, 0L); }
    public static void addFlag(FlatBufferBuilder builder, int flag) { builder.addInt(5, flag, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(6, extraOptionsListOffset, 0); }
    public static int endJdoCreateFileRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Each element is a 4-byte offset that get follows to its table.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoCreateFileRequestProto get(int j) { return get(new JdoCreateFileRequestProto(), j); }
        public JdoCreateFileRequestProto get(JdoCreateFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }


    public JdoCreateFileRequest unpack() {
        JdoCreateFileRequest _o = new JdoCreateFileRequest();
        unpackTo(_o);
        return _o;
    }
    /**
     * Absent scalar slots copy as 0 or false, so unpack cannot tell an unset field from one set to
     * its default.
     */
    public void unpackTo(JdoCreateFileRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        short _oPermission = permission();
        _o.setPermission(_oPermission);
        boolean _oCreateParent = createParent();
        _o.setCreateParent(_oCreateParent);
        short _oReplication = replication();
        _o.setReplication(_oReplication);
        long _oBlockSize = blockSize();
        _o.setBlockSize(_oBlockSize);
        int _oFlag = flag();
        _o.setFlag(_oFlag);
        _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    }
    public static int pack(FlatBufferBuilder builder, JdoCreateFileRequest _o) {
        if (_o == null) return 0;
        // A null path gives offset 0, which createJdoCreateFileRequestProto leaves out of the
        // table, so path() reads back null.
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The options list is built and finished in its own builder, then its bytes are copied
            // into this builder as a byte vector. That is the complete nested buffer
            // extraOptionsListAsJdoExtraOptionsList expects to find.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        // Scalars are passed straight from the plain object. The path and nested buffer were
        // created above because the table must not be opened until they exist.
        return createJdoCreateFileRequestProto(
        builder,
        _path,
        _o.getPermission(),
        _o.getCreateParent(),
        _o.getReplication(),
        _o.getBlockSize(),
        _o.getFlag(),
        _extraOptionsList);
    }
}
