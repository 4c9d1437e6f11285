/*
 * Serializes and reads the two-string scheme-adding request as a FlatBuffers table.
 * getRootAsJdoPermAddSchemeRequestProto binds an accessor to the root of a little-endian buffer;
 * scheme and authMethod read vtable slots 4 and 6 and return null when a slot is missing. pack
 * creates both strings first and then builds the table, while unpack copies the strings back into
 * a JdoPermAddSchemeRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoPermAddSchemeRequestProto extends Table {
	public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
	public static JdoPermAddSchemeRequestProto getRootAsJdoPermAddSchemeRequestProto(ByteBuffer _bb) { return getRootAsJdoPermAddSchemeRequestProto(_bb, new JdoPermAddSchemeRequestProto()); }
	/**
	 * Switches the caller's buffer to little-endian and adds the root offset stored at its
	 * position to locate the table.
	 */
	public static JdoPermAddSchemeRequestProto getRootAsJdoPermAddSchemeRequestProto(ByteBuffer _bb, JdoPermAddSchemeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
	public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
	public JdoPermAddSchemeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

	public String scheme() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
	/**
	 * Returns the field's raw bytes without decoding them into a String.
	 */
	public ByteBuffer schemeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
	public ByteBuffer schemeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
	public String authMethod() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
	public ByteBuffer authMethodAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
	public ByteBuffer authMethodInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

	public static int createJdoPermAddSchemeRequestProto(FlatBufferBuilder builder,
			int schemeOffset,
			int authMethodOffset) {
		// authMethod is added before scheme; the order of adds changes only the layout, since each
		// value is tied to its field index.
		builder.startTable(2);
		JdoPermAddSchemeRequestProto.addAuthMethod(builder, authMethodOffset);
		JdoPermAddSchemeRequestProto.addScheme(builder, schemeOffset);
		return JdoPermAddSchemeRequestProto.endJdoPermAddSchemeRequestProto(builder);
	}

	public static void startJdoPermAddSchemeRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
	public static void addScheme(FlatBufferBuilder builder, int schemeOffset) { builder.addOffset(0, schemeOffset, 0); }
	public static void addAuthMethod(FlatBufferBuilder builder, int authMethodOffset) { builder.addOffset(1, authMethodOffset, 0); }
	/**
	 * Returns the table's offset, which must still be finished as a root or stored in a parent
	 * table before the bytes can be read back.
	 */
	public static int endJdoPermAddSchemeRequestProto(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static final class Vector extends BaseVector {
		public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

		public JdoPermAddSchemeRequestProto get(int j) { return get(new JdoPermAddSchemeRequestProto(), j); }
		public JdoPermAddSchemeRequestProto get(JdoPermAddSchemeRequestProto obj, int j) {  return obj.__assign(JdoPermAddSchemeRequestProto.__indirect(__element(j), bb), bb); }
	}



	public JdoPermAddSchemeRequest unpack() {
		JdoPermAddSchemeRequest _o = new JdoPermAddSchemeRequest();
		unpackTo(_o);
		return _o;
	}
	/**
	 * Each getter decodes a new String from the buffer; missing fields give null, matching the
	 * holder's defaults.
	 */
	public void unpackTo(JdoPermAddSchemeRequest _o) {
		String _oScheme = scheme();
		_o.setScheme(_oScheme);
		String _oAuthMethod = authMethod();
		_o.setAuthMethod(_oAuthMethod);
	}
	/**
	 * A null request packs to 0. A null field becomes offset 0, which addOffset with a default of
	 * 0 leaves out, so it reads back as null.
	 */
	public static int pack(FlatBufferBuilder builder, JdoPermAddSchemeRequest _o) {
		if (_o == null) return 0;
		int _scheme = _o.getScheme() == null ? 0 : builder.createString(_o.getScheme());
		int _authMethod = _o.getAuthMethod() == null ? 0 : builder.createString(_o.getAuthMethod());
		return createJdoPermAddSchemeRequestProto(
				builder,
				_scheme,
				_authMethod);
	}
}
