/*
 * Gives the link-account screen's code typed handles on its views, grouping each login method as a
 * LinearLayout container with an icon, a title and a subtitle. The constructor stores whatever
 * views the subclass hands it, one per final field.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the link-account screen (link_email_layout): one row per login method (its container,
 * logo, name and email), the button below them and the header's close icon. No bound variables.
 */
public abstract class ConnectOptionsBindingBase extends ViewDataBinding {
    public final LinearLayout emailContainer;
    public final LinearLayout googleContainer;
    public final ZButton facebookButton;
    public final ZTextView emailSubtitle;
    public final ZImageView emailIcon;
    public final ZTextView emailTitle;
    public final ZTextView facebookSubtitle;
    public final ZImageView facebookIcon;
    public final ZTextView facebookTitle;
    public final ZTextView googleSubtitle;
    public final ZImageView googleIcon;
    public final ZTextView googleTitle;
    public final LinearLayout facebookContainer;
    public final ZIconFontTextView closeButton;

    /**
     * Twelve of the fourteen view parameters share three types: six ZTextView, three ZImageView
     * and three LinearLayout. facebookContainer also comes after the google views, so a swapped
     * argument still compiles and silently wires the wrong view.
     */
    public ConnectOptionsBindingBase(Object bindingComponent, View root, LinearLayout emailContainer,
                                     LinearLayout googleContainer, ZButton facebookButton,
                                     ZTextView emailSubtitle, ZImageView emailIcon, ZTextView emailTitle,
                                     ZTextView facebookSubtitle, ZImageView facebookIcon,
                                     ZTextView facebookTitle, ZTextView googleSubtitle,
                                     ZImageView googleIcon, ZTextView googleTitle,
                                     LinearLayout facebookContainer, ZIconFontTextView closeButton) {
        // Zero observed-field slots, so this binding tracks no observable objects.
        super(bindingComponent, root, 0);
        this.emailContainer = emailContainer;
        this.googleContainer = googleContainer;
        this.facebookButton = facebookButton;
        this.emailSubtitle = emailSubtitle;
        this.emailIcon = emailIcon;
        this.emailTitle = emailTitle;
        this.facebookSubtitle = facebookSubtitle;
        this.facebookIcon = facebookIcon;
        this.facebookTitle = facebookTitle;
        this.googleSubtitle = googleSubtitle;
        this.googleIcon = googleIcon;
        this.googleTitle = googleTitle;
        // Stored from the thirteenth parameter, after the google views, rather than next to the
        // other facebook arguments.
        this.facebookContainer = facebookContainer;
        this.closeButton = closeButton;
    }
}
