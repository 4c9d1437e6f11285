/*
 * Declares an OSS-specific JindoCoreContext subclass that adds no members.
 */
package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.context.JindoCoreContext;

public class JindoOssCoreContext extends JindoCoreContext {

}
