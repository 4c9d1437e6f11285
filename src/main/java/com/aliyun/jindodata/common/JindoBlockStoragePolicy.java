/*
 * Describes a storage policy as a name plus a numeric id for use as a Hadoop
 * BlockStoragePolicySpi. Each constructor derives the missing half. Ids map to names through a
 * switch that covers HDFS-style and cloud tiers. Names map back to ids only for the four cloud
 * tiers. Storage types and fallbacks are always empty arrays, and copy-on-create is always false.
 */
package com.aliyun.jindodata.common;

import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.StorageType;

/****
 * Storage policy descriptor, similar to HDFS storage policies such as HOT or COLD,
 * usable wherever a BlockStoragePolicySpi is expected.
 */
public class JindoBlockStoragePolicy implements BlockStoragePolicySpi {
        private String policyName;
        private int policyId;

        /**
         * Shared instances for ids 65 to 68, built by the id constructor so their names come from
         * getNameFromId.
         */
        public static JindoBlockStoragePolicy CLOUD_COLD_AR =new JindoBlockStoragePolicy(68);
        public static JindoBlockStoragePolicy CLOUD_AR = new JindoBlockStoragePolicy(67);
        public static JindoBlockStoragePolicy CLOUD_IA = new JindoBlockStoragePolicy(66);
        public static JindoBlockStoragePolicy CLOUD_STD = new JindoBlockStoragePolicy(65);

        /**
         * A name outside the four cloud tiers, such as "HOT", keeps that name but gets id -1. A
         * null name makes the string switch throw NullPointerException.
         */
        public JindoBlockStoragePolicy(String policyName) {
            this.policyName = policyName;
            this.policyId = getIdFromName(policyName);
        }

        public JindoBlockStoragePolicy(int policyId) {
            this.policyId = policyId;
            this.policyName = getNameFromId(policyId);
        }

        /**
         * Any id not listed, such as 3 or -1, is named PROVIDED. The mapping is therefore not
         * reversible for those ids.
         */
        private static String getNameFromId(int policy) {
            switch (policy) {
                case 15:
                    return "LAZY_PERSIST";
                case 12:
                    return "ALL_SSD";
                case 10:
                    return "ONE_SSD";
                case 7:
                    return "HOT";
                case 5:
                    return "WARM";
                case 2:
                    return "COLD";
                case 0:
                    return "UNSPECIFIED";
                case 65:
                    return "CLOUD_STD";
                case 66:
                    return "CLOUD_IA";
                case 67:
                    return "CLOUD_AR";
                case 68:
                    return "CLOUD_COLD_AR";
                default:
                    return "PROVIDED";
            }
        }

        public static int getIdFromName(String policyNameStr) {
            switch (policyNameStr) {
                case "CLOUD_STD":
                    return 65;
                case "CLOUD_IA":
                    return 66;
                case "CLOUD_AR":
                    return 67;
                case "CLOUD_COLD_AR":
                    return 68;
                default:
                    return -1;
        }
    }

        public int getId() {
            return this.policyId;
        }

    @Override
    public String toString() {
        // Example: CLOUD_IA prints as JindoBlockStoragePolicy{CLOUD_IA:66}.
        return this.getClass().getSimpleName() + "{" + this.policyName + ":" + this.policyId + "}";
    }

    @Override
        public String getName() {
            return this.policyName;
        }

        @Override
        public StorageType[] getStorageTypes() {
            // Each call returns a new zero-length array, so no storage type is declared and the
            // arrays are never shared between callers.
            return new StorageType[0];
        }

        @Override
        public StorageType[] getCreationFallbacks() {
            return new StorageType[0];
        }

        @Override
        public StorageType[] getReplicationFallbacks() {
            return new StorageType[0];
        }

        @Override
        public boolean isCopyOnCreateFile() {
            return false;
        }

}
