package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

import com.zomato.ui.android.customViewGroups.MeasurableLayoutCallBack;

/**
 * View model of a card (CardLayoutBinding / ActionButtonsBinding): the card's texts, image and top
 * padding, its lifecycle (attach, bind, resume, pause, recycle) and its loader, error and expand
 * states.
 */
public interface ZomatoViewContract extends Observable, MeasurableLayoutCallBack {
    String getImageUrl();
    String getPlaceholderText();
    String getSubtitle();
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
    void onPause();
    void onRecycle();
    void onRefresh();
    void onResume();
    void onRetry();
    void onUnbind();
    void showError();
    void showLoader();
}
