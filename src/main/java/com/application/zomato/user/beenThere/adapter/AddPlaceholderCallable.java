/*
 * Appends a loading item, whose getType() returns 2, to the end of the adapter's list and notifies
 * RecyclerView of an insertion at the new last index; BeenThereAdapter.addLoading submits it to
 * the main-thread executor.
 */
package com.application.zomato.user.beenThere.adapter;

import java.util.concurrent.Callable;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

public final class AddPlaceholderCallable implements Callable {
    public final BeenThereAdapter adapter;

    public AddPlaceholderCallable(BeenThereAdapter beenThereAdapter) {
        this.adapter = beenThereAdapter;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Loading item, view type 2
        this.adapter.getItems().add(new CustomUserBeenThereData() {
            @Override // com.application.zomato.user.beenThere.model.CustomUserBeenThereData
            public int getType() {
                return 2;
            }
        });
        BeenThereAdapter beenThereAdapter = this.adapter;
        // The new item is already in the list, so size minus one is its index: 10 items before the
        // add gives notifyItemInserted(10).
        beenThereAdapter.notifyItemInserted(beenThereAdapter.getItems().size() - 1);
        return null;
    }
}
