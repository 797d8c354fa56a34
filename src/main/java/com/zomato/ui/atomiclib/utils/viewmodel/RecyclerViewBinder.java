/*
 * Contract for objects that configure a given RecyclerView.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 将RecyclerView和ViewModel绑定起来.
 */
public interface RecyclerViewBinder {
    void bind(RecyclerView recyclerView);
}
