/*
 * Empty package-private marker interface, implemented by this package's native wrapper classes.
 */
package com.aliyun.jindodata.jnative;

interface JniPackageHolder {
}
