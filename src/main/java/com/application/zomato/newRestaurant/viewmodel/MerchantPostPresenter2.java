/*
 * Backs a recycler screen of a restaurant's merchant posts. The constructor builds a repository
 * and reloads it. Later, onDismiss pushes the repository's header items, followed by the rows from
 * buildPostItems, into the MerchantPostAdapter. Clicks and bookmark changes from the row view
 * models come back here and are forwarded to the MerchantPostListener, which the constructor
 * stores and onDestroy clears. isViewAttached gates most callbacks, so after onDestroy they return
 * without touching the listener. buildPostItems wraps each post by its concrete type, puts a
 * bookmark row and a section header first when this instance is not a MerchantPostPresenter, and
 * appends an empty-state overlay when there are no posts.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostEvent;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostMenu;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostPromo;
import com.application.zomato.newRestaurant.repository.MerchantPostRepository;
import com.application.zomato.newRestaurant.repository.WishlistView;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.library.zomato.ordering.api.AddressAndBookmarkManager;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData;
import com.zomato.restaurantkit.newRestaurant.models.ShareableItem;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.viewModel.GenericPostViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PromoViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SpecialMenuViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

import java.util.ArrayList;
import java.util.List;

public class MerchantPostPresenter2
    extends RecyclerOverlayViewModel
    implements DeprecatedInteractions, EventViewModel.EventViewModelListener, SpecialMenuViewModel.SpecialMenuListener, PromoViewModel.PromoViewModelListener, BookmarkViewModel.BookmarkListener, WishlistView, GenericPostViewModel.GenericPostCallbacks {
    /**
     * Created through createRepository in the constructor and read by onDismiss,
     * onBookmarkChanged, onPostSelected and buildPostItems; onDestroy releases it but does not set
     * it to null.
     */
    public MerchantPostRepository repository;
    /**
     * Receives gallery, share, open-post and login-required requests; onDestroy sets it to null,
     * which makes isViewAttached false from then on.
     */
    public MerchantPostListener listener;
    /**
     * Set only by onDestroy; isViewAttached checks it together with the listener.
     */
    public boolean isDestroyed = false;

    /**
     * Actions this presenter cannot perform itself, such as showing a photo gallery or sharing
     * text, are handed to the host through this interface.
     */
    public interface MerchantPostListener {

        void showPhotoGallery(String title, String[] photos, int position);

        void shareText(String messageToShare);

        void openMerchantPost(RestaurantCompact restaurant,ZMerchantPost merchantPost);

        void onWishlistLoginRequired();

    }

    /**
     * The listener is assigned before createRepository and reload run, so it is already set if the
     * repository calls back into this view during reload.
     */
    public MerchantPostPresenter2(Bundle bundle, MerchantPostListener listener){
        this.listener = listener;
        repository = createRepository(this, bundle);
        repository.reload();
    }

    /**
     * False once onDestroy has run, and also when a null listener was passed to the constructor.
     */
    private boolean isViewAttached() {
        return isDestroyed != true && listener != null;
    }

    @Override
    public final void onFeedItemClicked(int position, FeedRecyclerViewData feedItemRvData) {
        if(!isViewAttached()) {
            return ;
        }
        if(listener == null) {
            return ;
        }

        if(feedItemRvData instanceof FeedSpecialMenuData) {
            ZSpecialMenu zSpecialMenu = ((FeedSpecialMenuData) feedItemRvData).zSpecialMenu;
            // A special-menu row whose menu is null is dropped silently, and the same holds for an
            // event row below.
            if(zSpecialMenu == null) {
                return ;
            }
            String[] menuPages =
                AppNavigator.getMenuPageUrls(zSpecialMenu.getMenuPages());
            listener.showPhotoGallery(ResourceHelper.getString(R.string.Menu), menuPages ,position);
        } else if(feedItemRvData instanceof FeedMerchantEventData) {
            ZEvent zEvent = ((FeedMerchantEventData) feedItemRvData).zEvent;

            if(zEvent == null) {
                return ;
            }

            String[] menuPages =
                AppNavigator.getPhotoUrls(zEvent.getEventPhotos());
            listener.showPhotoGallery(ResourceHelper.getString(R.string.Event), menuPages ,position);
        } else if (feedItemRvData instanceof GenericPostData){
            GenericPostData postData = (GenericPostData) feedItemRvData;
            String[] images = AppNavigator.getPhotoUrls(postData.getGenericPost().getPhotos());
            listener.showPhotoGallery(postData.getGenericPost().getTitle(), images, position);
        }
    }

    @Override
    public com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter createAdapter2() {
        return createMerchantPostAdapter();
    }

    /**
     * Split from createAdapter so subclasses can supply their own adapter. onDismiss and
     * onWishlistChanged cast createAdapter() back to MerchantPostAdapter, so any override must keep
     * that type.
     */
    public MerchantPostAdapter createMerchantPostAdapter() {
        return new MerchantPostAdapter(this);
    }

    /**
     * Overridable factory; the repository gets this presenter as its WishlistView along with the
     * constructor's bundle.
     */
    public MerchantPostRepository createRepository(WishlistView view, Bundle bundle) {
        return new MerchantPostRepository(view, bundle);
    }

    @Override
    public final void onDestroy() {
        repository.release();
        isDestroyed = true;
        listener = null;
        super.onDestroy();
    }

    @Override
    public final void onItemSelected(RestaurantMenuItemData item) {
        if(!isViewAttached()) {
            return ;
        }

        if(item instanceof ShareableItem) {
            listener.shareText(item.getShareMessage());
        }
    }

    @Override
    public final void onCancel() {
        //no op
    }

    @Override
    public void onDismiss() {
        if(repository == null) {
            return ;
        }
        ((MerchantPostAdapter) createAdapter()).setHeaderItems(repository.getHeaderItems());
        BaseItemAdapter.appendAll((MerchantPostAdapter) createAdapter(), (List) buildPostItems(repository.merchantPosts));
    }

    @Override
    public final void onError(String message) {
        //no op
    }

    @Override
    public final void onRefresh() {
        //no op
    }

    @Override
    public final void onPhotoClicked(FeedPhotoItemRvData feedPhotoItemRvData, boolean selected) {
        // no op
    }

    @Override
    public final void onUserClicked(UserSnippetData userSnippetData) {
        // no op
    }

    @Override
    public final void onRestaurantClicked(RestaurantSnippetData restaurantSnippetData) {
        //no op
    }

    @Override
    public final void onRestaurantFollowChanged(RestaurantSnippetData restaurantSnippetData, boolean followed) {
        // no op
    }

    @Override
    public final void onUserFollowChanged(UserSnippetData userSnippetData, boolean followed) {
        // no op
    }

    @Override
    public final void onBookmarkChanged(boolean bookmarked) {
        if (!isViewAttached()){
            return;
        }

        if (AppNavigator.isLoggedIn()) {
            if (repository.restaurant != null) {
                repository.restaurant.setWishlistFlag(bookmarked);
                AddressAndBookmarkManager.setBookmark("", "", repository.restaurant.getId(), bookmarked);
            }
        } else {
            listener.onWishlistLoginRequired();
        }
    }

    @Override
    public final void onWishlistChanged(boolean isWishlist) {
        if (!isViewAttached()){
            return;
        }
        if (repository == null){
            return;
        }
        MerchantPostAdapter adapter = (MerchantPostAdapter) createAdapter();

        ArrayList items = adapter.getItems();

        if (ListUtils.isNullOrEmpty(items)){
            return;
        }

        // The loop returns at the first match. For example, if the bookmark row sits at index 2
        // behind two header items, only notifyItemChanged(2) runs.
        for (int index = 0; index < items.size(); index ++) {
            if (items.get(index) instanceof MerchantPostAdapter.MerchantPostBookmarkItemData) {
                ((MerchantPostAdapter.MerchantPostBookmarkItemData) items.get(index)).isBookmarked = isWishlist;
                ((MerchantPostAdapter) createAdapter()).notifyItemChanged(index);
                return;
            }
        }
    }



    /**
     * Each non-null post is wrapped according to the concrete type of its inner MerchantPost.
     * ZEvent, ZPromo and ZSpecialMenu get their adapter models with bottom separator type 0.
     * GenericPost gets GenericPostData with the restaurant id, or 0 when there is no restaurant.
     * Posts of any other type are skipped.
     */
    public final ArrayList<Object> buildPostItems(List<ZMerchantPost> merchantPosts) {
        // The restaurant may be null here; the wrappers receive it as is.
        RestaurantCompact restaurant = repository == null ? null : repository.restaurant;
        ArrayList<Object> postItems = new ArrayList<>();

        if(!ListUtils.isNullOrEmpty(merchantPosts)) {
            for(ZMerchantPost merchantPost: merchantPosts) {
                if(merchantPost == null) {
                    continue;
                }

                Object finalData = null;

                MerchantPost internalPost = merchantPost.getMerchantPost();
                if(internalPost instanceof ZEvent) {
                    finalData =  new MerchantPostEvent(restaurant, (ZEvent) internalPost);
                    ((MerchantPostEvent)finalData).setBottomSeperatorType(0);
                } else if (internalPost instanceof ZPromo) {
                    finalData =  new MerchantPostPromo(restaurant, (ZPromo) internalPost);
                    ((MerchantPostPromo)finalData).setBottomSeperatorType(0);
                } else if (internalPost instanceof ZSpecialMenu) {
                    finalData =  new MerchantPostMenu(restaurant, (ZSpecialMenu) internalPost);
                    ((MerchantPostMenu)finalData).setBottomSeperatorType(0);
                } else if ( internalPost instanceof GenericPost){
                    finalData = new GenericPostData((GenericPost) internalPost, restaurant == null ? 0 : restaurant.getId());
                }

                if(finalData == null) {
                    continue;
                }

                postItems.add(finalData);
            }
        }

        // Emptiness is judged on the input list, not on the built rows, so a list holding only
        // null or unrecognised posts produces no overlay.
        boolean isEmpty = ListUtils.isNullOrEmpty(merchantPosts);
        // Only instances that are not MerchantPostPresenter get the bookmark and section-header
        // rows. For example, a MerchantPostPresenter2 with two events yields bookmark, section
        // header, event, event.
        boolean isMerchantAppPost = !(this instanceof MerchantPostPresenter);
        if (isMerchantAppPost) {
            postItems.add(0, new MerchantPostAdapter.MerchantPostBookmarkItemData(repository.restaurant != null && repository.restaurant.isUserWishlist()));
        }

        if (isMerchantAppPost){
            // isMerchantAppPost is always true inside this block, so the header goes to index 1,
            // right after the bookmark row.
            postItems.add(isMerchantAppPost ? 1 : 0, new MerchantPostAdapter.MerchantPostSectionHeaderData());
        }

        // The overlay is appended last, after the bookmark and header rows when those are present.
        if (isEmpty) {
            FeedNitroOverlayData emptyData = new FeedNitroOverlayData();
            emptyData.setNcvType(2);
            emptyData.setOverlayType(1);
            postItems.add(emptyData);
        }
        return postItems;
    }

    @Override
    public final void onPostSelected(MerchantPost merchantPost) {
        if(listener != null && merchantPost != null) {
            listener.openMerchantPost(repository.restaurant,new ZMerchantPost(merchantPost));
        }
    }
}
