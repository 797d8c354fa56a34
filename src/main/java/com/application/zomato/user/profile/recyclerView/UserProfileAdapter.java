/*
 * Profile feed adapter that turns each numeric view type into a bound view holder and keeps at
 * most one nitro overlay item at the end of the list. For types 0 to 4, it inflates a data-binding
 * layout and creates a view model. That view model is wired to the shared interaction listener
 * when the listener implements the matching interface, and the holder wraps both. Types 1015, 122,
 * 123 and 124 are built by factory methods on their holders, and any other type gets an empty
 * placeholder view. The overlay methods change the inherited item list directly and then send the
 * matching fine-grained change notice.
 */
package com.application.zomato.user.profile.recyclerView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ProfileViewBinding;
import com.application.zomato.databinding.ProfileBinding;
import com.application.zomato.databinding.UserProfileBinding3;
import com.application.zomato.databinding.FeedReviewBinding;
import com.application.zomato.databinding.ProfileViewModelBinding;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.application.zomato.user.profile.viewHolder.BlogItemViewHolder;
import com.application.zomato.user.profile.viewHolder.NitroOverlayViewHolder;
import com.application.zomato.user.profile.viewHolder.PhotoItemViewHolder;
import com.application.zomato.user.profile.viewHolder.RatingItemViewHolder;
import com.application.zomato.user.profile.viewHolder.ReviewItemViewHolder;
import com.application.zomato.user.profile.viewHolder.SubzoneExpertViewHolder;
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel;
import com.application.zomato.user.profile.viewModel.BlogItemViewModel;
import com.application.zomato.user.profile.viewModel.PhotoItemViewModel;
import com.application.zomato.user.profile.viewModel.RatingItemViewModel;
import com.application.zomato.user.profile.viewModel.SubzoneExpertItemViewModel;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedMerchantEventViewHolder;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedMerchantPromoViewHolder;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedSpecialMenuViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

public class UserProfileAdapter extends MvvmRecyclerAdapter<FeedRecyclerViewData> {

    /**
     * The header subclass reads this field as well. A single listener serves every holder type,
     * and each holder's view model uses it only through the interface the listener implements.
     */
    public DeprecatedInteractions interactionListener;
    /**
     * Only the review holder built for view type 0 receives this value.
     */
    public final int pageType;

    public UserProfileAdapter(DeprecatedInteractions mInteractionListener, int pType) {
        interactionListener = mInteractionListener;
        pageType = pType;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // These numbers must match the view types that the data items report. For example, the
        // blog journey item returns 4, which selects the blog layout below.
        switch (viewType) {
            case 0: {
                BaseReviewViewModel viewModel;
                // A listener without this interface still yields a holder, but its view model is
                // given null. This lets the same adapter serve screens whose listener handles only
                // some item kinds.
                if (interactionListener instanceof BaseReviewViewModel.ReviewItemListener) {
                    viewModel = new BaseReviewViewModel<>((BaseReviewViewModel.ReviewItemListener) interactionListener);
                } else {
                    viewModel = new BaseReviewViewModel<>(null);
                }
                // attachToParent is false because RecyclerView attaches the holder's view itself.
                // The final null is the binding component argument.
                FeedReviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_feed_review, parent, false, null);
                binding.setViewModel(viewModel);
                // This is the only holder that also receives the listener and the page type
                // directly.
                return new ReviewItemViewHolder(binding, viewModel, interactionListener, pageType);
            }

            case 1: {
                PhotoItemViewModel viewModel;
                if (interactionListener instanceof PhotoItemViewModel.PhotoItemListener) {
                    viewModel = new PhotoItemViewModel((PhotoItemViewModel.PhotoItemListener) interactionListener);
                } else {
                    viewModel = new PhotoItemViewModel(null);
                }
                ProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_feed_photo, parent, false, null);
                binding.setViewModel(viewModel);
                return new PhotoItemViewHolder(binding, viewModel);
            }

