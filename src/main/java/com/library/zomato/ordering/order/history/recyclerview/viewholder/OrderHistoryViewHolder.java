package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

/**
 * Holder of one order card (R.layout.ordering_item_view) of the order history list. The adapter
 * binds every view; actions on the card are reported through itemListener.
 */
public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

    /** Receives the card's actions: the adapter position and the action (a rating, or 0). */
    public interface ItemListener {
        void onItemAction(int position, int action);
    }

    public ItemListener itemListener;
    /** Card variant the adapter picked for the bound order (1, 2 or 3). */
    public int orderType;
    /** Icon code shown before the repeat order text. */
    public final String buttonIcon = ResourceHelper.getString(R.string.icon_font_refresh);

    public final View cardView;
    public final ImageView imageView;
    public final ZTextView restaurantNameView;
    public final ZTextView addressView;
    public final View itemsGroup;
    public final View detailsGroup;
    public final View extraView;
    public final ZTextView itemsLabel;
    public final ZTextView itemsValue;
    public final ZTextView secondaryLabel;
    public final ZTextView secondaryValue;
    public final ZTextView scheduleKeyView;
    public final ZTextView scheduleValueView;
    public final ZTextView totalCostView;
    public final View statusContainer;
    public final RippleBackground statusIndicator;
    public final View statusBackground;
    public final ZTextView statusText;
    public final ZTextView statusTextView;
    public final RatingSnippetItem ratingView;
    public final View ratingSubmitView;
    public final ZButton ratingButton;
    public final ZStarRatingBar ratingBar;
    public final ZButton actionButton;
    public final View footerProgress;

    public OrderHistoryViewHolder(View itemView) {
        super(itemView);
        // The card layout also holds the restaurant card of the booking and added-places lists; an order
        // shows its own part instead.
        itemView.findViewById(R.id.restaurant_container).setVisibility(View.GONE);
        itemView.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
        cardView = itemView.findViewById(R.id.order_card);
        imageView = itemView.findViewById(R.id.order_res_image);
        restaurantNameView = itemView.findViewById(R.id.order_res_name);
        addressView = itemView.findViewById(R.id.order_res_address);
        itemsGroup = itemView.findViewById(R.id.order_items_group);
        detailsGroup = itemView.findViewById(R.id.order_details_group);
        extraView = itemView.findViewById(R.id.order_extra_view);
        itemsLabel = itemView.findViewById(R.id.order_items_label);
        itemsValue = itemView.findViewById(R.id.order_items_value);
        secondaryLabel = itemView.findViewById(R.id.order_secondary_label);
        secondaryValue = itemView.findViewById(R.id.order_secondary_value);
        scheduleKeyView = itemView.findViewById(R.id.order_schedule_key);
        scheduleValueView = itemView.findViewById(R.id.order_schedule_value);
        totalCostView = itemView.findViewById(R.id.order_total_cost);
        statusContainer = itemView.findViewById(R.id.order_status_container);
        statusIndicator = itemView.findViewById(R.id.order_status_indicator);
        statusBackground = itemView.findViewById(R.id.order_status_background);
        statusText = itemView.findViewById(R.id.order_status_pill_text);
        statusTextView = itemView.findViewById(R.id.order_status_text);
        ratingView = itemView.findViewById(R.id.order_rating_view);
        ratingSubmitView = itemView.findViewById(R.id.order_rating_submit);
        ratingButton = itemView.findViewById(R.id.order_rating_button);
        ratingBar = itemView.findViewById(R.id.order_rating_bar);
        actionButton = itemView.findViewById(R.id.order_action_button);
        footerProgress = itemView.findViewById(R.id.order_footer_progress);
    }

    /** Shows text in the status pill, in colorRes on a bgColorRes background. */
    public void bindStatus(int colorRes, int bgColorRes, String text) {
        statusText.setText(text);
        statusText.setTextColor(ResourceHelper.getColor(colorRes));
        statusContainer.setBackgroundColor(ResourceHelper.getColor(bgColorRes));
    }
}
