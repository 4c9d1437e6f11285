/*
 * Finds the link string for a storage name using a JSON config with two tables: one maps storage
 * names to regions, the other maps each source region to a table of destination region to link
 * string. Load the config with fromEnv, fromFile or fromString before any lookup. Only fromEnv
 * sets the default source region used by the one-argument getLinkStr. When a source region is
 * missing, the lookup falls back to the "" key, and a missed lookup gives an empty string.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.hippo;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.StringJoiner;

public class DfsConfig {
    private String srcRegion_;
    /**
     * Both maps start empty so that lookups work before any load. fromString replaces each map as
     * a whole instead of merging into it.
     */
    private Map<String, Map<String, String>> regionLinkStrMap = Collections.emptyMap();
    private Map<String, String> storage2RegionMap = Collections.emptyMap();

    public DfsConfig() {
    }

    public boolean fromEnv() throws IOException {
        // FSLIB_DFS_REGION_ID takes priority over HIPPO_ENV_REGION_ID. If neither is set,
        // srcRegion_ keeps its earlier value.
        String regionEnv = System.getenv("FSLIB_DFS_REGION_ID");
        if (regionEnv == null) {
            regionEnv = System.getenv("HIPPO_ENV_REGION_ID");
        }

        if (regionEnv != null) {
            this.srcRegion_ = regionEnv;
        }

        // The config path uses the same priority order. With no path set, the method returns false
        // and leaves the maps as they were, even if the region was just updated.
        String dfsConfigEnv = System.getenv("FSLIB_DFS_CONFIG_PATH");
        if (dfsConfigEnv == null) {
            dfsConfigEnv = System.getenv("HIPPO_ENV_DFS_CONFIG_PATH");
        }

        return dfsConfigEnv != null ? this.fromFile(dfsConfigEnv) : false;
    }

    public boolean fromString(String content) {
        Gson gson = new Gson();
        // Parses into raw Gson maps and reads only the top-level keys storage_region_infos and
        // link_infos. A missing key resets that map to empty, so loading twice replaces the data
        // instead of adding to it.
        Map map = gson.fromJson(content, Map.class);
        Object storageRegionInfos = map.get("storage_region_infos");
        this.storage2RegionMap = storageRegionInfos == null ? Collections.emptyMap() : (Map)storageRegionInfos;
        Object linkedInfos = map.get("link_infos");
        this.regionLinkStrMap = linkedInfos == null ? Collections.emptyMap() : (Map)linkedInfos;
        // Returns true whenever parsing succeeds. A syntax error in the JSON comes out as a Gson
        // exception, not as false.
        return true;
    }

    public boolean fromFile(String path) throws IOException {
        // Reads the whole file as UTF-8. A missing or unreadable file throws IOException to the
        // caller.
        String content = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return this.fromString(content);
    }

    public String getLinkStr(String srcRegion, String storage) {
        // An explicit storage_region_infos entry wins. Otherwise the region is the text after the
        // last "--": "data--r1" gives "r1" and "a--b--c" gives "c". A name with no "--" uses the
        // "" region.
        String val = this.storage2RegionMap.get(storage);
        if (val != null) {
            return this.getLinkStrByRegion(srcRegion, val);
        } else {
            int regionBegin = storage.lastIndexOf("--");
            if (regionBegin == -1) {
                return this.getLinkStrByRegion(srcRegion, "");
            } else {
                return this.getLinkStrByRegion(srcRegion, storage.substring(regionBegin + 2));
            }
        }
    }

    String getLinkStrByRegion(String srcRegion, String dstRegion) {
        Map<String, String> region2LinkStrMap = this.getLinkStrMap(srcRegion);
        // Gives "" when neither srcRegion nor the "" fallback has a link table, and also when
        // dstRegion has no entry in the table found.
        return region2LinkStrMap == null ? "" : region2LinkStrMap.getOrDefault(dstRegion, "");
    }

    Map<String, String> getLinkStrMap(String srcRegion) {
        // An unknown source region falls back to the table under the empty-string key. The result
        // can be null if that key is absent too.
        Map<String, String> val = this.regionLinkStrMap.get(srcRegion);
        if (val != null) {
            return val;
        } else {
            val = this.regionLinkStrMap.get("");
            return val;
        }
    }

    public String getLinkStr(String storage) {
        // srcRegion_ is set only by fromEnv. Before that call, or when neither region variable is
        // set, it is null.
        return this.getLinkStr(this.srcRegion_, storage);
    }

    @Override
    public String toString() {
        return (new StringJoiner(", ", DfsConfig.class.getSimpleName() + "[", "]")).add("srcRegion_='" + this.srcRegion_ + "'").add("regionLinkStrMap=" + this.regionLinkStrMap).add("storage2RegionMap=" + this.storage2RegionMap).toString();
    }
}
