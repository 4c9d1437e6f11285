package org.apache.paimon.dlf;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog.DlfPaimonCatalog;

/** dlf-paimon {@link CatalogFactory}: a Paimon catalog whose metadata lives in a DLF catalog of type PAIMON. */
public class DlfPaimonCatalogFactory implements CatalogFactory {

    @Override
    public String identifier() {
        return "dlf-paimon";
    }

    @Override
    public Catalog create(CatalogContext context) {
        return DlfPaimonCatalog.create(context);
    }
}
