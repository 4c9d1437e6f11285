/*
 * Catalog factory registered under the identifier "dlf". It builds each catalog from the given
 * catalog context by delegating to DlfCatalogUtils.
 */
package org.apache.paimon.dlf;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogFactory;

/** dlf {@link CatalogFactory}. */
public class DlfCatalogFactory implements CatalogFactory {

    private static final String IDENTIFIER = "dlf";

    @Override
    public String identifier() {
        return IDENTIFIER;
    }

    @Override
    public Catalog create(CatalogContext context) {
        return DlfCatalogUtils.createDlfCatalog(context);
    }
}
