/*
 * Abstract data-binding base for the user profile header layout. It holds final references to the
 * header's views and its three ProfileItemBinding2 sections, plus a UserHeaderViewModel field. A
 * subclass passes the views in through the constructor and implements setViewModel. The static
 * bind methods return the binding for an already inflated user_profile_header view.
 */
package com.application.zomato.databinding;

import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class UserProfileHeaderBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final LinearLayout bottomLayout;
    public final ZTextView bioText;
    public final AppBarLayout appBar;
    public final ProfileItemBinding2 headerSection;
    public final ProfileItemBinding2 footerSection;
    public final ZTextView nameText;
    public final LinearLayout contentLayout;
    public final ZTextView subtitleText;
    public final ZUKToggleButton followToggle;
    public final Toolbar toolbar;
    public final ZTextView locationText;
    public final ZTextView websiteText;
    public final ZTextView countText;
    public final ZTextView statsText;
    public final ProfileItemBinding2 editSection;
    public UserHeaderViewModel viewModel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public UserProfileHeaderBinding(final Object obj, final View view, final ProfileItemBinding2 headerSection, final AppBarLayout appBar, final ProfileItemBinding2 footerSection, final ZTextView nameText, final LinearLayout contentLayout, final ZTextView subtitleText, final LinearLayout bottomLayout, final RoundedImageView avatarImage, final ZUKToggleButton followToggle, final Toolbar toolbar, final ZTextView bioText, final ZTextView locationText, final ZTextView websiteText, final ZTextView countText, final ZTextView statsText, final ProfileItemBinding2 editSection) {
        // The 4 tells ViewDataBinding how many observable slots to reserve for this layout's
        // registrations.
        super(obj, view, 4);
        this.headerSection = headerSection;
        this.appBar = appBar;
        this.footerSection = footerSection;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.avatarImage = avatarImage;
        this.followToggle = followToggle;
        this.toolbar = toolbar;
        this.bioText = bioText;
        this.locationText = locationText;
        this.websiteText = websiteText;
        this.countText = countText;
        this.statsText = statsText;
        this.editSection = editSection;
    }

    public abstract void setViewModel(UserHeaderViewModel userHeaderViewModel);

    public static UserProfileHeaderBinding bind(View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserProfileHeaderBinding bind(View view, Object component) {
        // ViewDataBinding.bind creates the binding for this view and layout id. The cast expects
        // the view to be inflated from user_profile_header.
        return (UserProfileHeaderBinding) ViewDataBinding.bind(component, view, R.layout.user_profile_header);
    }
}
