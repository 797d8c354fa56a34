/*
 * Plain holder for the logo footer row that the adapter creates for LIST_END, shown once all
 * photos are loaded.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LogoFooterViewHolder extends RecyclerView.ViewHolder {
    public LogoFooterViewHolder(View itemView) {
        super(itemView);
    }
}
