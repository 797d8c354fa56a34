/*
 * Holds an enabled flag, an item position, a total and the ObservableSourceType they came from.
 * The constructor takes them in the order position, enabled, total, source.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public final class IndexedFlagResponse {
    public boolean enabled;
    public int position;
    public ObservableSourceType source;
    public int total;

    public IndexedFlagResponse(int position, boolean enabled, int total, ObservableSourceType observableSourceType) {
        this.position = position;
        this.enabled = enabled;
        this.source = observableSourceType;
        this.total = total;
    }
}
