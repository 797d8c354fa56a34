/*
 * Overlay view on BaseNitroOverlay that creates an ActiveOrderDBWrapper lazily and uses it each
 * time content is bound to fill the no-content view for the current size type. The constructors
 * only forward to the base class, and manageOverlay only forwards to setItem.
 */
package com.zomato.ui.android.overlay;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.data.ActiveOrderDBWrapper;

public class NitroOverlay<T extends NitroOverlayData> extends BaseNitroOverlay<T> {
    /**
     * Stays null until the first onContentBound, then is reused.
     */
    public ActiveOrderDBWrapper activeOrderDb = null;

    public NitroOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public NitroOverlay(Context context) {
        super(context);
    }

    @Override // com.zomato.android.zcommons.overlay.BaseNitroOverlay
    public final void onContentBound() {
        // Creating the wrapper lazily gives one wrapper per overlay instance, however many times
        // content is rebound.
        if (this.activeOrderDb == null) {
            this.activeOrderDb = new ActiveOrderDBWrapper(getContext());
        }
        this.activeOrderDb.bindNoContentView(this.noContentView, this.noContentViewData, getSizeType());
    }

    /**
     * Shows the overlay for {@code item}; null (or an unset type) hides it. The same as setItem, under
     * the name the brand referral page calls.
     */
    public final void manageOverlay(T item) {
        setItem(item);
    }

    public NitroOverlay(Context context, int sizeType) {
        super(context, sizeType);
    }

    public NitroOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NitroOverlay(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
