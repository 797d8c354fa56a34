/*
 * Declares paired lifecycle hooks (attach and detach, bind and unbind, expand and collapse, shown
 * and hidden, and show and hide for the loader and the error) plus read-only display values. It
 * extends androidx Observable, so data binding can watch an implementation for changes.
 */
package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

import com.zomato.ui.android.customViewGroups.MeasurableLayoutCallBack;

public interface ViewContract extends Observable, MeasurableLayoutCallBack {
    String getFooterText();

    String getPlaceholderText();

    int getTopPadding();

    void hideError();

    void hideLoader();

    boolean isSelectable();

    boolean isVisibleToUser();

    void onAttach();

    void onBind();

    void onClickAction();

    void onCollapse();

    void onDetach();

    void onExpand();

    void onRecycle();

    void onRefresh();

    void onRetry();

    void onUnbind();

    void onViewHidden();

    void onViewShown();

    void showError();

    void showLoader();
}
