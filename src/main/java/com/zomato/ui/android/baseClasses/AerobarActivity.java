/*
 * Ties an activity's lifecycle to a shared aero bar. It registers with AeroBarManager in onCreate,
 * receives visibility changes through onVisibilityChanged, and calls AeroBarHelper.showAeroBar
 * only while resumed. A change that arrives while paused is parked in pendingAerobarShow and
 * replayed on the next onResume. Back presses count as handled when the active aero bar is a view
 * contract that is currently shown.
 */
package com.zomato.ui.android.baseClasses;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.android.zcommons.baseClasses.BackPressPropagator;
import com.zomato.ui.android.aerobar.AeroBarHelper;
import com.zomato.ui.android.aerobar.AeroBarItemRenderer;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.android.aerobar.AeroBarStateListener;
import com.zomato.ui.android.aerobar.AeroBarViewContract;

import java.util.concurrent.atomic.AtomicBoolean;

public class AerobarActivity extends ToolbarActivity
                             implements AeroBarStateListener, BackPressPropagator {

    /**
     * When false, both onVisibilityChanged and onResume skip showAeroBar entirely, and a pending
     * flag set earlier is left as it is.
     */
    public AtomicBoolean aerobarEnabled = new AtomicBoolean(true);

    public AtomicBoolean pendingAerobarShow = new AtomicBoolean(false);
    /**
     * Starts true, so a callback that arrives between onCreate and the first onResume is applied
     * at once rather than deferred.
     */
    public AtomicBoolean resumed = new AtomicBoolean(true);

    @Override
    public boolean handleBackPress() {
        boolean isAeroBarExpanded = false;
        AeroBarItemRenderer aeroBar = AeroBarHelper.activeAeroBar;
        if(aeroBar instanceof AeroBarViewContract) {
            isAeroBarExpanded = ((AeroBarViewContract) aeroBar).isAeroBarShown();
        }
        return isAeroBarExpanded;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (aerobarEnabled.get()) {
            if (resumed.get()) {
                AeroBarHelper.showAeroBar(this,  true, visible);
            } else {
                pendingAerobarShow.set(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeroBarManager.INSTANCE.setTrackMultiCartImpression(true);
        AeroBarManager.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeroBarManager.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so any visibility change raised during the pause is
        // deferred instead of shown.
        resumed.set(false);
        super.onPause();

        FrameLayout aeroBarContainer = AeroBarHelper.getAeroBarContainer(this);
        if (aeroBarContainer != null) {
            View aeroBar = AeroBarHelper.findAeroBarView(this, aeroBarContainer);
            if (aeroBar != null) {
                AeroBarHelper.activeAeroBar.onItemAttached(aeroBar);
            }
        }

        // Stops listening as soon as the activity is finishing, ahead of the unregister in
        // onDestroy.
        if(isFinishing()) {
            AeroBarManager.INSTANCE.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        resumed.set(true);
        super.onResume();
        if (aerobarEnabled.get()) {
            // getAndSet(false) consumes the deferred flag, so one change received while paused is
            // replayed exactly once.
            AeroBarHelper.showAeroBar(this, pendingAerobarShow.getAndSet(false), true);
        }
    }

    @Override
    public BackPressHandler getBackPressHandler() {
        return null;
    }
}
