package com.application.zomato.user.notifications;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.overlay.NitroOverlayHolder;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

/**
 * Rows of the notification screen: the preferences button on top, one row per notification
 * (type 3, as NotificationDataCallback builds them) and a trailing overlay (type 5) while a page
 * loads or after a load failed. The data callback removes the trailing item before it appends a
 * page.
 */
public final class NotificationsAdapter extends SexyAdapter {
    public static final int TYPE_PREFERENCES = 1;
    public static final int TYPE_NOTIFICATION = 3;
    public static final int TYPE_OVERLAY = 5;

    /**
     * What row listeners are handed; AdapterListenerWrapper leads them back to this adapter.
     */
    public interface NotificationCallback {
    }

    /**
     * What the screen gives the adapter (NotificationAdapterListener carries the activity).
     */
    public interface NotificationActionListener {
    }

    public final NotificationActionListener actionListener;
    /**
     * The notification rows in list order; row listeners index it by cell position.
     */
    public ArrayList<NotificationCellViewData> cells = new ArrayList<>();
    public final NotificationCallback callback;

    public NotificationsAdapter(NotificationActionListener actionListener) {
        this.actionListener = actionListener;
        this.callback = new AdapterListenerWrapper(this);
        items.add(new CustomRecyclerViewData(TYPE_PREFERENCES));
        // The first page is loading when the screen opens.
        NitroOverlayData loader = new NitroOverlayData(TYPE_OVERLAY);
        loader.setOverlayType(2);
        items.add(loader);
    }

    public void addItems(ArrayList newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Replaces the trailing overlay (if any) with a no-content view of the given type.
     */
    public void showErrorOverlay(int ncvType, RefreshClickListener listener) {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) instanceof NitroOverlayData) {
            removeItem(last);
        }
        NitroOverlayData error = new NitroOverlayData(TYPE_OVERLAY);
        error.setOverlayType(1);
        error.setNcvType(ncvType);
        error.setNcvRefreshClickListener(listener);
        if (cells.isEmpty()) {
            error.setSizeType(BaseNitroOverlay.MATCH_SCREEN);
        }
        addItem(error);
    }

    /**
     * Follow state of the row at the cell position; the row is redrawn with it. The callers pass
     * the upload's error flag as the last argument, which the row does not show.
     */
    public void setCellSelected(int index, boolean selected, boolean errorOccurred) {
        if (index < 0 || index >= cells.size()) return;
        NotificationCellViewData cell = cells.get(index);
        cell.followedByBrowser = selected;
        notifyItemChanged(items.indexOf(cell));
    }

    /**
     * Drops the unread mark (dot and highlight) of the row at the cell position. The last argument
     * is the caller's upload flag, which the row does not show.
     */
    public void clearCellFlag(int index, boolean errorOccurred) {
        if (index < 0 || index >= cells.size()) return;
        NotificationCellViewData cell = cells.get(index);
        cell.unread = false;
        cell.highlighted = false;
        notifyItemChanged(items.indexOf(cell));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            case TYPE_PREFERENCES:
                return new PreferencesViewHolder(inflateView(parent, R.layout.item_notification_preferences), callback);
            case TYPE_OVERLAY:
                return new NitroOverlayHolder(parent.getContext());
            default:
                return new NotificationViewHolder(inflateView(parent, R.layout.item_notification), callback);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof NitroOverlayHolder) {
            ((NitroOverlayHolder) holder).setData(item);
        } else if (holder instanceof NotificationViewHolder && item instanceof NotificationCellViewData) {
            bindCell((NotificationViewHolder) holder, (NotificationCellViewData) item);
        }
    }

    private void bindCell(NotificationViewHolder holder, NotificationCellViewData data) {
        int cellIndex = cells.indexOf(data);
        ZImageLoader.loadUrl(holder.avatar, data.thumbUrl, 5);
        holder.textView.setText(data.summaryText);
        holder.timeView.setText(data.time);
        holder.topSeparator.setVisibility(cellIndex > 0 ? View.VISIBLE : View.GONE);

        holder.followButton.setVisibility(data.isFollowAction ? View.VISIBLE : View.GONE);
        if (data.isFollowAction) {
            holder.followButton.setToggleState(data.followedByBrowser, false);
            holder.followButton.setToggleButtonClickListener(new FollowToggleListener(holder, cellIndex));
        }

        holder.dot.setVisibility(data.unread ? View.VISIBLE : View.GONE);
        holder.dot.setAlpha(data.markedSeen ? 0f : 1f);
        View itemView = holder.itemView;
        final int background = ViewUtilsKt.getThemeColor(android.R.attr.windowBackground, itemView.getContext());
        if (data.highlighted && !data.markedSeen) {
            // An unseen row starts highlighted and settles to the plain background; then its dot
            // fades (FadeOutAnimatorListener) and the row counts as seen.
            ValueAnimator animator = ValueAnimator.ofArgb(ResourceHelper.getColor(R.color.sushi_red_050), background);
            animator.setDuration(1000L);
            animator.setStartDelay(1000L);
            animator.addUpdateListener(animation -> itemView.setBackgroundColor((int) animation.getAnimatedValue()));
            animator.addListener(new FadeOutAnimatorListener(holder, data));
            animator.start();
        } else {
            itemView.setBackgroundColor(background);
        }
        itemView.setOnClickListener(new NotificationItemClickListener(holder, data, cellIndex));
    }
}
