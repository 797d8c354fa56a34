/*
 * Makes the app bar re-expand when a RecyclerView that has flung is scrolled back to where it
 * started. onNestedFling passes each fling to attachScrollListener, which registers one
 * FlingScrollListener per RecyclerView and stores the latest vertical velocity on it. The listener
 * sums every dy and, once the sum is zero or below with no drag in progress, calls
 * attachScrollListener again and expands the app bar with animation. The listener reaches the
 * layout, app bar and behavior only through weak references.
 */
package com.library.zomato.ordering.order.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Keyed by RecyclerView with FlingScrollListener values; an entry is added on that list's
     * first fling and is never removed here.
     */
    public HashMap listenerMap = new HashMap();

    public FlingBehavior() {
    }

    public static final class FlingScrollListener extends RecyclerView.OnScrollListener {
        public WeakReference<AppBarLayout> appBarRef;
        public WeakReference<FlingBehavior> behaviorRef;
        public float flingVelocity;
        public boolean isDragging;
        public WeakReference<CoordinatorLayout> layoutRef;
        /**
         * Running sum of dy since the listener was added, never reset, so it is the list's net
         * vertical offset from that moment.
         */
        public int totalDy;

        public FlingScrollListener(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FlingBehavior flingBehavior) {
            this.layoutRef = new WeakReference(coordinatorLayout);
            this.appBarRef = new WeakReference(appBarLayout);
            this.behaviorRef = new WeakReference(flingBehavior);
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Every other state clears the flag.
            this.isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: dy of +120 then -120 brings totalDy to 0, which passes the test below.
            this.totalDy += dy;
            // Acts only when the user is not dragging and all three referents still exist. The
            // listener is already in the map, so the call refreshes the velocity, and the app bar is
            // then animated open.
            if (this.totalDy <= 0 && !this.isDragging && this.appBarRef.get() != null && this.layoutRef.get() != null && this.behaviorRef.get() != null) {
                this.behaviorRef.get().attachScrollListener(this.layoutRef.get(), this.appBarRef.get(), recyclerView, this.flingVelocity);
                this.appBarRef.get().setExpanded(true, true);
            }
        }
    }

    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Targets that are not a RecyclerView are ignored; each call for a RecyclerView overwrites the
     * stored velocity, and only the first one creates and registers the listener.
     */
    public final void attachScrollListener(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, float velocity) {
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (this.listenerMap.get(recyclerView) == null) {
                FlingScrollListener flingScrollListener = new FlingScrollListener(coordinatorLayout, appBarLayout, this);
                this.listenerMap.put(recyclerView, flingScrollListener);
                recyclerView.addOnScrollListener(flingScrollListener);
            }
            ((FlingScrollListener) this.listenerMap.get(recyclerView)).flingVelocity = velocity;
            int i = ((FlingScrollListener) this.listenerMap.get(recyclerView)).totalDy;
        }
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // velocityY is the vertical velocity. Returning false reports the fling as not consumed by this
        // behavior.
        attachScrollListener(coordinatorLayout, child, target, velocityY);
        return false;
    }
}
