/*
 * Lets an enclosing nested-scrolling parent share this WebView's vertical drags and flings.
 * onInterceptTouchEvent and onTouchEvent watch every touch and keep the active pointer, the last
 * Y, a drag flag and a velocity tracker in shared fields. They report scroll deltas and fling
 * velocities to the parent through a NestedScrollingChildHelper. The original event still goes to
 * WebView, so the page scrolls itself while this class measures and reports. A nested scroll
 * starts on ACTION_DOWN and stops on UP or CANCEL, and every dispatch needs the helper that the
 * constructor creates.
 */
package com.zomato.ui.android.webviewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;

import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView that takes part in nested scrolling as a scrolling child.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * This is the pointer whose Y drives scrolling. The value -1 means none, and it is set to -1
     * at construction and on UP or CANCEL.
     */
    public int activePointerId;
    public NestedScrollingChildHelper childHelper;
    /**
     * Becomes true once movement passes touchSlop, or when a touch lands on a running fling.
     * onInterceptTouchEvent returns this value.
     */
    public boolean isBeingDragged;
    /**
     * Holds the active pointer's Y at the previous event, corrected for shifts made by the parent,
     * and each move's delta is measured from it.
     */
    public int lastMotionY;
    /**
     * Holds density-scaled limits from ViewConfiguration. The maximum caps the computed velocity,
     * and a release must beat the minimum to fling.
     */
    public int maximumFlingVelocity;
    public int minimumFlingVelocity;
    /**
     * Holds the running sum of how far the parent has moved this view in the window during the
     * current gesture. It is added to the tracked copy of each event, so velocity is measured in a
     * frame that does not jump when the view moves, and it is reset to 0 on DOWN.
     */
    public int nestedYOffset;
    /**
     * Drives flings and spring-backs, and whether it has finished tells if a fling is still
     * running when a new touch arrives.
     */
    public OverScroller scroller;
    /**
     * This output array is reused on every pre-scroll, and index 1 receives the vertical pixels
     * the parent consumed.
     */
    public final int[] scrollConsumed;
    /**
     * This output array is reused on every nested dispatch, and index 1 receives how far the view
     * moved in its window.
     */
    public final int[] scrollOffset;
    public int touchSlop;
    /**
     * Obtained lazily, then recycled and set to null on UP or CANCEL, so it can be null between
     * gestures. onTouchEvent recreates it before use.
     */
    public VelocityTracker velocityTracker;

    public NestedScrollWebView(Context context) {
        // Chains through the two-argument constructor, which passes the platform webViewStyle as
        // the default style.
        this(context, (AttributeSet) null);
    }

    /**
     * Called when one finger of several lifts. It moves tracking to another pointer only if the
     * lifted one was the active pointer.
     */
    public final void onSecondaryPointerUp(MotionEvent motionEvent) {
        int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
            // Only two candidates exist: lifting index 0 hands over to index 1, and lifting any
            // other index hands over to index 0. For example, with fingers at indices 0 and 1,
            // lifting 0 makes 1 active and takes lastMotionY from its Y.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            this.lastMotionY = (int) motionEvent.getY(newPointerIndex);
            this.activePointerId = motionEvent.getPointerId(newPointerIndex);
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                // Clearing drops the lifted finger's samples, so the switch is not read as a
                // sudden change in speed.
                velocityTracker2.clear();
            }
        }
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Forwards with TYPE_TOUCH and returns true when the parent took some of dy. onTouchEvent
        // then subtracts scrollConsumed[1] from its delta.
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // The parent receives the leftover delta here and may move this view, and any such shift
        // is written to offsetInWindow.
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        // This always returns 0, so the axis test in onInterceptTouchEvent always passes and only
        // touchSlop decides whether a drag starts.
        return 0;
    }

    public int getScrollRange() {
        // Used as maxY for springBack and as the bottom limit in the fling check.
        return computeVerticalScrollRange();
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int pointerIndex;
        int action = motionEvent.getAction();
        // A drag already in progress keeps intercepting every move without rechecking the slop.
        if (action == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Records the starting Y and pointer, so the first move has a baseline.
                this.lastMotionY = (int) motionEvent.getY();
                this.activePointerId = motionEvent.getPointerId(0);
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker2.clear();
                }
                this.velocityTracker.addMovement(motionEvent);
                // A touch that lands during a running fling counts as a drag at once, so the fling
                // can be caught without crossing the slop.
                this.scroller.computeScrollOffset();
                this.isBeingDragged = !this.scroller.isFinished();
                // Starting the nested scroll on DOWN lets the parent take part from the first
                // move.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerId = this.activePointerId;
                // Skips the move when no pointer is active or the active pointer is not part of
                // this event.
                if (pointerId != -1 && (pointerIndex = motionEvent.findPointerIndex(pointerId)) != -1) {
                    int y = (int) motionEvent.getY(pointerIndex);
                    // With touchSlop 8 and lastMotionY 100, a y of 109 gives 9, which is more than
                    // 8, so dragging starts. A y of 105 gives 5 and changes nothing.
                    if (Math.abs(y - this.lastMotionY) > this.touchSlop && (ViewCompat.SCROLL_AXIS_VERTICAL & getNestedScrollAxes()) == 0) {
                        this.isBeingDragged = true;
                        this.lastMotionY = y;
                        if (this.velocityTracker == null) {
                            this.velocityTracker = VelocityTracker.obtain();
                        }
                        this.velocityTracker.addMovement(motionEvent);
                        // Starts the offset sum fresh for the drag that begins here.
                        this.nestedYOffset = 0;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Stops ancestors from intercepting, so the rest of the gesture
                            // reaches this view.
                            parent.requestDisallowInterceptTouchEvent(true);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture by clearing the drag state, freeing the tracker and springing
                // back if the scroll position lies outside 0 to getScrollRange().
                this.isBeingDragged = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                }
                if (this.scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    // springBack returns true only when it started an animation, and posting an
                    // invalidate schedules the frames that animate it.
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(motionEvent);
                break;
        }
        return this.isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.velocityTracker == null) {
            // Recreated here because UP and CANCEL recycle it, and the UP branch relies on this
            // before it computes velocity.
            this.velocityTracker = VelocityTracker.obtain();
        }
        // An offset copy is fed to the tracker so the caller's event stays untouched, and the copy
        // is recycled at the end.
        MotionEvent trackedEvent = MotionEvent.obtain(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // The reset must happen before the offset below, so DOWN is tracked in plain view
            // coordinates.
            this.nestedYOffset = 0;
        }
        trackedEvent.offsetLocation(0.0f, (float) this.nestedYOffset);
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                            int actionIndex = motionEvent.getActionIndex();
                            // A new finger takes over as the active pointer, and the next move
                            // measures its delta from that finger's Y.
                            this.lastMotionY = (int) motionEvent.getY(actionIndex);
                            this.activePointerId = motionEvent.getPointerId(actionIndex);
                        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            onSecondaryPointerUp(motionEvent);
                            // Reads Y again through the active pointer's id, because indices shift
                            // after a finger lifts.
                            this.lastMotionY = (int) motionEvent.getY(motionEvent.findPointerIndex(this.activePointerId));
                        }
                    } else {
                        // CANCEL never flings; it only springs back, and only if a drag was in
                        // progress.
                        if (this.isBeingDragged && getChildCount() > 0 && this.scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                            ViewCompat.postInvalidateOnAnimation(this);
                        }
                        this.activePointerId = -1;
                        this.isBeingDragged = false;
                        VelocityTracker velocityTracker2 = this.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.recycle();
                            this.velocityTracker = null;
                        }
                        stopNestedScroll();
                    }
                } else {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        int y = (int) motionEvent.getY(findPointerIndex);
                        // The delta is positive when the finger moves up, which means the content
                        // should scroll toward the bottom.
                        int deltaY = this.lastMotionY - y;
                        // The parent gets the first claim on the delta. For example, lastMotionY
                        // 200 and y 180 give a deltaY of 20, and if the parent consumes 5 then 15
                        // remains. Any shift of the view moves the tracked event and
                        // nestedYOffset.
                        if (dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                            deltaY -= this.scrollConsumed[1];
                            trackedEvent.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                            this.nestedYOffset += this.scrollOffset[1];
                        }
                        // With touchSlop 8, a remaining 15 starts the drag and deltaY becomes 7,
                        // so the slop distance itself is not counted as scroll.
                        if (!this.isBeingDragged && Math.abs(deltaY) > this.touchSlop) {
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            this.isBeingDragged = true;
                            if (deltaY > 0) {
                                deltaY -= this.touchSlop;
                            } else {
                                deltaY += this.touchSlop;
                            }
                        }
                        if (this.isBeingDragged) {
                            // Subtracting the view's own shift keeps a parent-driven move from
                            // being read as finger motion on the next event.
                            this.lastMotionY = y - this.scrollOffset[1];
                            int scrollY = getScrollY();
                            // Both reads return the same value, so scrollY2 is 0. The parent is
                            // told nothing was consumed and receives all of deltaY as unconsumed.
                            int scrollY2 = getScrollY() - scrollY;
                            if (dispatchNestedScroll(0, scrollY2, 0, deltaY - scrollY2, this.scrollOffset)) {
                                // When the parent moved this view, lastMotionY and the tracked
                                // event shift by the same amount.
                                this.lastMotionY -= this.scrollOffset[1];
                                trackedEvent.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                                this.nestedYOffset += this.scrollOffset[1];
                            }
                        }
                    }
                }
            } else {
                // A release flings or springs back only if a drag was in progress.
                if (this.isBeingDragged) {
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    // Computes velocity in pixels per second, capped at maximumFlingVelocity.
                    velocityTracker3.computeCurrentVelocity(1000, this.maximumFlingVelocity);
                    int yVelocity = (int) velocityTracker3.getYVelocity(this.activePointerId);
                    if (Math.abs(yVelocity) > this.minimumFlingVelocity) {
                        // Negated because a finger moving up gives a negative velocity, while the
                        // content should scroll toward larger scrollY.
                        int flingVelocityY = -yVelocity;
                        int scrollY3 = getScrollY();
                        boolean canFling = true;
                        // There is no fling when already at the top moving up, or at
                        // getScrollRange() moving down. For example, scrollY 0 with flingVelocityY
                        // -3000 gives canFling false, which is passed to the parent as not
                        // consumed.
                        if (scrollY3 <= 0 && flingVelocityY <= 0 || scrollY3 >= getScrollRange() && flingVelocityY >= 0) {
                            canFling = false;
                        }
                        float velocityY = (float) flingVelocityY;
                        // If the parent takes the whole fling in the pre-fling step, nothing more
                        // happens here. Otherwise the parent is told about the fling and whether
                        // this view will consume it.
                        if (!dispatchNestedPreFling(0.0f, velocityY)) {
                            dispatchNestedFling(0.0f, velocityY, canFling);
                            if (canFling && getChildCount() > 0) {
                                int height = (getHeight() - getPaddingBottom()) - getPaddingTop();
                                int childHeight = getChildAt(0).getHeight();
                                OverScroller scrollerCompat = this.scroller;
                                int scrollX = getScrollX();
                                int scrollY4 = getScrollY();
                                // With a height of 1000, no padding and a first child 3000 tall,
                                // max is 2000 and overscrollY is 500, half the visible height.
                                int max = Math.max(0, childHeight - height);
                                int overscrollY = height / 2;
                                scrollerCompat.fling(scrollX, scrollY4, 0, flingVelocityY, 0, 0, 0, max, 0, overscrollY);
                                ViewCompat.postInvalidateOnAnimation(this);
                            }
                        }
                    } else if (this.scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }
                this.activePointerId = -1;
                this.isBeingDragged = false;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                }
                stopNestedScroll();
            }
        } else {
            // A touch during a fling claims the gesture at once and stops the fling where it is.
            boolean isFlinging = !this.scroller.isFinished();
            this.isBeingDragged = isFlinging;
            if (isFlinging) {
                ViewParent parent2 = getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(true);
                }
            }
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }
            this.lastMotionY = (int) motionEvent.getY();
            this.activePointerId = motionEvent.getPointerId(0);
            // Starts the nested scroll for the new gesture, so the parent can receive pre-scrolls
            // from the first move.
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        }
        VelocityTracker velocityTracker5 = this.velocityTracker;
        if (velocityTracker5 != null) {
            // The offset copy is the one tracked, so velocity ignores any movement the parent
            // caused.
            velocityTracker5.addMovement(trackedEvent);
        }
        trackedEvent.recycle();
        // WebView still gets the original event, so page scrolling and clicks keep working
        // alongside the nested reports.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Delegates to the helper, so it cannot run before childHelper exists, and the constructor
        // calls it only after creating the helper.
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Sets up the reusable arrays, the no-pointer state, the scroller and the scaled
        // ViewConfiguration limits before enabling nested scrolling.
        super(context, attributeSet, defStyleAttr);
        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        this.isBeingDragged = false;
        this.activePointerId = -1;
        // Turns off the view's own overscroll effect, so going past the edges is left to the
        // scroller's fling overscroll and springBack.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        this.childHelper = new NestedScrollingChildHelper(this);
        // Runs last because it delegates to the childHelper created on the line above.
        setNestedScrollingEnabled(true);
    }
}
