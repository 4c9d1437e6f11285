/*
 * Declares boolean options for VVR tables, each off by default.
 */
package org.apache.paimon.flink;

import org.apache.paimon.options.ConfigOption;
import org.apache.paimon.options.ConfigOptions;

/** Options for vvr table. */
public class VvrConnectorOptions {

    /**
     * Read by VvrCatalog.buildPaimonSchema from the schema options; when true, the schema goes
     * through TypeNormalizationUtils.
     */
    public static final ConfigOption<Boolean> ENABLE_TYPE_NORMALIZATION =
            ConfigOptions.key("enableTypeNormalization")
                    .booleanType()
                    .defaultValue(false);

    public static final ConfigOption<Boolean> LOOKUP_ENABLE_REPLICATED_SHUFFLE =
            ConfigOptions.key("lookup.enableReplicatedShuffle").booleanType().defaultValue(false);
}
