/*
 * Binds a RatingItemViewModel to a feed rating row made of a header snippet, a rating container, a
 * rating snippet, a time text, a divider, a review-photo view and an included bottom-separator
 * layout. setViewModel and observed property changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under a lock, works out only the values whose
 * bits are set, and writes them to the views. The included feedBottomBinding is kept in step: it
 * is invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.viewModel.RatingItemViewModel;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.ui.android.databinding.BaseSeparatorBinding;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.snippets.SnippetDefaults;
import com.zomato.ui.atomiclib.snippets.V2TagRatingData;
import com.zomato.zdatakit.userModals.RatingColorData;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.ArrayList;

import payments.zomato.ViewBindingExtensionsKt;

public final class FeedRatingBinding extends com.application.zomato.databinding.UserProfileBinding3 {

    /**
     * Describes the include: the view at binding index 0 hosts layout_feed_bottom, whose binding
     * lands at index 7 of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; the ratedText id is placed at index 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 view model replaced or all its properties changed, 0x2 property 195, 0x4 property
     * 459, 0x8 property 703, 0x10 full invalidate.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final BaseSeparatorBinding feedBottomBinding;

    @NonNull
    public final FeedHeaderSnippet headerSnippet;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RatingSnippetItem ratingSnippet;

    @NonNull
    public final NitroTextView ratedText;

    @NonNull
    public final View divider;

    @NonNull
    public final AddReviewPhotoView reviewPhotoView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {
                        "layout_feed_bottom"
                }, new int[] {
                        7
                }, new int[] {
                        R.layout.layout_feed_bottom
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratedText, 8);
    }
    public FeedRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills nine slots: indices 0 to 6 with bound views, 7
        // with the include and 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        ZTextView ratedTextView = (ZTextView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        this.feedBottomBinding = (BaseSeparatorBinding) bindings[7];
        // Makes this binding the parent of the include, so a rebind the include requests is routed
        // through this binding.
        setContainedBinding(this.feedBottomBinding);
        this.headerSnippet = (FeedHeaderSnippet) bindings[1];
        this.headerSnippet.setTag(null);
        this.container = (RelativeLayout) bindings[2];
        this.container.setTag(null);
        this.ratingSnippet = (RatingSnippetItem) bindings[3];
        this.ratingSnippet.setTag(null);
        this.ratedText = (NitroTextView) bindings[4];
        this.ratedText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.reviewPhotoView = (AddReviewPhotoView) bindings[6];
        this.reviewPhotoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask checked in executeBindings (0x1f, 0x11, 0x13, 0x15,
                // 0x19), so a full invalidate recomputes every view.
                dirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        feedBottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (feedBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (759 == variableId) {
            // An object that is not a RatingItemViewModel fails the cast with a
            // ClassCastException; any other variable id is reported as not set.
            setViewModel((RatingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        feedBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable RatingItemViewModel viewModel) {
        // Registers the model in local slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0; a model previously held in that slot stops being observed.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 on its own matches every mask in executeBindings, so a new model refreshes all
            // views.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 759 changed, before the rebind is queued.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RatingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RatingItemViewModel viewModel, int fieldId) {
        // BR._all means every property changed, so it sets the same bit as a new model.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 459) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 703) {
            // Each named property sets its own bit; for example, a change to 703 sets 0x8, which
            // only the 0x19 mask picks up, so only the time text is rebound.
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown property ids return false and schedule no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes that arrive during the
        // bind set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<RatingSnippetItemData> viewModelsToAdd = null;
        int ratingsContainerVisibility = 0;
        FeedHeaderSnippet.SnippetClickListener viewModelGetProfileSnippetCallback = null;
        AddReviewPhotoView.PhotoEventListener viewModelGetReviewPhotoItemListener = null;
        FeedHeaderSnippet.SnippetData viewModelHeaderSecondary = null;
        int reviewPhotoViewVisibility = 0;
        int dividerVisibility = 0;
        String viewModelItemFriendlyTime = null;
        RatingItemViewModel viewModel = this.mViewModel;

        // 0x1f is the union of all bits, so values are computed only when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                FeedRatingItemRvData viewModelItem;
                UserRating viewModelItemUserRating;

                // Property 459 (0x4), a new model or a full refresh rebuilds the rating list. A
                // missing model, item or userRating, or a rating of exactly 0.0, leaves
                // viewModelsToAdd null.
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null
                        && (viewModelItem = viewModel.item) != null
                        && (viewModelItemUserRating = viewModelItem.userRating) != null
                        && viewModelItemUserRating.getRating() != 0.0) {
                    // a single tag_v2 rating built from viewModel.item.userRating
                    RatingSnippetItemData ratingSnippetItemData = new RatingSnippetItemData();
                    ratingSnippetItemData.setRatingType(RATING_SNIPPET_ITEM_TYPE.tag_v2.name());
                    V2TagRatingData tagRatingData = new V2TagRatingData();
                    RatingColorData colorData = viewModel.item.userRating.colorData;
                    // The background keeps the rating's light and dark colour types and tints, and
                    // the two extra values are passed as 0.0.
                    tagRatingData.setBgColor(new ColorData(colorData.getType(), colorData.getTint(), colorData.getDarkType(),
                            colorData.getDarkTint(), Double.valueOf(0.0), Double.valueOf(0.0)));
                    // The title is Double.toString of the rating; for example, 4.0 gives the text
                    // 4.0 and 3.5 gives 3.5.
                    tagRatingData.setTitleData(new TextData(Double.toString(viewModel.item.userRating.getRating())));
                    IconData iconData = new IconData();
                    iconData.set_code("e905");
                    tagRatingData.setTagSize(SnippetDefaults.DEFAULT_RATING_SIZE);
                    tagRatingData.setIconData(iconData);
                    ratingSnippetItemData.setRatingData(tagRatingData);
                    ArrayList<RatingSnippetItemData> ratingItems = new ArrayList<>();
                    ratingItems.add(ratingSnippetItemData);
                    viewModelsToAdd = new ArrayList<>(ratingItems);
                }
                if ((dirtyFlags & 0x11L) != 0) {
                        boolean viewModelHasRating = false;
                        boolean viewModelItemShowAddReviewPhotoSnippet = false;

                        if (viewModel != null) {
                            // Listeners and visibility depend only on the model itself, so they
                            // are read only on a new model or a full refresh (mask 0x11).
                            viewModelGetProfileSnippetCallback = viewModel.getHeaderPrimary();
                            viewModelGetReviewPhotoItemListener = viewModel.photoListener;
                            viewModelItem = viewModel.item;
                            // read viewModel.item.userRating != null
                            viewModelHasRating = viewModelItem != null && viewModelItem.userRating != null;
                            if (viewModelItem != null) {
                                // read viewModel.item.showAddReviewPhotoSnippet
                                viewModelItemShowAddReviewPhotoSnippet = viewModelItem.showAddReviewPhotoSnippet;
                            }
                        }
                        // These bits go into the local copy only, after the field was already
                        // cleared, so they never make hasPendingBindings return true.
                        if(viewModelHasRating) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(viewModelItemShowAddReviewPhotoSnippet) {
                                dirtyFlags |= 0x40L | 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x80L;
                        }
                    }

                        // The rating container is shown whenever userRating is present, even when
                        // its rating is 0.0 and no snippet item was built.
                        ratingsContainerVisibility = ((viewModelHasRating) ? (View.VISIBLE) : (View.GONE));
                        // The divider and the review-photo view are never both visible: with
                        // showAddReviewPhotoSnippet true the photo view shows and the divider is
                        // GONE, and otherwise the reverse.
                        dividerVisibility = ((viewModelItemShowAddReviewPhotoSnippet) ? (View.GONE) : (View.VISIBLE));
                        reviewPhotoViewVisibility = ((viewModelItemShowAddReviewPhotoSnippet) ? (View.VISIBLE) : (View.GONE));
                }
                // Property 195 (0x2) refreshes only the secondary header data.
                if((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            viewModelHeaderSecondary = viewModel.getHeaderSecondary();
                        }
                }
                if((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // A model without an item yields an empty string, while with no model
                            // at all the text stays null.
                            viewModelItem = viewModel.item;
                            // read viewModel.item.friendlyTime
                            viewModelItemFriendlyTime = viewModelItem == null ? "" : viewModelItem.friendlyTime;
                        }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The whole view model is handed to the included layout as its view interface.
            this.feedBottomBinding.setViewInterface(viewModel);
            this.headerSnippet.setSnippetOnClick(viewModelGetProfileSnippetCallback);
            this.container.setVisibility(ratingsContainerVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.reviewPhotoView.setVisibility(reviewPhotoViewVisibility);
            this.reviewPhotoView.setEventListener(viewModelGetReviewPhotoItemListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.headerSnippet.setSnippetData(viewModelHeaderSecondary);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null list is passed through when no rating item was built.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setRatingItems(this.ratingSnippet, viewModelsToAdd);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingExtensionsKt.bindTextAndColor(this.ratedText, viewModelItemFriendlyTime, null);
        }
        // Runs the include's pending bindings after this row's own views have been written.
        executeBindingsOn(feedBottomBinding);
    }
}
