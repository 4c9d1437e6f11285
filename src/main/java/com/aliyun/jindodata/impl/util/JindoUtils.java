/*
 * Turns Jindo reply objects (file status, xattrs, content summaries, block lists, checksums, ACLs,
 * server defaults) into the matching Hadoop FileSystem types, and adds helpers for path
 * qualification and path-pattern checks. Each method is static and independent; the class holds no
 * state beyond its logger, which only needDeleteVersions uses. The list converters delegate each
 * element to the single-item converters, so per-item rules (null handling, owner, block length)
 * live in one place. Many converters return null or an empty result for a null reply, so callers
 * can pass replies through directly.
 */
package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileBlockInfo;
import com.aliyun.jindodata.api.spec.protos.JdoFileBlockInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoServerDefaultInfo;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.google.common.collect.Lists;
import com.aliyun.jindodata.store.Crc32FileChecksum;
import com.aliyun.jindodata.store.Crc64FileChecksum;
import com.aliyun.jindodata.store.LiteMD5MD5CRC32FileChecksum;
import com.aliyun.jindodata.thirdparty.util.AclUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.CompositeCrcFileChecksum;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.MD5MD5CRC32CastagnoliFileChecksum;
import org.apache.hadoop.fs.MD5MD5CRC32GzipFileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclEntryScope;
import org.apache.hadoop.fs.permission.AclEntryType;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.io.MD5Hash;
import org.apache.hadoop.util.DataChecksum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoUtils {
    private static final Logger LOG = LoggerFactory.getLogger(JindoUtils.class);

    /**
     * Marks a key as a directory prefix by adding one "/": "a/b" becomes "a/b/" and "a/b/" is
     * returned unchanged. An empty key stays empty rather than becoming "/".
     */
    public static String maybeAddTrailingSlash(String key) {
        if (!key.isEmpty() && !key.endsWith("/")) {
            return key + '/';
        }
        return key;
    }

    public static Path qualifyPath(Path f, URI defaultUri, Path workingDir) {
        if (f == null) {
            throw new IllegalArgumentException("Invalid: Path is null.");
        }

        Path qualifiedPath = f.makeQualified(defaultUri, workingDir);
        String scheme = defaultUri.getScheme();
        String authority = defaultUri.getAuthority();
        String path = qualifiedPath.toUri().getPath();

        return new Path(scheme, authority, path);
    }

    public static String getRequestPath(Path f) {
        try {
            URI requestUri = f.toUri();
            if (StringUtils.isEmpty(requestUri.getAuthority())) {
                String scheme = requestUri.getScheme();
                String path = requestUri.getPath();
                return scheme + "://" + path;
            }
        } catch (Throwable e) {
            // fall back to the plain path string
        }
        return f.toString();
    }

    /**
     * Resolves f the same way as qualifyPath but does not check for null. When fullPath is false
     * it returns only the path part as a Path with no scheme, for example "/user/a/x".
     */
    public static Path qualifyShortPath(Path f, URI defaultUri, Path workingDir, boolean fullPath) {
        Path qualifiedPath = f.makeQualified(defaultUri, workingDir);
        String scheme = defaultUri.getScheme();
        String authority = defaultUri.getAuthority();
        String path = qualifiedPath.toUri().getPath();

        if (fullPath) {
            return new Path(scheme, authority, path);
        } else {
            return new Path(path);
        }
    }

    /**
     * Returns null for a null reply. The owner comes from the core context and is passed, together
     * with the context's conf, into the status wrapper.
     */
    public static JindoHadoopFileStatus convertToFs(JdoFileStatusResult jdoFs,
                                            JindoCoreContext coreContext) {
        if (jdoFs == null) {
            return null;
        }
        String ugiOwner = coreContext.getOwner();
        JindoHadoopFileStatus fileStatus = new JindoHadoopFileStatus(jdoFs, coreContext.conf, ugiOwner);
        return fileStatus;
    }

    /**
     * Builds keys as the lowercased namespace, a dot, then the name. For example, namespace 1 with
     * name "k" gives "trusted.k". Values are the UTF-8 bytes of the xattr's string value. Null
     * entries are skipped, and a repeated key keeps the later value. A null or empty reply gives
     * an empty map, not null.
     */
    public static Map<String, byte[]> convertXAttrReplyToMapResult(JdoFileXattrList xattrList) {
        Map<String, byte[]> result = new HashMap<>();
        if (xattrList == null || xattrList.getFileXattrs().length == 0) {
            return result;
        }

        for (int i = 0; i < xattrList.getFileXattrs().length; i++) {
            JdoFileXattr xattr = xattrList.getFileXattrs()[i];
            if (xattr != null) {
                // Codes are 0 user, 1 trusted, 2 security, 3 system and 4 raw; any other code
                // keeps the "USER" default.
                int nameSpace = xattr.getNameSpace();
                String ns = "USER";
                if (nameSpace == 0) {
                    ns = "USER";
                } else if (nameSpace == 1) {
                    ns = "TRUSTED";
                } else if (nameSpace == 3) {
                    ns = "SYSTEM";
                } else if (nameSpace == 2) {
                    ns = "SECURITY";
                } else if (nameSpace == 4) {
                    ns = "RAW";
                }
                String name = StringUtils.toLowerCase(ns) + "." + xattr.getName();
                result.put(name, string2Bytes(xattr.getValue()));
            }
        }

        return result;
    }

    /**
     * Unlike the map variant, a null or empty reply returns null, and an unknown namespace code
     * adds no prefix, so the bare name is listed.
     */
    public static List<String> convertXAttrReplyToList(JdoFileXattrList xattrList) {
        if (xattrList == null || xattrList.getFileXattrs().length == 0) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (int i = 0; i < xattrList.getFileXattrs().length; i++) {
            JdoFileXattr xattr = xattrList.getFileXattrs()[i];
            String nsPrefix = "";
            switch (xattr.getNameSpace()) {
                case 0:
                    nsPrefix = "user.";
                    break;
                case 1:
                    nsPrefix = "trusted.";
                    break;
                case 2:
                    nsPrefix = "security.";
                    break;
                case 3:
                    nsPrefix = "system.";
                    break;
                case 4:
                    nsPrefix = "raw.";
                    break;
            }

            result.add(nsPrefix + xattr.getName());
        }

        return result;
    }

    /**
     * Copies the six reply fields into ContentSummary's positional constructor: length, file
     * count, dir count, quota, space consumed and space quota. Their order must match that
     * constructor.
     */
    public static ContentSummary convertToContentSummary(JdoGetContentSummaryReply reply) {
        if (reply == null) {
            return null;
        }

        return new ContentSummary(reply.getLength(), reply.getFileCount(), reply.getDirCount(),
                reply.getQuota(), reply.getSpaceConsumed(), reply.getSpaceQuota());
    }

    /**
     * A null or empty block list yields null rather than an empty array. Otherwise it returns one
     * location per block in reply order, and a null block becomes a null element.
     */
    public static BlockLocation[] convertToBlockLocations(JdoFileBlockInfoList blockInfoList,
                                                          long fileSize) {

        if (blockInfoList == null || blockInfoList.getBlocks().length == 0) {
            return null;
        }

        BlockLocation[] result = new BlockLocation[blockInfoList.getBlocks().length];
        for (int i = 0; i < result.length; i++) {
            BlockLocation loc = convertToBlockLocation(blockInfoList.getBlocks()[i], fileSize);
            result[i] = loc;
        }

        return result;
    }

    /**
     * Each "host:port" entry is split on ":", and a missing port defaults to 6101. The host name
     * is resolved through DNS; if that fails, both host and ip fall back to the raw name. names
     * collects "ip:port" and hosts collects the resolved host names, index-aligned.
     */
    public static BlockLocation convertToBlockLocation(JdoFileBlockInfo blockInfo, long fileSize) {
        if (blockInfo == null) {
            return null;
        }
        List<String> hosts = new ArrayList<String>(), names = new ArrayList<String>();
        String[] blockHosts = blockInfo.getLocations();
        if (blockHosts != null && blockHosts.length > 0) {
            for (int j = 0; j < blockHosts.length; ++j) {
                String hostAndPort = blockHosts[j];
                String[] hostPort = hostAndPort.split(":");
                String hostName = hostPort[0];
                String port = hostPort.length > 1 ? hostPort[1] : "6101";
                String host;
                String ip;
                try {
                    InetAddress addr = InetAddress.getByName(hostName);
                    addr.getHostAddress();
                    host = addr.getHostName();
                    ip = addr.getHostAddress();
                } catch (Exception e) {
                    host = hostName;
                    ip = hostName;
                }
                String ipAndPort = ip + ":" + port;
                hosts.add(host);
                names.add(ipAndPort);
            }

            // The length is clipped to the bytes left in the file. For example, fileSize 300,
            // block start 256 and logical block size 256 give min(44, 256) = 44.
            long blockOffset = blockInfo.getStart();
            long remainingSize = fileSize - blockOffset;
            long blockLength = Math.min(remainingSize, blockInfo.getLogicBlockSize());

            return new BlockLocation(names.toArray(new String[names.size()]),
                    hosts.toArray(new String[hosts.size()]), blockOffset, blockLength);
        } else {
            // No locations: fall back to a single local block
            names.add("localhost:50010");
            hosts.add("localhost");
            // This branch takes the block's own reported length, without clipping it to fileSize.
            return new BlockLocation(names.toArray(new String[names.size()]),
                    hosts.toArray(new String[hosts.size()]), blockInfo.getStart(), blockInfo.getLength());
        }
    }

    /**
     * Returns an empty array, not null, for a null or empty list, which differs from
     * convertToBlockLocations. Each element goes through convertToFs with the same context.
     */
    public static JindoHadoopFileStatus[] convertToFsArray(JdoFileStatusList fileStatusList,
                                                   JindoCoreContext coreContext) {
        if (fileStatusList == null || fileStatusList.getFiles().length == 0) {
            return new JindoHadoopFileStatus[0];
        }
        JindoHadoopFileStatus[] result = new JindoHadoopFileStatus[fileStatusList.getFiles().length];
        for (int i = 0; i < fileStatusList.getFiles().length; i++) {
            JindoHadoopFileStatus fs = convertToFs(fileStatusList.getFiles()[i], coreContext);
            result[i] = fs;
        }
        return result;
    }

    /**
     * UTF-8 is a charset every JVM must support, so the checked exception is only wrapped into an
     * unchecked one to keep the signature clean.
     */
    public static byte[] string2Bytes(String str) {
        try {
            return str.getBytes(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("UTF8 decoding is not supported", e);
        }
    }

    /**
     * Decodes the whole array. A null array throws on bytes.length before decoding starts.
     */
    public static String bytes2String(byte[] bytes) {
        return bytes2String(bytes, 0, bytes.length);
    }

    public static String bytes2String(byte[] bytes, int offset, int length) {
        try {
            return new String(bytes, offset, length, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("UTF8 encoding is not supported", e);
        }
    }

    /**
     * Reads two hex characters per byte, for example "0aff" becomes {0x0a, (byte) 0xff}. An odd
     * trailing character is dropped because the length is halved with integer division. A non-hex
     * pair throws NumberFormatException.
     */
    private static byte[] decodeHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            String hex = s.substring(2 * i, 2 * (i + 1));
            b[i] = (byte) Integer.parseInt(hex, 16);
        }
        return b;
    }

    /**
     * Picks a Hadoop checksum type by mode: 0 composite CRC, 1 MD5-of-MD5-of-CRC32 (full or lite),
     * 2 CRC64, 3 CRC32. An unknown mode returns null.
     */
    public static FileChecksum convertToFileCheckSum(JdoFileChecksumResult replyCheckSum) throws IOException {
        if (replyCheckSum == null) {
            return null;
        }

        switch (replyCheckSum.getCheckSumMode()) {
            case 0:
                return new CompositeCrcFileChecksum(replyCheckSum.getCrc(), replyCheckSum.getCrcType(), replyCheckSum.getBytesPerCrc());
            case 1:
                // Use the MD5 when present, otherwise build a lite checksum from the raw checksum
                String md5Hex = replyCheckSum.getMd5();
                if (StringUtils.isNotEmpty(md5Hex)) {
                    byte[] crcByteBuffer = decodeHex(md5Hex);
                    MD5Hash fileMD5 = new MD5Hash(crcByteBuffer);

                    // A zero bytesPerCrc selects the Gzip variant with zero counts. Otherwise the
                    // Castagnoli variant carries bytesPerCrc and crcPerBlock from the reply.
                    if (replyCheckSum.getBytesPerCrc() == 0) {
                        return new MD5MD5CRC32GzipFileChecksum(0, 0, fileMD5);
                    }
                    return new MD5MD5CRC32CastagnoliFileChecksum(replyCheckSum.getBytesPerCrc(),
                            replyCheckSum.getCrcPerBlock(), fileMD5);
                } else {
                    return new LiteMD5MD5CRC32FileChecksum(replyCheckSum.getChecksum());
                }
            case 2:
                return new Crc64FileChecksum(replyCheckSum.getChecksum());
            case 3:
                return new Crc32FileChecksum(replyCheckSum.getChecksum());
            default:
                return null;
        }
    }

    public static boolean needDeleteVersions(Path f, String[] deleteMarkerDirs) {
        if (deleteMarkerDirs == null || deleteMarkerDirs.length == 0) {
            return false;
        }
        try {

            for (String dm : deleteMarkerDirs) {
                String pathStr = f.toString();
                if (pathStr.contains(dm)) {
                    for (String comp : getJindoPathComponents(pathStr)) {
                        if (comp.startsWith(dm)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.info("Can't detect '" + f + "' for enable deleteWithVersions or not. "
                    + e.getMessage());
        }
        return false;
    }

    /**
     * Splits on "/" and drops empty parts, so "/a//b/" gives [a, b] and "/" gives an empty list.
     */
    public static List<String> getJindoPathComponents(String path) throws IOException {
        ArrayList<String> ret = new ArrayList<String>();
        // ignore empty component
        for (String component : path.split("/")) {
            if (!component.isEmpty()) {
                ret.add(component);
            }
        }
        return ret;
    }

    // whether dst path is hive staging file output path
    public static boolean verifyDst(String originPath) {
        String path = "";
        if (originPath.startsWith("oss://")) {
            path = originPath.replace("oss://", "/");
        } else {
            return false;
        }
        try {
            boolean foundHiveStagingComponent = false;
            boolean foundHiveStagingDstComponent = false;
            List<String> components = getJindoPathComponents(path);
            String bucketPrefix = "";
            for (String comp : components) {
                if (bucketPrefix == "")
                    bucketPrefix = comp;

                if (comp.startsWith(".hive-staging_hive_")) {
                    if (!foundHiveStagingComponent) {
                        foundHiveStagingComponent = true;
                    } else {
                        foundHiveStagingComponent = false;
                        break;
                    }
                } else if (comp.startsWith("-ext-100")) {
                    if (!foundHiveStagingDstComponent) {
                        foundHiveStagingDstComponent = true;
                    } else {
                        foundHiveStagingDstComponent = false;
                        break;
                    }
                } else if (foundHiveStagingComponent && foundHiveStagingDstComponent) {
                    return false;
                } else {
                    continue;
                }
            }
            return (foundHiveStagingComponent && foundHiveStagingDstComponent) ? true : false;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Names match case-sensitively to codes 1 to 5, and any other name gives 0. A null name
     * throws, because switching on a null String does.
     */
    public static int getStorageClass(String storageClass) {
        switch (storageClass) {
            case "Standard":
                return 1;
            case "IA":
                return 2;
            case "Archive":
                return 3;
            case "ColdArchive":
                return 4;
            case "DeepColdArchive":
                return 5;
            default:
                return 0;
        }

    }

    /**
     * Owner and group are set only when present. Permission is built from the reply's short mode.
     * The ACL type, action and scope codes are used as ordinals into Hadoop's enums, so they must
     * follow that order: type 2 becomes MASK (USER, GROUP, MASK, OTHER), and action 7 becomes ALL.
     * An out-of-range code throws ArrayIndexOutOfBoundsException.
     */
    public static AclStatus convertToAclStatus(
            JdoFileGetAclStatusReply reply) {

        AclStatus.Builder builder = new AclStatus.Builder();
        String owner = reply.getOwner();
        if (owner != null) {
            builder.owner(owner);
        }
        String group = reply.getGroup();
        if (group != null) {
            builder.group(group);
        }

        FsPermission permission = new FsPermission(reply.getPermission());
        builder.setPermission(permission);
        builder.stickyBit(reply.getStickyBit());
        JdoFileAclEntryList list = reply.getAclEntryList();
        // With no ACL entries, the status carries only owner, group, permission and sticky bit.
        if (list == null || list.getAclEntries().length == 0) {
            AclStatus aclStatus = builder.build();
            return aclStatus;
        }

        List<AclEntry> aclEntries = Lists.newArrayListWithCapacity(list.getAclEntries().length);
        for (int i = 0; i < list.getAclEntries().length; i++) {
            JdoFileAclEntry entry = list.getAclEntries()[i];
            AclEntry.Builder entryBuilder = new AclEntry.Builder();
            entryBuilder.setName(entry.getName());
            entryBuilder.setType(AclEntryType.values()[entry.getAclEntryType()]);
            entryBuilder.setPermission(FsAction.values()[entry.getAclPermission()]);
            entryBuilder.setScope(AclEntryScope.values()[entry.getAclEntryScope()]);
            aclEntries.add(entryBuilder.build());
        }

        builder.addEntries(aclEntries);
        AclStatus aclStatus = builder.build();
        return aclStatus;
    }

    /**
     * Removes the entries that the permission bits already express and keeps the rest in their
     * original order. The scan stops at the first DEFAULT-scope entry, so it assumes that access
     * entries come first.
     */
    public static List<AclEntry> filterAclEntry(List<AclEntry> aclEntries, FsPermission permission) {
        List<AclEntry> acls = Lists.newArrayListWithCapacity(aclEntries.size());
        boolean hasAccessAcl = false;

        Iterator<AclEntry> entryIter = aclEntries.iterator();
        AclEntry curEntry = null;

        List<AclEntry> tmpAcl = Lists.newArrayListWithCapacity(aclEntries.size());
        while (entryIter.hasNext()) {
            curEntry = entryIter.next();
            if (curEntry.getScope() == AclEntryScope.DEFAULT) {
                break;
            }

            tmpAcl.add(curEntry);

        }

        // Do not add access-acl which has only USER, OTHER, GROUP into acls
        if (tmpAcl.size() != 3) {
            hasAccessAcl = true;
        }

        // Remove user, group, other acl entry
        AclEntry userAcl = new AclEntry.Builder().setScope(AclEntryScope.ACCESS).setType(AclEntryType.USER)
                .setPermission(permission.getUserAction()).build();
        AclEntry groupAcl = new AclEntry.Builder().setScope(AclEntryScope.ACCESS)
                .setType(hasAccessAcl ? AclEntryType.MASK : AclEntryType.GROUP)
                .setPermission(permission.getGroupAction()).build();
        AclEntry otherAcl = new AclEntry.Builder().setScope(AclEntryScope.ACCESS).setType(AclEntryType.OTHER)
                .setPermission(permission.getOtherAction()).build();

        // Every entry, including default-scope ones, is compared with the three synthesized access
        // entries. Only entries the comparator reports equal are dropped.
        for (AclEntry entry : aclEntries) {
            if (AclUtils.ACL_ENTRY_COMPARATOR.compare(userAcl, entry) == 0)
                continue;

            if (AclUtils.ACL_ENTRY_COMPARATOR.compare(groupAcl, entry) == 0)
                continue;

            if (AclUtils.ACL_ENTRY_COMPARATOR.compare(otherAcl, entry) == 0)
                continue;
            acls.add(entry);
        }

        return acls;
    }

    /**
     * Fields map one-to-one into FsServerDefaults. The checksum type string must name a
     * DataChecksum.Type constant or valueOf throws IllegalArgumentException. The storage policy id
     * is narrowed to a byte.
     */
    public static FsServerDefaults convertToFsServerDefaults(JdoServerDefaultInfo serverDefaultInfo) {
        return new FsServerDefaults(serverDefaultInfo.getBlockSize(),
                serverDefaultInfo.getBytesPerCheckSum(),
                serverDefaultInfo.getWritePacketSize(),
                serverDefaultInfo.getReplication(),
                serverDefaultInfo.getFileBufferSize(),
                serverDefaultInfo.getEntryptDataTransfer(),
                serverDefaultInfo.getTrashInterval(),
                DataChecksum.Type.valueOf(serverDefaultInfo.getChecksumType()),
                serverDefaultInfo.getKeyProviderUri(),
                (byte) serverDefaultInfo.getStoragePolicyId());
    }
}
