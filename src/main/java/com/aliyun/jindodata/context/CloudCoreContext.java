/*
 * Adds no members to JindoCoreContext; only its type differs.
 */
package com.aliyun.jindodata.context;

public class CloudCoreContext extends JindoCoreContext {
}
