/*
 * Base for the store implementations, holding the core context that each subclass reads directly
 * through the protected field.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;

public class JindoStoreImplBase {

    protected JindoCoreContext coreContext;

    public JindoStoreImplBase(JindoCoreContext coreContext) {
        this.coreContext = coreContext;
    }
}
