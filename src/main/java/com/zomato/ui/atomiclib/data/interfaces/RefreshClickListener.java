package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/**
 * Click listener of the retry / refresh action of an empty or error state.
 */
public interface RefreshClickListener extends View.OnClickListener {
}
