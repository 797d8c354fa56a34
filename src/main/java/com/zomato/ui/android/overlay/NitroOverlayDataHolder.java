/*
 * Observable data-binding source exposing the NitroOverlayData an overlay should show.
 */
package com.zomato.ui.android.overlay;

import androidx.databinding.Observable;

import com.zomato.android.zcommons.overlay.NitroOverlayData;

public interface NitroOverlayDataHolder extends Observable {
    NitroOverlayData getOverlayData();
}
