/*
 * Holds a count, a boolean flag and the ObservableSourceType that produced them, copied from the
 * constructor arguments as given.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public final class SourcedCountResponse {
    public int count;
    public boolean flag;
    public ObservableSourceType source;

    public SourcedCountResponse(int count, boolean flag, ObservableSourceType observableSourceType) {
        this.count = count;
        this.flag = flag;
        this.source = observableSourceType;
    }
}
