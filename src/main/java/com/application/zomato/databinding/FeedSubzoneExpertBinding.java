/*
 * Binds a subzone expert feed card. The constructor picks the root, a review snippet and two
 * included layouts out of the inflated view tree, and executeBindings pushes the view model's
 * listeners and expert data into them. Pending work is kept as bits in dirtyFlags, which
 * setViewModel, onFieldChange and invalidateAll set and executeBindings clears under a lock on
 * this binding. The included bindings share the view model and lifecycle owner, and they are
 * invalidated, checked for pending work and executed along with this one.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;
import com.application.zomato.user.profile.viewModel.SubzoneExpertItemViewModel;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.databinding.BaseSeparatorBinding;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.interfaces.TextClickListener;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.userModals.ExpertSubzone;

public final class FeedSubzoneExpertBinding extends ProfileViewModelBinding {
    
    /**
     * Tells mapBindings that root slot 0 contains two included layouts, which are bound into slots
     * 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Maps view ids to slots 4 to 6 of the seven-slot array built in the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    
    public final UserProfileBinding5 socialSnippetBinding;
    
    public final BaseSeparatorBinding feedBottomBinding;
    
    public final ReviewTextSnippetForList reviewTextSnippet;
    /**
     * Bit 1 means the view model was replaced or changed as a whole, bit 2 that field 676 changed,
     * and bit 4 a full invalidate; any set bit means a rebind is pending.
     */
    public long dirtyFlags;
    
    static {
        String[] strArr = new String[]{"layout_feed_social_snippet", "layout_feed_bottom"};
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, strArr, new int[]{2, 3}, new int[]{R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.journey_expertise_text_container, 4);
        VIEW_ID_MAP.put(R.id.journey_expert_story_icon, 5);
        VIEW_ID_MAP.put(R.id.journey_expertise_desc, 6);
    }
    
    public FeedSubzoneExpertBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        // Starts fully dirty; invalidateAll below then narrows it to bit 4.
        this.dirtyFlags = -1L;
        // Slot layout: 0 is the root, 1 the review snippet, 2 and 3 the included bindings, and 4
        // to 6 the views named in VIEW_ID_MAP.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_ID_MAP);
        IconFont storyIcon = (IconFont) mapBindings[5];
        NitroTextView expertiseDescription = (NitroTextView) mapBindings[6];
        RelativeLayout expertiseTextContainer = (RelativeLayout) mapBindings[4];

        ((LinearLayout) mapBindings[0]).setTag(null);

        this.socialSnippetBinding = (UserProfileBinding5) mapBindings[2];

        setContainedBinding(this.socialSnippetBinding);

        this.feedBottomBinding = (BaseSeparatorBinding) mapBindings[3];

        setContainedBinding(this.feedBottomBinding);

        this.reviewTextSnippet = (ReviewTextSnippetForList) mapBindings[1];
        this.reviewTextSnippet.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        ImageBindListener imageBindListener = null;
        TextClickListener textClickListener = null;
        ExpertSubzone expertSubzone = null;

        // Flags are read and cleared together under the lock, so a change that arrives during this
        // pass sets new bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SubzoneExpertItemViewModel subzoneExpertItemViewModel = this.mViewModel;
        // Any of the three bits means the view model's expert data must be read again.
        long viewModelFlags = 7 & flags;

        if (viewModelFlags != 0) {
            // Listeners are read only for bits 1 and 4. A change to field 676 alone (flags 2)
            // skips this block and the mask-5 block below, so only the stats and photos are
            // refreshed.
            if ((flags & 5) != 0 && subzoneExpertItemViewModel != null) {
                imageBindListener = subzoneExpertItemViewModel.likeListener;
                textClickListener = subzoneExpertItemViewModel.actionListener;
            }

            if (subzoneExpertItemViewModel != null) {
                FeedSubzoneExpertItemRvData item = subzoneExpertItemViewModel.item;

                if (item != null) {
                    expertSubzone = item.expertSubzone;
                }
            }
        }

        // Mask 5 covers replacement and full invalidation: the included bindings get the view
        // model, and the snippet gets its click listeners, which are null when no view model is
        // set.
        if ((flags & 5) != 0) {
            this.socialSnippetBinding.setViewModel(subzoneExpertItemViewModel);
            this.feedBottomBinding.setViewModel(subzoneExpertItemViewModel);
            this.reviewTextSnippet.setReviewTextClickListener(textClickListener);
            this.reviewTextSnippet.setOnReviewImageClickListeners(imageBindListener);
        }
        if (viewModelFlags != 0) {
            // Show the expertise stats and photos instead of the review parts.
            ReviewTextSnippetForList snippet = this.reviewTextSnippet;
            // Each visibility is written only when it differs, so repeated rebinds leave views
            // that are already in the right state alone.
            if (snippet.statsLayout.getVisibility() != View.VISIBLE) {
                snippet.statsLayout.setVisibility(View.VISIBLE);
            }
            if (snippet.photosLayout.getVisibility() != View.VISIBLE) {
                snippet.photosLayout.setVisibility(View.VISIBLE);
            }
            if (snippet.reviewHeaderView.getVisibility() != View.GONE) {
                snippet.reviewHeaderView.setVisibility(View.GONE);
            }
            if (snippet.reviewRatingView.getVisibility() != View.GONE) {
                snippet.reviewRatingView.setVisibility(View.GONE);
            }
            if (snippet.reviewFooterView.getVisibility() != View.GONE) {
                snippet.reviewFooterView.setVisibility(View.GONE);
            }
            snippet.statsTextView.setClickable(false);
            // A null view model or item leaves expertSubzone null, which clears the stats text and
            // passes null photos.
            snippet.statsTextView.setText(expertSubzone != null ? expertSubzone.getStatsString() : null);
            snippet.setPhotos(expertSubzone != null ? expertSubzone.getPhotos() : null, null);
        }

        // Child bindings run after this one, so they see the view model just handed to them.
        ViewDataBinding.executeBindingsOn(this.socialSnippetBinding);
        ViewDataBinding.executeBindingsOn(this.feedBottomBinding);
    }
    
    @Override
    public final void setViewModel(SubzoneExpertItemViewModel viewModel) {
        // Slot 0 observes the new view model, and its property changes come back through
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // 759 is the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.socialSnippetBinding.hasPendingBindings()) {
            return true;
        }

        if (this.feedBottomBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them. Bit 4 alone still passes both the 7
            // and 5 masks, so everything is rebound.
            this.dirtyFlags = 4L;
        }

        this.socialSnippetBinding.invalidateAll();
        this.feedBottomBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        SubzoneExpertItemViewModel subzoneExpertItemViewModel = (SubzoneExpertItemViewModel) object;

        // Field 0 sets the same bit as replacing the view model and field 676 sets bit 2. Any
        // other field returns false, so it requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 676) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.socialSnippetBinding.setLifecycleOwner(lifecycleOwner);
        this.feedBottomBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (759 == variableId) {
            this.setViewModel((SubzoneExpertItemViewModel) variable);
            return true;
        }

        return false;
    }
}
