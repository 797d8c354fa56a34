/*
 * Binds a card layout whose CardView root wraps a ConstraintLayout holding an image, a gradient, a
 * title, a subtitle, a rating snippet, tag views and a ViewStub for media, and hands these to
 * GradientMediaBindingBase. Slots 1 and 2 have no entry in the id table, so they come from the
 * views' binding tags; slots 3 to 13 come from ids. The stub is wrapped in a ViewStubProxy tied to
 * this binding. After clearing the dirty flag, executeBindings also runs the bindings of the
 * stub's layout once it has been inflated, so the card and its media update in the same pass.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public final class GradientMediaCardBinding extends GradientMediaBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_right_action_container, 3);
        sViewsWithIds.put(com.appsflyer.R.id.image, 4);
        sViewsWithIds.put(R.id.mediaStub, 5);
        sViewsWithIds.put(R.id.gradient_view, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_subtitle, 8);
        sViewsWithIds.put(R.id.rating_snippet, 9);
        sViewsWithIds.put(R.id.separator1, 10);
        sViewsWithIds.put(R.id.circular_views_switcher, 11);
        sViewsWithIds.put(R.id.image_tag_text, 12);
        sViewsWithIds.put(R.id.tag_triangle_view, 13);
    }

    public GradientMediaCardBinding(final DataBindingComponent bindingComponent, final View[] rootViews) {
        // Fourteen slots: 0 for the CardView root, 1 and 2 for views found by binding tag, and 3
        // to 13 from the table above.
        this(bindingComponent, rootViews, ViewDataBinding.mapBindings(bindingComponent, rootViews, 14, null, GradientMediaCardBinding.sViewsWithIds));
    }

    private GradientMediaCardBinding(final DataBindingComponent bindingComponent, final View[] rootViews, final Object[] mapBindings) {
        // Wrapped so the media layout can be inflated later. Until then only the ViewStub is in
        // the tree.
        // Slot 2's LinearLayout goes to the base directly. All views are passed in the base's
        // parameter order, not the slot order.
        super(bindingComponent, rootViews[0], ((View)mapBindings[6]), ((ZRoundedImageView)mapBindings[4]), ((ZTextView)mapBindings[12]), (new ViewStubProxy((ViewStub)mapBindings[5])), ((View)mapBindings[3]), ((RatingSnippetItem)mapBindings[9]), (LinearLayout)mapBindings[2], ((View)mapBindings[13]), ((ZTextView)mapBindings[8]), ((ZTextView)mapBindings[7]));
        // Views of the slots, as the base constructor received them.
        final LinearLayout circularViewsSwitcher = (LinearLayout)mapBindings[11];
        final View gradient = (View)mapBindings[6];
        final ZRoundedImageView image = (ZRoundedImageView)mapBindings[4];
        final ZTextView imageTagText = (ZTextView)mapBindings[12];
        final View outerRightActionContainer = (View)mapBindings[3];
        final RatingSnippetItem ratingSnippet = (RatingSnippetItem)mapBindings[9];
        final View separator = (View)mapBindings[10];
        final View tagTriangleView = (View)mapBindings[13];
        final ZTextView tvSubtitle = (ZTextView)mapBindings[8];
        final ZTextView tvTitle = (ZTextView)mapBindings[7];
        // invalidateAll overwrites this value at the end of the constructor, setting the single
        // pending bit.
        this.mDirtyFlags = -1L;
        ((CardView)mapBindings[0]).setTag((Object)null);
        ((ConstraintLayout)mapBindings[1]).setTag((Object)null);
        // link the stub proxy to the binding that contains it
        this.mediaStub.setContainingBinding(this);
        // Clears the tag of the base's gradientView as well, after the containers in slots 0 and
        // 1.
        this.gradientView.setTag((Object)null);
        // Attaches this binding to each root view so it can be looked up from them later.
        this.setRootTag(rootViews);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // binding of the inflated stub layout, if it has been inflated
        final ViewDataBinding rootBinding = this.mediaStub.getBinding();
        if (rootBinding != null) {
            // Runs the media layout's pending bindings now, in this pass, instead of waiting for
            // its own scheduled rebind.
            ViewDataBinding.executeBindingsOn(rootBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag is checked; pending work in the inflated media layout is
            // not counted.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which will also flush the stub's binding if the stub has been
        // inflated.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Reports every field change as not affecting this binding, so none causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Stores nothing: any variable id and value are reported as set.
        return true;
    }
}
