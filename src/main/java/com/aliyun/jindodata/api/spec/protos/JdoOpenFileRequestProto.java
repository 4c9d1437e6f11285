/*
 * Reads and writes an open-file request as a FlatBuffers table of six fields in a little-endian
 * ByteBuffer. Reading starts at getRootAsJdoOpenFileRequestProto, which points a reusable accessor
 * at the root table; each getter then looks up its vtable slot and falls back to the schema
 * default when the slot is absent. Writing goes through pack, which first creates the strings and
 * the nested extra-options buffer, then builds the table with createJdoOpenFileRequestProto.
 * unpack copies a read table into a JdoOpenFileRequest, so pack and unpack convert between the two
 * forms.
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
public final class JdoOpenFileRequestProto extends Table {
	public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
	public static JdoOpenFileRequestProto getRootAsJdoOpenFileRequestProto(ByteBuffer _bb) { return getRootAsJdoOpenFileRequestProto(_bb, new JdoOpenFileRequestProto()); }
	/**
	 * The four bytes at the buffer's position hold the offset to the root table, so adding that
	 * position gives its absolute index; as a side effect the caller's buffer is switched to
	 * little-endian order.
	 */
	public static JdoOpenFileRequestProto getRootAsJdoOpenFileRequestProto(ByteBuffer _bb, JdoOpenFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
	public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
	public JdoOpenFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

	/**
	 * Vtable slots are 4 plus 2 times the field index, so path (field 0) is slot 4 and
	 * extraOptionsList (field 5) is slot 14; __offset returns 0 for a missing slot, which here
	 * yields null.
	 */
	public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
	public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
	public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
	public boolean dataVerify() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : true; }
	/**
	 * Writes in place only when the field is present in the buffer; a flag left at its default may
	 * have been omitted, in which case this returns false and the buffer is unchanged.
	 */
	public boolean mutateDataVerify(boolean dataVerify) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(dataVerify?1:0)); return true; } else { return false; } }
	public String inodeId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
	public ByteBuffer inodeIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
	public ByteBuffer inodeIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
	public long size() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
	public boolean mutateSize(long size) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
	public int bufferSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
	public boolean mutateBufferSize(int bufferSize) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, bufferSize); return true; } else { return false; } }
	/**
	 * The extra options are stored as a byte vector holding a separately finished buffer, so this
	 * String view is raw bytes, not text; extraOptionsListAsJdoExtraOptionsList reads them as a
	 * table.
	 */
	public String extraOptionsList() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
	public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
	public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
	public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
	/**
	 * __vector gives the first byte of the embedded buffer, and __indirect follows the root offset
	 * stored there to reach the nested table inside the same bb.
	 */
	public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

	public static int createJdoOpenFileRequestProto(FlatBufferBuilder builder,
			int pathOffset,
			boolean dataVerify,
			int inodeIdOffset,
			long size,
			int bufferSize,
			int extraOptionsListOffset) {
		// Fields are added widest first (the 8-byte size, then the 4-byte offsets and int, then
		// the 1-byte flag) to keep alignment padding small; every offset passed in must already be
		// built, since nothing else may be created while the table is open.
		builder.startTable(6);
		JdoOpenFileRequestProto.addSize(builder, size);
		JdoOpenFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
		JdoOpenFileRequestProto.addBufferSize(builder, bufferSize);
		JdoOpenFileRequestProto.addInodeId(builder, inodeIdOffset);
		JdoOpenFileRequestProto.addPath(builder, pathOffset);
		JdoOpenFileRequestProto.addDataVerify(builder, dataVerify);
		return JdoOpenFileRequestProto.endJdoOpenFileRequestProto(builder);
	}

	/**
	 * Manual alternative to createJdoOpenFileRequestProto: call this, then any of the add methods,
	 * then endJdoOpenFileRequestProto.
	 */
	public static void startJdoOpenFileRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
	public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
	/**
	 * True is passed as the default, so a true flag can be left out of the buffer, and dataVerify
	 * reads an absent flag back as true.
	 */
	public static void addDataVerify(FlatBufferBuilder builder, boolean dataVerify) { builder.addBoolean(1, dataVerify, true); }
	public static void addInodeId(FlatBufferBuilder builder, int inodeIdOffset) { builder.addOffset(2, inodeIdOffset, 0); }
	public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(3, size, 0L); }
	public static void addBufferSize(FlatBufferBuilder builder, int bufferSize) { builder.addInt(4, bufferSize, 0); }
	public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(5, extraOptionsListOffset, 0); }
	public static int endJdoOpenFileRequestProto(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static final class Vector extends BaseVector {
		public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

		public JdoOpenFileRequestProto get(int j) { return get(new JdoOpenFileRequestProto(), j); }
		public JdoOpenFileRequestProto get(JdoOpenFileRequestProto obj, int j) {  return obj.__assign(JdoOpenFileRequestProto.__indirect(__element(j), bb), bb); }
	}



	public JdoOpenFileRequest unpack() {
		JdoOpenFileRequest _o = new JdoOpenFileRequest();
		unpackTo(_o);
		return _o;
	}
	/**
	 * Absent strings stay null and absent scalars take their defaults, so an empty table unpacks
	 * to the same values as a new JdoOpenFileRequest.
	 */
	public void unpackTo(JdoOpenFileRequest _o) {
		String _oPath = path();
		_o.setPath(_oPath);
		boolean _oDataVerify = dataVerify();
		_o.setDataVerify(_oDataVerify);
		String _oInodeId = inodeId();
		_o.setInodeId(_oInodeId);
		long _oSize = size();
		_o.setSize(_oSize);
		int _oBufferSize = bufferSize();
		_o.setBufferSize(_oBufferSize);
		_o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ?
				extraOptionsListAsJdoExtraOptionsList().unpack() : null);
	}
	/**
	 * A null request packs to 0, which a parent's addOffset with default 0 treats as no field.
	 * Strings and the nested buffer are created before createJdoOpenFileRequestProto opens the
	 * table, because the builder cannot build other objects while a table is open.
	 */
	public static int pack(FlatBufferBuilder builder, JdoOpenFileRequest _o) {
		if (_o == null) return 0;
		int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
		int _inodeId = _o.getInodeId() == null ? 0 : builder.createString(_o.getInodeId());
		int _extraOptionsList = 0;
		if (_o.getExtraOptionsList() != null) {
			// The extra options get their own builder and are finished as a standalone buffer,
			// then copied into this builder as a byte vector, the layout that
			// extraOptionsListAsJdoExtraOptionsList expects.
			FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
			int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
			extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
			ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
			_extraOptionsList = builder.createString(extraOptionsListBuffer);
		}
		return createJdoOpenFileRequestProto(
				builder,
				_path,
				_o.getDataVerify(),
				_inodeId,
				_o.getSize(),
				_o.getBufferSize(),
				_extraOptionsList);
	}
}
