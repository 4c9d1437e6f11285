/*
 * Factory registered under the identifier "dlf" that builds a DLF sync catalog source from a
 * catalog context and the metadata sync targets the source mirrors its changes to; construction is
 * delegated to DlfCatalogUtils.
 */
package org.apache.paimon.dlf;

import java.util.List;

import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.MetadataSyncTarget;
import org.apache.paimon.catalog.SyncCatalogSource;
import org.apache.paimon.catalog.SyncCatalogSourceFactory;

/** Factory to create {@link SyncCatalogSource}. */
public class DlfSyncCatalogSourceFactory implements SyncCatalogSourceFactory {

    private static final String IDENTIFIER = "dlf";

    @Override
    public String identifier() {
        return IDENTIFIER;
    }

    @Override
    public SyncCatalogSource create(CatalogContext context, List<MetadataSyncTarget> targets) {
        return DlfCatalogUtils.createDlfSyncCatalogSource(context, targets);
    }
}
