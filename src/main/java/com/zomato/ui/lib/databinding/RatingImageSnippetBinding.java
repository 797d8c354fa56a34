/*
 * Binds a rating-and-image snippet whose ConstraintLayout root holds an image, a title, four
 * subtitles, a rating snippet, a price box, tags, image-tag containers, a top-right action and a
 * ViewStub for a media container. Every child view is found by id into slots 1 to 26. The base
 * constructor receives only the stub, wrapped in a ViewStubProxy tied to this binding. The rebind
 * cycle is a single dirty flag: construction and invalidateAll set it and schedule a pass, and
 * executeBindings clears it and then runs the bindings of the media layout if the stub has been
 * inflated.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.appsflyer.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView;

public final class RatingImageSnippetBinding extends RatingImageSnippetBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Keys are view ids drawn from two R classes; each value is the slot the view lands in,
        // from 1 (image) to 26 (topTitle).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.application.zomato.R.id.media_container_view_stub, 2);
        sViewsWithIds.put(com.application.zomato.R.id.bottom_right_image, 3);
        sViewsWithIds.put(com.application.zomato.R.id.bottom_right_text, 4);
        sViewsWithIds.put(com.application.zomato.R.id.image_bottom_barrier, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.application.zomato.R.id.subtitle1, 7);
        sViewsWithIds.put(com.application.zomato.R.id.subtitle2, 8);
        sViewsWithIds.put(com.application.zomato.R.id.note_image, 9);
        sViewsWithIds.put(com.application.zomato.R.id.subtitle3, 10);
        sViewsWithIds.put(com.application.zomato.R.id.subtitle4, 11);
        sViewsWithIds.put(com.application.zomato.R.id.bottom_barrier, 12);
        sViewsWithIds.put(com.application.zomato.R.id.rating_snippet, 13);
        sViewsWithIds.put(com.application.zomato.R.id.price_box, 14);
        sViewsWithIds.put(com.application.zomato.R.id.price_title, 15);
        sViewsWithIds.put(com.application.zomato.R.id.price_subtitle, 16);
        sViewsWithIds.put(com.application.zomato.R.id.left_barrier, 17);
        sViewsWithIds.put(com.application.zomato.R.id.topLeftTag, 18);
        sViewsWithIds.put(com.application.zomato.R.id.image_tag_top_container, 19);
        sViewsWithIds.put(com.application.zomato.R.id.image_tag_top_container_1, 20);
        sViewsWithIds.put(com.application.zomato.R.id.image_tag_top_container_2, 21);
        sViewsWithIds.put(com.application.zomato.R.id.horizontalScrollVIew, 22);
        sViewsWithIds.put(com.application.zomato.R.id.bottom_text, 23);
        sViewsWithIds.put(com.application.zomato.R.id.top_right_action_container, 24);
        sViewsWithIds.put(com.application.zomato.R.id.top_right_action, 25);
        sViewsWithIds.put(com.application.zomato.R.id.topTitle, 26);
    }

    public RatingImageSnippetBinding(final DataBindingComponent bindingComponent, final View root) {
        // The array length must exceed the highest slot: topTitle sits in slot 26, so 27 slots are
        // needed, with slot 0 holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, RatingImageSnippetBinding.sViewsWithIds));
    }

    private RatingImageSnippetBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The stub reaches the base as a ViewStubProxy, so the media container can be inflated on
        // demand and its binding reached afterwards.
        super(bindingComponent, root, (new ViewStubProxy((ViewStub)mapBindings[2])));
        // Views of the slots, as the base constructor received them.
        final Barrier bottomBarrier = (Barrier)mapBindings[12];
        final ZLottieAnimationView bottomRightImage = (ZLottieAnimationView)mapBindings[3];
        final ZTextView bottomRightText = (ZTextView)mapBindings[4];
        final ZStaticTextView bottomText = (ZStaticTextView)mapBindings[23];
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)mapBindings[22];
        final ZRoundedImageView image = (ZRoundedImageView)mapBindings[1];
        final Barrier imageBottomBarrier = (Barrier)mapBindings[5];
        final ImageBottomContainerView imageTagTopContainer = (ImageBottomContainerView)mapBindings[19];
        final ImageBottomContainerView imageTagTopContainer1 = (ImageBottomContainerView)mapBindings[20];
        final ImageBottomContainerView imageTagTopContainer2 = (ImageBottomContainerView)mapBindings[21];
        final Barrier leftBarrier = (Barrier)mapBindings[17];
        final ZRoundedImageView noteImage = (ZRoundedImageView)mapBindings[9];
        final LinearLayout priceBox = (LinearLayout)mapBindings[14];
        final ZStaticTextView priceSubtitle = (ZStaticTextView)mapBindings[16];
        final ZStaticTextView priceTitle = (ZStaticTextView)mapBindings[15];
        final RatingSnippetItem ratingSnippet = (RatingSnippetItem)mapBindings[13];
        final ZStaticTextView subtitle1 = (ZStaticTextView)mapBindings[7];
        final ZStaticTextView subtitle2 = (ZStaticTextView)mapBindings[8];
        final ZStaticTextView subtitle3 = (ZStaticTextView)mapBindings[10];
        final ZStaticTextView subtitle4 = (ZStaticTextView)mapBindings[11];
        final ZStaticTextView title = (ZStaticTextView)mapBindings[6];
        final ZTag topLeftTag = (ZTag)mapBindings[18];
        final ZButton topRightAction = (ZButton)mapBindings[25];
        final FrameLayout topRightActionContainer = (FrameLayout)mapBindings[24];
        final ZStaticTextView topTitle = (ZStaticTextView)mapBindings[26];
        // invalidateAll overwrites this value at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        // link the stub proxy to the binding that contains it
        this.mediaContainerViewStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Sets the pending bit and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the stub's bindings run, so an invalidate that arrives
            // during that work marks a new pass rather than being lost.
            this.mDirtyFlags = 0L;
        }
        // binding of the inflated stub layout, if it has been inflated
        final ViewDataBinding rootBinding = this.mediaContainerViewStub.getBinding();
        if (rootBinding != null) {
            // Runs the media layout's pending bindings now, so it updates in the same pass as this
            // snippet.
            ViewDataBinding.executeBindingsOn(rootBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reflects only this binding's flag, not whether the inflated media layout has pending
            // work.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind only schedules the pass and does not run it.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field change matters here, so none ever causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Stores nothing: any variable id and value are reported as set.
        return true;
    }
}
