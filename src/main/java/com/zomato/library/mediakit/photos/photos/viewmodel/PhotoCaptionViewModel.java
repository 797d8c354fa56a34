/*
 * Binds one Photo to a recycler row and writes edited caption text straight back into that photo,
 * next to the flags and listeners the row reads.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.library.mediakit.photos.photos.adapter.GalleryPhotoAdapter;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class PhotoCaptionViewModel extends RecyclerItemViewModel {

    public Photo photo;

    public GalleryPhotoAdapter.CaptionCallback captionListener;

    public GalleryPhotoAdapter.PhotoItemListener itemListener;

    public boolean isEditable;

    /**
     * Only afterTextChanged acts: the whole current text replaces the caption on each edit, so
     * photo must be set through setItem before any text change arrives.
     */
    public TextWatcher captionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            photo.setCaption(s.toString());
        }
    };

    public PhotoCaptionViewModel(final boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Override
    public void setItem(final Object object) {
        this.photo = (Photo) object;
        notifyChange();
    }
}
