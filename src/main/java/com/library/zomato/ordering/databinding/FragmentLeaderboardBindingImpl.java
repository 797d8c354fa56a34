/*
 * Fills the leaderboard binding from a view tree in one mapBindings pass over twenty slots. The
 * pass yields the root FrameLayout, two tagged LinearLayouts, the sticky header container, four
 * included header and tooltip bindings, and twelve views found by id. The four included bindings
 * are the only observed fields, and a change in any of them sets one dirty bit. executeBindings
 * clears the bits and runs each child binding in turn. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all visit the children in the same order: prize header,
 * month header, user header, then tooltip.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.stickyScrollView.ui.AdvancedStickyScrollView;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 to 3 are tagged containers, 4 to 7 included bindings, and 8 to 19 views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Container slot 1 holds layout_lb_prize_header, bound to slot 4; container slot 2 holds
        // tooltip_leaderboard, bound to slot 7.
        sIncludes.setIncludes(1, new String[] {"layout_lb_prize_header"}, new int[] {4}, new int[] {R.layout.layout_lb_prize_header});
        sIncludes.setIncludes(2, new String[] {"tooltip_leaderboard"}, new int[] {7}, new int[] {R.layout.tooltip_leaderboard});
        // One include entry can list several layouts; names, slot indices and layout ids are
        // matched by position, so month goes to slot 5 and user to slot 6.
        sIncludes.setIncludes(3, new String[] {"layout_lb_month_header", "layout_lb_user_header"}, new int[] {5, 6}, new int[] {R.layout.layout_lb_month_header, R.layout.layout_lb_user_header});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts read; for example, toolbar_layout goes to
        // slot 8, which becomes the AppBarLayout argument.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.llTopToolbar, 9);
        sViewsWithIds.put(R.id.tvScreenTitle, 10);
        sViewsWithIds.put(R.id.tagLocation, 11);
        sViewsWithIds.put(R.id.tvScreenSubtitle, 12);
        sViewsWithIds.put(R.id.topRightButton, 13);
        sViewsWithIds.put(R.id.scrollViewParent, 14);
        sViewsWithIds.put(R.id.ivShadowTooltip, 15);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 16);
        sViewsWithIds.put(R.id.rvLeaderBoard, 17);
        sViewsWithIds.put(R.id.overlay, 18);
        sViewsWithIds.put(R.id.ncvLeaderboard, 19);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The containers at slots 1 and 2 have no public field and are used here only to clear their
     * tags.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;


    public FragmentLeaderboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per included binding, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[15]
            , (LayoutLbMonthHeaderBinding) bindings[5]
            , (LayoutLbPrizeHeaderBinding) bindings[4]
            , (TooltipLeaderboardBinding) bindings[7]
            , (LinearLayout) bindings[9]
            , (LayoutLbUserHeaderBinding) bindings[6]
            , (NoContentView) bindings[19]
            , (NitroOverlay) bindings[18]
            , (ZTouchInterceptRecyclerView) bindings[17]
            , (AdvancedStickyScrollView) bindings[14]
            , (LinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[16]
            , (ZTag) bindings[11]
            , (AppBarLayout) bindings[8]
            , (ZButton) bindings[13]
            , (ZTextView) bindings[12]
            , (ZTextView) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // stickyHeaderViews is also found by tag at slot 3, so its tag is cleared like the other
        // containers.
        this.stickyHeaderViews.setTag(null);
        // Each included binding is registered as a child so that it is rebound together with this
        // one.
        setContainedBinding(this.llMonthHeader);
        setContainedBinding(this.llPrizeHeader);
        setContainedBinding(this.llToolTip);
        setContainedBinding(this.llUserInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit and sits above the four per-child bits 0x1 to 0x8.
            mDirtyFlags = 0x10L;
        }
        llPrizeHeader.invalidateAll();
        llMonthHeader.invalidateAll();
        llUserInfo.invalidateAll();
        llToolTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first pending source, checking this binding's own bits before the
        // children.
        if (llPrizeHeader.hasPendingBindings()) {
            return true;
        }
        if (llMonthHeader.hasPendingBindings()) {
            return true;
        }
        if (llUserInfo.hasPendingBindings()) {
            return true;
        }
        if (llToolTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held: the id and value are ignored, and every call returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so LiveData observed inside the included layouts follows
        // the same lifecycle.
        this.llPrizeHeader.setLifecycleOwner(lifecycleOwner);
        this.llMonthHeader.setLifecycleOwner(lifecycleOwner);
        this.llUserInfo.setLifecycleOwner(lifecycleOwner);
        this.llToolTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children: 0 is the tooltip, 1 the month header, 2 the prize
        // header and 3 the user header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlToolTip((TooltipLeaderboardBinding) object, fieldId);
            case 1 :
                return onChangeLlMonthHeader((LayoutLbMonthHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLlPrizeHeader((LayoutLbPrizeHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLlUserInfo((LayoutLbUserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlToolTip(TooltipLeaderboardBinding LlToolTip, int fieldId) {
        // Only fieldId 0, a change of the whole child, sets bit 0x1 and returns true so that a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlMonthHeader(LayoutLbMonthHeaderBinding LlMonthHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPrizeHeader(LayoutLbPrizeHeaderBinding LlPrizeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlUserInfo(LayoutLbUserHeaderBinding LlUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because this binding has no expressions of
            // its own; the child calls below do the work.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, in the same order invalidateAll
        // uses.
        executeBindingsOn(llPrizeHeader);
        executeBindingsOn(llMonthHeader);
        executeBindingsOn(llUserInfo);
        executeBindingsOn(llToolTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
