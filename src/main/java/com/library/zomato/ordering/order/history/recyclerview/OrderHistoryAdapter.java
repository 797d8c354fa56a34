/*
 * Turns the order history list into RecyclerView rows. onCreateViewHolder builds one holder per
 * view type: 0 an order card, 1 footer progress, 3 a centred spinner built in code, 4 a no-content
 * overlay and 5 a page header. onBindViewHolder then fills the holder for the item at a position,
 * using the same type. Order cards are laid out by their orderType, 1, 2 or 3, and each case shows
 * and hides its own set of views. Taps on cards, action buttons and the rating area reach the
 * OrderItemCardListener, and the handlers in this class check it for null first.
 */
package com.library.zomato.ordering.order.history.recyclerview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderData;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderItemViewHolder;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.NoContentViewHolder;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.RatingChangeListener;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.utils.ViewStyleUtils;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.Locale;


/**
 * Adapter to provide view-binding to the order history program
 */
public final class OrderHistoryAdapter extends SexyAdapter {
    /**
     * Read when each tap happens rather than when a row is bound, so assigning a new listener
     * later also reaches holders already on screen. It may be null.
     */
    public OrderItemCardListener listener;
    /**
     * When true, page header rows take the side padding as their top padding; no other view type
     * reads it.
     */
    public boolean addPadding;

    public OrderHistoryAdapter(ArrayList<CustomRecyclerViewData> listItems,
        OrderItemCardListener listener, boolean addPadding) {
        super();
        setData(listItems);
        this.listener = listener;
        this.addPadding = addPadding;
    }

    /**
     * Builds a holder for the given view type. The order card's click listener is attached here,
     * once per holder, and finds its item at tap time instead of keeping one.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // getDimension returns pixels as a float and the cast truncates, so 12.75 becomes 12. Both
        // values are read for every view type, though padding8 is used only by type 3 and
        // sidePadding only by type 5.
        final int padding8 = (int) ResourceHelper.getDimension(R.dimen.nitro_padding_8);
        final int sidePadding = (int) ResourceHelper.getDimension(R.dimen.nitro_side_padding);
        switch (viewType) {
            // The overlay fills the width and wraps its height. Its content and refresh listener
            // are set only when the row is bound.
            case 4: // no content overlay
                final NitroOverlay overlay = new NitroOverlay(parent.getContext());
                overlay.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new NoContentViewHolder(overlay);
                break;
            case 0: // order item
                itemView = SexyAdapter.inflateView(parent, R.layout.ordering_item_view);
                holder = new OrderHistoryViewHolder(itemView);
                final OrderHistoryViewHolder cardHolder = (OrderHistoryViewHolder) holder;
                // The position is read at click time; with no order card there the click is dropped.
                itemView.setOnClickListener(v -> {
                    // getAdapterPosition gives -1 (NO_POSITION) for a row that is being removed or
                    // not yet laid out. getOrderItemCardAt returns null for it, as it does for any
                    // row of another type.
                    OrderItemCardData clickedItem = getOrderItemCardAt(cardHolder.getAdapterPosition());
                    if (clickedItem != null && listener != null) {
                        listener.onSummaryClicked(cardHolder.getAdapterPosition(), clickedItem);
                    }
                });
                break;
            case 1: // footer progress
                // removeFooterProgress looks for this view type, 1, on the last row when it takes
                // the footer away.
                itemView = SexyAdapter.inflateView(parent, R.layout.progress_footer);
                holder = new FooterViewHolder(itemView);
                break;
            case 5: // page header
                itemView = SexyAdapter.inflateView(parent, R.layout.page_header_layout);
                // Only the top padding changes; start, end and bottom keep what the inflated
                // layout set.
                if (addPadding) {
                    itemView.setPadding(
                        itemView.getPaddingStart(),
                        sidePadding,
                        itemView.getPaddingEnd(),
                        itemView.getPaddingBottom()
                    );
                }
                holder = new PageHeaderItemViewHolder(itemView);
                break;
            case 3: // progress
                //layout params
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Margin and padding both use padding8, so the spinner is inset twice by that size
                // from each edge of the cell.
                layoutParams.setMargins(padding8, padding8, padding8, padding8);

                //ui
                LinearLayout container = new LinearLayout(parent.getContext());
                container.setPadding(padding8, padding8, padding8, padding8);
                // The spinner uses the platform's inverse progress bar style attribute. No layout
                // file is inflated for this row, so this code is its only styling.
                View progressBar = new ProgressBar(
                        parent.getContext(),
                        null,
                        android.R.attr.progressBarStyleInverse);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                container.setLayoutParams(layoutParams);
                container.setBackgroundColor(
                        ResourceHelper.getColor(R.color.color_white));
                // Gravity.CENTER keeps the wrap-content spinner in the middle of the white
                // container, which fills its parent.
                container.setGravity(Gravity.CENTER);
                container.addView(progressBar);

                holder = new ProgressViewHolder(container);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Helper method for providing order cards.
     *
     * @param index index corresponding to the item which is to be fetched
     * @return OrderItemCardData at the index given, or null if there is none
     */
    public final OrderItemCardData getOrderItemCardAt(int index) {
        // Each test guards the next: a null list, an index below 0 or past the end, a null entry
        // or an item of another type gives null. For example, with three items, index 3 or -1
        // returns null.
        if ((getItems() != null) &&
            (index >= 0) &&
            (index < getItems().size()) &&
            (getItems().get(index) != null) &&
            (getItems().get(index) instanceof OrderItemCardData)) {
            return (OrderItemCardData) getItems().get(index);
        }
        return null;
    }

