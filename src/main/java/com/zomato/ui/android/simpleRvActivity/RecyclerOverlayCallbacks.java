/*
 * Combines the recycler binder, overlay data holder and overlay click callbacks into one type that
 * a layout binding can take.
 */
package com.zomato.ui.android.simpleRvActivity;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayDataHolder;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewBinder;

public interface RecyclerOverlayCallbacks extends RecyclerViewBinder, NitroOverlayDataHolder, BaseNitroOverlay.OverlayClickInterface {
}
