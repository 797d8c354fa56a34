/*
 * Holds a RecyclerView row whose root view is itself a NitroTextView, cast once in the constructor
 * so binders can set text directly.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class NitroTextViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView textView;

    public NitroTextViewHolder(View view) {
        super(view);
        this.textView = (NitroTextView) view;
    }
}
