/*
 * Presents one small home-screen card, often a collection tile, to a data-bound recycler row.
 * setItem stores the card data, the getters derive logo, subtitle, place-count text and the source
 * flag from it, and the static binders style a FrameLayout container from the same data. A click
 * that leads through the listener chain to a collections screen with callbacks logs the tap to
 * three tracking channels, then hands the card to those callbacks. The getters and binders read
 * cardData without a null check, so setItem must run before binding.
 */
package com.application.zomato.nitro.home.listfragment.rv.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.collections.CollectionCardListener;
import com.application.zomato.collections.CollectionsActivity;
import com.application.zomato.collections.NitroCollectionCardData;
import com.application.zomato.collections.RepositoryFooterForwarder;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.clevertap.android.sdk.CleverTapAPI;
import com.library.zomato.commonskit.commons.CleverTapEvent;
import com.library.zomato.commonskit.commons.CleverTapUtils;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.utils.CleverTapTracker;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class HomeSmallCardViewModel extends RecyclerItemViewModel {
    public HomeSmallCardData cardData;
    /**
     * The click handler casts this to CollectionCardListener, so any other implementation throws
     * ClassCastException on tap.
     */
    public CardActionListener listener;

    /**
     * Declares no methods; behaviour is reached only through the cast in the click handler.
     */
    public interface CardActionListener {
    }

    public HomeSmallCardViewModel() {
        // Fires one bound-property notification before any card data has been set.
        notifyPropertyChanged(518);
    }

    public HomeSmallCardViewModel(CardActionListener cardActionListener) {
        this();
        this.listener = cardActionListener;
    }

    /**
     * Created once per view model; it reads listener and cardData at click time, so a later
     * setItem is picked up without a new listener.
     */
    public View.OnClickListener clickListener = new CardClickListener();

    class CardClickListener implements View.OnClickListener {
        CardClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // Without a listener the tap does nothing.
            if (HomeSmallCardViewModel.this.listener != null) {
                HomeSmallCardData homeSmallCardData = HomeSmallCardViewModel.this.cardData;
                CollectionCardListener collectionCardListener = (CollectionCardListener) HomeSmallCardViewModel.this.listener;
                // Only collection cards whose adapter has a listener go on; any other card type is
                // ignored.
                if ((homeSmallCardData instanceof NitroCollectionCardData) && collectionCardListener.adapter.listener != null) {
                    NitroCollectionCardData nitroCollectionCardData = (NitroCollectionCardData) homeSmallCardData;
                    RepositoryFooterForwarder repositoryFooterForwarder = (RepositoryFooterForwarder) collectionCardListener.adapter.listener;
                    // Each later step reads the user collection and the screen's callbacks, so
                    // both must be present before anything is logged.
                    if (repositoryFooterForwarder.repository.callbacks != null && nitroCollectionCardData != null && nitroCollectionCardData.getUserCollection() != null) {
                        CollectionsActivity collectionsActivity = repositoryFooterForwarder.repository;
                        String collectionType = nitroCollectionCardData.getUserCollection().getCollectionType();
                        String source = collectionsActivity.source;
                        StringBuilder stringBuilder = new StringBuilder();
                        // Rank is the 1-based position as text, so position 0 gives "1" and
                        // position 4 gives "5".
                        stringBuilder.append(nitroCollectionCardData.getPosition() + 1);
                        stringBuilder.append("");
                        String rank = stringBuilder.toString();
                        JumboLogger.trackUserEvent("opened_collection", source, collectionType, rank, "button_tap");
                        // This metric carries the raw 0-based position, so a tap at position 4
                        // logs "5" above and "4" here.
                        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
                        trackingEvent.eventName = "collection_tap";
                        trackingEvent.firstValue = String.valueOf(nitroCollectionCardData.getUserCollection().getUserCollectionId());
                        trackingEvent.secondValue = String.valueOf(nitroCollectionCardData.getPosition());
                        JumboLogger.logEvent(trackingEvent.build());
                        CleverTapAPI cleverTapAPI = CleverTapUtils.cleverTapAPI;
                        CleverTapEvent createEvent = CleverTapTracker.createEvent("Collection_Tile_Tapped");
                        createEvent.addProperty("collection_tap", "Button_Clicked");
                        createEvent.addProperty(String.valueOf(0), "Button_Rank");
                        createEvent.addProperty(nitroCollectionCardData.getUserCollection().getCollectionName(), "CollectionName");
                        createEvent.addProperty(nitroCollectionCardData.getUserCollection().getUserCollectionId(), "CollectionId");
                        CleverTapUtils.sendEvent(createEvent);
                        // The card is handed on only after all three tracking calls have been
                        // made.
                        repositoryFooterForwarder.repository.callbacks.onCollectionCardsLoaded(nitroCollectionCardData);
                    }
                }
            }
        }
    }

    /**
     * A null view model leaves the frame untouched. mutate() gives this frame its own copy of the
     * drawable state, so corner and color changes don't reach other views using the same resource.
     */
    public static void setCollectionCardBackground(FrameLayout frameLayout, HomeSmallCardViewModel homeSmallCardViewModel) {
        if (homeSmallCardViewModel != null) {
            boolean isNormalSource = homeSmallCardViewModel.isNormalSource();
            GradientDrawable gradientDrawable = (GradientDrawable) ((GradientDrawable) ResourceHelper.getDrawable(R.drawable.background_home_res_list_header)).mutate();
            if (!isNormalSource) {
                // Cards from source 2 get square corners; all others keep the drawable's own
                // radius.
                gradientDrawable.setCornerRadius(0.0f);
            }
            int i;
            String brandColor = homeSmallCardViewModel.cardData.getBrandColor();
            // The brand color is applied only when non-empty and parsed to a non-zero value;
            // otherwise the drawable's color stays.
            if (!TextUtils.isEmpty(brandColor) && SpannableTextUtils.parseColor(brandColor) != 0) {
                gradientDrawable.setColor(SpannableTextUtils.parseColor(brandColor));
            }
            frameLayout.setBackground(gradientDrawable);
            // Normal cards get vertical padding above and below and side padding left and right;
            // source 2 cards get zero margins on every side.
            if (isNormalSource) {
                i = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_6);
            } else {
                i = 0;
            }
            int g = isNormalSource ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) : 0;
            // The frame's layout params must be MarginLayoutParams, and they are set back so the
            // new margins take effect.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            marginLayoutParams.setMargins(g, i, g, i);
            frameLayout.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Binds the card container: the same background and margins as
     * {@link #setCollectionCardBackground}.
     */
    public static void bindContainer(FrameLayout frameLayout, HomeSmallCardViewModel homeSmallCardViewModel) {
        setCollectionCardBackground(frameLayout, homeSmallCardViewModel);
    }

    public final String getLogoUrl() {
        // Yields an empty string rather than the raw value when there is no logo.
        return TextUtils.isEmpty(this.cardData.getLogoImage()) ? "" : this.cardData.getLogoImage();
    }

    public final int getLogoVisibility() {
        return TextUtils.isEmpty(this.cardData.getLogoImage()) ? View.GONE : View.VISIBLE;
    }

    public final String getPlacesText() {
        // A count of exactly 1 uses the singular string; any other count, 0 included, uses the
        // plural one, so 3 gives the many-restaurants text.
        return this.cardData.getNoOfPlaces() == 1 ? ResourceHelper.getStringWithInt(R.string.collection_one_restaurant, this.cardData.getNoOfPlaces()) : ResourceHelper.getStringWithInt(R.string.collection_many_restaurant, this.cardData.getNoOfPlaces());
    }

    public final int getSubTitleVisibility() {
        return TextUtils.isEmpty(this.cardData.getSubTitle()) ? View.GONE : View.VISIBLE;
    }

    public final boolean isNormalSource() {
        // Only source 2 counts as not normal.
        return this.cardData.getSource() != 2;
    }

    @Override
    public final void setItem(Object obj) {
        // Any item that isn't HomeSmallCardData throws ClassCastException; notifyChange refreshes
        // every bound getter at once.
        this.cardData = (HomeSmallCardData) obj;
        notifyChange();
    }
}
