/*
 * Carries out folder-level rename, trash and delete operations. Renames and deletes are handed to
 * dedicated call objects, each bracketed by start() and a finally-guarded end(). Moving to trash
 * goes through Hadoop's Trash with a fixed trash policy class.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.call.JindoRenameAppendNameCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoDeleteFilesIgnoreHiddenCall;
import com.aliyun.jindodata.store.JindoRename2Store;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.HiveEnhanceTrashPolicy;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.Trash;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoRename2StoreImpl extends JindoStoreImplBase implements JindoRename2Store {

  public static final Logger LOG = LoggerFactory.getLogger(JindoRename2StoreImpl.class);

  public JindoRename2StoreImpl(JindoCoreContext coreContext) {
    super(coreContext);
  }

  @Override
  public boolean renameFiles(Path srcFolder, Path destFolder, boolean errorOnExists, boolean ignoreHidden)
      throws IOException {
    // Only the source folder is checked; destFolder is passed to the call unchecked.
    if (StringUtils.isEmpty(srcFolder.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JindoRenameAppendNameCall call = new JindoRenameAppendNameCall(
        coreContext, srcFolder, destFolder, !errorOnExists, ignoreHidden);
    try {
      call.start();
      return call.rename();
    } finally {
      // end() runs in finally, so the call's cleanup happens even when start() or rename() throws.
      call.end();
    }
  }

  @Override
  public boolean moveToAppropriateTrash(Path p, Configuration conf) throws IOException {
    Path fullyResolvedPath = p;

    // The file system is resolved from the path's own URI, not from this store's context, so a
    // path on another file system is trashed there.
    FileSystem fullyResolvedFs = FileSystem.get(fullyResolvedPath.toUri(), conf);

    // The configuration is copied so that overriding fs.trash.classname affects only this Trash
    // instance and leaves the caller's conf unchanged.
    Configuration confCopy = new Configuration(conf);
    confCopy.set("fs.trash.classname", HiveEnhanceTrashPolicy.class.getName());

    // Trash instantiates the policy class named by fs.trash.classname, so the move follows
    // HiveEnhanceTrashPolicy.
    Trash trash = new Trash(fullyResolvedFs, confCopy);
    return trash.moveToTrash(fullyResolvedPath);
  }

  @Override
  public boolean deleteFiles(Path p) throws IOException {
    JindoDeleteFilesIgnoreHiddenCall call = new JindoDeleteFilesIgnoreHiddenCall(coreContext, p);
    try {
      call.start();
      return call.execute();
    } finally {
      // As with renameFiles, end() always runs, whether execute() returns normally or throws.
      call.end();
    }
  }
}
