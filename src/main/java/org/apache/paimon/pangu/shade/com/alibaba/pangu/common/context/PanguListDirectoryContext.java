/*
 * Collects PanguEntryStat entries into an insertion-ordered set and exposes them as a list view
 * that callers can read but not change. It also keeps a string, prevEntry, which starts empty and
 * changes only through its setter.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.collection.ListViewOfSet;

public class PanguListDirectoryContext extends PanguContext {
    /**
     * A LinkedHashSet drops duplicates by PanguEntryStat equality and keeps first-insertion order,
     * so adding an equal stat twice leaves one element in its first position.
     */
    private final Set<PanguEntryStat> resultSet;
    private final List<PanguEntryStat> result;
    private String prevEntry;

    public PanguListDirectoryContext() {
        this.resultSet = new LinkedHashSet<>();
        // The list is built over resultSet, and addResult writes only to the set; the two fields
        // must keep sharing this same set object.
        this.result = new ListViewOfSet<>(this.resultSet);
        this.prevEntry = "";
    }

    public List<PanguEntryStat> getResult() {
        // Wraps the view in an unmodifiable list on every call, so addResult is the only way to
        // add entries.
        return Collections.unmodifiableList(this.result);
    }

    public void addResult(PanguEntryStat entry) {
        this.resultSet.add(entry);
    }

    public String getPrevEntry() {
        return this.prevEntry;
    }

    public void setPrevEntry(String prevEntry) {
        this.prevEntry = prevEntry;
    }
}
