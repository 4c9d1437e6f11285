/*
 * Turns metadata read from the catalog into input objects for writing it back, using static,
 * stateless methods. toCatalogTableInput routes the storage descriptor through copy, so the new
 * input gets containers of its own. partition2PartitionInput moves every field across as the same
 * object.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.converter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SerDeInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SkewedInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;

/**
 * Conversions between the core metadata objects that the catalog reads and those it sends.
 */
public class DlfMetaObjectConverter {

    /**
     * The input that recreates a table; parameters and the storage descriptor are copied, so
     * changes to the input leave the table as it was.
     */
    public static TableInput toCatalogTableInput(Table table) {
        TableInput tableInput = new TableInput();
        tableInput.setDatabaseName(table.getDatabaseName());
        tableInput.setTableName(table.getTableName());
        tableInput.setOwner(table.getOwner());
        // Creation and access times are carried over unchanged rather than reset.
        tableInput.setCreateTime(table.getCreateTime());
        tableInput.setLastAccessTime(table.getLastAccessTime());
        tableInput.setRetention(table.getRetention());
        // copy returns null for a missing descriptor, so a table without one yields an input
        // without one.
        tableInput.setSd(copy(table.getSd()));
        // Null stays null rather than becoming empty. Otherwise the input gets a new list with the
        // same elements, so adding or removing entries on it leaves the table's list as it was,
        // though the element objects themselves are still shared.
        tableInput.setPartitionKeys(table.getPartitionKeys() == null ? null : new ArrayList<>(table.getPartitionKeys()));
        tableInput.setParameters(table.getParameters() == null ? null : new HashMap<>(table.getParameters()));
        tableInput.setViewOriginalText(table.getViewOriginalText());
        tableInput.setViewExpandedText(table.getViewExpandedText());
        tableInput.setTableType(table.getTableType());
        tableInput.setPrivileges(table.getPrivileges());
        return tableInput;
    }

    /**
     * A copy whose lists and maps (and serializer and skew info) are new, so it can be changed
     * without touching the original. Null gives null.
     */
    public static StorageDescriptor copy(StorageDescriptor sd) {
        if (sd == null) {
            return null;
        }
        StorageDescriptor newSd = new StorageDescriptor();
        // Every list and map below follows one rule: null stays null, and anything else becomes a
        // new container holding the same elements. The copy is therefore one level deep, and
        // element objects are shared with the original.
        newSd.setBucketCols(sd.getBucketCols() == null ? null : new ArrayList<>(sd.getBucketCols()));
        newSd.setCols(sd.getCols() == null ? null : new ArrayList<>(sd.getCols()));
        newSd.setCompressed(sd.getCompressed());
        newSd.setInputFormat(sd.getInputFormat());
        newSd.setLocation(sd.getLocation());
        newSd.setNumBuckets(sd.getNumBuckets());
        newSd.setOutputFormat(sd.getOutputFormat());
        newSd.setParameters(sd.getParameters() == null ? null : new HashMap<>(sd.getParameters()));
        // The serializer info is rebuilt only when it is present; otherwise newSd is left without
        // one. Its name and library are strings, and its parameters get a fresh map.
        if (sd.getSerDeInfo() != null) {
            SerDeInfo serDeInfo = new SerDeInfo();
            serDeInfo.setName(sd.getSerDeInfo().getName());
            serDeInfo.setSerializationLib(sd.getSerDeInfo().getSerializationLib());
            serDeInfo.setParameters(sd.getSerDeInfo().getParameters() == null ? null : new HashMap<>(sd.getSerDeInfo().getParameters()));
            newSd.setSerDeInfo(serDeInfo);
        }
        // Skew info gets the same one-level treatment and is likewise rebuilt only when present.
        if (sd.getSkewedInfo() != null) {
            SkewedInfo skewedInfo = new SkewedInfo();
            skewedInfo.setSkewedColNames(sd.getSkewedInfo().getSkewedColNames() == null ? null : new ArrayList<>(sd.getSkewedInfo().getSkewedColNames()));
            skewedInfo.setSkewedColValues(sd.getSkewedInfo().getSkewedColValues() == null ? null : new ArrayList<>(sd.getSkewedInfo().getSkewedColValues()));
            skewedInfo.setSkewedColValueLocationMaps(sd.getSkewedInfo().getSkewedColValueLocationMaps() == null ? null : new HashMap<>(sd.getSkewedInfo().getSkewedColValueLocationMaps()));
            newSd.setSkewedInfo(skewedInfo);
        }
        newSd.setSortCols(sd.getSortCols() == null ? null : new ArrayList<>(sd.getSortCols()));
        newSd.setStoredAsSubDirectories(sd.getStoredAsSubDirectories());
        return newSd;
    }

    public static PartitionInput partition2PartitionInput(Partition partition) {
        PartitionInput partitionInput = new PartitionInput();
        partitionInput.setDatabaseName(partition.getDatabaseName());
        partitionInput.setTableName(partition.getTableName());
        partitionInput.setValues(partition.getValues());
        partitionInput.setCreateTime(partition.getCreateTime());
        partitionInput.setLastAccessTime(partition.getLastAccessTime());
        partitionInput.setLastAnalyzedTime(partition.getLastAnalyzedTime());
        partitionInput.setSd(partition.getSd());
        partitionInput.setParameters(partition.getParameters());
        partitionInput.setPrivileges(partition.getPrivileges());
        return partitionInput;
    }
}
