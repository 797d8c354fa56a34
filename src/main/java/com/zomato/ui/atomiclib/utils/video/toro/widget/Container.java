/*
 * Keeps RecyclerView children that are Playable in step with scrolling and attachment. Ready
 * holders are added to the scheduler's players when their view attaches and restored from
 * playbackInfos; they are saved and released when it detaches. Every state change goes through
 * scheduleUpdate, which folds repeated calls into one posted dispatchUpdate. That pass runs only
 * while the view is attached and idle: it pauses players that are not visible or not attached, and
 * starts the ones the selector returns. The scheduler's handler exists only between
 * onAttachedToWindow and onDetachedFromWindow.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.CacheManager;
import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector;
import com.zomato.ui.atomiclib.utils.video.toro.Selector;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * A RecyclerView that plays the videos of its Playable view holders. Ready players are given
 * their saved playback info when their view is attached; when scrolling settles, the players that
 * are visible and want to play are sorted by order and the selector picks those to play; the rest
 * are paused. Detached players save their position and are released.
 */
public class Container extends RecyclerView {

    final PlaybackScheduler scheduler = new PlaybackScheduler();
    /**
     * Saved positions keyed by keyForOrder(order). Entries outlive the players, so a holder that
     * comes back to an order resumes where the last one stopped.
     */
    final HashMap<Object, PlaybackInfo> playbackInfos = new HashMap<>();
    CacheManager cacheManager;
    Selector playerSelector = PlayerSelector.DEFAULT;
    /** Pause playing videos as soon as the list starts to scroll. */
    public boolean shouldStopVideosOnScroll;
    /**
     * Set by pausePlayback and cleared by resumePlayback; while it is set, dispatchUpdate skips
     * the selector and plays nothing.
     */
    boolean playbackPaused;

    /**
     * One shared instance, so scheduleUpdate can remove a pending post before posting again.
     */
    final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchUpdate();
        }
    };

    public Container(Context context) {
        this(context, null);
    }

    public Container(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(CacheManager cacheManager) {
        // Keys from a different manager would not match the stored entries, so the map is emptied
        // when the manager changes; setting the same one keeps it.
        if (this.cacheManager != cacheManager) {
            playbackInfos.clear();
            this.cacheManager = cacheManager;
        }
    }

    public Selector getPlayerSelector() {
        return playerSelector;
    }

    public void setPlayerSelector(Selector playerSelector) {
        this.playerSelector = playerSelector;
        scheduleUpdate();
    }

    public void savePlaybackInfo(int order, PlaybackInfo playbackInfo) {
        // Negative orders and null info are ignored, so the map never holds null values.
        if (order >= 0 && playbackInfo != null) {
            playbackInfos.put(keyForOrder(order), playbackInfo);
        }
    }

    PlaybackInfo getPlaybackInfo(int order) {
        PlaybackInfo info = order >= 0 ? playbackInfos.get(keyForOrder(order)) : null;
        // With a negative order or no stored entry, a fresh unset PlaybackInfo is returned, never
        // null.
        return info != null ? info : new PlaybackInfo();
    }

    Object keyForOrder(int order) {
        Object key = cacheManager != null ? cacheManager.getKeyForOrder(order) : null;
        // Falls back to the order itself when there is no manager or it returns null, the same key
        // DefaultCacheManager gives.
        return key != null ? key : order;
    }

    /** Pauses every playing video and keeps them paused until resumePlayback. */
    public void pausePlayback() {
        playbackPaused = true;
        for (Playable player : scheduler.getPlayers()) {
            pauseAndSave(player);
        }
    }

    public void resumePlayback() {
        playbackPaused = false;
        scheduleUpdate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created lazily and cleared on detach; dispatchUpdate treats a null handler as not
        // attached.
        if (scheduler.handler == null) {
            scheduler.handler = new Handler(Looper.getMainLooper(), scheduler);
        }
        scheduleUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending update is dropped first so it cannot run against players being released.
        removeCallbacks(updateRunnable);
        for (Playable player : scheduler.getPlayers()) {
            savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            scheduler.releasePlayer(player);
        }
        // Tracked players are forgotten; onChildAttachedToWindow adds them again when their views
        // return.
        scheduler.players.clear();
        if (scheduler.handler != null) {
            scheduler.handler.removeCallbacksAndMessages(null);
            scheduler.handler = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof Playable)) {
            return;
        }
        Playable player = (Playable) holder;
        // attachTo runs for every Playable holder, but only ready ones are tracked and restored.
        player.attachTo(this);
        // Restore happens only when add returns true, so a player that is already tracked is not
        // restored twice.
        if (player.isReady() && scheduler.players.add(player)) {
            player.restorePlayback(this, getPlaybackInfo(player.getPlayerOrder()));
            scheduleUpdate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof Playable)) {
            return;
        }
        Playable player = (Playable) holder;
        // Only tracked players are saved and released; holders that were not ready are left alone.
        if (scheduler.players.contains(player)) {
            savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            scheduler.releasePlayer(player);
            scheduler.players.remove(player);
            scheduleUpdate();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // dispatchUpdate does nothing while scrolling, so playback is re-checked once the list
        // settles; without the flag, players keep their state during the scroll.
        if (state == SCROLL_STATE_IDLE) {
            scheduleUpdate();
        } else if (shouldStopVideosOnScroll) {
            for (Playable player : scheduler.getPlayers()) {
                pauseAndSave(player);
            }
        }
    }

    /** Re-checks which players should play now, as when the list comes to rest. */
    public void updatePlayback() {
        scheduleUpdate();
    }

    void scheduleUpdate() {
        // Removing and then posting collapses many calls in one frame into a single dispatchUpdate
        // on the main thread.
        removeCallbacks(updateRunnable);
        post(updateRunnable);
    }

    void pauseAndSave(Playable player) {
        // Only a playing player is saved, so a paused one keeps the position saved when it last
        // stopped.
        if (player.isPlaying()) {
            savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            scheduler.pausePlayer(player);
        }
    }

    void dispatchUpdate() {
        // Skips when detached (no handler) or scrolling; reaching the idle scroll state schedules
        // a new pass.
        if (scheduler.handler == null || getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        ArrayList<Playable> candidates = new ArrayList<>();
        for (Playable player : scheduler.getPlayers()) {
            if (VisibilityUtils.isVisible(player) && player.isAttached()) {
                candidates.add(player);
            } else {
                pauseAndSave(player);
            }
        }
        // Example with PlayerSelector.DEFAULT and sorted candidates A, B, C: toPlay is [A], so B
        // and C are paused and saved, and A is started if it is not already playing.
        Collections.sort(candidates, VisibilityUtils.orderComparator);
        // A null selector or an active pausePlayback leaves toPlay empty, which pauses every
        // candidate.
        Collection<Playable> toPlay = playbackPaused || playerSelector == null
                ? Collections.<Playable>emptyList()
                : playerSelector.select(this, candidates);
        for (Playable player : candidates) {
            if (!toPlay.contains(player)) {
                pauseAndSave(player);
            }
        }
        for (Playable player : toPlay) {
            if (!player.isPlaying()) {
                // Players that are already playing are left untouched.
                scheduler.playWithDelay(player, 0);
            }
        }
    }
}
