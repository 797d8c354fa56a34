/*
 * Holds a RecyclerView and an adapter position, and smooth-scrolls the list to that position when
 * run; as a Runnable the scroll can be posted to run later.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollRunnable implements Runnable {
    public final int position;
    public final RecyclerView recyclerView;

    public RecyclerScrollRunnable(int position, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.recyclerView.smoothScrollToPosition(this.position);
    }
}
