/*
 * Catalog factory named "sync" that picks a SyncCatalogSourceFactory by the source option,
 * defaulting to filesystem, and builds one MetadataSyncTarget per comma-separated name in the
 * required target option. The two-argument create tries the source factory's context-only path,
 * while the three-argument create passes file IO and warehouse path. Each create builds a new
 * target list, and when target creation or the context-only path fails, the targets built so far
 * are closed before the error propagates.
 */
package org.apache.paimon.catalog;

import java.util.ArrayList;
import java.util.List;

import org.apache.paimon.factories.FactoryUtil;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.options.ConfigOption;
import org.apache.paimon.options.ConfigOptions;
import org.apache.paimon.utils.Preconditions;

/** Factory to create a {@link SyncCatalogSource}. */
public class SyncCatalogFactory implements CatalogFactory {

    private static final String IDENTIFIER = "sync";

    private static final ConfigOption<String> OPTION_SOURCE =
            ConfigOptions.key("source").stringType().defaultValue("filesystem");
    /**
     * Has no default, so createTargets fails through checkNotNull when it is unset.
     */
    private static final ConfigOption<String> OPTION_TARGET =
            ConfigOptions.key("target").stringType().noDefaultValue();

    @Override
    public String identifier() {
        return IDENTIFIER;
    }

    @Override
    public Catalog create(CatalogContext context) {
        SyncCatalogSourceFactory sourceFactory = getSyncCatalogSourceFactory(context);
        List<MetadataSyncTarget> targets = createTargets(context);
        try {
            return sourceFactory.create(context, targets);
        } catch (UnsupportedOperationException e) {
            // Paimon falls back to create(fileIO, warehouse, context), which builds its own targets.
            for (MetadataSyncTarget target : targets) {
                try {
                    target.close();
                } catch (Exception closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
    }

    @Override
    public Catalog create(FileIO fileIO, Path warehouse, CatalogContext context) {
        SyncCatalogSourceFactory sourceFactory = getSyncCatalogSourceFactory(context);
        return sourceFactory.create(fileIO, warehouse, context, createTargets(context));
    }

    private SyncCatalogSourceFactory getSyncCatalogSourceFactory(CatalogContext context) {
        // Falls back to "filesystem" when source is unset; the name must match the identifier of a
        // SyncCatalogSourceFactory visible to the context class loader.
        String source = context.options().get(OPTION_SOURCE);
        return FactoryUtil.discoverFactory(
                Thread.currentThread().getContextClassLoader(),
                SyncCatalogSourceFactory.class,
                source);
    }

    private List<MetadataSyncTarget> createTargets(CatalogContext context) {
        // Split on commas with no trimming here; for "a,b", two factories are looked up in that
        // order and each target receives the full catalog option map.
        String[] targetNames =
                Preconditions.checkNotNull(
                                context.options().get(OPTION_TARGET),
                                "Option 'target' must be set for sync catalog")
                        .split(",");
        List<MetadataSyncTarget> targets = new ArrayList<>();
        try {
            for (String targetName : targetNames) {
                MetadataSyncTargetFactory factory =
                        FactoryUtil.discoverFactory(
                                Thread.currentThread().getContextClassLoader(),
                                MetadataSyncTargetFactory.class,
                                targetName);
                targets.add(factory.create(context.options().toMap()));
            }
        } catch (RuntimeException e) {
            for (MetadataSyncTarget target : targets) {
                try {
                    target.close();
                } catch (Exception closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }

        return targets;
    }
}
