/*
 * Reports trash as disabled on every call, keeping TrashPolicyDefault's other behavior.
 */
package com.aliyun.jindodata.dlf;

import org.apache.hadoop.fs.TrashPolicyDefault;

public class DlfTrashPolicy extends TrashPolicyDefault {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
