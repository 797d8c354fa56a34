/*
 * Same shape as IndexedFlagResponse: position, enabled flag, total and source. The constructor
 * copies them in the order position, enabled, total, source.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public final class IndexedSourceResponse {
    public boolean enabled;
    public int position;
    public ObservableSourceType source;
    public int total;

    public IndexedSourceResponse(int position, boolean enabled, int total, ObservableSourceType observableSourceType) {
        this.position = position;
        this.enabled = enabled;
        this.source = observableSourceType;
        this.total = total;
    }
}
