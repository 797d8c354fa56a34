/*
 * Click handler that forwards the bound MenuBrandingData to the holder's
 * OnMenuBrandingClickListener. The listener is read from the holder when the click happens, and
 * the click does nothing when that listener is null.
 */
package com.library.zomato.ordering.deprecated.menuBranding;

import android.view.View;

public final class MenuBrandingClickListener implements View.OnClickListener {
    public final MenuBrandingViewHolder viewHolder;
    public final MenuBrandingData data;

    public MenuBrandingClickListener(MenuBrandingViewHolder menuBrandingViewHolder, MenuBrandingData menuBrandingData) {
        this.viewHolder = menuBrandingViewHolder;
        this.data = menuBrandingData;
    }

    @Override
    public final void onClick(View view) {
        MenuBrandingViewHolder.OnMenuBrandingClickListener listener = viewHolder.listener;
        if (listener != null) {
            listener.onClickMenuBrandingButton(data);
        }
    }
}
