/*
 * Decides whether a Playable's view is on screen, and orders players by getPlayerOrder. isVisible
 * writes into one shared static Rect and Point, resetting them before each use. Only its boolean
 * result is meaningful to callers. ViewOnlyPlayer is checked first because its other Playable
 * methods throw.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.ztorohelper.ViewOnlyPlayer;

import java.util.Comparator;

public final class VisibilityUtils {
    public static final Rect tempRect = new Rect();
    public static final Point tempPoint = new Point();

    /**
     * Ascending by player order: orders 2 and 5 compare as -1, so the lower order sorts first.
     */
    public static class PlayerOrderComparator implements Comparator<Playable> {
        @Override
        public int compare(Playable a, Playable b) {
            int ao = a.getPlayerOrder();
            int bo = b.getPlayerOrder();
            //noinspection UseCompareMethod
            return ao < bo ? -1 : (ao == bo ? 0 : 1);
        }
    }

    public static PlayerOrderComparator orderComparator = new PlayerOrderComparator();

    public static boolean isVisible(Playable player) {
        // Only the wrapped view is touched here, never the throwing Playable methods.
        if (player instanceof ViewOnlyPlayer) {
            final ViewOnlyPlayer viewOnlyPlayer = (ViewOnlyPlayer) player;
            final Rect drawRect = tempRect;
            drawRect.setEmpty();
            final Point offset = tempPoint;
            offset.set(0, 0);
            return viewOnlyPlayer.playerView.getGlobalVisibleRect(drawRect, offset);
        } else {
            final Rect drawRect = tempRect;
            drawRect.setEmpty();
            final Point offset = tempPoint;
            offset.set(0, 0);
            // Other players count only if they are ViewHolders whose itemView is still attached to
            // a parent; null and non-holder players are never visible.
            boolean visible = (player != null && player instanceof RecyclerView.ViewHolder)
                    && ((RecyclerView.ViewHolder) player).itemView.getParent() != null;
            if (visible) {
                // A ContainerCallback player counts as visible even when its view has no visible
                // area on screen.
                visible = player.getPlayerView().getGlobalVisibleRect(drawRect, offset) || player instanceof ContainerCallback;
            }
            return visible;
        }
    }
}