            case 2: {
                RatingItemViewModel viewModel;
                if (interactionListener instanceof RatingItemViewModel.RatingItemListener) {
                    viewModel = new RatingItemViewModel((RatingItemViewModel.RatingItemListener) interactionListener);
                } else {
                    viewModel = new RatingItemViewModel(null);
                }
                UserProfileBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_feed_rating, parent, false, null);
                binding.setViewModel(viewModel);
                return new RatingItemViewHolder(binding, viewModel);
            }

            case 3: {
                SubzoneExpertItemViewModel viewModel;
                if (interactionListener instanceof SubzoneExpertItemViewModel.SubzoneExpertListener) {
                    viewModel = new SubzoneExpertItemViewModel((SubzoneExpertItemViewModel.SubzoneExpertListener) interactionListener);
                } else {
                    viewModel = new SubzoneExpertItemViewModel(null);
                }
                ProfileViewModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_feed_subzone_expert, parent, false, null);
                binding.setViewModel(viewModel);
                return new SubzoneExpertViewHolder(binding, viewModel);
            }

            case 4: {
                BlogItemViewModel viewModel;
                if (interactionListener instanceof BlogItemViewModel.BlogItemListener) {
                    viewModel = new BlogItemViewModel((BlogItemViewModel.BlogItemListener) interactionListener);
                } else {
                    viewModel = new BlogItemViewModel(null);
                }
                ProfileViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_feed_blog, parent, false, null);
                binding.setViewModel(viewModel);
                return new BlogItemViewHolder(binding, viewModel);
            }

            // These four types are created by their holders' own static create methods, which take
            // the parent and the listener.
            case 1015:
                return NitroOverlayViewHolder.create(parent, interactionListener);

            case 122:
                return FeedMerchantEventViewHolder.create(parent, interactionListener);

            case 123:
                return FeedMerchantPromoViewHolder.create(parent, interactionListener);

            case 124:
                return FeedSpecialMenuViewHolder.create(parent, interactionListener);


            // An unknown type gets a bare empty View with no binding or view model, so it produces
            // an empty row.
            default:
                // Any more ViewTypes along the way...
                return new BindingViewHolder<>(new View(parent.getContext()), null, null);
        }
    }

    /**
     * Keeps at most one overlay, and only in the last slot. If the current last item is an
     * overlay, it is replaced in place; otherwise the new overlay is appended. Example: with five
     * items whose last is an overlay, index 4 is set and reported changed. With five ordinary
     * items, the overlay is added and index 5 is reported inserted. With an empty list it is added
     * at index 0. The method is synchronized on the adapter, together with removeNitroOverlay.
     */
    public final synchronized void setNitroOverlay(FeedNitroOverlayData nitroOverlay) {
        int position = 0;
        FeedRecyclerViewData lastObject = null;
        // For an empty list, position stays 0 and lastObject stays null, so the instanceof test
        // below is false.
        if (!ListUtils.isNullOrEmpty(getItems())) {
            position = getItems().size() - 1;
            lastObject = getItems().get(position);
        }
        if (lastObject instanceof FeedNitroOverlayData) {
            getItems().set(position, nitroOverlay);
            // A change notice is used because the item count does not change.
            notifyItemChanged(position);
        } else {
            getItems().add(nitroOverlay);
            // The new size minus one is the index of the appended item.
            notifyItemInserted(getItems().size() - 1);
        }
    }

    /**
     * Removes the overlay only when it is the last item. An empty list, or an overlay anywhere
     * else in the list, is left untouched.
     */
    public final synchronized void removeNitroOverlay() {
        int position = 0;
        FeedRecyclerViewData lastObject = null;
        if (!ListUtils.isNullOrEmpty(getItems())) {
            position = getItems().size() - 1;
            lastObject = getItems().get(position);
        }
        if (lastObject instanceof FeedNitroOverlayData) {
            getItems().remove(position);
            // The notice uses the index the removed item had, sent after the removal.
            notifyItemRemoved(position);
        }
    }

}
