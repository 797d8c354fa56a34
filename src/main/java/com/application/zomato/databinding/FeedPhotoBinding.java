/*
 * Binds a PhotoItemViewModel to a feed row made of a header snippet, a review-text snippet that
 * displays the first photo and any extra photos, and two included child bindings for a separator
 * and a social snippet. Observable changes arrive through onFieldChange, which ORs bits into
 * mDirtyFlags: 1 for a new model or a whole-object change, 2, 4 and 8 for fields 195, 420 and 701,
 * and 16 for invalidateAll. executeBindings copies and clears those bits under the lock. It
 * recomputes only the values whose masks intersect them, pushes those values into the views, then
 * runs the child bindings.
 */
package com.application.zomato.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.viewModel.PhotoItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.databinding.BaseSeparatorBinding;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.PhotoActionListener;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class FeedPhotoBinding extends ProfileBinding {
    /**
     * Seven binding slots; the includes table tells mapBindings which slots are filled by included
     * layouts rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Included separator binding; it comes from slot 6 of the mapped bindings, not slot 0, and
     * receives the whole view model.
     */
    public final BaseSeparatorBinding mboundView0;
    public final FeedHeaderSnippet mboundView1;
    public final ReviewTextSnippetForList mboundView2;
    public final LinearLayout mboundView3;
    public final View mboundView4;
    /**
     * Starts at -1 so every bit is set until the first executeBindings runs.
     */
    public long mDirtyFlags = -1;
    /**
     * Included social-snippet binding from slot 5; it sits inside mboundView3 and receives the
     * same view model.
     */
    public final UserProfileBinding5 mboundView5;

    static {
        String[] bottomLayouts = {"layout_feed_bottom"};
        // The root (slot 0) includes layout_feed_bottom into slot 6, which becomes mboundView0.
        includes.setIncludes(0, bottomLayouts, new int[]{6}, new int[]{R.layout.layout_feed_bottom});
        String[] socialLayouts = {"layout_feed_social_snippet"};
        // The LinearLayout at slot 3 includes layout_feed_social_snippet into slot 5, which
        // becomes mboundView5, so that snippet shows or hides together with mboundView3.
        includes.setIncludes(3, socialLayouts, new int[]{5}, new int[]{R.layout.layout_feed_social_snippet});
    }

    public FeedPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // mapBindings walks the inflated tree once and returns views and included bindings indexed
        // by slot; the casts below depend on that slot order matching the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView0 = (BaseSeparatorBinding) bindings[6];
        // Registering an included binding as contained lets the parent forward lifecycle and
        // rebind scheduling to it.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (FeedHeaderSnippet) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ReviewTextSnippetForList) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (UserProfileBinding5) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind, even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone falls inside every update mask in
            // executeBindings, so earlier bits add nothing.
            this.mDirtyFlags = 16;
        }
        // Children are invalidated separately because their dirty flags are independent of this
        // binding's.
        this.mboundView5.invalidateAll();
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Included layouts count too, so a clean parent with a dirty child still reports pending
        // work.
        if (this.mboundView5.hasPendingBindings() || this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 belongs to this layout; returning false for any other id tells the
        // caller this binding did not take it.
        if (759 != variableId) {
            return false;
        }
        setViewModel((PhotoItemViewModel) variable);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers inside the included layouts follow the same lifecycle.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel, and no other local field is
        // registered here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PhotoItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PhotoItemViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed; each named field id gets its own bit so
        // executeBindings can redo only the affected views, and any other id returns false so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 195) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 420) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId != 701) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhotoItemViewModel viewModel = this.mViewModel;
        PhotoActionListener viewModelPhotoActionListener;
        int viewModelIsSinglePhotoViewVISIBLEViewGONE;
        int viewModelIsSinglePhotoViewGONEViewVISIBLE;
        ImageBindListener viewModelImageBindListener;
        FeedHeaderSnippet.SnippetData viewModelHeaderData;
        String feedItemTimestamp;
        ArrayList viewModelZPhotoDetails;
        FeedHeaderSnippet.SnippetClickListener viewModelSnippetClickListener;
        // Mask 31 covers bits 1 through 16; with none set every value keeps its default and none
        // of the update blocks below run.
        if ((dirtyFlags & 31) != 0) {
            // Mask 29 is 1|4|8|16: the photo list, timestamp and listeners are re-read for a new
            // model, field 420 or 701, or a full invalidate, but not for field 195 alone.
            if ((dirtyFlags & 29) != 0 && viewModel != null) {
                viewModelImageBindListener = viewModel.imageListener;
                FeedPhotoItemRvData feedItem = viewModel.item;
                // A null item leaves both the photo list and the timestamp null, which skips the
                // whole photo block further down.
                viewModelZPhotoDetails = feedItem == null ? null : feedItem.zPhotoDetails;
                feedItemTimestamp = feedItem == null ? null : AppNavigator.formatTimestamp(feedItem.timestamp);
                viewModelPhotoActionListener = viewModel.photoActionListener;
            } else {
                viewModelImageBindListener = null;
                feedItemTimestamp = null;
                viewModelZPhotoDetails = null;
                viewModelPhotoActionListener = null;
            }
            // Mask 17 is 1|16: single-photo mode and the header click listener are recomputed only
            // when the model itself changes or on a full invalidate.
            long singlePhotoDirtyFlags = dirtyFlags & 17;
            if (singlePhotoDirtyFlags != 0) {
                int isSinglePhoto;
                if (viewModel != null) {
                    viewModelSnippetClickListener = viewModel.getHeaderPrimary();
                    FeedPhotoItemRvData feedItem = viewModel.item;
                    // Single-photo mode needs a non-null, non-empty list with exactly one entry; a
                    // null item, zero photos, or two or more photos all give 0.
                    if (feedItem != null && !ListUtils.isNullOrEmpty(feedItem.zPhotoDetails) && viewModel.item.zPhotoDetails.size() == 1) {
                        isSinglePhoto = 1;
                    } else {
                        isSinglePhoto = 0;
                    }
                } else {
                    viewModelSnippetClickListener = null;
                    isSinglePhoto = 0;
                }
                if (singlePhotoDirtyFlags != 0) {
                    if (isSinglePhoto != 0) {
                        dirtyFlags |= 64 | 256;
                    } else {
                        dirtyFlags |= 32 | 128;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: with one photo mboundView3 (holding the
                // social snippet) is shown and mboundView4 is hidden, otherwise the reverse.
                viewModelIsSinglePhotoViewVISIBLEViewGONE = isSinglePhoto != 0 ? 0 : 8;
                if (isSinglePhoto != 0) {
                    viewModelIsSinglePhotoViewGONEViewVISIBLE = 8;
                } else {
                    viewModelIsSinglePhotoViewGONEViewVISIBLE = 0;
                }
            } else {
                viewModelSnippetClickListener = null;
                viewModelIsSinglePhotoViewVISIBLEViewGONE = 0;
                viewModelIsSinglePhotoViewGONEViewVISIBLE = 0;
            }
            // Mask 19 is 1|2|16, so field 195 refreshes the header data and nothing else.
            viewModelHeaderData = (dirtyFlags & 19) != 0 && viewModel != null ? viewModel.getHeaderSecondary() : null;
        } else {
            viewModelHeaderData = null;
            viewModelZPhotoDetails = null;
            viewModelSnippetClickListener = null;
            feedItemTimestamp = null;
            viewModelImageBindListener = null;
            viewModelPhotoActionListener = null;
            viewModelIsSinglePhotoViewVISIBLEViewGONE = 0;
            viewModelIsSinglePhotoViewGONEViewVISIBLE = 0;
        }
        // Applies the model-level values under the same mask that computed them, so a default is
        // never pushed in place of a real value.
        if ((dirtyFlags & 17) != 0) {
            this.mboundView0.setViewInterface(viewModel);
            this.mboundView1.setSnippetOnClick(viewModelSnippetClickListener);
            this.mboundView3.setVisibility(viewModelIsSinglePhotoViewVISIBLEViewGONE);
            this.mboundView5.setViewModel(viewModel);
            this.mboundView4.setVisibility(viewModelIsSinglePhotoViewGONEViewVISIBLE);
        }
        if ((19 & dirtyFlags) != 0) {
            this.mboundView1.setSnippetData(viewModelHeaderData);
        }
        if ((29 & dirtyFlags) != 0) {
            ReviewTextSnippetForList reviewSnippet = this.mboundView2;
            // With a null or empty photo list the snippet is left as it was.
            if (!ListUtils.isNullOrEmpty(viewModelZPhotoDetails)) {
                ZPhotoDetails details = (ZPhotoDetails) viewModelZPhotoDetails.get(0);
                viewModelZPhotoDetails.size();
                // The snippet can also show a review; its text, rating, read-more and tag parts
                // are hidden so only the photo area shows, and each visibility is checked first so
                // an unchanged view is not written again.
                if (reviewSnippet.reviewTextView.getVisibility() != 8) {
                    reviewSnippet.reviewTextView.setVisibility(8);
                }
                if (reviewSnippet.getRatingContainer().getVisibility() != 8) {
                    reviewSnippet.getRatingContainer().setVisibility(8);
                }
                if (reviewSnippet.readMoreView.getVisibility() != 8) {
                    reviewSnippet.readMoreView.setVisibility(8);
                }
                if (reviewSnippet.reviewTagsContainer.getVisibility() != 8) {
                    reviewSnippet.reviewTagsContainer.setVisibility(8);
                }
                // The first photo spans the content width and keeps its aspect ratio when known
                int photoWidth = (int) (ViewUtils.getScreenWidth() - reviewSnippet.getResources().getDimension(R.dimen.padding_side) * 2.0F);
                reviewSnippet.featuredPhotoView.getLayoutParams().width = photoWidth;
                // Worked example: a 1080 px screen with 16 px side padding gives a width of 1048;
                // an 800x600 photo then gets a height of 600*1048/800 = 786 by integer division,
                // and if either stored dimension is 0 the photo is drawn square at 1048x1048.
                int photoHeight = details.getPhotoHeight() != 0 && details.getPhotoWidth() != 0
                        ? details.getPhotoHeight() * photoWidth / details.getPhotoWidth() : photoWidth;
                reviewSnippet.featuredPhotoView.getLayoutParams().height = photoHeight;
                if (reviewSnippet.featuredPhotoContainer.getVisibility() != 0) {
                    reviewSnippet.featuredPhotoContainer.setVisibility(0);
                }
                // A null or empty timestamp hides the time view instead of setting its text.
                if (feedItemTimestamp != null && !feedItemTimestamp.isEmpty()) {
                    reviewSnippet.reviewTimeView.setText(feedItemTimestamp);
                } else {
                    reviewSnippet.reviewTimeView.setVisibility(8);
                }
                RoundedImageView photoImageView = reviewSnippet.featuredPhotoView;
                ZImageLoader.loadUrlInto(details.getUrl(), photoImageView);
                // Liked photos get the filled thumb icon in red and others the empty icon in
                // white; the icon is styled only when that view exists.
                boolean likedByUser = details.isLikedByUser();
                Context context = reviewSnippet.getContext();
                TextView likeIconView = reviewSnippet.featuredPhotoLikeIcon;
                int color = context.getResources().getColor(R.color.color_white);
                if (likeIconView != null) {
                    if (likedByUser) {
                        likeIconView.setText(context.getResources().getString(R.string.thumb_up_filled));
                        likeIconView.setTextColor(context.getResources().getColor(R.color.color_iconfont_red));
                    } else {
                        likeIconView.setText(context.getResources().getString(R.string.thumb_up_empty));
                        likeIconView.setTextColor(color);
                    }
                }
                // Copied into a final local so the click lambdas can capture the listener this
                // bind read from the model.
                final PhotoActionListener photoActionListener = viewModelPhotoActionListener;
                reviewSnippet.featuredPhotoContainer.setOnClickListener(v -> photoActionListener.onPhotoClick());
                reviewSnippet.featuredPhotoLikeIcon.setOnClickListener(v -> photoActionListener.onLikeClick(reviewSnippet));
                reviewSnippet.featuredPhotoLikeIcon.setVisibility(8);
                // subList is a view from index 1 onward; for a single photo it is empty, so no
                // extra photos are added.
                List remainingPhotos = viewModelZPhotoDetails.subList(1, viewModelZPhotoDetails.size());
                if (!ListUtils.isNullOrEmpty(remainingPhotos)) {
                    reviewSnippet.addMorePhotos(remainingPhotos, viewModelImageBindListener);
                }
            }
        }
        // Child bindings execute after the parent has pushed the model into them, so they bind the
        // current value in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public final void setViewModel(PhotoItemViewModel viewModel) {
        // Registers the model as local field 0 so its property changes reach onFieldChange; bit 1
        // then schedules a model-level rebind, and 759 notifies observers of this variable.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }
}
