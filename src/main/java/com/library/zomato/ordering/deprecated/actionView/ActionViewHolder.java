package com.library.zomato.ordering.deprecated.actionView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.actionviews.ZActionView;

/**
 * Holds one action row; the item view must be the ZActionView itself.
 */
public class ActionViewHolder extends RecyclerView.ViewHolder {
    public ZActionView actionView;

    public ActionViewHolder(View view) {
        super(view);
        this.actionView = (ZActionView) view;
    }
}
