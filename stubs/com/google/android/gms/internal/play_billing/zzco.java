// Stand-in for Play Billing's immutable list (outside code, no registry serves it).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.List;

public final class zzco<E> extends AbstractList<E> {
    private final List<E> items;

    private zzco(List<E> items) {
        this.items = items;
    }

    /** An empty list. */
    public static <E> zzco<E> zzl() {
        return new zzco<>(java.util.Collections.emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
