/*
 * Abstract binding for a card layout. It exposes the title, caption and footnote texts, two
 * rounded images and seven container layouts as final fields, plus a ZomatoViewContract view model
 * that is set through the abstract setViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.viewInterface.ZomatoViewContract;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final RoundedImageView imageView;
    public final LinearLayout iconLayout;
    public final LinearLayout subtitleLayout;
    public final LinearLayout actionLayout;
    public final NitroTextView footnoteText;
    public final RoundedImageView secondaryImageView;
    public final LinearLayout extraLayout;
    public final NitroTextView titleText;
    public final NitroTextView captionText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout footerLayout;

    /**
     * Public and not final, so it can be read or replaced directly without going through
     * setViewModel.
     */
    public ZomatoViewContract mViewModel;
    /**
     * The parameter order differs from the field declaration order. Subclasses must pass the views
     * by position as title, image, content, subtitle, footer, action, badge, icon, secondary
     * image, extra, caption, footnote. The 1 reserves one observable field slot.
     */
    public CardLayoutBinding(Object _bindingComponent, View _root, NitroTextView titleText, RoundedImageView imageView, ConstraintLayout contentLayout, LinearLayout subtitleLayout, ConstraintLayout footerLayout, LinearLayout actionLayout, ConstraintLayout badgeLayout, LinearLayout iconLayout, RoundedImageView secondaryImageView, LinearLayout extraLayout, NitroTextView captionText, NitroTextView footnoteText) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.subtitleLayout = subtitleLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.iconLayout = iconLayout;
        this.secondaryImageView = secondaryImageView;
        this.extraLayout = extraLayout;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
    }
    public abstract void setViewModel(ZomatoViewContract viewModel);
}
