/*
 * Abstract binding for a header row of icon, title, subtitle and action text views driven by a
 * UserActionButtonViewModel. FiveSectionBinding holds five of these, one per section.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.UserActionButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class IconTextHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public UserActionButtonViewModel viewModel;
    public final ZIconFontTextView iconView;
    public final ZTextView titleView;
    public final ZTextView subtitleView;
    public final ZTextView actionView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextHeaderBinding(Object _bindingComponent, View _root, ZIconFontTextView iconView2, ZTextView titleView2, ZTextView subtitleView2, ZTextView actionView2) {
        // One observable slot, matching the single view model a subclass may register.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.actionView = actionView2;
    }

    public abstract void setViewModel(UserActionButtonViewModel userActionButtonViewModel);
}
