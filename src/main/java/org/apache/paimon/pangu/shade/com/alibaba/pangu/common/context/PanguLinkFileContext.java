/*
 * Adds no fields or methods, so it carries only the inherited PanguContext state.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguLinkFileContext extends PanguContext {}
