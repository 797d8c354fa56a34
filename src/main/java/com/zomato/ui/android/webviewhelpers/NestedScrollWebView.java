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
     * Pointer ID being tracked; -1 means none.
     */
    public int activePointerId;
    public NestedScrollingChildHelper childHelper;
    public boolean isBeingDragged;
    /**
     * Previous touch Y used for the drag delta. It is adjusted whenever a nested scroll moves this
     * view.
     */
    public int lastMotionY;
    public int maximumFlingVelocity;
    public int minimumFlingVelocity;
    /**
     * Total shift of this view from nested scrolling in the current gesture. It is reset on each
     * down and applied to the copy fed to the velocity tracker.
     */
    public int nestedYOffset;
    public OverScroller scroller;
    /**
     * Reused two-slot buffers laid out as [x, y]; only index 1 is read.
     */
    public final int[] scrollConsumed;
    public final int[] scrollOffset;
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public NestedScrollWebView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * When the active pointer lifts, tracking moves to another pointer. The velocity history is
     * cleared so the switch does not read as a fling.
     */
    public final void onSecondaryPointerUp(MotionEvent motionEvent) {
        // Pointer index sits in bits 8-15 of the action; 0x0106 gives index 1.
        int action = (motionEvent.getAction() & 0xff00) >> 8;
        if (motionEvent.getPointerId(action) == this.activePointerId) {
            // Falls back to index 1 when index 0 lifts, otherwise to index 0. Lifting the second
            // of two fingers hands tracking to the first.
            int i = action == 0 ? 1 : 0;
            this.lastMotionY = (int) motionEvent.getY(i);
            this.activePointerId = motionEvent.getPointerId(i);
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.clear();
            }
        }
    }

    @Override
    public final boolean dispatchNestedFling(float f, float f2, boolean z) {
        return this.childHelper.dispatchNestedFling(f, f2, z);
    }

    @Override
    public final boolean dispatchNestedPreFling(float f, float f2) {
        return this.childHelper.dispatchNestedPreFling(f, f2);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return this.childHelper.dispatchNestedPreScroll(i, i2, iArr, iArr2, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return this.childHelper.dispatchNestedScroll(i, i2, i3, i4, iArr);
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    public int getScrollRange() {
        return computeVerticalScrollRange();
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    /**
     * Claims the gesture once a vertical move passes touch slop, so this view gets it instead of
     * the parent.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int i;
        int action = motionEvent.getAction();
        // A move during an active drag is claimed without further checks.
        if (action == 2 && this.isBeingDragged) {
            return true;
        }
        // Low byte of the action: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
        switch (action & 255) {
            case 0:
                this.lastMotionY = (int) motionEvent.getY();
                this.activePointerId = motionEvent.getPointerId(0);
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker2.clear();
                }
                this.velocityTracker.addMovement(motionEvent);
                this.scroller.computeScrollOffset();
                this.isBeingDragged = !this.scroller.isFinished();
                startNestedScroll(2);
                break;
            case 2:
                int i2 = this.activePointerId;
                // Ignored when no pointer is tracked or the tracked one is absent from this event.
                if (i2 != -1 && (i = motionEvent.findPointerIndex(i2)) != -1) {
                    int y = (int) motionEvent.getY(i);
                    if (Math.abs(y - this.lastMotionY) > this.touchSlop && (2 & getNestedScrollAxes()) == 0) {
                        this.isBeingDragged = true;
                        this.lastMotionY = y;
                        if (this.velocityTracker == null) {
                            this.velocityTracker = VelocityTracker.obtain();
                        }
                        this.velocityTracker.addMovement(motionEvent);
                        this.nestedYOffset = 0;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Stops ancestors from taking the rest of the gesture.
                            parent.requestDisallowInterceptTouchEvent(true);
                            break;
                        }
                    }
                }
                break;
            case 1:
            case 3:
                this.isBeingDragged = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                }
                if (this.scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                stopNestedScroll();
                break;
            case 6:
                onSecondaryPointerUp(motionEvent);
                break;
        }
        return this.isBeingDragged;
    }

    /**
     * Feeds each move to the nested scrolling parent before and after this view scrolls. The
     * WebView then handles the unchanged event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent2) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        // Copy shifted by nestedYOffset so the velocity tracker sees steady positions while the
        // view itself moves.
        MotionEvent obtain = MotionEvent.obtain(motionEvent2);
        int actionMasked = motionEvent2.getActionMasked();
        if (actionMasked == 0) {
            this.nestedYOffset = 0;
        }
        obtain.offsetLocation(0.0f, (float) this.nestedYOffset);
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        // A new finger becomes the active pointer, and the delta restarts from its
                        // position.
                        if (actionMasked == 5) {
                            int actionIndex = motionEvent2.getActionIndex();
                            this.lastMotionY = (int) motionEvent2.getY(actionIndex);
                            this.activePointerId = motionEvent2.getPointerId(actionIndex);
                        } else if (actionMasked == 6) {
                            onSecondaryPointerUp(motionEvent2);
                            this.lastMotionY = (int) motionEvent2.getY(motionEvent2.findPointerIndex(this.activePointerId));
                        }
                    } else {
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
                    int findPointerIndex = motionEvent2.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        int y = (int) motionEvent2.getY(findPointerIndex);
                        // Positive when the finger moves up, meaning the content scrolls down.
                        int i = this.lastMotionY - y;
                        if (dispatchNestedPreScroll(0, i, this.scrollConsumed, this.scrollOffset)) {
                            // The parent may consume part first: a delta of 30 with 10 consumed
                            // leaves 20.
                            i -= this.scrollConsumed[1];
                            obtain.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                            this.nestedYOffset += this.scrollOffset[1];
                        }
                        if (!this.isBeingDragged && Math.abs(i) > this.touchSlop) {
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            this.isBeingDragged = true;
                            // Slop is removed once as the drag starts, so content does not jump: a
                            // delta of 20 with a slop of 8 gives 12.
                            if (i > 0) {
                                i -= this.touchSlop;
                            } else {
                                i += this.touchSlop;
                            }
                        }
                        if (this.isBeingDragged) {
                            // Compensates for the view having moved along with the parent.
                            this.lastMotionY = y - this.scrollOffset[1];
                            int scrollY = getScrollY();
                            int scrollY2 = getScrollY() - scrollY;
                            if (dispatchNestedScroll(0, scrollY2, 0, i - scrollY2, this.scrollOffset)) {
                                this.lastMotionY -= this.scrollOffset[1];
                                obtain.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                                this.nestedYOffset += this.scrollOffset[1];
                            }
                        }
                    }
                }
            } else {
                if (this.isBeingDragged) {
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    // Velocity in pixels per second, capped at the scaled maximum.
                    velocityTracker3.computeCurrentVelocity(1000, this.maximumFlingVelocity);
                    int yVelocity = (int) velocityTracker3.getYVelocity(this.activePointerId);
                    if (Math.abs(yVelocity) > this.minimumFlingVelocity) {
                        // Scroll direction is the opposite of finger velocity.
                        int i2 = -yVelocity;
                        int scrollY3 = getScrollY();
                        boolean canFling = true;
                        // No own fling at the top moving up or at the bottom moving down. The
                        // fling is still offered to the parent.
                        if (scrollY3 <= 0 && i2 <= 0 || scrollY3 >= getScrollRange() && i2 >= 0) {
                            canFling = false;
                        }
                        float f = (float) i2;
                        // If the parent takes the pre-fling, this view does not fling.
                        if (!dispatchNestedPreFling(0.0f, f)) {
                            dispatchNestedFling(0.0f, f, canFling);
                            if (canFling && getChildCount() > 0) {
                                int height = (getHeight() - getPaddingBottom()) - getPaddingTop();
                                int height2 = getChildAt(0).getHeight();
                                OverScroller scrollerCompat = this.scroller;
                                int scrollX = getScrollX();
                                int scrollY4 = getScrollY();
                                // Fling bounds: a 1000 px viewport with a 2500 px child gives a
                                // maximum of 1500 and 500 px of overscroll.
                                int max = Math.max(0, height2 - height);
                                int i3 = height / 2;
                                scrollerCompat.fling(scrollX, scrollY4, 0, i2, 0, 0, 0, max, 0, i3);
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
            boolean z = !this.scroller.isFinished();
            this.isBeingDragged = z;
            if (z) {
                ViewParent parent2 = getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(true);
                }
            }
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }
            this.lastMotionY = (int) motionEvent2.getY();
            this.activePointerId = motionEvent2.getPointerId(0);
            // Requests a vertical nested scroll at the start of every gesture.
            startNestedScroll(2);
        }
        VelocityTracker velocityTracker5 = this.velocityTracker;
        if (velocityTracker5 != null) {
            velocityTracker5.addMovement(obtain);
        }
        // The copy is pooled, so it is recycled once the tracker has read it.
        obtain.recycle();
        // The original, unshifted event goes to the WebView for its own scrolling.
        return super.onTouchEvent(motionEvent2);
    }

    @Override
    public void setNestedScrollingEnabled(boolean z) {
        this.childHelper.setNestedScrollingEnabled(z);
    }

    @Override
    public final boolean startNestedScroll(int i) {
        return this.childHelper.startNestedScroll(i, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842885);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        this.isBeingDragged = false;
        // Starts with no tracked pointer.
        this.activePointerId = -1;
        setOverScrollMode(2);
        this.scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // Slop and fling limits are scaled to the screen density.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        this.childHelper = new NestedScrollingChildHelper(this);
        // Nested scrolling is on by default.
        setNestedScrollingEnabled(true);
    }
}
