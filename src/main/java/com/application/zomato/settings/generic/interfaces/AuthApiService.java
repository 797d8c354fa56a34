package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.NitroListItemData;

/**
 * A page listener that hears row taps.
 */
public interface AuthApiService extends AeroBarClickListener {

    void onListItemClicked(NitroListItemData itemData);
}
