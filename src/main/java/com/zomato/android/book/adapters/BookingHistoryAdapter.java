/*
 * Shows a list of table bookings, with a progress footer wherever the list holds a null entry.
 * getItemViewType picks type 1 for a real booking and 0 for null, and onCreateViewHolder inflates
 * a booking card or a footer to match. onBindViewHolder fills the card from BookingDetails and its
 * RestaurantCompact. Each bound card then gets a BookingSummaryClickListener, which reaches back
 * through the holder to this adapter's activity to open the booking summary. The list is the
 * caller's own, so entries the caller adds or removes appear once the adapter is notified.
 */
package com.zomato.android.book.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.utils.BookingTextUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import unnamed.ViewBuilderUtils;

public final class BookingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity the click listener uses to start the summary screen and to receive its result.
     */
    public final Activity activity;
    /**
     * Wraps the activity in the app theme so booking cards are inflated with that theme, whatever
     * the host activity's own theme is.
     */
    public final ContextThemeWrapper themedContext;
    /**
     * Caller's list, stored by reference; null entries are loading placeholders that map to the
     * footer type.
     */
    public final ArrayList<BookingDetails> bookings;

    public final class BookingItemViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the item click listener
        public final BookingHistoryAdapter adapter = BookingHistoryAdapter.this;
        public View rootView;
        public ZTextView nameText;
        public RatingSnippetItem ratingBar;
        public ZTextView addressText;
        public ZRoundedImageView thumbImage;
        /**
         * The key and value of row 0 are hidden on every bind, while rows 1 to 3 carry the date,
         * guests and name.
         */
        public ZTextView label0;
        public LinearLayout tagContainer;
        public LinearLayout value0Layout;
        public ZTextView dateLabel;
        public ZTextView guestsLabel;
        public ZTextView nameLabel;
        public ZTextView value1Text;
        public ZTextView value2Text;
        public ZTextView value3Text;
        public ZTextView deliveredText;
        public ZIconSupportTextView actionButton;

        public BookingItemViewHolder(View v) {
            super(v);
            rootView = v;
            nameText = v.findViewById(R.id.restaurant_name);
            addressText =  v.findViewById(R.id.restaurant_address);
            thumbImage = v.findViewById(R.id.restaurant_thumb_image);
            deliveredText = v.findViewById(R.id.delivered_and_rated_text);
            actionButton =  v.findViewById(R.id.text_button);
            label0 = v.findViewById(R.id.key_0);
            dateLabel = v.findViewById(R.id.key_1);
            guestsLabel = v.findViewById(R.id.key_2);
            nameLabel = v.findViewById(R.id.key_3);
            value0Layout = v.findViewById(R.id.value_0_layout);
            ZTextView tv = v.findViewById(R.id.value_0);
            value1Text = v.findViewById(R.id.value_1);
            value2Text = v.findViewById(R.id.value_2);
            value3Text = v.findViewById(R.id.value_3);
            ratingBar = v.findViewById(R.id.ratingBar);
            tagContainer = v.findViewById(R.id.tag_container);

        }
    }


    public BookingHistoryAdapter(Activity activity, ArrayList<BookingDetails> bookings) {
        this.activity = activity;
        this.themedContext = new ContextThemeWrapper(activity, R.style.AppTheme);
        this.bookings = bookings;

    }

    @Override
    public final int getItemCount() {
        return bookings.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        // Type 1 comes from getItemViewType for a non-null booking; any other type gets the footer
        // holder, which binds nothing.
        if (viewType == 1) {
            v = LayoutInflater.from(themedContext).inflate(R.layout.ordering_item_view, parent, false);
            viewHolder = new BookingItemViewHolder(v);
        } else {
            v = ViewBuilderUtils.inflateView(parent, R.layout.progress_footer, parent, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    // A null entry stands for the loading footer
    @Override
    public final int getItemViewType(int position) {
        return bookings.get(position) != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both checks must pass, so a footer holder or a null entry is left as inflated.
        if (holder instanceof BookingItemViewHolder && bookings.get(position) != null) {
            BookingDetails bookingDetails = bookings.get(position);

            BookingItemViewHolder viewHolder = (BookingItemViewHolder) holder;
            RestaurantCompact restaurant = bookingDetails.getRestaurant();
            // Tags are hidden on every bind so a recycled card never shows another booking's tags.
            viewHolder.tagContainer.setVisibility(View.GONE);
            // Without a restaurant, the name, address and image are not set on this bind.
            if (restaurant != null) {
                viewHolder.nameText.setText(restaurant.getName());

                // The verbose locality wins when it is non-empty, e.g. a locality "X" with a
                // verbose form "X, Y" shows "X, Y"; otherwise the plain locality is shown as it
                // is.
                String address = restaurant.getLocality();
                if (!TextUtils.isEmpty(restaurant.getLocalityVerbose()))
                    address = restaurant.getLocalityVerbose();
                viewHolder.addressText.setText(address);

                // Fallback bundled drawable URI, used when the restaurant has no thumbnail.
                String url = "drawable://2131231298";
                if (!TextUtils.isEmpty(restaurant.getThumbimage()))
                    url = restaurant.getThumbimage();

                ZImageLoader.load(viewHolder.thumbImage, null, url);
            }

            // Turns the party size into text, e.g. a party of 4 gives "4".
            String partySize = ViewBuilderUtils.newBuilder("").append(bookingDetails.getPartySize()).toString();
            // First and last name are joined with one space, e.g. "A" and "B" give "A B"; Java
            // string concatenation writes a null part as "null".
            String dinerName = bookingDetails.getDinerFirstName() + " " + bookingDetails.getDinerLastName();

            viewHolder.label0.setVisibility(View.GONE);
            viewHolder.value0Layout.setVisibility(View.GONE);


            viewHolder.dateLabel.setText(ResourceHelper.getString(R.string.book_kit_date));
            viewHolder.guestsLabel.setText(ResourceHelper.getString(R.string.book_kit_guests));
            viewHolder.nameLabel.setText(ResourceHelper.getString(R.string.book_kit_name));
            // BookingTextUtils builds the booking time text from the whole BookingDetails.
            viewHolder.value1Text.setText(BookingTextUtils.getBookingTimeText(bookingDetails));
            viewHolder.value2Text.setText(partySize);
            viewHolder.value3Text.setText(dinerName);
            // The action button stays hidden on every card in this list.
            viewHolder.actionButton.setVisibility(View.GONE);

            // Both the status text and its color come from the booking. Color.parseColor accepts
            // forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on text
            // it cannot parse.
            String delivered = bookingDetails.getStatus();
            viewHolder.deliveredText.setText(delivered);
            viewHolder.deliveredText.setTextColor(Color.parseColor(bookingDetails.getStatusColor()));

            if (restaurant != null) {
                // Rating data is bound only when the restaurant has a rating list, and null is
                // passed as the first argument.
                if (restaurant.getRatingSnippetItemDataList() != null)
                    viewHolder.ratingBar.bindRatingData(null, restaurant.getRatingSnippetItemDataList());
            }

            // A new listener is attached on each bind so it carries this position's booking, not
            // the one a recycled holder showed before.
            viewHolder.rootView.setOnClickListener(new BookingSummaryClickListener(viewHolder, bookingDetails));
        }
    }
}
