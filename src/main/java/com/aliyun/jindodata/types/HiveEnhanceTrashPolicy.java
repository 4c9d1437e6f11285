package com.aliyun.jindodata.types;

import org.apache.hadoop.fs.TrashPolicyDefault;

/**
 * The trash policy of JindoRename2Store.moveToAppropriateTrash: Hadoop's default policy, moving
 * into the trash of the file system that holds the path.
 */
public class HiveEnhanceTrashPolicy extends TrashPolicyDefault {
}
