/*
 * Plain holder for the progress footer row that the adapter creates for PROGRESS while more photos
 * remain to load.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
