/*
 * Table factory that only passes the catalog options and an optional owning catalog to
 * AbstractVvrTableFactory.
 */
package org.apache.paimon.flink;

import javax.annotation.Nullable;

import org.apache.paimon.options.Options;

/** Table factory used by {@link VvrCatalog}. */
public class VvrTableFactory extends AbstractVvrTableFactory {

    /**
     * The no-argument form uses empty options and no catalog.
     */
    public VvrTableFactory() {
        this(new Options(), null);
    }

    public VvrTableFactory(Options catalogOptions, @Nullable VvrCatalog vvrCatalog) {
        super(catalogOptions, vvrCatalog);
    }
}
