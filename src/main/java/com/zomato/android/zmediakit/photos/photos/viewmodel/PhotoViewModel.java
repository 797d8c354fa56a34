package com.zomato.android.zmediakit.photos.photos.viewmodel;

import java.lang.ref.WeakReference;

import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class PhotoViewModel extends RecyclerItemViewModel {
    public Photo photo;

    public PhotoListener listener;

    /**
     * Told about a click on the photo before its selection changes; held weakly so the view model
     * does not keep the receiver alive. Stays null until a receiver is assigned.
     */
    public WeakReference<PhotoClickCallback> callbackReference;

    public PhotoViewModel() {
    }

    /**
     * The item must be a Photo or the cast throws. notifyChange lets bound views pick up the new
     * photo.
     */
    @Override
    public final void setItem(Object item) {
        this.photo = (Photo) item;
        notifyChange();
    }

    public interface PhotoListener {
    }

    public interface PhotoClickCallback {
        void onPhotoClicked();
    }
}
