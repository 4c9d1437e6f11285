package org.apache.paimon.catalog;

import java.util.Map;

import org.apache.paimon.factories.Factory;

/** Factory to create {@link MetadataSyncTarget}. */
public interface MetadataSyncTargetFactory extends Factory {

    /** Create a metadata sync target. */
    MetadataSyncTarget create(Map<String, String> catalogOptions);
}
