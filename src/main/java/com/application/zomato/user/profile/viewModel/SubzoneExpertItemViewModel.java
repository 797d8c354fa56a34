/*
 * Feed row for a subzone-expert entry, built on the base feed row so its like, comment, open and
 * share clicks work unchanged. One SubzoneExpertListener combines the action, expert and feed-item
 * callbacks. It is both passed to the base constructor and kept in listener, so every callback
 * here reaches the same object. The like, comment and impression getters read through
 * item.expertSubzone and fall back to false, 0 or an empty string while either is null. setItem
 * replaces the item and calls notifyChange to refresh bindings.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;
import com.application.zomato.user.profile.viewModel.interfaces.ExpertItemListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;
import com.zomato.zdatakit.interfaces.ImageBindListener;

public final class SubzoneExpertItemViewModel extends BaseFeedItemViewModel {
    public FeedSubzoneExpertItemRvData item;
    public SubzoneExpertListener listener;
    /**
     * Reads listener when bindImage runs rather than at construction, so it works even though
     * listener is assigned only after the super call; it reports the tapped image index together
     * with the whole item.
     */
    public ImageBindListener likeListener = new ImageBindListener() {
        @Override
        public final void bindImage(int index, RoundedImageView roundedImageView) {
            FeedItemListener feedItemListener = SubzoneExpertItemViewModel.this.listener;
            if (feedItemListener != null) {
                feedItemListener.onFeedItemClicked(index, SubzoneExpertItemViewModel.this.item);
            }
        }
    };
    public ViewClickListener actionListener;
    public View.OnClickListener viewClickListener;

    public interface SubzoneExpertListener extends ItemActionListener, ExpertItemListener, FeedItemListener {
    }

    @Override
    public boolean isLikedByUser() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.item;
        return (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null || !this.item.expertSubzone.isLikedByBrowser()) ? false : true;
    }

    @Override
    public int getLikesCount() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.item;
        return (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) ? 0 : this.item.expertSubzone.getLikesCount();
    }

    /**
     * Does nothing while item or expertSubzone is null, yet the base like toggle still calls
     * onLikeToggled afterwards, for example with a null item and true.
     */
    @Override
    public void setLiked(boolean liked) {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.item;
        if (feedSubzoneExpertItemRvData != null && feedSubzoneExpertItemRvData.expertSubzone != null) {
            this.item.expertSubzone.setLikedByBrowser(liked);
        }
    }

    @Override
    public FeedRecyclerViewData getItem() {
        return this.item;
    }

    @Override
    public String getImpression() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.item;
        return (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) ? "" : this.item.expertSubzone.getImpression();
    }

    @Override
    public int getCommentsCount() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.item;
        return (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) ? 0 : this.item.expertSubzone.getCommentsCount();
    }

    public SubzoneExpertItemViewModel(SubzoneExpertListener subzoneExpertListener) {
        super(subzoneExpertListener);
        this.listener = subzoneExpertListener;
        // actionListener and viewClickListener both report onExpertItemTap with the item current
        // at click time; one is typed as ViewClickListener and the other as View.OnClickListener,
        // for bindings that take either type.
        this.actionListener = new ViewClickListener() {
            @Override
            public void onClick(View view) {
                ExpertItemListener expertItemListener = SubzoneExpertItemViewModel.this.listener;
                if (expertItemListener != null) {
                    expertItemListener.onExpertItemTap(SubzoneExpertItemViewModel.this.item);
                }
            }
        };
        this.viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpertItemListener expertItemListener = SubzoneExpertItemViewModel.this.listener;
                if (expertItemListener != null) {
                    expertItemListener.onExpertItemTap(SubzoneExpertItemViewModel.this.item);
                }
            }
        };
    }

    @Override
    public void setItem(Object feedSubzoneExpertItemRvData) {
        // The cast throws ClassCastException for any other type; a null argument passes the cast
        // and leaves every getter on its fallback value.
        this.item = (FeedSubzoneExpertItemRvData) feedSubzoneExpertItemRvData;
        notifyChange();
    }
}
