/*
 * Callback contract for refresh requests, clicks on a given view, and cancellation.
 */
package com.zomato.ui.lib.utils;

import android.view.View;

public interface RefreshCallbacks {
     void onRefresh();
     void onViewClicked(View clickedView);
     void onCancel();
}
