/*
 * Registers the ACL operations in NativeBridge.OPS under their operation names and adds their caps
 * to LocalStore.CAPS. Every change goes through change: it reads the entry's permission and its
 * extended entries from the properties file, rebuilds the full ACL, and writes it back through
 * keep, which stores the access mask as the group bits. getAclStatus and checkPermission read the
 * same two sources.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.engine.LocalStore.Entry;
import com.aliyun.jindodata.thirdparty.util.AclUtils;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclEntryScope;
import org.apache.hadoop.fs.permission.AclEntryType;
import org.apache.hadoop.fs.permission.AclUtil;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.fs.permission.ScopedAclEntries;
import org.apache.hadoop.security.UserGroupInformation;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

/**
 * Part of the native engine stand-in: ACLs and checkPermission, with HDFS's rules. An entry's
 * extended ACL (all entries but the owner, mask and other access entries, as HDFS keeps them) is
 * the property "acl" of its hidden properties file; while it has one, the group bits of the
 * permission are the mask.
 */
final class AclOps {
  private static final String ACL = "acl";

  private AclOps() {
  }

  static void register() {
    NativeBridge.OPS.put("modifyAclEntries", (store, request, extra) -> {
      JdoFileModifyAclEntriesRequest req =
          JdoFileModifyAclEntriesRequestProto.getRootAsJdoFileModifyAclEntriesRequestProto(request).unpack();
      return change(store, req.getPath(), req.getAclEntryList(), "modify");
    });
    NativeBridge.OPS.put("removeAclEntries", (store, request, extra) -> {
      JdoFileRemoveAclEntriesRequest req =
          JdoFileRemoveAclEntriesRequestProto.getRootAsJdoFileRemoveAclEntriesRequestProto(request).unpack();
      return change(store, req.getPath(), req.getAclEntryList(), "remove");
    });
    NativeBridge.OPS.put("setAcl", (store, request, extra) -> {
      JdoFileSetAclRequest req = JdoFileSetAclRequestProto.getRootAsJdoFileSetAclRequestProto(request).unpack();
      return change(store, req.getPath(), req.getAclEntryList(), "set");
    });
    NativeBridge.OPS.put("removeDefaultAcl", (store, request, extra) -> change(store,
        JdoFileRemoveDefaultAclRequestProto.getRootAsJdoFileRemoveDefaultAclRequestProto(request).unpack().getPath(),
        null, "removeDefault"));
    NativeBridge.OPS.put("removeAcl", (store, request, extra) -> change(store,
        JdoFileRemoveAclRequestProto.getRootAsJdoFileRemoveAclRequestProto(request).unpack().getPath(),
        null, "removeAll"));
    NativeBridge.OPS.put("getAclStatus", AclOps::getAclStatus);
    NativeBridge.OPS.put("checkPermission", AclOps::checkPermission);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_SET_ACL,
        JdoCapDef.JDO_OPERATION_CAP_REMOVE_ACL, JdoCapDef.JDO_OPERATION_CAP_GET_ACL_STATUS,
        JdoCapDef.JDO_OPERATION_CAP_REMOVE_ACL_ENTRIES, JdoCapDef.JDO_OPERATION_CAP_MODIFY_ACL_ENTRIES,
        JdoCapDef.JDO_OPERATION_CAP_CHECK_PERMISSION));
  }

  /** The properties of an entry that exists. */
  static Properties existing(Entry entry) throws IOException {
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    return LocalStore.meta(entry.file);
  }

  static FsPermission permission(LocalStore store, Entry entry) throws IOException {
    return new FsPermission(store.status(entry).getPermission());
  }

  /** The extended entries kept for an entry, access entries first. */
  static List<AclEntry> extended(Properties meta) {
    String spec = meta.getProperty(ACL);
    return spec == null ? new ArrayList<>() : AclEntry.parseAclSpec(spec, true);
  }

  private static ByteBuffer change(LocalStore store, String path, JdoFileAclEntryList list, String op)
      throws IOException, EngineException {
    Entry entry = store.entry(path);
    Properties meta = existing(entry);
    FsPermission perm = permission(store, entry);
    List<AclEntry> acl = AclUtil.getAclFromPermAndEntries(perm, extended(meta));
    List<AclEntry> spec = new ArrayList<>();
    if (list != null && list.getAclEntries() != null) {
      for (JdoFileAclEntry e : list.getAclEntries()) {
        AclEntry.Builder b = new AclEntry.Builder().setScope(AclEntryScope.values()[e.getAclEntryScope()])
            .setType(AclEntryType.values()[e.getAclEntryType()]).setPermission(FsAction.values()[e.getAclPermission()]);
        spec.add(e.getName() == null || e.getName().isEmpty() ? b.build() : b.setName(e.getName()).build());
      }
    }
    List<AclEntry> result;
    if ("removeAll".equals(op)) {
      result = new ArrayList<>(AclUtil.getMinimalAcl(perm));
      for (AclEntry e : acl) {
        if (e.getScope() == AclEntryScope.ACCESS && e.getType() == AclEntryType.GROUP && e.getName() == null) {
          result.set(1, e);
        }
      }
    } else if ("removeDefault".equals(op)) {
      result = new ArrayList<>(acl);
      result.removeIf(e -> e.getScope() == AclEntryScope.DEFAULT);
    } else {
      result = transform(acl, spec, op);
    }
    if (!Files.isDirectory(entry.file) && result.stream().anyMatch(e -> e.getScope() == AclEntryScope.DEFAULT)) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Invalid ACL: only directories may have a default ACL.");
    }
    keep(meta, perm, result);
    LocalStore.saveMeta(entry.file, meta);
    return null;
  }

  private static boolean sameKey(AclEntry a, AclEntry b) {
    return a.getScope() == b.getScope() && a.getType() == b.getType() && Objects.equals(a.getName(), b.getName());
  }

  /**
   * HDFS's ACL transformation: modify replaces or adds the spec's entries, remove drops the
   * entries the spec names, set replaces each scope the spec names. Missing default user, group
   * and other entries are copied from the access ones, and a mask is computed where one is needed
   * and not given.
   */
  private static List<AclEntry> transform(List<AclEntry> acl, List<AclEntry> spec, String op) throws EngineException {
    boolean remove = "remove".equals(op);
    Map<AclEntryScope, AclEntry> masks = new EnumMap<>(AclEntryScope.class);
    Set<AclEntryScope> dirty = EnumSet.noneOf(AclEntryScope.class);
    Set<AclEntryScope> maskDirty = EnumSet.noneOf(AclEntryScope.class);
    if (!remove) {
      spec.forEach(e -> dirty.add(e.getScope()));
    }
    List<AclEntry> out = new ArrayList<>();
    for (AclEntry e : acl) {
      boolean named = spec.stream().anyMatch(s -> sameKey(s, e));
      if ("set".equals(op) ? dirty.contains(e.getScope()) : named) {
        if (remove) {
          dirty.add(e.getScope());
          if (e.getType() == AclEntryType.MASK) {
            maskDirty.add(e.getScope());
          }
        }
      } else if (e.getType() == AclEntryType.MASK) {
        masks.put(e.getScope(), e);
      } else {
        out.add(e);
      }
    }
    for (AclEntry e : remove ? new ArrayList<AclEntry>() : spec) {
      if (e.getType() == AclEntryType.MASK) {
        masks.put(e.getScope(), e);
        maskDirty.add(e.getScope());
      } else {
        out.add(e);
      }
    }
    for (AclEntryType type : Arrays.asList(AclEntryType.USER, AclEntryType.GROUP, AclEntryType.OTHER)) {
      boolean hasDefaults = out.stream().anyMatch(e -> e.getScope() == AclEntryScope.DEFAULT);
      AclEntry access = find(out, AclEntryScope.ACCESS, type);
      if (hasDefaults && access != null && find(out, AclEntryScope.DEFAULT, type) == null) {
        out.add(new AclEntry.Builder().setScope(AclEntryScope.DEFAULT).setType(type)
            .setPermission(access.getPermission()).build());
      }
    }
    for (AclEntryScope scope : AclEntryScope.values()) {
      FsAction union = FsAction.NONE;
      boolean needed = false;
      boolean found = false;
      for (AclEntry e : out) {
        if (e.getScope() == scope) {
          found = true;
          if (e.getType() == AclEntryType.GROUP || e.getName() != null) {
            union = union.or(e.getPermission());
          }
          needed |= e.getName() != null;
        }
      }
      if (!found) {
        continue;
      }
      AclEntry mask = masks.get(scope);
      if (mask == null && needed && maskDirty.contains(scope)) {
        throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Invalid ACL: mask is required and cannot be deleted.");
      } else if (mask != null && (!dirty.contains(scope) || maskDirty.contains(scope))) {
        out.add(mask);
      } else if (needed || mask != null) {
        out.add(new AclEntry.Builder().setScope(scope).setType(AclEntryType.MASK).setPermission(union).build());
      }
    }
    out.sort(AclUtils.ACL_ENTRY_COMPARATOR);
    for (int i = 1; i < out.size(); i++) {
      if (sameKey(out.get(i - 1), out.get(i))) {
        throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Invalid ACL: multiple entries with same scope, type and name.");
      }
    }
    for (AclEntryScope scope : AclEntryScope.values()) {
      boolean any = out.stream().anyMatch(e -> e.getScope() == scope);
      if ((any || scope == AclEntryScope.ACCESS) && (find(out, scope, AclEntryType.USER) == null
          || find(out, scope, AclEntryType.GROUP) == null || find(out, scope, AclEntryType.OTHER) == null)) {
        throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Invalid ACL: the user, group and other entries are required.");
      }
    }
    return out;
  }

  /** The unnamed entry of a type in a scope. */
  private static AclEntry find(List<AclEntry> acl, AclEntryScope scope, AclEntryType type) {
    for (AclEntry e : acl) {
      if (e.getScope() == scope && e.getType() == type && e.getName() == null) {
        return e;
      }
    }
    return null;
  }

  /**
   * Gives a new file or directory the ACL that its folder's default ACL makes, as HDFS does: the
   * default entries become its access entries, those of the owner, the mask and other limited by
   * the permission asked for, which no umask then limits; a directory keeps them as defaults too.
   */
  static void inherit(Path file, short permission, Properties meta) throws IOException {
    List<AclEntry> defaults = new ScopedAclEntries(extended(LocalStore.meta(file.getParent()))).getDefaultEntries();
    if (defaults.isEmpty() || Files.isSymbolicLink(file)) {
      return;
    }
    FsPermission mode = new FsPermission(permission);
    boolean minimal = AclUtil.isMinimalAcl(defaults);
    List<AclEntry> acl = new ArrayList<>();
    for (AclEntry e : defaults) {
      FsAction action = e.getPermission();
      if (e.getType() == AclEntryType.USER && e.getName() == null) {
        action = action.and(mode.getUserAction());
      } else if (e.getType() == AclEntryType.MASK || e.getType() == AclEntryType.GROUP && minimal) {
        action = action.and(mode.getGroupAction());
      } else if (e.getType() == AclEntryType.OTHER) {
        action = action.and(mode.getOtherAction());
      }
      AclEntry.Builder b = new AclEntry.Builder().setScope(AclEntryScope.ACCESS).setType(e.getType()).setPermission(action);
      acl.add(e.getName() == null ? b.build() : b.setName(e.getName()).build());
    }
    if (Files.isDirectory(file)) {
      acl.addAll(defaults);
    }
    keep(meta, mode, acl);
  }

  /** Keeps a full ACL as permission bits (the mask as group bits) and the extended entries. */
  private static void keep(Properties meta, FsPermission old, List<AclEntry> acl) {
    AclEntry mask = find(acl, AclEntryScope.ACCESS, AclEntryType.MASK);
    AclEntry group = mask != null ? mask : find(acl, AclEntryScope.ACCESS, AclEntryType.GROUP);
    FsPermission perm = new FsPermission(find(acl, AclEntryScope.ACCESS, AclEntryType.USER).getPermission(),
        group.getPermission(), find(acl, AclEntryScope.ACCESS, AclEntryType.OTHER).getPermission(), old.getStickyBit());
    List<AclEntry> kept = new ArrayList<>();
    for (AclEntry e : acl) {
      boolean base = e.getScope() == AclEntryScope.ACCESS && e.getName() == null
          && (e.getType() != AclEntryType.GROUP || mask == null);
      if (!base) {
        kept.add(e);
      }
    }
    meta.setProperty("permission", Integer.toOctalString(perm.toShort()));
    if (kept.isEmpty()) {
      meta.remove(ACL);
    } else {
      meta.setProperty(ACL, AclEntry.aclSpecToString(kept));
    }
  }

  static ByteBuffer getAclStatus(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoFileGetAclStatusRequest req =
        JdoFileGetAclStatusRequestProto.getRootAsJdoFileGetAclStatusRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    JdoFileStatusResult status = store.status(entry);
    List<JdoFileAclEntry> entries = new ArrayList<>();
    for (AclEntry e : extended(LocalStore.meta(entry.file))) {
      JdoFileAclEntry out = new JdoFileAclEntry();
      out.setAclEntryScope((short) e.getScope().ordinal());
      out.setAclEntryType((short) e.getType().ordinal());
      out.setName(e.getName());
      out.setAclPermission((short) e.getPermission().ordinal());
      entries.add(out);
    }
    JdoFileAclEntryList list = new JdoFileAclEntryList();
    list.setAclEntries(entries.toArray(new JdoFileAclEntry[0]));
    JdoFileGetAclStatusReply reply = new JdoFileGetAclStatusReply();
    reply.setAclEntryList(list);
    reply.setOwner(status.getOwner() != null ? status.getOwner() : store.user);
    reply.setGroup(status.getGroup() != null ? status.getGroup() : reply.getOwner());
    reply.setPermission(status.getPermission());
    reply.setStickyBit(new FsPermission(status.getPermission()).getStickyBit());
    reply.setAclBit(!entries.isEmpty());
    return LocalStore.reply(b -> JdoFileGetAclStatusReplyProto.pack(b, reply));
  }

  /**
   * Whether the login user may do the requested action on the path, as HDFS decides it: the owner
   * entry for the owner, else a named user entry, else the entries of the user's groups, else
   * other; entries other than the owner's and other's are limited by the mask.
   */
  static ByteBuffer checkPermission(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    // This checks only the path's own ACL for the store's user. HDFS also requires execute on each
    // ancestor directory, and its superuser passes every check.
    JdoCheckPermissionRequest req =
        JdoCheckPermissionRequestProto.getRootAsJdoCheckPermissionRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    JdoFileStatusResult status = store.status(entry);
    String owner = status.getOwner() != null ? status.getOwner() : store.user;
    String group = status.getGroup() != null ? status.getGroup() : owner;
    FsAction wanted = FsAction.values()[req.getAccess()];
    List<String> groups = store.user == null ? new ArrayList<>()
        : Arrays.asList(UserGroupInformation.createRemoteUser(store.user).getGroupNames());
    List<AclEntry> acl = AclUtil.getAclFromPermAndEntries(new FsPermission(status.getPermission()),
        extended(LocalStore.meta(entry.file)));
    AclEntry mask = find(acl, AclEntryScope.ACCESS, AclEntryType.MASK);
    FsAction limit = mask == null ? FsAction.ALL : mask.getPermission();
    Boolean allowed = null;
    boolean groupMatched = false;
    for (AclEntry e : acl) {
      if (e.getScope() != AclEntryScope.ACCESS || allowed != null) {
        continue;
      }
      if (e.getType() == AclEntryType.USER) {
        if (e.getName() == null ? Objects.equals(store.user, owner) : e.getName().equals(store.user)) {
          allowed = (e.getName() == null ? e.getPermission() : e.getPermission().and(limit)).implies(wanted);
        }
      } else if (e.getType() == AclEntryType.GROUP && groups.contains(e.getName() == null ? group : e.getName())) {
        groupMatched = true;
        if (e.getPermission().and(limit).implies(wanted)) {
          allowed = true;
        }
      } else if (e.getType() == AclEntryType.OTHER) {
        allowed = !groupMatched && e.getPermission().implies(wanted);
      }
    }
    JdoCheckPermissionReply reply = new JdoCheckPermissionReply();
    reply.setRet(String.valueOf(Boolean.TRUE.equals(allowed)));
    return LocalStore.reply(b -> JdoCheckPermissionReplyProto.pack(b, reply));
  }
}
