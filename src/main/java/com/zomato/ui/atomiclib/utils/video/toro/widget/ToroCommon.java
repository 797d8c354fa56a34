package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.view.View;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions;

public final class ToroCommon {

    private ToroCommon() {
    }

    /** A player may play while at least 65% of its view shows inside its parent. */
    public static boolean allowsToPlay(Playable player) {
        View playerView = player.getPlayerView();
        return playerView != null
                && Preconditions.visibleAreaRatio(playerView.getParent(), playerView) >= 0.65f;
    }
}
