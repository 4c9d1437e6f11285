package com.aliyun.jindodata.api.spec;

import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileGetAclStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.impl.util.JindoUtils;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.security.AccessControlException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.function.ToIntFunction;

import static org.junit.jupiter.api.Assertions.*;

class JdoProtoRoundTripTest {
  @ParameterizedTest
  @ValueSource(booleans = {true, false})
  void requestWithExtraOptionsRoundTrips(boolean direct) throws Exception {
    JdoGetFileStatusRequest request = new JdoGetFileStatusRequest();
    request.setPath("/bucket/dir/file");
    JdoExtraOptionEntry entry = new JdoExtraOptionEntry();
    entry.setOptKey("JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED");
    entry.setOptValue("true");
    JdoExtraOptionsList options = new JdoExtraOptionsList();
    options.setOptionEntries(new JdoExtraOptionEntry[] {entry, new JdoExtraOptionEntry()});
    request.setExtraOptionsList(options);

    FlatBufferBuilderFactory.setUseDirect(direct);
    try (JdoGetFileStatusRequestEncoder encoder = new JdoGetFileStatusRequestEncoder(request)) {
      ByteBuffer buffer = encoder.encode().getEncodeBuffer();
      assertTrue(buffer.isDirect());
      JdoGetFileStatusRequest back =
          JdoGetFileStatusRequestProto.getRootAsJdoGetFileStatusRequestProto(buffer).unpack();
      assertEquals("/bucket/dir/file", back.getPath());
      JdoExtraOptionEntry[] entries = back.getExtraOptionsList().getOptionEntries();
      assertEquals(2, entries.length);
      assertEquals("JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED", entries[0].getOptKey());
      assertEquals("true", entries[0].getOptValue());
      assertNull(entries[1].getOptKey());
    } finally {
      FlatBufferBuilderFactory.setUseDirect(true);
    }
  }

  @Test
  void replyWithNestedListDecodes() throws Exception {
    JdoFileXattr xattr = new JdoFileXattr();
    xattr.setNameSpace((short) 1);
    xattr.setName("color");
    xattr.setValue("red");
    JdoFileXattrList xattrs = new JdoFileXattrList();
    xattrs.setFileXattrs(new JdoFileXattr[] {xattr});
    JdoFileStatusResult dir = new JdoFileStatusResult();
    dir.setPath("/bucket/a");
    dir.setFileType((short) 2);
    JdoFileStatusResult file = new JdoFileStatusResult();
    file.setPath("/bucket/b");
    file.setLength(5000000000L);
    file.setPermission((short) 0644);
    file.setXAttrs(xattrs);
    JdoFileStatusList list = new JdoFileStatusList();
    list.setFiles(new JdoFileStatusResult[] {dir, file});
    JdolistDirectoryReply reply = new JdolistDirectoryReply();
    reply.setStatusList(list);

    try (JdolistDirectoryReplyDecoder decoder = new JdolistDirectoryReplyDecoder(
        replyResult(b -> JdolistDirectoryReplyProto.pack(b, reply)))) {
      JdoFileStatusResult[] files = decoder.decode().getStatusList().getFiles();
      assertEquals(2, files.length);
      assertEquals("/bucket/a", files[0].getPath());
      assertEquals(2, files[0].getFileType());
      assertNull(files[0].getXAttrs());
      assertEquals(5000000000L, files[1].getLength());
      assertEquals(0644, files[1].getPermission());
      JdoFileXattr back = files[1].getXAttrs().getFileXattrs()[0];
      assertEquals(1, back.getNameSpace());
      assertEquals("color", back.getName());
      assertEquals("red", back.getValue());
    }
  }

  @Test
  void aclStatusReplyWithoutEntriesKeepsTheStickyBit() throws Exception {
    JdoFileGetAclStatusReply reply = new JdoFileGetAclStatusReply();
    reply.setOwner("alice");
    reply.setPermission((short) 01777);
    reply.setStickyBit(true);
    try (JdoFileGetAclStatusReplyDecoder decoder = new JdoFileGetAclStatusReplyDecoder(
        replyResult(b -> JdoFileGetAclStatusReplyProto.pack(b, reply)))) {
      AclStatus status = JindoUtils.convertToAclStatus(decoder.decode());
      assertEquals("alice", status.getOwner());
      assertTrue(status.isStickyBit());
    }
  }

  private static JdoNativeResult replyResult(ToIntFunction<FlatBufferBuilder> pack) {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    builder.finish(pack.applyAsInt(builder));
    byte[] bytes = builder.sizedByteArray();
    JdoNativeResult result = new JdoNativeResult();
    result.handleResult(ByteBuffer.allocateDirect(bytes.length).put(bytes));
    return result;
  }

  @Test
  void nativeErrorsMapToExceptions() {
    assertThrows(FileNotFoundException.class, () -> failed(JdoErrors.JDO_FILE_NOT_FOUND_ERROR).get());
    assertThrows(AccessControlException.class, () -> failed(JdoErrors.JDO_ACCESS_CONTROL_ERROR).get());
    JdoException e = assertThrows(JdoException.class, () -> failed(4111).get());
    assertEquals(4111, e.getErrorCode());
    assertEquals(" exists", e.getErrorMsg());
  }

  private static JdoNativeResult failed(int code) {
    JdoNativeResult result = new JdoNativeResult();
    result.handleError(code, "[12:30:01.5] exists");
    return result;
  }
}
