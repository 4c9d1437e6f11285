/*
 * Stores a list of proxy users as a FlatBuffers table whose single field is a vector of offsets to
 * JdoProxyUserProto tables. Readers reach elements by index through proxyUsers or through a
 * reusable Vector. Writers must pack every user table first, build the offset vector from those
 * offsets, and only then build this table. unpack and pack convert between this form and a
 * JdoProxyUserList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoProxyUserListProto extends Table {
	public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
	public static JdoProxyUserListProto getRootAsJdoProxyUserListProto(ByteBuffer _bb) { return getRootAsJdoProxyUserListProto(_bb, new JdoProxyUserListProto()); }
	public static JdoProxyUserListProto getRootAsJdoProxyUserListProto(ByteBuffer _bb, JdoProxyUserListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
	public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
	public JdoProxyUserListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

	public JdoProxyUserProto proxyUsers(int j) { return proxyUsers(new JdoProxyUserProto(), j); }
	/**
	 * Each vector element is a 4-byte offset, so element j sits j*4 bytes past the vector start
	 * and __indirect follows it to the user table; j should be below proxyUsersLength, and a
	 * missing vector gives null.
	 */
	public JdoProxyUserProto proxyUsers(JdoProxyUserProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
	/**
	 * Returns 0 when the vector is absent, so an absent list and an empty list look the same to
	 * callers.
	 */
	public int proxyUsersLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
	public JdoProxyUserProto.Vector proxyUsersVector() { return proxyUsersVector(new JdoProxyUserProto.Vector()); }
	public JdoProxyUserProto.Vector proxyUsersVector(JdoProxyUserProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

	public static int createJdoProxyUserListProto(FlatBufferBuilder builder,
			int proxyUsersOffset) {
		builder.startTable(1);
		JdoProxyUserListProto.addProxyUsers(builder, proxyUsersOffset);
		return JdoProxyUserListProto.endJdoProxyUserListProto(builder);
	}

	public static void startJdoProxyUserListProto(FlatBufferBuilder builder) { builder.startTable(1); }
	public static void addProxyUsers(FlatBufferBuilder builder, int proxyUsersOffset) { builder.addOffset(0, proxyUsersOffset, 0); }
	/**
	 * Elements are added from last to first because the builder fills its buffer back to front, so
	 * data[0] ends up at index 0; for example, offsets {a, b, c} are added as c, b, a.
	 */
	public static int createProxyUsersVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
	/**
	 * After this call the caller adds each element offset in reverse order and calls endVector
	 * before starting the table.
	 */
	public static void startProxyUsersVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
	public static int endJdoProxyUserListProto(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static final class Vector extends BaseVector {
		public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

		public JdoProxyUserListProto get(int j) { return get(new JdoProxyUserListProto(), j); }
		public JdoProxyUserListProto get(JdoProxyUserListProto obj, int j) {  return obj.__assign(JdoProxyUserListProto.__indirect(__element(j), bb), bb); }
	}


	public JdoProxyUserList unpack() {
		JdoProxyUserList _o = new JdoProxyUserList();
		unpackTo(_o);
		return _o;
	}
	public void unpackTo(JdoProxyUserList _o) {
		// An absent vector yields an empty array rather than null, so a list packed with null
		// proxyUsers unpacks with a zero-length array.
		JdoProxyUser[] _oProxyUsers = new JdoProxyUser[proxyUsersLength()];
		for (int _j = 0; _j < proxyUsersLength(); ++_j) {_oProxyUsers[_j] = (proxyUsers(_j) != null ? proxyUsers(_j).unpack() : null);}
		_o.setProxyUsers(_oProxyUsers);
	}
	public static int pack(FlatBufferBuilder builder, JdoProxyUserList _o) {
		if (_o == null) return 0;
		int _proxyUsers = 0;
		if (_o.getProxyUsers() != null) {
			int[] __proxyUsers = new int[_o.getProxyUsers().length];
			int _j = 0;
			// Every user table is packed before createProxyUsersVector starts the vector, since
			// nothing else can be built while the vector is open.
			for (JdoProxyUser _e : _o.getProxyUsers()) { __proxyUsers[_j] = JdoProxyUserProto.pack(builder, _e); _j++;}
			_proxyUsers = createProxyUsersVector(builder, __proxyUsers);
		}
		return createJdoProxyUserListProto(
				builder,
				_proxyUsers);
	}
}
