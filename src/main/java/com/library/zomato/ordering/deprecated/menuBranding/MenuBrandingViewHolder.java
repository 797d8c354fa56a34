/*
 * Binds a menu branding row from the menucart MenuBrandingData. bind copies that data into the
 * local MenuBrandingData. It then shows or hides the top text, branding text and image depending
 * on whether each string is empty, sets up the ZButton, and applies padding from the source data.
 * Button clicks pass through MenuBrandingClickListener to the OnMenuBrandingClickListener given to
 * the constructor, which may be null.
 */
package com.library.zomato.ordering.deprecated.menuBranding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

public final class MenuBrandingViewHolder extends RecyclerView.ViewHolder {
    public final ZButton button;
    public final ImageView brandingImageView;
    public final TextView brandingTextView;
    public final OnMenuBrandingClickListener listener;
    public final TextView topTextView;

    /**
     * Receives the MenuBrandingData of the row whose button was clicked.
     */
    public static interface OnMenuBrandingClickListener {
        void onClickMenuBrandingButton(MenuBrandingData data);
    }

    public MenuBrandingViewHolder(View view, OnMenuBrandingClickListener onMenuBrandingClickListener) {
        super(view);
        this.topTextView = (TextView) view.findViewById(R.id.top_title);
        this.brandingTextView = (TextView) view.findViewById(R.id.branding_text);
        this.brandingImageView = (ImageView) view.findViewById(com.appsflyer.R.id.image);
        this.button = (ZButton) view.findViewById(R.id.button);
        this.listener = onMenuBrandingClickListener;
    }

    /**
     * A holder can be bound to different rows, so each view's visibility and the button's click
     * listener are set on both branches below, and no earlier row's state is left in place.
     */
    public final void bind(com.library.zomato.ordering.menucart.rv.data.MenuBrandingData data) {
        MenuBrandingData menuBrandingData = new MenuBrandingData(
                data.getText(),
                data.getImage(),
                data.getTopTitle(),
                data.getButton()
        );
        // A null or empty top text removes the view from the
        // layout.
        if (TextUtils.isEmpty(menuBrandingData.getTopText())) {
            this.topTextView.setVisibility(View.GONE);
        } else {
            this.topTextView.setVisibility(View.VISIBLE);
            this.topTextView.setText(menuBrandingData.getTopText());
        }
        if (TextUtils.isEmpty(menuBrandingData.getBrandingText())) {
            this.brandingTextView.setVisibility(View.GONE);
        } else {
            this.brandingTextView.setVisibility(View.VISIBLE);
            this.brandingTextView.setText(menuBrandingData.getBrandingText());
        }
        if (TextUtils.isEmpty(menuBrandingData.getBrandingImage())) {
            this.brandingImageView.setVisibility(View.GONE);
        } else {
            this.brandingImageView.setVisibility(View.VISIBLE);
            ZImageLoader.load(this.brandingImageView, null, menuBrandingData.getBrandingImage());
        }
        // setButtonData runs even when the button data is null, and what it shows then is up to
        // ZButton. The click listener below is cleared in that case.
        this.button.setButtonData(menuBrandingData.getButtonData(), R.dimen.dimen_0);
        if (menuBrandingData.getButtonData() != null) {
            this.button.setOnClickListener(new MenuBrandingClickListener(this, menuBrandingData));
        } else {
            // Clearing the listener keeps a reused holder's button from still forwarding a click
            // with an earlier row's data.
            this.button.setOnClickListener(null);
        }
        // Padding is read from the menucart data, not the local copy, because the copy has no
        // padding field.
        ViewUtilsKt.setPaddingFromData(this.itemView, data.getPaddingLayoutConfigData());
    }
}
