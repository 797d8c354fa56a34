/*
 * Abstract binding for a FrameLayout holding a RecyclerView, plus a RecyclerOverlayCallbacks
 * presenter that OverlayBindingImpl stores in setPresenter and reads during executeBindings.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public RecyclerOverlayCallbacks presenter;

    public RecyclerBinding(Object obj, View view, FrameLayout frameLayout, RecyclerView recyclerView) {
        // The 1 reserves one observed slot, which is used for the presenter.
        super(obj, view, 1);
        this.container = frameLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(RecyclerOverlayCallbacks recyclerOverlayCallbacks);
}
