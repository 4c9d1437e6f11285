package org.apache.paimon.shade.dlf_2.com.aliyun.tea;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the SDK's field annotation (stubs/, see README): the key under which a model field
 * travels in a request or reply map. Fields without it travel under their own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NameInMap {
    String value();
}
