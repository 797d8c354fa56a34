/*
 * Connects a restaurant menu screen of 71 mapped slots to superclass fields. Two ViewStubs are
 * wrapped in ViewStubProxy objects, and an item_res_info_bar include is nested as headerContent.
 * The single variable, a ResInfoBarViewModel with id 480, is passed down to that nested binding.
 * setViewModel and onFieldChange set dirty bits. executeBindings takes a snapshot of those bits,
 * clears them, and pushes the view model into headerContent when bit 1 or bit 4 is set. It then
 * runs pending work in headerContent and in any stub binding that has been inflated.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class ResMenuBindingImpl extends RestaurantHeaderBinding3 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // Bit 1: view model, bit 2: included info bar, bit 4: full rebind.
    public long dirtyFlags = -1;

    static {
        // Sized for 71 binding slots. This must equal the count passed to mapBindings in the
        // constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(71);
        INCLUDES = includedLayouts;
        String[] strArr = {"item_res_info_bar"};
        // The view in slot 2 contains the item_res_info_bar include, and mapBindings stores that
        // include's binding, not a View, in slot 5.
        includedLayouts.setIncludes(2, strArr, new int[]{5}, new int[]{R.layout.item_res_info_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 0, 1, 2 and 5 are missing from this table; they are reached through layout tags or
        // the include.
        sparseIntArray.put(R.id.bottom_container_v1, 3);
        sparseIntArray.put(R.id.cartFullPageDummy, 4);
        sparseIntArray.put(R.id.video_container, 6);
        sparseIntArray.put(R.id.top_video_stub, 7);
        sparseIntArray.put(R.id.gradient_layer, 8);
        sparseIntArray.put(R.id.muteButton, 9);
        sparseIntArray.put(R.id.top_video_title, 10);
        sparseIntArray.put(R.id.dragButton, 11);
        sparseIntArray.put(R.id.resMenuCartAppBarLayout, 12);
        sparseIntArray.put(R.id.collapsingLayout, 13);
        sparseIntArray.put(R.id.header_container, 14);
        sparseIntArray.put(R.id.header_image, 15);
        sparseIntArray.put(R.id.header_lottie, 16);
        sparseIntArray.put(R.id.bill_board_view_stub, 17);
        sparseIntArray.put(R.id.top_image, 18);
        sparseIntArray.put(R.id.rootLayout, 19);
        sparseIntArray.put(R.id.recyclerView, 20);
        sparseIntArray.put(R.id.menu_res_review_tabs_layout, 21);
        sparseIntArray.put(R.id.obpHeaderRecyclerView, 22);
        sparseIntArray.put(R.id.orp_shimmer_layout, 23);
        sparseIntArray.put(R.id.toolbar_restaurant, 24);
        sparseIntArray.put(R.id.toolbar_arrow_back, 25);
        sparseIntArray.put(R.id.restaurantNameToolbar, 26);
        sparseIntArray.put(R.id.titleImage, 27);
        sparseIntArray.put(R.id.subtitleToolbar, 28);
        sparseIntArray.put(R.id.rightItemsBarrier, 29);
        sparseIntArray.put(R.id.buttonToolbar, 30);
        sparseIntArray.put(R.id.buttonToolbarIcon, 31);
        sparseIntArray.put(R.id.buttonToolbarText, 32);
        sparseIntArray.put(R.id.search_bar, 33);
        sparseIntArray.put(R.id.toolbarRestaurantBottomSeparator, 34);
        sparseIntArray.put(R.id.frame_menu_res_review_container, 35);
        sparseIntArray.put(R.id.menu_res_review_view_pager, 36);
        sparseIntArray.put(R.id.res_shimmer_layout, 37);
        sparseIntArray.put(R.id.ll_buttons, 38);
        sparseIntArray.put(R.id.search_container, 39);
        sparseIntArray.put(R.id.choose_sides_bg_container, 40);
        sparseIntArray.put(R.id.choose_sides_container, 41);
        sparseIntArray.put(R.id.menuFabTopRightContainer, 42);
        sparseIntArray.put(R.id.menuFabTopRight, 43);
        sparseIntArray.put(R.id.fragment_container, 44);
        sparseIntArray.put(R.id.cart_bg_container, 45);
        sparseIntArray.put(R.id.cart_container, 46);
        sparseIntArray.put(R.id.cart_full_container, 47);
        sparseIntArray.put(R.id.bottom_button_parent, 48);
        sparseIntArray.put(R.id.bottom_button, 49);
        sparseIntArray.put(R.id.noContentView, 50);
        sparseIntArray.put(R.id.container_restaurant_call_fragment, 51);
        sparseIntArray.put(R.id.no_cvv_flow_container, 52);
        sparseIntArray.put(R.id.background_view, 53);
        sparseIntArray.put(R.id.bottom_background_view, 54);
        sparseIntArray.put(R.id.top_container, 55);
        sparseIntArray.put(R.id.tab_container, 56);
        sparseIntArray.put(R.id.section_view, 57);
        sparseIntArray.put(R.id.tab_snippet_container, 58);
        sparseIntArray.put(R.id.review_header_background, 59);
        sparseIntArray.put(R.id.review_section_background, 60);
        sparseIntArray.put(R.id.review_footer_background, 61);
        sparseIntArray.put(R.id.button_separator, 62);
        sparseIntArray.put(R.id.header_action, 63);
        sparseIntArray.put(R.id.toolbar_action, 64);
        sparseIntArray.put(R.id.status_bar_spacer, 65);
        sparseIntArray.put(R.id.insets_view, 66);
        sparseIntArray.put(R.id.review_container, 67);
        sparseIntArray.put(R.id.menu_container, 68);
        sparseIntArray.put(R.id.menu_tab_view, 69);
        sparseIntArray.put(R.id.header_view, 70);
    }

    public ResMenuBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 71 must match the IncludedLayouts size, because every slot index up to 70 is read from
        // the returned array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 71, INCLUDES, VIEW_IDS));
    }

    private ResMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slots 17 and 7 are ViewStubs; wrapping them in ViewStubProxy lets this binding reach the
        // binding of the layout each stub inflates later.
        super(dataBindingComponent, view, new ViewStubProxy((ViewStub) mapBindings[17]), (ZButton) mapBindings[49], (FrameLayout) mapBindings[48], (android.view.ViewGroup) mapBindings[3], (LinearLayout) mapBindings[30], (ZIconFontTextView) mapBindings[31], (ZTextView) mapBindings[32], (View) mapBindings[4], (CollapsingToolbarLayout) mapBindings[13], (ZIconFontTextView) mapBindings[11], (View) mapBindings[8], (ConstraintLayout) mapBindings[14], (ZRoundedImageView) mapBindings[15], (ZLottieAnimationView) mapBindings[16], (LinearLayout) mapBindings[38], (FrameLayout) mapBindings[42], (ZSwitcherTabLayout) mapBindings[21], (NoSwipeViewPager) mapBindings[36], (ZIconFontTextView) mapBindings[9], (Container) mapBindings[22], (ShimmerView) mapBindings[23], (Container) mapBindings[20], (FiveSectionBinding) mapBindings[5], (AppBarLayout) mapBindings[12], (ZTextView) mapBindings[26], (CoordinatorLayout) mapBindings[0], (LinearLayout) mapBindings[19], (ZTextView) mapBindings[33], (ZTextView) mapBindings[28], (ZRoundedImageView) mapBindings[27], (ZIconFontTextView) mapBindings[25], (ConstraintLayout) mapBindings[2], (Toolbar) mapBindings[24], (ZRoundedImageView) mapBindings[18], new ViewStubProxy((ViewStub) mapBindings[7]), (ZTextView) mapBindings[10], (FrameLayout) mapBindings[6], (View) mapBindings[53], (View) mapBindings[54], (FrameLayout) mapBindings[55], (FrameLayout) mapBindings[56], (View) mapBindings[57], (FrameLayout) mapBindings[58], (View) mapBindings[59], (View) mapBindings[60], (View) mapBindings[61], (View) mapBindings[62], (View) mapBindings[63], (View) mapBindings[64], (View) mapBindings[65], (View) mapBindings[66], (FrameLayout) mapBindings[46], (FrameLayout) mapBindings[67], (FrameLayout) mapBindings[68], (View) mapBindings[69], (ConstraintLayout) mapBindings[70]);
        ZButton zButton = (ZButton) mapBindings[49];
        FrameLayout frameLayout = (FrameLayout) mapBindings[48];
        View view2 = (View) mapBindings[3];
        LinearLayout linearLayout = (LinearLayout) mapBindings[30];
        ZIconFontTextView zIconFontTextView = (ZIconFontTextView) mapBindings[31];
        ZTextView zTextView = (ZTextView) mapBindings[32];
        View view3 = (View) mapBindings[45];
        FrameLayout frameLayout2 = (FrameLayout) mapBindings[46];
        FrameLayout frameLayout3 = (FrameLayout) mapBindings[47];
        View view4 = (View) mapBindings[4];
        View view5 = (View) mapBindings[40];
        FrameLayout frameLayout4 = (FrameLayout) mapBindings[41];
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) mapBindings[13];
        FrameLayout frameLayout5 = (FrameLayout) mapBindings[51];
        ZIconFontTextView zIconFontTextView2 = (ZIconFontTextView) mapBindings[11];
        FrameLayout frameLayout6 = (FrameLayout) mapBindings[44];
        FrameLayout frameLayout7 = (FrameLayout) mapBindings[35];
        View view6 = (View) mapBindings[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[14];
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) mapBindings[15];
        ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) mapBindings[16];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[38];
        MenuFab menuFab = (MenuFab) mapBindings[43];
        FrameLayout frameLayout8 = (FrameLayout) mapBindings[42];
        ZSwitcherTabLayout zSwitcherTabLayout = (ZSwitcherTabLayout) mapBindings[21];
        NoSwipeViewPager noSwipeViewPager = (NoSwipeViewPager) mapBindings[36];
        ZIconFontTextView zIconFontTextView3 = (ZIconFontTextView) mapBindings[9];
        NoContentView noContentView = (NoContentView) mapBindings[50];
        FrameLayout frameLayout9 = (FrameLayout) mapBindings[52];
        Container container = (Container) mapBindings[22];
        ShimmerView shimmerView = (ShimmerView) mapBindings[23];
        Container container2 = (Container) mapBindings[20];
        FiveSectionBinding fiveSectionBinding = (FiveSectionBinding) mapBindings[5];
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[12];
        ShimmerView shimmerView2 = (ShimmerView) mapBindings[37];
        ZTextView zTextView2 = (ZTextView) mapBindings[26];
        Barrier barrier = (Barrier) mapBindings[29];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        LinearLayout linearLayout3 = (LinearLayout) mapBindings[19];
        ZTextView zTextView3 = (ZTextView) mapBindings[33];
        FrameLayout frameLayout10 = (FrameLayout) mapBindings[39];
        ZTextView zTextView4 = (ZTextView) mapBindings[28];
        ZRoundedImageView zRoundedImageView2 = (ZRoundedImageView) mapBindings[27];
        ZIconFontTextView zIconFontTextView4 = (ZIconFontTextView) mapBindings[25];
        ZTextView zTextView5 = (ZTextView) mapBindings[10];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings[2];
        Toolbar toolbar = (Toolbar) mapBindings[24];
        View view7 = (View) mapBindings[34];
        FrameLayout frameLayout11 = (FrameLayout) mapBindings[6];
        // Attaching this binding as the container lets the proxy bind the stub's layout when it
        // inflates, and makes getBinding return non-null afterwards.
        this.headerStub.setContainingBinding(this);
        ((LinearLayout) mapBindings[1]).setTag((Object) null);
        // Registers the included info-bar binding so that it is rebound together with this one.
        setContainedBinding(this.headerContent);
        this.coordinator.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.bottomStub.setContainingBinding(this);
        setRootTag(view);
        // Starts with bit 4, which guarantees that the first executeBindings pushes the view model
        // into headerContent.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock; a setViewModel call after this
            // point sets its bit again and is handled on the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResInfoBarViewModel resInfoBarViewModel = this.mViewModel;
        // 5 is bit 1 (view model set or wholly changed) plus bit 4 (invalidateAll). For example,
        // after invalidateAll the flags are 4, and 4 & 5 = 4, so the model is pushed. Bit 2 alone,
        // from the include, gives 2 & 5 = 0, so nothing is pushed.
        if ((flags & 5) != 0) {
            this.headerContent.setViewModel(resInfoBarViewModel);
        }
        // Flushes the nested header binding now, so the view model it has just received is applied
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.headerContent);
        // getBinding is null until the stub has been inflated, so stub bindings are only executed
        // after inflation.
        ViewDataBinding viewDataBinding = this.headerStub.getBinding();
        if (viewDataBinding != null) {
            ViewDataBinding.executeBindingsOn(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.bottomStub.getBinding();
        if (viewDataBinding2 != null) {
            ViewDataBinding.executeBindingsOn(viewDataBinding2);
        }
    }

    @Override
    public final void setViewModel(ResInfoBarViewModel resInfoBarViewModel) {
        // Registers the model as local field 0, so its change notifications come back through
        // onFieldChange with localFieldId 0; a later call replaces the earlier registration.
        updateRegistration(0, resInfoBarViewModel);
        this.mViewModel = resInfoBarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 480 is the same variable id that setVariable accepts.
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the nested header also counts as pending here.
        if (this.headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bits 1 and 2 are dropped, because bit 4 alone already
            // makes executeBindings push the model.
            this.dirtyFlags = 4;
        }
        // Also invalidates the header binding so that all of its own views are redrawn.
        this.headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model. Only fieldId 0, a whole-object change, marks it dirty;
        // notifications for individual properties return false and are ignored.
        if (localFieldId == 0) {
            ResInfoBarViewModel resInfoBarViewModel = (ResInfoBarViewModel) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // Local field 1 is the included binding. Its whole-object change sets bit 2, which makes
        // the binding pending but does not by itself re-push the model.
        if (localFieldId != 1) {
            return false;
        }
        FiveSectionBinding fiveSectionBinding = (FiveSectionBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested header the same lifecycle owner as this binding.
        this.headerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 480 is accepted; other ids return false. A value of the wrong type
        // fails with a ClassCastException in the cast below.
        if (480 != variableId) {
            return false;
        }
        setViewModel((ResInfoBarViewModel) variable);
        return true;
    }
}
