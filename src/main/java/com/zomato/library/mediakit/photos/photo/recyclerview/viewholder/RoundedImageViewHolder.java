/*
 * Holds a RecyclerView row whose root view is a RoundedImageView, cast in the constructor,
 * together with the index the caller passed when creating the holder.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageViewHolder extends RecyclerView.ViewHolder {
    public int index;
    public RoundedImageView imageView;

    public RoundedImageViewHolder(View view, int index) {
        super(view);
        this.imageView = (RoundedImageView) view;
        this.index = index;
    }
}
