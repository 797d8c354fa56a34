/*
 * Wraps a SelectMediaGridViewModel as a PhotoViewModel.PhotoListener, keeping only the handler
 * given to its constructor.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoViewModel.PhotoListener;

public final class PhotoListenerAdapter implements PhotoListener {
    public final SelectMediaGridViewModel handler;

    public PhotoListenerAdapter(SelectMediaGridViewModel handler) {
        this.handler = handler;
    }
}
