/*
 * Abstract binding base for a wide button. It keeps the icon, progress, subtitle and title views
 * and their FrameLayout container as final fields set once by the constructor. It stores the
 * WideButtonState in mWideButtonData and observes one slot through the super call. Subclasses
 * implement setWideButtonData to bind the state.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class WideButtonBinding extends ViewDataBinding {

    /**
     * Only declared here; no code in this class assigns or reads it.
     */
    public WideButton.WideButtonState mWideButtonData;

    public final ZIconFontTextView iconView;

    public final ZProgressView progressView;

    public final ZTextView subtitleView;

    public final ZTextView titleView;

    public final FrameLayout container;

    public WideButtonBinding(Object _bindingComponent, View _root,
        ZIconFontTextView iconView,
        ZProgressView progressView,
        ZTextView subtitleView,
        ZTextView titleView,
        FrameLayout container
    ) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.progressView = progressView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setWideButtonData(WideButton.WideButtonState wideButtonData);

}
