/*
 * Holds the loading footer row, which carries no data and needs no binding.
 */
package com.zomato.android.book.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressViewHolder(View v) {
        super(v);
    }
}
