/*
 * Holds typed references to the views of a layout with a toolbar, a content frame, a recycler list
 * with a shimmer placeholder, an overlay and a footer with a button, a switch and a cart button,
 * so callers reach them without looking up ids. It declares no variables of its own. A concrete
 * subclass finds the views and passes them to the constructor. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSwitch;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final ZButton actionButton;
    public final View bottomFooterLayout;
    public final FrameLayout contentFrame;
    public final GenericCartButton cartButton;
    public final View divider;
    public final LinearLayout footerLayout;
    public final ZIconFontTextView iconText;
    public final ZTextView localityText;
    public final LinearLayout mainLayout;
    public final NitroOverlay overlay;
    public final FrameLayout overlayFrame;
    public final ZTouchInterceptRecyclerView recyclerView;
    public final View secondDivider;
    public final ShimmerView shimmerView;
    public final ZTextView subtitleText;
    public final ZSwitch toggleSwitch;
    public final Toolbar toolbar;
    public final ZTextView titleText;

    /**
     * The third argument to super is the count of observed local fields, here 0, so this binding
     * registers no observables of its own. Each view argument is stored unchanged in the field of
     * the same name, so a subclass must pass views in this parameter order; views of the same
     * type, such as the three ZTextViews or the two FrameLayouts, could be swapped without any
     * compile error.
     */
    public ContentLayoutBinding(Object obj, View view, LinearLayout mainLayout, ZTextView localityText, ZSwitch toggleSwitch, View bottomFooterLayout, View divider, ZButton actionButton, FrameLayout contentFrame, GenericCartButton cartButton, Toolbar toolbar, LinearLayout footerLayout, NitroOverlay overlay, FrameLayout overlayFrame, View secondDivider, ZTouchInterceptRecyclerView recyclerView, ShimmerView shimmerView, ZIconFontTextView iconText, ZTextView titleText, ZTextView subtitleText) {
        super(obj, view, 0);
        this.mainLayout = mainLayout;
        this.localityText = localityText;
        this.toggleSwitch = toggleSwitch;
        this.bottomFooterLayout = bottomFooterLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.cartButton = cartButton;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.overlay = overlay;
        this.overlayFrame = overlayFrame;
        this.secondDivider = secondDivider;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
