/*
 * Stores each extended attribute as a metadata property made of "xattr.", the namespace number, a
 * dot and the name, and registers five handlers with four capability flags. Listing, and getting
 * all attributes, go through the property names in sorted order and split off the namespace at the
 * first dot after the prefix. Getting a named attribute, getting several named attributes, or
 * removing one throws JDO_XATTR_NOT_EXIST_ERROR when the attribute is absent, and a null value is
 * saved as an empty string.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.engine.LocalStore.Entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Part of the native engine stand-in: extended attributes. Each is the property
 * "xattr.NAMESPACE.NAME" of the entry's hidden properties file, NAMESPACE being the request's
 * code (0 user, 1 trusted, 2 security, 3 system, 4 raw).
 */
final class XattrOps {
  private static final String PREFIX = "xattr.";

  private XattrOps() {
  }

  static void register() {
    NativeBridge.OPS.put("setXAttr", XattrOps::setXAttr);
    NativeBridge.OPS.put("getXAttr", XattrOps::getXAttr);
    NativeBridge.OPS.put("getXAttrs", XattrOps::getXAttrs);
    NativeBridge.OPS.put("listXAttrs", XattrOps::listXAttrs);
    NativeBridge.OPS.put("removeXAttr", XattrOps::removeXAttr);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_SET_XATTR,
        JdoCapDef.JDO_OPERATION_CAP_REMOVE_XATTR, JdoCapDef.JDO_OPERATION_CAP_GET_XATTRS,
        JdoCapDef.JDO_OPERATION_CAP_LIST_XATTRS));
  }

  private static String key(int ns, String name) {
    return PREFIX + ns + "." + name;
  }

  private static JdoFileXattrList list(List<JdoFileXattr> xattrs) {
    JdoFileXattrList list = new JdoFileXattrList();
    list.setFileXattrs(xattrs.toArray(new JdoFileXattr[0]));
    return list;
  }

  /** All attributes of an entry, by namespace and name, with their values when wanted. */
  private static List<JdoFileXattr> all(Properties meta, boolean values) {
    List<JdoFileXattr> xattrs = new ArrayList<>();
    for (String key : new TreeSet<>(meta.stringPropertyNames())) {
      if (key.startsWith(PREFIX)) {
        int dot = key.indexOf('.', PREFIX.length());
        JdoFileXattr xattr = new JdoFileXattr();
        xattr.setNameSpace(Short.parseShort(key.substring(PREFIX.length(), dot)));
        xattr.setName(key.substring(dot + 1));
        if (values) {
          xattr.setValue(meta.getProperty(key));
        }
        xattrs.add(xattr);
      }
    }
    return xattrs;
  }

  private static EngineException missing(Entry entry) {
    return new EngineException(JdoErrors.JDO_XATTR_NOT_EXIST_ERROR,
        "At least one of the attributes provided was not found: " + entry.uri);
  }

  static ByteBuffer setXAttr(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetXattrRequest req = JdoSetXattrRequestProto.getRootAsJdoSetXattrRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    Properties meta = AclOps.existing(entry);
    meta.setProperty(key(req.getXAttrNs(), req.getXAttrName()), req.getXAttrValue() == null ? "" : req.getXAttrValue());
    LocalStore.saveMeta(entry.file, meta);
    return null;
  }

  static ByteBuffer getXAttr(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoGetXattrRequest req = JdoGetXattrRequestProto.getRootAsJdoGetXattrRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    String value = AclOps.existing(entry).getProperty(key(req.getXAttrNs(), req.getXAttrName()));
    if (value == null) {
      throw missing(entry);
    }
    JdoGetXattrReply reply = new JdoGetXattrReply();
    reply.setXAttrValue(value);
    return LocalStore.reply(b -> JdoGetXattrReplyProto.pack(b, reply));
  }

  /** The named attributes, all of which must exist, or all attributes when none is named. */
  static ByteBuffer getXAttrs(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoGetXattrsRequest req = JdoGetXattrsRequestProto.getRootAsJdoGetXattrsRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    Properties meta = AclOps.existing(entry);
    JdoFileXattr[] names = req.getXattrList() == null ? null : req.getXattrList().getFileXattrs();
    List<JdoFileXattr> xattrs = new ArrayList<>();
    if (names == null || names.length == 0) {
      xattrs = all(meta, true);
    } else {
      for (JdoFileXattr name : names) {
        String value = meta.getProperty(key(name.getNameSpace(), name.getName()));
        if (value == null) {
          throw missing(entry);
        }
        name.setValue(value);
        xattrs.add(name);
      }
    }
    JdoGetXattrsReply reply = new JdoGetXattrsReply();
    reply.setXattrList(list(xattrs));
    return LocalStore.reply(b -> JdoGetXattrsReplyProto.pack(b, reply));
  }

  static ByteBuffer listXAttrs(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoListXattrsRequest req = JdoListXattrsRequestProto.getRootAsJdoListXattrsRequestProto(request).unpack();
    JdoListXattrsReply reply = new JdoListXattrsReply();
    reply.setXattrList(list(all(AclOps.existing(store.entry(req.getPath())), false)));
    return LocalStore.reply(b -> JdoListXattrsReplyProto.pack(b, reply));
  }

  static ByteBuffer removeXAttr(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRemoveXattrRequest req = JdoRemoveXattrRequestProto.getRootAsJdoRemoveXattrRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    Properties meta = AclOps.existing(entry);
    if (meta.remove(key(req.getXAttrNs(), req.getXAttrName())) == null) {
      throw new EngineException(JdoErrors.JDO_XATTR_NOT_EXIST_ERROR,
          "No matching attributes found for remove operation: " + entry.uri);
    }
    LocalStore.saveMeta(entry.file, meta);
    return null;
  }
}
