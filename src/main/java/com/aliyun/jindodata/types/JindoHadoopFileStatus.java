package com.aliyun.jindodata.types;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.oss.JindoOssConstant;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;

/**
 * A Hadoop file status made from the store's status. Where the store has no owner or group the
 * current user stands in; where it has no block size, fs.oss.blocksize does.
 */
public class JindoHadoopFileStatus extends FileStatus {

  public JindoHadoopFileStatus(JdoFileStatusResult status, Configuration conf, String owner) {
    super(status.getLength(),
        status.getFileType() == JdoDefines.JDO_FILE_TYPE_DIRECTORY,
        status.getBlockReplication(),
        status.getBlocksSize() > 0 ? status.getBlocksSize()
            : conf.getLong(JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE,
                JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE_DEFAULT),
        status.getMtime(),
        status.getAtime(),
        new FsPermission(status.getPermission()),
        StringUtils.isEmpty(status.getOwner()) ? owner : status.getOwner(),
        StringUtils.isEmpty(status.getGroup()) ? owner : status.getGroup(),
        status.getFileType() == JdoDefines.JDO_FILE_TYPE_SYMLINK
            && StringUtils.isNotEmpty(status.getSymlink()) ? new Path(status.getSymlink()) : null,
        new Path(status.getPath()),
        status.getAclBit(), false, false);
  }
}
