/*
 * Adds a callback for finished photo reloads to the repository action listener events.
 */
package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.ui.android.mvvm.repository.DataRepository;

public interface PhotoDetailsCallback extends DataRepository.ActionListener {

    void onPhotosReloaded();
}
