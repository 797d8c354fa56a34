/*
 * Holds the merchant post page's rows and builds a holder for each row type. onCreateViewHolder
 * switches on the view type. Most types inflate a data-binding layout, create a new view model,
 * set it on the binding and wrap both in a holder. The text, event, promo, special-menu and
 * empty-state types use their holders' own create methods instead. Each holder owns its view model
 * from creation on. The shared interactions object reaches a view model as a listener only through
 * that type's check. setItems swaps every row at once and redraws the whole list.
 */
package com.application.zomato.newRestaurant.adapters;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.FlexboxBinding;
import com.application.zomato.databinding.ImageFrameBinding;
import com.application.zomato.databinding.MerchantPostBookmarkBinding;
import com.application.zomato.databinding.ProfileHeaderBinding;
import com.application.zomato.databinding.RestaurantIconBinding;
import com.application.zomato.databinding.RestaurantViewBinding;
import com.application.zomato.newRestaurant.editorialReview.viewHolder.ItemResTextVH;
import com.application.zomato.newRestaurant.models.PhotoItemData;
import com.application.zomato.newRestaurant.models.RestaurantCompactData;
import com.application.zomato.newRestaurant.models.TagItemData;
import com.application.zomato.newRestaurant.models.TagListData;
import com.application.zomato.newRestaurant.viewholders.ListItemViewHolder;
import com.application.zomato.newRestaurant.viewholders.MerchantPostBookmarkViewHolder;
import com.application.zomato.newRestaurant.viewholders.NewRestaurantViewHolder;
import com.application.zomato.newRestaurant.viewholders.RestaurantBoundViewHolder;
import com.application.zomato.newRestaurant.viewholders.RestaurantDataBindingViewHolder;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.application.zomato.newRestaurant.viewmodel.EmptyListViewModel;
import com.application.zomato.newRestaurant.viewmodel.PhotoViewModel;
import com.application.zomato.newRestaurant.viewmodel.ResMenuItemViewModel;
import com.application.zomato.newRestaurant.viewmodel.RestaurantCompactViewModel;
import com.application.zomato.user.profile.viewHolder.GenericPostViewHolder;
import com.application.zomato.user.profile.viewHolder.NitroOverlayViewHolder;
import com.application.zomato.user.profile.viewModel.GenericPostViewModel;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedMerchantEventViewHolder;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedMerchantPromoViewHolder;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.FeedSpecialMenuViewHolder;
import com.zomato.ui.android.databinding.FooterBinding;
import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import java.util.List;

/**
 * Rows of the merchant post page: headers, post cards, event details (tags, timing, restaurant,
 * text, photos), the bookmark row, a footer and the empty-state overlay. Each row's getType() picks
 * its holder; a listener is given to a view model only when the interactions object implements it.
 */
public class MerchantPostAdapter extends MvvmRecyclerAdapter<RecyclerItem> {

    /**
     * Passed on to the view models as a listener and handed unchanged to the factory-built
     * holders; it can be null, which each instanceof check below turns into a null listener.
     */
    public final DeprecatedInteractions interactions;

