package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

/**
 * The default data token provider: data credentials vended by the DLF service itself for the
 * table, database or catalog of the request. Where the storage layer can ask DLF by itself (its
 * external authorization provider is present), DlfPaimonFileIO hands it the settings instead.
 */
public class DlfManagedCredentialsProvider extends DlfDataTokenCredentialsProvider {
}
