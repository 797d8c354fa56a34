package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.zdatakit.interfaces.ItemCallback;

/**
 * Callback of the tagged-name spans in the photo caption. Like the user name span
 * (InactiveLinkSpan) and the mention span of this screen, a tapped name does nothing here.
 */
public final class InactiveItemCallback implements ItemCallback {

    @Override
    public void onItemSelected(Object item) {
    }

    @Override
    public void onPositionChanged(int position) {
    }
}
