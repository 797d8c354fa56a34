/*
 * Gives each grid position its width in columns by reading the fragment adapter's view type at
 * that position. Only photo rows take a single column.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PhotoFragment fragment;

    public PhotoSpanSizeLookup(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {

        // Headers and footers take the full row of three columns
        if (fragment.adapter.getItemViewType(position) == PhotoAdapter.HEADER_ITEM || fragment.adapter.getItemViewType(position) == PhotoAdapter.PAGE_HEADER ||
                fragment.adapter.getItemViewType(position) == PhotoAdapter.PROGRESS || fragment.adapter.getItemViewType(position) == PhotoAdapter.LIST_END) {
            return 3;
        }

        return 1;
    }
}
