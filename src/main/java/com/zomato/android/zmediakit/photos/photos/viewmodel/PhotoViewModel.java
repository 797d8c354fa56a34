package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class PhotoViewModel extends RecyclerItemViewModel {
    public Photo photo;

    public PhotoListener listener;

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
}
