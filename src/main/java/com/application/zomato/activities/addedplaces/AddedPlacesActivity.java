/*
 * Screen that lists the places the user has added. On create it builds the layout holder, then
 * fetches the list through Retrofit and shows either an empty-state overlay or a recycler with a
 * title header followed by one row per place. The layout holder owns the recycler and the overlay
 * and is shared by the load callback and the adapter. The refresh click on the empty state reruns
 * the same load. Rows show restaurant name, address, thumbnail, date added and a coloured status,
 * and a tap opens the restaurant's dining menu through the place listener.
 */
package com.application.zomato.activities.addedplaces;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.application.zomato.network.retrofitInterface.AddPlacesApi;
import com.zomato.android.zcommons.nocontentview.NoContentViewResources;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.AerobarActivity;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AddedPlacesActivity extends AerobarActivity {

    /**
     * Row type of the title header, which the adapter maps to the page header layout. The header
     * item is given no type here, so creating and binding its row depends on it reporting 0.
     */
    public static final int defaultViewType = 0;

    public LayoutHolder layoutHolder;
    /**
     * Most recent request. Each load replaces it with a new call.
     */
    public Call<AddPlacesResponseContainer> call;
    public PlaceListener adapterListener;
    public ClickListener refreshListener;

    /**
     * Creates both listeners before onCreate runs, because the layout holder takes them when it is
     * built.
     */
    public AddedPlacesActivity() {
        this.adapterListener = new DefaultPlaceListener(this);
        this.refreshListener = new RefreshListener(this);
    }

    @Override
    public Integer getContentViewId() {
        return R.id.aerobar_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_added_places);
        // This must come after setContentView, because the holder looks up the overlay and
        // recycler views inside the inflated root.
        layoutHolder = new LayoutHolder(findViewById(R.id.added_places_root), adapterListener, refreshListener);
        showTitleToolbar("");
        // The first load runs at once; later loads come from the empty state's refresh click.
        loadAddedPlaces();
    }

    public final void loadAddedPlaces() {
        // Puts the overlay into its loading state and hides any earlier no-content message before
        // the request goes out.
        layoutHolder.overlay.setContainerVisible(true);
        layoutHolder.overlay.setProgressVisible(true);
        layoutHolder.overlay.setNoContentVisible(false);
        // A new call is built on every load, because a Retrofit call can be enqueued only once.
        call = RetrofitHelper.createRetrofitService(AddPlacesApi.class, "Zomato").getUserAddedListings(NetworkUtils.getLocaleParams());
        call.enqueue(new BaseRetrofitCallback<AddPlacesResponseContainer>() {
            @Override
            public void onResponseImpl(Call<AddPlacesResponseContainer> call, Response<AddPlacesResponseContainer> response) {
                // An HTTP error or an empty body shows no-content type 1, the same type used at
                // the end for a non-success status.
                if (!response.isSuccessful() || response.body() == null) {
                    layoutHolder.showNoContent(1);
                    return;
                }
                // Only a status exactly equal to success counts. A missing response or status
                // falls through to type 1 at the end.
                if (response.body().getResponse() != null && response.body().getResponse().getStatus() != null &&
                        response.body().getResponse().getStatus().equals("success")) {
                    ArrayList<AddedPlace> addedPlaces = response.body().getResponse().getAddedPlaces();
                    // For a null or empty list, type 2 is set first and then overridden by hand
                    // with type -1, the nothing-here icon and the no-added-places message.
                    if (ListUtils.isNullOrEmpty(addedPlaces)) {
                        layoutHolder.showNoContent(2);
                        layoutHolder.overlay.setContainerVisible(true);
                        layoutHolder.overlay.setProgressVisible(false);
                        layoutHolder.overlay.setNoContentVisible(true);
                        layoutHolder.overlay.noContentView.setNoContentViewType(-1);
                        layoutHolder.overlay.noContentView.setImageDrawable(NoContentViewResources.nothingHereIcon);
                        layoutHolder.overlay.noContentView.setMessage(ResourceHelper.getString(R.string.ncv_no_added_places));
                        return;
                    }
                    String placeTitle = ResourceHelper.getString(R.string.added_places_title);
                    // The list is known to be non-empty here, so headerCount is just its size. The
                    // capacity adds one slot for the header, so 3 places give a capacity of 4.
                    int headerCount = !ListUtils.isNullOrEmpty(addedPlaces) ? addedPlaces.size() : 0;
                    ArrayList items = new ArrayList<>(headerCount + 1);
                    // The header is added first so it sits at index 0, above the places.
                    items.add(new PageHeaderItem(placeTitle));
                    // Each place is tagged with the place row type, so the adapter can tell it
                    // apart from the header when creating and binding holders.
                    for (AddedPlace place : addedPlaces) {
                        place.setType(AddedPlacesAdapter.addedPlaceViewType);
                    }

                    items.addAll(addedPlaces);
                    // A fresh adapter is built on each successful load and replaces any earlier
                    // one on the recycler.
                    AddedPlacesAdapter adapter = new AddedPlacesAdapter(AddedPlacesActivity.this, layoutHolder.listener);
                    adapter.setData(items);
                    layoutHolder.recyclerView.setAdapter(adapter);
                    // Hiding the overlay reveals the list underneath it.
                    layoutHolder.overlay.setContainerVisible(false);
                    layoutHolder.overlay.setProgressVisible(false);
                    return;
                }
                layoutHolder.showNoContent(1);
            }

            @Override
            public void onFailureImpl(Call<AddPlacesResponseContainer> call, Throwable t) {
                // A failed request shows no-content type 0.
                layoutHolder.showNoContent(0);
            }
        });
    }

    /**
     * Interface with no methods. The open-click handler casts it to DefaultPlaceListener to reach
     * the context.
     */
    public interface PlaceListener { }

    /**
     * Carries the context used to start the restaurant screen; the activity passes itself in.
     */
    static class DefaultPlaceListener implements PlaceListener {

        final Context context;

        DefaultPlaceListener(Context context) {
            this.context = context;
        }

    }

    /**
     * Retry action for the empty state, which reruns the whole load, including the loading
     * overlay.
     */
    private static class RefreshListener implements ClickListener {

        private final AddedPlacesActivity activity;

        RefreshListener(AddedPlacesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.loadAddedPlaces();
        }
    }


    /**
     * Adapter with two row types, the title header and the added places. It creates and binds each
     * holder according to the type that the item at that index reports.
     */
    public final class AddedPlacesAdapter extends SexyAdapter {

        public PlaceListener listener;
        /**
         * Row type 111 separates place rows from the header's type 0.
         */
        private static final int addedPlaceViewType = 111;

        public AddedPlacesAdapter(Context context, PlaceListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            View view;
            switch (viewType) {
                case AddedPlacesAdapter.addedPlaceViewType:
                    view = SexyAdapter.inflateView(parent, R.layout.ordering_item_view);
                    return new AddedPlaceViewHolder(view);
                case defaultViewType:
                    view = SexyAdapter.inflateView(parent, R.layout.page_header_layout);
                    return new PageHeaderViewHolder2(view);
            }
            // Any other view type produces no holder.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            int viewType = getItemViewType(index);
            switch (viewType) {
                case addedPlaceViewType:
                    AddedPlaceViewHolder holder = (AddedPlaceViewHolder) viewHolder;
                    AddedPlace data = (AddedPlace) items.get(index);
                    // A null item is skipped, so its holder is not bound.
                    if (data != null) {
                        holder.handleResPosition(data, listener);
                    }
                    break;
                case defaultViewType:
                    ((PageHeaderViewHolder2) viewHolder).bind((PageHeaderItem) items.get(index));
                    break;
            }
        }
    }

    /**
     * Owns the recycler and the empty-state overlay found under the root view. It also carries the
     * place listener that the adapter hands to every row.
     */
    public final class LayoutHolder {

        public RecyclerView recyclerView;
        public com.zomato.ui.android.emptyStates.EmptyStateViews overlay;
        public PlaceListener listener;

        public LayoutHolder(View root, PlaceListener listener, ClickListener refreshListener) {
            overlay = new com.zomato.ui.android.emptyStates.EmptyStateViews(root.findViewById(R.id.added_places_overlay));
            recyclerView = root.findViewById(R.id.added_places_rv);
            // A default LinearLayoutManager lays the rows out as a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            this.listener = listener;
            // The overlay's refresh click reloads the list.
            overlay.noContentView.setOnRefreshClickListener(refreshListener);
        }

        /**
         * Shows the overlay without progress and with the given no-content type. The load uses 0
         * for a failed request, 1 for a bad or non-success response and 2 for an empty list.
         */
        public final void showNoContent(int type) {
            overlay.setContainerVisible(true);
            overlay.setProgressVisible(false);
            overlay.setNoContentVisible(true);
            overlay.noContentView.setNoContentViewType(type);
        }

    }

    /**
     * Holds the views of the shared ordering item layout. For added places most of them are
     * hidden, leaving the name, address, thumbnail and two key-value rows.
     */
    public final class AddedPlaceViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public LinearLayout bottomContainer;
        public ZTextView deliveryText;
        public LinearLayout keyValueContainer;
        public RatingSnippetItem ratingBar;
        public ZIconSupportTextView actionText;
        public NitroZSeparator separator;
        public ZRoundedImageView thumbImage;
        public ZTextView nameText, addressText;
        public ZTextView key0Text, key1Text, key2Text, key3Text;
        public ZTextView value1Text, value2Text, value3Text;
        public LinearLayout value0Layout;

        public AddedPlaceViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            nameText = (ZTextView) itemView.findViewById(R.id.restaurant_name);
            addressText = (ZTextView) itemView.findViewById(R.id.restaurant_address);
            thumbImage = (ZRoundedImageView) itemView.findViewById(R.id.restaurant_thumb_image);
            deliveryText = (ZTextView) itemView.findViewById(R.id.delivered_and_rated_text);
            ratingBar = (RatingSnippetItem) itemView.findViewById(R.id.ratingBar);
            actionText = (ZIconSupportTextView) itemView.findViewById(R.id.text_button);
            key0Text = (ZTextView) itemView.findViewById(R.id.key_0);
            key1Text = (ZTextView) itemView.findViewById(R.id.key_1);
            key2Text = (ZTextView) itemView.findViewById(R.id.key_2);
            key3Text = (ZTextView) itemView.findViewById(R.id.key_3);
            value0Layout = (LinearLayout) itemView.findViewById(R.id.value_0_layout);
            ZTextView value0Text = (ZTextView) itemView.findViewById(R.id.value_0);
            value1Text = (ZTextView) itemView.findViewById(R.id.value_1);
            value2Text = (ZTextView) itemView.findViewById(R.id.value_2);
            value3Text = (ZTextView) itemView.findViewById(R.id.value_3);
            separator = (NitroZSeparator) itemView.findViewById(R.id.ordering_item_seperator);
            keyValueContainer = (LinearLayout) itemView.findViewById(R.id.ordering_item_key_value_container);
            bottomContainer = (LinearLayout) itemView.findViewById(R.id.ordering_item_bottom_container);
        }

        /**
         * Fills one row. The restaurant fields come first when present. Then come the added-on
         * date and status rows, and every part of the layout not used here is hidden.
         */
        protected void handleResPosition(AddedPlace place, PlaceListener clickListener) {
            Restaurant res = place.getRestaurant();
            if (res != null) {
                nameText.setText(res.getName());
                // The verbose locality is used when it is non-empty; otherwise the plain locality
                // is shown, even if that is empty.
                String address = res.getLocality();
                if (!TextUtils.isEmpty(res.getLocalityVerbose())) {
                    address = res.getLocalityVerbose();
                }
                addressText.setText(address);
                String imageUrl;
                if (!TextUtils.isEmpty(res.getThumbimage())) {
                    imageUrl = res.getThumbimage();
                } else {
                    imageUrl = "drawable://2131231298";
                }
                ZImageLoader.load(thumbImage, null, imageUrl);
            }
            key0Text.setVisibility(View.GONE);
            value0Layout.setVisibility(View.GONE);
            key1Text.setText(ResourceHelper.getString(R.string.app_added_on));
            key2Text.setText(ResourceHelper.getString(R.string.status));
            value1Text.setText(place.getDateAdded());
            value2Text.setText(place.getStatusText());
            // The colour string gets a # prefix before parsing, so ff5a5a becomes #ff5a5a. An
            // empty value leaves the status text colour untouched.
            if (!TextUtils.isEmpty(place.getColorCodeString())) {
                StringBuilder builder = new StringBuilder("#");
                builder.append(place.getColorCodeString());
                value2Text.setTextColor(Color.parseColor(builder.toString()));
            }
            key3Text.setVisibility(View.GONE);
            value3Text.setVisibility(View.GONE);
            actionText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            deliveryText.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            keyValueContainer.setPadding(0, 0, 0, 0);
            // A new click listener is set on every bind, so a recycled row always opens the place
            // currently bound to it.
            view.setOnClickListener(new PlaceOpenClickListener(clickListener, place));
        }
    }
}
