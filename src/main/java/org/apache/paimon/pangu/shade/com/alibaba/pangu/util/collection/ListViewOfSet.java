package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.collection;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** A read-only list over a set, in the set's iteration order; it follows later changes of the set. */
public class ListViewOfSet<E> extends AbstractList<E> {

    private final Set<E> set;

    public ListViewOfSet(Set<E> set) {
        this.set = set;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= set.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + set.size());
        }
        Iterator<E> it = set.iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        return it.next();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableSet(set).iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
