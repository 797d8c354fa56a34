/*
 * Fills a shimmer-style review item from a ReviewTextViewModel. executeBindings copies its title,
 * subtitle, body and image URL into the inherited views. The model is stored in the inherited
 * sixthView and observed under local id 0, so its change notifications mark the content dirty.
 * Corner radii are applied only on full invalidation.
 */
package com.zomato.library.mediakit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.databinding.ShimmerItemBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewTextViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Fills the inherited item views from a ReviewTextViewModel held in sixthView. Dirty bits: 0x1
 * means extraView was set or changed, and 0x2 means full invalidation.
 */
public final class ReviewTagItemBinding extends ShimmerItemBinding {

    /**
     * Maps the name container to slot 6 so that mapBindings finds it; no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.name_container, 6);
    }

    public ReviewTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 go to the superclass, and 6 is the name container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ReviewTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (ZTag) bindings[3],
            (RoundedImageView) bindings[1],
            (ZTextView) bindings[2],
            (ZTextView) bindings[4],
            (ZTextView) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to locate each view.
        this.fourthView.setTag(null);
        this.fifthView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int extraViewVisibility = 0;
        // Cast at bind time, so a sixthView of any other type throws ClassCastException.
        ReviewTextViewModel extraView = (ReviewTextViewModel) sixthView;
        String extraViewImageUrl = null;
        String extraViewSubtitleText = null;
        String extraViewTitleText = null;
        String extraViewBodyText = null;
        // Mask 0x3 refreshes the content on either a model change or full invalidation.
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0 && extraView != null) {
            // the tag and the root view are hidden when the subtitle is empty
            extraViewVisibility = TextUtils.isEmpty(extraView.subtitleText) ? View.GONE : View.VISIBLE;
            extraViewImageUrl = extraView.imageUrl;
            extraViewSubtitleText = extraView.subtitleText;
            extraViewTitleText = extraView.titleText;
            extraViewBodyText = extraView.bodyText;
        }
        // With a null model the visibility stays 0, which is View.VISIBLE, while the image URL and
        // all texts are null, so the previous item's text is cleared.
        if (bindFlags != 0) {
            this.fourthView.setVisibility(extraViewVisibility);
            ViewUtils2.loadImageOrHide((RoundedImageView) this.fifthView, extraViewImageUrl, true);
            this.rootLayout.setVisibility(extraViewVisibility);
            TextViewBindingAdapter.setText((ZTextView) this.firstView, extraViewTitleText);
            TextViewBindingAdapter.setText((ZTextView) this.secondView, extraViewSubtitleText);
            TextViewBindingAdapter.setText((ZTextView) this.thirdView, extraViewBodyText);
        }
        // Corner radii depend only on resources and not on the model, so they are set once per
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zomato.ui.lib.utils.ViewUtils2.setCornerRadius((ZTag) this.fourthView, this.fourthView.getResources().getDimension(R.dimen.corner_radius_small));
            com.zomato.ui.lib.utils.ViewUtils2.setCornerRadius(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Only id 136 is accepted, and any other id returns false. The value is cast before it
            // is stored, so a value of another type throws here.
            if (136 == variableId) {
                ReviewTextViewModel ExtraView = (ReviewTextViewModel) variable;
                // Observes under local id 0, so onFieldChange routes the model's notifications to
                // onChangeExtraView.
                updateRegistration(0, ExtraView);
                this.sixthView = ExtraView;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(136);
                super.requestRebind();
                variableSet = true;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExtraView((ReviewTextViewModel) object
                    , fieldId);
        }
        return false;
    }
    private boolean onChangeExtraView(ReviewTextViewModel ExtraView, int fieldId) {
        // Only a whole-object notification (fieldId 0) sets bit 0x1; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, from a model change or from full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops a pending 0x1. Because 0x2 lies within the 0x3 mask,
                // the content is rebound as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