    /**
     * Removes the trailing footer progress item, if present.
     */
    public final void removeFooterProgress() {
        // Only the last row is examined, so a footer anywhere else stays. With an empty list the
        // size test fails first and nothing is removed.
        if (items.size() > 0
            && getItemViewType(items.size() - 1) == 1) {
            removeItem(items.size() - 1);
        }
    }

    /**
     * @param holder   The ViewHolder which should be updated to represent the
     *                 contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type read here is the one that chose the holder in onCreateViewHolder, so each cast
        // below matches the holder built for it. The item at the position must be the data class
        // that type expects.
        int type = getItemViewType(position);
        switch (type) {
            case 5:
                // A type 5 row must hold PageHeaderData, or this cast throws ClassCastException.
                PageHeaderData data = (PageHeaderData) items.get(position);
                ((PageHeaderItemViewHolder) holder).bindPageHeaderData(data);
                break;

            case 0:
                OrderHistoryViewHolder orderHistoryViewHolder = ((OrderHistoryViewHolder) holder);
                OrderItemCardData orderItemCardData =
                        ((OrderItemCardData) items.get(position));

                orderHistoryViewHolder.restaurantNameView.setText(
                        orderItemCardData.getRestaurantName());
                orderHistoryViewHolder.addressView.setText(
                        orderItemCardData.getAddress());
                ZImageLoader.load(
                        orderHistoryViewHolder.imageView,
                        null,
                        orderItemCardData.getImageUrl());

                // The holder keeps the order type, and the switch below reads it from the holder
                // rather than from the card.
                orderHistoryViewHolder.orderType =
                        orderItemCardData.getOrderType();

                // Send Tracking Event
                if (!orderItemCardData.getImpressionSent()) {
                    // Track event
                    CustomEventMetric.TrackingEvent trackingEvent =
                            new CustomEventMetric.TrackingEvent();
                    // The event is logged only while the card's impression flag is unset, and the
                    // flag is set right after logging. Rebinding the same data object, for example
                    // when scrolling back, logs nothing more, while a newly built item logs again.
                    trackingEvent.event = "order_history_snippet_impression";
                    trackingEvent.page = orderItemCardData.getTabId();
                    trackingEvent.action = String.valueOf(orderItemCardData.getResId());
                    trackingEvent.category = orderItemCardData.getOrderStatusText();
                    // The position goes out as text taken from the holder at bind time, for
                    // example "4" for the fifth row.
                    trackingEvent.position = String.valueOf(orderHistoryViewHolder.getAdapterPosition());
                    // extra is "true" only when the reorder button is shown and the restaurant is
                    // delivering now. This is the same test that makes the repeat-order button red
                    // below.
                    trackingEvent.extra = String.valueOf(orderItemCardData.isShowReorderButton() &&
                                    orderItemCardData.isRestaurantDeliveringNow());
                    JumboLogger.logEvent(trackingEvent.build());
                    // Set tag impression sent
                    orderItemCardData.setImpressionSent(true);
                }

                // Cases 1 to 3 each set the views their layout needs. For any other orderType this
                // switch changes no view, and only the item listener after it is set.
                switch (orderHistoryViewHolder.orderType) {
                    // Case 1 shows items, the ordered-on date, schedule rows, total cost, status,
                    // the rating area and the repeat-order button.
                    case 1:
                        orderHistoryViewHolder.itemsGroup.setVisibility(View.GONE);
                        orderHistoryViewHolder.detailsGroup.setVisibility(View.GONE);
                        // Both labels here are upper-cased in the device's default locale; case 3
                        // shows its labels as written.
                        orderHistoryViewHolder.itemsLabel.setText(
                                ResourceHelper.getString(R.string.items_label)
                                        .toUpperCase(Locale.getDefault()));
                        orderHistoryViewHolder.itemsLabel.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.secondaryLabel.setText(
                                ResourceHelper.getString(R.string.ordered_on)
                                        .toUpperCase(Locale.getDefault()));
                        orderHistoryViewHolder.secondaryLabel.setVisibility(View.VISIBLE);
                        // scheduled order info
                        ViewUtilsKt.bindTextData(orderHistoryViewHolder.scheduleKeyView,
                                orderItemCardData.getScheduleOrderKey(), View.GONE, null);
                        // items
                        orderHistoryViewHolder.itemsValue.setText(
                                orderItemCardData.getItems());
                        orderHistoryViewHolder.itemsValue.setVisibility(View.VISIBLE);
                        // ordered on
                        orderHistoryViewHolder.secondaryValue.setText(
                                orderItemCardData.getOrderedOnDetails());
                        orderHistoryViewHolder.secondaryValue.setVisibility(View.VISIBLE);
                        // scheduled order time
                        ViewUtilsKt.bindTextData(orderHistoryViewHolder.scheduleValueView,
                                orderItemCardData.getScheduledOrderValue(), View.GONE, null);
                        orderHistoryViewHolder.totalCostView.setText(
                                orderItemCardData.getTotalCostText());
                        orderHistoryViewHolder.totalCostView.setVisibility(View.VISIBLE);

                        // With rating-now snippet data, the status goes into a coloured chip, the
                        // card takes the snippet's background and the rating area follows the
                        // snippet. Without it, the status is plain text and the card's own rating
                        // list is used.
                        if (orderItemCardData.getRatingNowSnippetData() != null) {
                            if (!TextUtils.isEmpty(orderItemCardData.getOrderStatusText())) {
                                // The indicator beside the chip is hidden in this layout; case 2
                                // shows and animates it.
                                orderHistoryViewHolder.statusIndicator.setVisibility(View.GONE);
                                orderHistoryViewHolder.statusContainer.setVisibility(View.VISIBLE);
                                // A status equal to "Payment Incomplete", in any letter case, gets
                                // red colours; any other non-empty status gets green.
                                if (orderItemCardData.getOrderStatusText().equalsIgnoreCase(
                                        "Payment Incomplete")) {
                                    orderHistoryViewHolder.bindStatus(R.color.sushi_red_500,
                                            R.color.sushi_red_100,
                                            orderItemCardData.getOrderStatusText());
                                } else {
                                    orderHistoryViewHolder.bindStatus(R.color.sushi_green_500,
                                            R.color.sushi_green_100,
                                            orderItemCardData.getOrderStatusText());
                                }
                            } else {
                                orderHistoryViewHolder.statusContainer.setVisibility(View.GONE);
                            }


                            // The snippet's background colour data is resolved against the card's
                            // context, with sushi_grey_050 passed as the default.
                            final int color = ViewUtils.getColorOrDefault(
                                orderHistoryViewHolder.cardView.getContext(), 
                                orderItemCardData.getRatingNowSnippetData().getBgColor(), 
                                R.color.sushi_grey_050
                            );

                            orderHistoryViewHolder.cardView.setBackgroundColor(color);

                            // There are three outcomes. A snippet button shows the submit area and
                            // hooks up the rating bar; otherwise a non-empty rating list is shown
                            // with its label; otherwise all three rating views are hidden.
                            if (orderItemCardData.getRatingNowSnippetData().getButton() != null) {
                                orderHistoryViewHolder.ratingView.setVisibility(View.GONE);
                                orderHistoryViewHolder.statusTextView.setVisibility(View.GONE);
                                orderHistoryViewHolder.ratingSubmitView.setVisibility(View.VISIBLE);
                                orderHistoryViewHolder.ratingButton.setButtonData(
                                        orderItemCardData.getRatingNowSnippetData().getButton(), R.dimen.dimen_0);
                                // A tap on the submit area reports action 0 through the holder's
                                // itemListener, which is reassigned near the end of every order
                                // card bind.
                                orderHistoryViewHolder.ratingSubmitView.setOnClickListener(
                                        v -> {
                                            if (orderHistoryViewHolder.itemListener != null) {
                                                orderHistoryViewHolder.itemListener.onItemAction(orderHistoryViewHolder.getAdapterPosition(), 0);
                                            }
                                        }
                                );

                                // A new RatingChangeListener per bind ties rating changes to this
                                // holder and to the card bound now.
                                orderHistoryViewHolder.ratingBar.setOnRatingChangeListener(
                                        new RatingChangeListener(
                                                orderHistoryViewHolder,
                                                orderItemCardData)
                                );
                            } else if (orderItemCardData.getRatingNowSnippetData().
                                    getRatingSnippetItemDataList() != null &&
                                    orderItemCardData.getRatingNowSnippetData().
                                            getRatingSnippetItemDataList().size() > 0) {

                                orderHistoryViewHolder.ratingSubmitView.setVisibility(View.GONE);
                                orderHistoryViewHolder.ratingView.setVisibility(View.VISIBLE);
                                orderHistoryViewHolder.ratingView.bindRatingData(null, orderItemCardData.getRatingNowSnippetData().getRatingSnippetItemDataList());
                                ViewUtilsKt.setTextData(orderHistoryViewHolder.statusTextView,
                                        orderItemCardData.getRatingNowSnippetData().getRatingLabel(),
                                        0, 0);
                                orderHistoryViewHolder.statusTextView.setVisibility(View.VISIBLE);

                            } else {
                                orderHistoryViewHolder.ratingSubmitView.setVisibility(View.GONE);
                                orderHistoryViewHolder.ratingView.setVisibility(View.GONE);
                                orderHistoryViewHolder.statusTextView.setVisibility(View.GONE);
                            }


                        } else {

                            // Without snippet data, the submit area and status chip are hidden and
                            // any status is shown as plain text instead.
                            orderHistoryViewHolder.ratingSubmitView.setVisibility(View.GONE);
                            orderHistoryViewHolder.statusContainer.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(orderItemCardData.getOrderStatusText())) {
                                orderHistoryViewHolder.statusTextView.setText(orderItemCardData.getOrderStatusText());

                                // This follows the chip's rule: "Payment Incomplete", in any
                                // letter case, is red and other statuses are grey.
                                if (orderItemCardData.getOrderStatusText().equalsIgnoreCase(
                                        "Payment Incomplete")) {
                                    orderHistoryViewHolder.statusTextView.setTextColor(
                                            ResourceHelper.getColor(R.color.sushi_red_500));
                                } else {
                                    orderHistoryViewHolder.statusTextView.setTextColor(
                                            ResourceHelper.getColor(R.color.sushi_grey_600));
                                }

                                orderHistoryViewHolder.statusTextView.setVisibility(View.VISIBLE);
                            } else {
                                orderHistoryViewHolder.statusTextView.setVisibility(View.GONE);
                            }

                            // Null and empty rating lists both hide the rating view; one or more
                            // entries show it.
                            if (orderItemCardData.getRatingSnippetItemDataList() != null &&
                                    orderItemCardData.getRatingSnippetItemDataList().size() > 0) {

                                orderHistoryViewHolder.ratingView.setVisibility(View.VISIBLE);
                                orderHistoryViewHolder.ratingView.bindRatingData(null, orderItemCardData.getRatingSnippetItemDataList());
                            } else {
                                orderHistoryViewHolder.ratingView.setVisibility(View.GONE);
                            }
                        }

                        // Repeat order is live only when both flags hold. Otherwise the button
                        // stays visible in grey and its click listener is cleared, so a recycled
                        // holder cannot keep an earlier card's repeat action.
                        if (orderItemCardData.isShowReorderButton() &&
                                orderItemCardData.isRestaurantDeliveringNow()) {
                            orderHistoryViewHolder.actionButton.setTextColor(
                                    ResourceHelper.getColor(R.color.sushi_red_500));
                            orderHistoryViewHolder.actionButton.setOnClickListener(
                                    v -> {
                                        // Captures the card bound now; the next bind replaces or
                                        // clears this listener.
                                        if (listener != null) listener.onRepeatOrderClicked(orderItemCardData);
                                    }
                            );
                        } else {
                            orderHistoryViewHolder.actionButton.setTextColor(
                                    ResourceHelper.getColor(R.color.sushi_grey_600));
                            orderHistoryViewHolder.actionButton.setOnClickListener(null);
                        }

                        // The button text is the repeat-order string with the holder's icon, sized
                        // to the button's current text size.
                        orderHistoryViewHolder.actionButton.setText(
                                ViewStyleUtils.getTextWithIcon(
                                        orderHistoryViewHolder.actionButton.getContext(),
                                        true,
                                        orderHistoryViewHolder.buttonIcon,
                                        ResourceHelper.getString(R.string.repeat_order),
                                        orderHistoryViewHolder.actionButton.getTextSize()));
                        orderHistoryViewHolder.actionButton.setVisibility(View.VISIBLE);
                        // showFooterProgress swaps the action button for the progress view,
                        // overriding the visibility set just above.
                        if (orderItemCardData.showFooterProgress) {
                            orderHistoryViewHolder.footerProgress.setVisibility(View.VISIBLE);
                            orderHistoryViewHolder.actionButton.setVisibility(View.GONE);
                        } else {
                            orderHistoryViewHolder.footerProgress.setVisibility(View.GONE);
                            orderHistoryViewHolder.actionButton.setVisibility(View.VISIBLE);
                        }
                        break;

                    // Case 2 shows an animated status, an optional delivery time and a
                    // view-summary button. It hides the other value rows, the rating views and the
                    // total cost.
                    case 2:
                        // set colors and dimen
                        final int white = ResourceHelper.getColor(R.color.color_white);
                        // These four values are passed to createCircleDrawable for the background
                        // behind the status.
                        final float height =
                                ResourceHelper.getDimension(R.dimen.zimageview_restaurant_big_height);
                        final int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny);
                        final int borderColor = ResourceHelper.getColor(R.color.z_color_blue);

                        // hide groups rows
                        orderHistoryViewHolder.itemsGroup.setVisibility(View.GONE);
                        orderHistoryViewHolder.detailsGroup.setVisibility(View.GONE);

                        orderHistoryViewHolder.extraView.setVisibility(View.GONE);
                        // A null or empty status hides the whole status container. Otherwise the
                        // chip is drawn blue and the indicator animation starts.
                        if (!TextUtils.isEmpty(orderItemCardData.getOrderStatusText())) {
                            orderHistoryViewHolder.statusContainer.setVisibility(View.VISIBLE);
                            orderHistoryViewHolder.statusIndicator.setVisibility(View.VISIBLE);
                            orderHistoryViewHolder.bindStatus(R.color.sushi_blue_500,
                                    R.color.sushi_blue_100,
                                    orderItemCardData.getOrderStatusText());
                            orderHistoryViewHolder.statusIndicator.startAnimation();
                            orderHistoryViewHolder.statusBackground.setBackground(
                                    ViewUtilsKt.createCircleDrawable(white, padding, borderColor, height));
                        } else {
                            orderHistoryViewHolder.statusContainer.setVisibility(View.GONE);
                        }


                        // The items row is reused for the delivery time; with no delivery time,
                        // both its label and its value are hidden.
                        if (TextUtils.isEmpty(orderItemCardData.getDeliveryTimeText())) {
                            orderHistoryViewHolder.itemsLabel.setVisibility(View.GONE);
                            orderHistoryViewHolder.itemsValue.setVisibility(View.GONE);
                        } else {
                            orderHistoryViewHolder.itemsLabel.setText(
                                    ResourceHelper.getString(R.string.delivery_time));
                            orderHistoryViewHolder.itemsLabel.setVisibility(View.VISIBLE);
                            orderHistoryViewHolder.itemsValue.setText(
                                    orderItemCardData.getDeliveryTimeText());
                            orderHistoryViewHolder.itemsValue.setVisibility(View.VISIBLE);
                        }

                        // Hiding every other row here keeps values from an earlier bind of another
                        // order type, such as a rating or a total cost, off this card.
                        orderHistoryViewHolder.secondaryLabel.setVisibility(View.GONE);
                        orderHistoryViewHolder.secondaryValue.setVisibility(View.GONE);
                        orderHistoryViewHolder.scheduleKeyView.setVisibility(View.GONE);
                        orderHistoryViewHolder.scheduleValueView.setVisibility(View.GONE);
                        orderHistoryViewHolder.statusTextView.setVisibility(View.GONE);
                        orderHistoryViewHolder.ratingView.setVisibility(View.GONE);
                        orderHistoryViewHolder.ratingSubmitView.setVisibility(View.GONE);
                        orderHistoryViewHolder.totalCostView.setVisibility(View.GONE);

                        orderHistoryViewHolder.actionButton.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.actionButton.setTextColor(
                                ResourceHelper.getColor(R.color.sushi_red_500));
                        orderHistoryViewHolder.actionButton.setText(
                                ResourceHelper.getString(R.string.ordersdk_view_order_summary));

                        orderHistoryViewHolder.footerProgress.setVisibility(View.GONE);
                        // Unlike case 1, the button here always has a listener. It opens the
                        // summary with the position read at tap time.
                        orderHistoryViewHolder.actionButton.setOnClickListener(
                                v -> {
                                    if (listener != null) {
                                        listener.onSummaryClicked(orderHistoryViewHolder.getAdapterPosition(), orderItemCardData);
                                    }
                                });

                        break;

                    // Case 3 fills the two value rows with items and total, labels the button with
                    // the checkout string and clears its click listener.
                    case 3:
                        orderHistoryViewHolder.itemsGroup.setVisibility(View.GONE);
                        orderHistoryViewHolder.detailsGroup.setVisibility(View.GONE);
                        // Labels here keep their resource case, unlike case 1's upper-cased
                        // labels.
                        orderHistoryViewHolder.itemsLabel.setText(
                                ResourceHelper.getString(R.string.items_label));
                        orderHistoryViewHolder.itemsLabel.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.itemsValue.setText(
                                orderItemCardData.getItems());
                        orderHistoryViewHolder.itemsValue.setVisibility(View.VISIBLE);
                        // The total moves into the secondary row, so the separate total cost view
                        // is hidden below.
                        orderHistoryViewHolder.secondaryLabel.setText(
                                ResourceHelper.getString(R.string.total));
                        orderHistoryViewHolder.secondaryLabel.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.secondaryValue.setText(
                                orderItemCardData.getTotalCostText());
                        orderHistoryViewHolder.secondaryValue.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.scheduleKeyView.setVisibility(View.GONE);
                        orderHistoryViewHolder.scheduleValueView.setVisibility(View.GONE);
                        orderHistoryViewHolder.statusTextView.setVisibility(View.GONE);
                        orderHistoryViewHolder.ratingView.setVisibility(View.GONE);
                        orderHistoryViewHolder.statusContainer.setVisibility(View.GONE);
                        orderHistoryViewHolder.ratingSubmitView.setVisibility(View.GONE);
                        orderHistoryViewHolder.totalCostView.setVisibility(View.GONE);
                        orderHistoryViewHolder.actionButton.setVisibility(View.VISIBLE);
                        orderHistoryViewHolder.actionButton.setText(
                                ResourceHelper.getString(R.string.checkout));
                        orderHistoryViewHolder.actionButton.setOnClickListener(null);
                        orderHistoryViewHolder.actionButton.setTextColor(
                                ResourceHelper.getColor(R.color.sushi_red_500));
                        orderHistoryViewHolder.footerProgress.setVisibility(View.GONE);
                        break;
                }
                // Set after the orderType switch on every order card bind, whatever the type,
                // replacing the listener from the previous bind.
                orderHistoryViewHolder.itemListener =
                        new OrderHistoryViewHolder.ItemListener() {
                            @Override
                            public final void onItemAction(int position, int action) {
                                // The card is looked up at the holder's current position, and if
                                // that row no longer holds an order card the action is dropped.
                                // The position passed to onItemClicked is the caller's argument,
                                // while the item comes from the holder's current position.
                                if (listener != null &&
                                        getOrderItemCardAt(holder.getAdapterPosition()) != null) {
                                    listener.onItemClicked(position,
                                            ((OrderItemCardData)
                                                    getItems().get(holder.getAdapterPosition())), action);
                                }
                            }
                        };
                break;

            case 4:
                // A type 4 row must hold NoContentViewCardData; a null entry binds nothing.
                NoContentViewCardData noContentViewCardData =
                        (NoContentViewCardData) items.get(position);
                if (noContentViewCardData != null) {
                    NoContentViewHolder noContentViewHolder = (NoContentViewHolder) holder;
                    final NitroOverlayData overlayData = noContentViewCardData.getNitroOverlayData();
                    // This local shadows the adapter's listener field from here to the end of the
                    // switch block.
                    final RefreshClickListener listener = noContentViewCardData.getListener();
                    noContentViewHolder.overlay.setItem(overlayData);
                    noContentViewHolder.listener = listener;
                    // The overlay's refresh click listener is attached only when one exists. The
                    // holder's listener field is set either way, even to null.
                    if (listener != null) {
                        noContentViewHolder.overlay.setCustomRefreshViewClickListener(listener);
                    }
                }
                break;
        }
    }

    /**
     * Callbacks for order card events; each method receives the card's OrderItemCardData.
     */
    public interface OrderItemCardListener {

        /**
         * tagClicked is the action code, and the rating submit area sends 0. position is whatever
         * value the holder's item listener was given.
         */
        void onItemClicked(int position, OrderItemCardData item, int tagClicked);

        /**
         * Called both from a card tap and from case 2's view-summary button.
         */
        void onSummaryClicked(int position, OrderItemCardData item);

        /**
         * In this class, called only from case 1's button, and only when reorder is shown and the
         * restaurant is delivering now.
         */
        void onRepeatOrderClicked(OrderItemCardData item);

        void onRatingSubmitted(int rating, OrderItemCardData data);

    }
}
