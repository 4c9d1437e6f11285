/*
 * Forwards each partition call to a list of clients in list order, so several metastores receive
 * the same changes. A client that throws stops the loop, leaving earlier clients already changed
 * and later ones not called; close is the exception and tries every client. markDone is rejected
 * whatever the clients are. The nested factory builds one client per wrapped factory, in the same
 * order.
 */
package org.apache.paimon.metastore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.paimon.data.BinaryRow;

/** {@link MetastoreClient} that support multiple clients. */
public class MultiMetastoreClient implements MetastoreClient {

    private final List<MetastoreClient> clients;

    public MultiMetastoreClient(List<MetastoreClient> clients) {
        this.clients = clients;
    }

    @Override
    public void addPartition(BinaryRow partition) throws Exception {
        for (MetastoreClient client : clients) {
            client.addPartition(partition);
        }
    }

    @Override
    public void addPartition(LinkedHashMap<String, String> partitionSpec) throws Exception {
        for (MetastoreClient client : clients) {
            client.addPartition(partitionSpec);
        }
    }

    @Override
    public void deletePartition(LinkedHashMap<String, String> partitionSpec) throws Exception {
        for (MetastoreClient client : clients) {
            client.deletePartition(partitionSpec);
        }
    }

    @Override
    public void markDone(LinkedHashMap<String, String> linkedHashMap) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void alterPartition(
            LinkedHashMap<String, String> partitionSpec,
            Map<String, String> parameters,
            long modifyTime)
            throws Exception {
        for (MetastoreClient client : clients) {
            // Clients that keep the interface default throw UnsupportedOperationException here,
            // which ends the loop.
            client.alterPartition(partitionSpec, parameters, modifyTime);
        }
    }

    @Override
    public void close() throws Exception {
        // Collects failures instead of stopping, e.g. with three clients where the second and
        // third fail, all three are closed and one exception carrying two suppressed causes is
        // thrown.
        List<Exception> exceptions = new ArrayList<>();
        for (MetastoreClient client : clients) {
            try {
                client.close();
            } catch (Exception e) {
                exceptions.add(e);
            }
        }

        if (exceptions.size() > 0) {
            RuntimeException e = new RuntimeException("Failed to close all metastore clients.");
            exceptions.forEach(e::addSuppressed);
            throw e;
        }
    }

    /** Factory to create {@link MultiMetastoreClient}. */
    public static class Factory implements MetastoreClient.Factory {

        private static final long serialVersionUID = 1L;

        private final List<MetastoreClient.Factory> factories;

        public Factory(List<MetastoreClient.Factory> factories) {
            this.factories = factories;
        }

        @Override
        public MetastoreClient create() {
            // Each call creates a new list of fresh clients, one per factory, in list order.
            return new MultiMetastoreClient(
                    factories.stream()
                            .map(MetastoreClient.Factory::create)
                            .collect(Collectors.toList()));
        }
    }
}
