package com.zomato.ui.android.mvvm.viewmodel;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines the whole visible area of the view, so that with clipToOutline set its content is cut at
 * its own bounds.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
    }
}
