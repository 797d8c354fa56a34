/*
 * Drives a RecyclerView for a find-friends screen that mixes a search action row, section headers,
 * a page header, an overlay row and one row per suggested user. onCreateViewHolder and
 * onBindViewHolder switch on the same view-type codes: 0 is the action row, 1 and 5 are headers, 2
 * is the page header, 3 is the overlay and 4 is a user. Every row's data comes from the list
 * returned by getItems. User rows also read from items, which SuggestedUsersCallback fills, by way
 * of userOffset. The click and follow handlers reach back through listener to the hosting
 * activity's loader and act on its users list, not on items.
 */
package com.application.zomato.nitro.findFriends;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.library.zomato.ordering.deprecated.actionView.ActionViewHolder;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderData;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderItemViewHolder;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.overlay.NitroOverlayHolder;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;

import unnamed.ViewBuilderUtils;

public final class FindFriendsAdapter extends SexyAdapter {
    /**
     * User row data in display order; items.get(i - userOffset) supplies the data for adapter
     * position i, so its size and userOffset must line up with the user rows in getItems.
     */
    public ArrayList<UserSnippetRvData> items;
    /**
     * Both row handlers cast this to FindFriendsCallback, so a non-null listener of another type
     * throws ClassCastException; when it is null, taps and follow changes do nothing.
     */
    public AdapterListener listener;
    /**
     * The overlay row's data; the callbacks find its position with getItems().indexOf, change it
     * in place and then call notifyItemChanged.
     */
    public NitroOverlayData overlayData;
    /**
     * Subtracted from an adapter position to index items; with userOffset 2, position 5 reads
     * items.get(3).
     */
    public int userOffset = 0;

    /**
     * Marker interface with no methods; every use in this adapter casts it to FindFriendsCallback.
     */
    public interface AdapterListener {
    }

    @Override
    public final int getItemCount() {
        // Counts the whole mixed row list kept by SexyAdapter, not just the user rows in items.
        return getItems().size();
    }

