/*
 * Abstract binding for a ticket-style snippet layout that keeps sixteen views (barriers,
 * background, container, divider, action button, images and text views) as final public fields set
 * by a subclass constructor. Its static inflate methods inflate layout_ticket_snippet_type_5
 * through ViewDataBinding.inflateInternal and return the binding created for that layout, cast to
 * this type. No observable local fields are tracked.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.atom.ZTicketBackground;

public abstract class TicketBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ZButton actionButton;
    public final ZTicketBackground background;
    public final Barrier barrierBottom;
    public final Barrier barrierMiddle;
    public final Barrier barrierTop;
    public final LinearLayout container;
    public final ZSeparator divider;
    public final ZRoundedImageView leftImage;
    public final StaticTextView leftSubtitle;
    public final StaticTextView leftTitle;
    public final ZTextView rightSubtitle;
    public final StaticTextView rightSubtitleView;
    public final ZTextView rightTitle;
    public final StaticTextView rightTitleView;
    public final ZRoundedImageView rightImage;
    public final StaticTextView titleText;

    static {
        ZERO = 0;
    }

    /**
     * Argument order differs from field declaration order; each argument is assigned to the field
     * with the same stem, so a caller must follow this parameter list, not the field list.
     */
    public TicketBaseBinding(Object component, View view, Barrier barrierTop2, ZButton actionButton2, StaticTextView titleText2, ZSeparator divider2, Barrier barrierBottom2, ZRoundedImageView leftImage2, StaticTextView leftTitle2, StaticTextView leftSubtitle2, Barrier barrierMiddle2, LinearLayout container2, ZTextView rightTitle2, ZTextView rightSubtitle2, ZTicketBackground background2, ZRoundedImageView rightImage2, StaticTextView rightTitleView2, StaticTextView rightSubtitleView2) {
        super(component, view, 0);
        this.barrierTop = barrierTop2;
        this.actionButton = actionButton2;
        this.titleText = titleText2;
        this.divider = divider2;
        this.barrierBottom = barrierBottom2;
        this.leftImage = leftImage2;
        this.leftTitle = leftTitle2;
        this.leftSubtitle = leftSubtitle2;
        this.barrierMiddle = barrierMiddle2;
        this.container = container2;
        this.rightTitle = rightTitle2;
        this.rightSubtitle = rightSubtitle2;
        this.background = background2;
        this.rightImage = rightImage2;
        this.rightTitleView = rightTitleView2;
        this.rightSubtitleView = rightSubtitleView2;
    }

    /** Inflates layout_ticket_snippet_type_5 and binds it. */
    public static TicketBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; the cast fails with
     * ClassCastException if the layout's binding is not a TicketBaseBinding.
     */
    public static TicketBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TicketBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_ticket_snippet_type_5, root, attachToRoot, component);
    }
}
