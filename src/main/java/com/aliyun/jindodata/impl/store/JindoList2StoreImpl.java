/*
 * Translates the numeric storage class in a file status result into a readable label. Codes 1
 * through 5 map to fixed names, and any other value, including 0 or a negative number, becomes
 * "Unknown".
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoList2Store;

public class JindoList2StoreImpl extends JindoStoreImplBase implements JindoList2Store {

    public JindoList2StoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public String getStorageClass(JdoFileStatusResult fileStatus) {
        // The code is read straight from the status object; for example, 3 yields "Archive" and 6
        // falls through to "Unknown".
        int storagePolicy = fileStatus.getStorageClass();
        switch (storagePolicy) {
        case 1:
            return "Standard";
        case 2:
            return "IA";
        case 3:
            return "Archive";
        case 4:
            return "ColdArchive";
        case 5:
            return "DeepColdArchive";
        default:
            return "Unknown";
        }
    }
}