    public FindFriendsAdapter(AdapterListener adapterListener) {
        this.listener = adapterListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Each row is cast to CustomRecyclerViewData and dispatched on getType, which must match
        // the viewType that created holder or the casts below throw.
        CustomRecyclerViewData customRecyclerViewData = (CustomRecyclerViewData) getItems().get(i);
        int type = customRecyclerViewData.getType();
        if (type != 0) {
            // Types 1 and 5 skip this chain and reach the header bind after it.
            if (!(type == 1 || type == 5)) {
                if (type == 2) {
                    ((PageHeaderItemViewHolder) holder).bindPageHeaderData((PageHeaderData) customRecyclerViewData);
                    return;
                } else if (type == 3) {
                    NitroOverlayHolder nitroOverlayHolder = (NitroOverlayHolder) holder;
                    NitroOverlayData nitroOverlayData = (NitroOverlayData) customRecyclerViewData;
                    BaseNitroOverlay overlay = nitroOverlayHolder.overlayView;
                    if (overlay != null) {
                        overlay.setItem(nitroOverlayData);
                    }
                    return;
                } else if (type == 4) {
                    NitroUserSnippet nitroUserSnippet = (NitroUserSnippet) holder.itemView;
                    // The position must map inside items, or get throws IndexOutOfBoundsException.
                    UserSnippetRvData userSnippetRvData = this.items.get(i - this.userOffset);
                    // Flags only the row mapped to the last entry of items; that flag is passed
                    // below as the bottom-separator setting.
                    if (i - this.userOffset == this.items.size() - 1) {
                        userSnippetRvData.showFollowButton = true;
                    }
                    // Both handlers capture the position i from bind time and turn it into a user
                    // index only when they fire.
                    nitroUserSnippet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            FindFriendsAdapter findFriendsAdapter = FindFriendsAdapter.this;
                            AdapterListener adapterListener = findFriendsAdapter.listener;
                            if (adapterListener != null) {
                                int userIndex = i - findFriendsAdapter.userOffset;
                                FindFriendsCallback findFriendsCallback = (FindFriendsCallback) adapterListener;
                                SuggestedUsersLoader loader = findFriendsCallback.activity.presenter;
                                // Looks the user up in the loader's users list, not in items; the
                                // size check ignores positions past its end.
                                if (loader != null && !ListUtils.isNullOrEmpty(loader.users)
                                        && userIndex < findFriendsCallback.activity.presenter.users.size()) {
                                    int id = findFriendsCallback.activity.presenter.users.get(userIndex).getId();
                                    // Only positive ids open a profile, passed as USERID with
                                    // source find_friends.
                                    if (id > 0) {
                                        Intent intent = new Intent(findFriendsCallback.activity, UserProfileActivity.class);
                                        intent.putExtra("source", "find_friends");
                                        intent.putExtra("USERID", id);
                                        findFriendsCallback.activity.startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                    nitroUserSnippet.setFollowButtonClickInterface(new EnabledChangeListener() {
                        @Override
                        public final void onEnabledChanged(boolean enabled) {
                            FindFriendsAdapter findFriendsAdapter = FindFriendsAdapter.this;
                            AdapterListener adapterListener = findFriendsAdapter.listener;
                            if (adapterListener != null) {
                                int userIndex = i - findFriendsAdapter.userOffset;
                                NitroFindFriendsActivity activity = ((FindFriendsCallback) adapterListener).activity;
                                SuggestedUsersLoader loader = activity.presenter;
                                if (loader != null && !ListUtils.isNullOrEmpty(loader.users)
                                        && userIndex < activity.presenter.users.size()) {
                                    UserCompact user = activity.presenter.users.get(userIndex);
                                    // Skips null users and the signed-in user, whose id is read
                                    // from the uid pref with 0 as the default.
                                    if (user != null && user.getId() != SharedPrefs.getInt("uid", 0)) {
                                        // followUser gets 1 when the browser does not yet follow
                                        // the user and 0 when it already does, so each change
                                        // sends the opposite of the stored state.
                                        if (!user.getFollowedByBrowser()) {
                                            UploadManager.followUser(user.getId(),
                                                    !user.getFollowedByBrowser() ? 1 : 0);
                                        } else {
                                            UploadManager.followUser(user.getId(),
                                                    !user.getFollowedByBrowser() ? 1 : 0);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // A new view model is built on every bind from the row data and handed whole
                    // to the snippet.
                    UserSnippetViewModel userSnippetViewModel = new UserSnippetViewModel<>();
                    userSnippetViewModel.userName = userSnippetRvData.name;
                    userSnippetViewModel.imageUrl = userSnippetRvData.thumbUrl;
                    userSnippetViewModel.userFollowingBack = userSnippetRvData.isFollowed;
                    userSnippetViewModel.followersReviewsString = userSnippetRvData.subtitle;
                    // Raw numbers are data-binding property ids
                    userSnippetViewModel.notifyPropertyChanged(738);
                    userSnippetViewModel.showTopSeparator = userSnippetRvData.showDivider;
                    userSnippetViewModel.setShowBottomSeparator(userSnippetRvData.showFollowButton);
                    // Separator styles are set to 0 on each bind, each followed by its
                    // property-change notification.
                    userSnippetViewModel.topSeparatorType = 0;
                    userSnippetViewModel.notifyPropertyChanged(725);
                    userSnippetViewModel.bottomSeparatorType = 0;
                    userSnippetViewModel.notifyPropertyChanged(56);
                    userSnippetViewModel.verified = userSnippetRvData.isVerified;
                    nitroUserSnippet.setCompleteSnippetData(userSnippetViewModel);
                    return;
                } else {
                    // Any other type binds nothing.
                    return;
                }
            }
            ((HeaderViewHolder) holder).bind((HeaderRvData) customRecyclerViewData);
            return;
        }
        // Type 0 is the search action row; the data and the SearchUserClickListener are attached
        // only when there is list item data.
        ZListItemData zListItemData = ((ZListItemRvData) customRecyclerViewData).getzListItemData();
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        SearchUserClickListener searchUserClickListener = new SearchUserClickListener(this);
        if (zListItemData != null) {
            actionViewHolder.actionView.setzListItemData(zListItemData);
            actionViewHolder.actionView.setOnClickListener(searchUserClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        // Each type must create the holder class that onBindViewHolder casts to for the same type.
        if (viewType != 0) {
            if (!(viewType == 1 || viewType == 5)) {
                if (viewType == 2) {
                    return new PageHeaderItemViewHolder(ViewBuilderUtils.inflateView(viewGroup, R.layout.page_header_layout, viewGroup, false));
                }
                if (viewType == 3) {
                    return new NitroOverlayHolder(viewGroup.getContext());
                }
                if (viewType == 4) {
                    return new UserSnippetViewHolder(new NitroUserSnippet(viewGroup.getContext()));
                }
                // Any type outside 0 to 5 yields null.
                return null;
            }
            View inflateView = ViewBuilderUtils.inflateView(viewGroup, R.layout.item_header_layout, viewGroup, false);
            // Header rows get the side padding on the left only, while the action row below gets
            // it on both sides.
            inflateView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, 0, 0);
            return new HeaderViewHolder(inflateView);
        }
        Context context = viewGroup.getContext();
        View zActionView = new ZActionView(context);
        zActionView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0,
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0);
        // The view is built in code rather than inflated against a parent, so full-width,
        // wrap-content layout params are set by hand.
        zActionView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ActionViewHolder(zActionView);
    }
}