    public MerchantPostAdapter(DeprecatedInteractions interactions) {
        this.interactions = interactions;
    }

    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // The instanceof check means interactions that do not implement BookmarkListener give
            // the view model null instead of a failed cast, so the row still builds.
            case MerchantPostBookmarkViewHolder.VIEW_TYPE: {
                BookmarkViewModel viewModel = new BookmarkViewModel(interactions instanceof BookmarkViewModel.BookmarkListener
                        ? (BookmarkViewModel.BookmarkListener) interactions : null);
                MerchantPostBookmarkBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_merchant_post_bookmark, parent, false);
                binding.setViewModel(viewModel);
                return new MerchantPostBookmarkViewHolder(binding, viewModel);
            }
            // The page header gets no listener at all; its view model is created empty and fed by
            // the row later.
            case FeedRecyclerViewData.TYPE_PAGE_HEADER: {
                PageHeaderBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.page_header_layout_uikit, parent, false);
                PageHeaderViewModel viewModel = new PageHeaderViewModel();
                binding.setPageHeader(viewModel);
                return new PageHeaderViewHolder(binding, viewModel);
            }
            // The tag row's layout is a flexbox; its view model takes no listener, so the tags
            // themselves carry no click handling from this adapter.
            case TagListData.TYPE: {
                FlexboxBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_flexbox_tags, parent, false);
                EmptyListViewModel viewModel = new EmptyListViewModel();
                binding.setViewModel(viewModel);
                return new RestaurantDataBindingViewHolder(binding, viewModel);
            }
            // TagItemData rows use the event timing layout with the menu item view model, so
            // timing and tag items share one click listener type.
            case TagItemData.TYPE: {
                RestaurantIconBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_event_timing, parent, false);
                ResMenuItemViewModel viewModel = new ResMenuItemViewModel(interactions instanceof ResMenuItemViewModel.ResMenuItemClickListener
                        ? (ResMenuItemViewModel.ResMenuItemClickListener) interactions : null);
                binding.setViewModel(viewModel);
                return new RestaurantBoundViewHolder(binding, viewModel);
            }
            case RestaurantCompactData.TYPE: {
                RestaurantViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_small_restaurant_snippet, parent, false);
                RestaurantCompactViewModel viewModel = new RestaurantCompactViewModel(interactions instanceof RestaurantCompactViewModel.RestaurantCompactListener
                        ? (RestaurantCompactViewModel.RestaurantCompactListener) interactions : null);
                binding.setViewModel(viewModel);
                return new NewRestaurantViewHolder(binding, viewModel);
            }
            // The photo view model also receives the binding itself, unlike the other view models
            // here.
            case PhotoItemData.TYPE: {
                ImageFrameBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_rounded_image, parent, false);
                PhotoViewModel viewModel = new PhotoViewModel(interactions instanceof PhotoViewModel.PhotoClickListener
                        ? (PhotoViewModel.PhotoClickListener) interactions : null, binding);
                binding.setViewModel(viewModel);
                return new ListItemViewHolder(binding, viewModel);
            }
            case CustomRestaurantData.TYPE_TEXT_DATA:
                return ItemResTextVH.Companion.create(parent);
            case GenericPostData.TYPE_GENERIC_POST: {
                ProfileHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_generic_event, parent, false);
                // Unlike the other types, this is a plain cast: when a generic post row is shown,
                // interactions must implement GenericPostCallbacks (or be null), else creating the
                // holder throws ClassCastException.
                GenericPostViewModel viewModel = new GenericPostViewModel((GenericPostViewModel.GenericPostCallbacks) interactions);
                binding.setViewModel(viewModel);
                return new GenericPostViewHolder(binding, viewModel);
            }
            // The restaurant kit's holders take the raw interactions and pick out what they need
            // themselves.
            case CustomRestaurantData.TYPE_EVENT:
                return FeedMerchantEventViewHolder.create(parent, interactions);
            case CustomRestaurantData.TYPE_PROMO:
                return FeedMerchantPromoViewHolder.create(parent, interactions);
            case CustomRestaurantData.TYPE_SPECIAL_MENU:
                return FeedSpecialMenuViewHolder.create(parent, interactions);
            case 999: {
                // FooterData's fixed type.
                FooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_home_footer, parent, false);
                // The footer's listener wraps interactions in FooterForwardingListener rather than
                // casting it.
                binding.setViewModel(new FooterViewModel(new FooterForwardingListener(interactions)));
                // binding.mViewModel is the view model set on the line above, so the holder and
                // the layout share one instance.
                return new BindingViewHolder<>(binding, binding.mViewModel);
            }
            case 1015:
                // FeedNitroOverlayData, the empty state.
                return NitroOverlayViewHolder.create(parent, interactions);
            // A view type without a case yields null; every row handed to setItems needs a
            // getType() value matched above.
            default:
                return null;
        }
    }

    /**
     * Replaces every row with the given ones.
     */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> newItems) {
        // The same list object is emptied and refilled, so a null argument leaves the page with no
        // rows.
        getItems().clear();
        if (newItems != null) {
            // The unchecked cast checks no elements; each element must be a RecyclerItem, or the
            // failure surfaces later when the row is read back as one.
            getItems().addAll((List<RecyclerItem>) newItems);
        }
        // No per-row change is computed, so every visible row is rebound after each call.
        notifyDataSetChanged();
    }

    /**
     * Starts the list again from the page headers; post rows are appended after them.
     */
    public void setHeaderItems(List<?> headerItems) {
        // Because this is setItems, any rows already shown, posts included, are dropped; posts
        // must be added again after the headers.
        setItems(headerItems);
    }

    /**
     * The bookmark row; its flag is flipped by the row's view model and by wishlist changes.
     */
    public static class MerchantPostBookmarkItemData implements RecyclerItem {
        /**
         * Public and mutable so the flag can be flipped in place without rebuilding the row.
         */
        public boolean isBookmarked;

        public MerchantPostBookmarkItemData(boolean isBookmarked) {
            this.isBookmarked = isBookmarked;
        }

        @Override
        public int getType() {
            // Returns the holder's own VIEW_TYPE, so it lands in the bookmark case of
            // onCreateViewHolder.
            return MerchantPostBookmarkViewHolder.VIEW_TYPE;
        }
    }

    /**
     * The "All posts" header above the post cards, shown as a page header row.
     */
    public static class MerchantPostSectionHeaderData extends FeedPageHeader {
        public MerchantPostSectionHeaderData() {
            // The title is read from the string resource when the row is constructed, with an
            // empty string as the second header argument.
            super(ResourceHelper.getString(R.string.all_posts), "");
        }
    }
}
