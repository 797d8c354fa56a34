/*
 * Backs a RecyclerView of CustomUserBeenThereData items and picks a layout per view type: page
 * header, restaurant card, loading row, separator, filter row and select-city message. A
 * restaurant card turns its RestaurantCompact into V2RestaurantCardDataType3 and binds it through
 * CarouselBindAction, either at once or after the card has been laid out. Card taps go to
 * cardClickCallback and right-icon taps to helperInteraction; both are read from the adapter at
 * tap time, so they can be set after construction. addLoading posts a loading item to the end of
 * the list, and removeLoading removes one only from the last position.
 */
package com.application.zomato.user.beenThere.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.BaseViewBinding;
import com.application.zomato.databinding.SelectCityBinding;
import com.application.zomato.selectCity.recyclerview.viewmodel.SearchQueryViewModel;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderData;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderViewHolder;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitroSearch.CuisineFilterViewHolder;
import com.zomato.ui.atomiclib.atom.ZCircleIconView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.SnippetDefaults;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;
import com.zomato.ui.lib.data.MultiTagData;
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData;
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

import unnamed.ViewBuilderUtils;

public final class BeenThereAdapter extends MvvmRecyclerAdapter<CustomUserBeenThereData> {
    /**
     * Read when a card is bound and when its right icon is tapped; RightIconClickListener casts it
     * to BookmarksViewModel once the icon has a click action.
     */
    public HelperInteraction helperInteraction;
    /**
     * Both paddings are resolved to pixels once, in the constructor. sidePadding is used by the
     * header, separator, filter and message rows; betweenPadding is used only for the message
     * row's top.
     */
    public final int sidePadding;
    public final int betweenPadding;
    /**
     * May be null: CardClickListener checks it before calling.
     */
    public CardClickCallback cardClickCallback;

    /**
     * Holder for view type 1. restaurantImage is not set in this constructor: ImageAspectAction
     * assigns it, and CarouselBindAction later reads it.
     */
    public final class CarouselViewHolder extends BindingViewHolder {
        public ZV2ResCardCarouselType3 carouselView;
        public ZRoundedImageView restaurantImage;
        public ZCircleIconView rightIcon;
        public LinearLayout ribbonLayout;
        public ZTextView ribbonText;
        final BeenThereAdapter beenThereAdapter;

        public CarouselViewHolder(View view, BaseViewBinding baseViewBinding, RestaurantItemViewModel restaurantItemViewModel) {
            super(baseViewBinding, restaurantItemViewModel);
            this.beenThereAdapter = BeenThereAdapter.this;
            this.carouselView = (ZV2ResCardCarouselType3) view.findViewById(R.id.resCardType3);
            // The aspect action is handed to the card before inflate is called, because that
            // action is what fills in restaurantImage for the later bind.
            this.carouselView.setImageAspectAction(new ImageAspectAction(this, view));
            this.carouselView.inflate(() -> kotlin.Unit.INSTANCE);
            this.rightIcon = (ZCircleIconView) view.findViewById(R.id.rightCircleIcon);
            this.ribbonLayout = view.findViewById(R.id.ribbonNoteLayout);
            this.ribbonText = this.ribbonLayout.findViewById(R.id.textStrip);
            this.ribbonText.setMaxEms(50);
        }

        @Override // com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
        public final void setData(Object obj) {
            BaseRestaurantItemRVData baseRestaurantItemRVData = (BaseRestaurantItemRVData) obj;
            super.setData(baseRestaurantItemRVData);
            ZV2ResCardCarouselType3 carouselView = this.carouselView;
            RestaurantCompact restaurant = baseRestaurantItemRVData.getRestaurant();
            if (restaurant != null) {
                String cuisines = restaurant.getCuisines();
                // An empty or null verbose locality falls back to getLocality(): verbose "" with
                // locality "Downtown" gives "Downtown".
                String locality = TextUtils.isEmpty(restaurant.getLocalityVerbose()) ? restaurant.getLocality() : restaurant.getLocalityVerbose();
                String thumbimage = restaurant.getThumbimage();
                ArrayList localityTexts = new ArrayList();
                localityTexts.add(new TextData(locality));
                ArrayList subtitleList = new ArrayList();
                // The subtitle list holds one VerticalSubtitleListingData that wraps the single
                // locality text.
                subtitleList.add(new VerticalSubtitleListingData(localityTexts, null));
                // The ribbon shows only when the note's title text is non-empty. Any null along
                // the chain, or an empty string, hides it with GONE, so it takes no space.
                if (!(restaurant.getUserNote() == null || restaurant.getUserNote().getTitle() == null || restaurant.getUserNote().getTitle().getText() == null || TextUtils.isEmpty(restaurant.getUserNote().getTitle().getText()))) {
                    this.ribbonLayout.setVisibility(View.VISIBLE);
                    this.ribbonText.setText(restaurant.getUserNote().getTitle().getText());
                } else {
                    this.ribbonLayout.setVisibility(View.GONE);
                }
                // Tags are wrapped only when the list exists; otherwise the card gets no
                // MultiTagData.
                MultiTagData multiTagData = restaurant.getTagsList() != null ? new MultiTagData(null, restaurant.getTagsList(), null) : null;
                // Arguments are positional. They are Boolean.FALSE, name as title, cuisines,
                // thumbnail image, the locality subtitles, the restaurant actions, rating
                // snippets, tags, the default rating size and two dimension resource ids. Every
                // other slot is null.
                V2RestaurantCardDataType3 cardData = new V2RestaurantCardDataType3(Boolean.FALSE, new TextData(restaurant.getName()), new TextData(cuisines), null, null, new ImageData(thumbimage), subtitleList, null, null, null, null, null, null, null, null, null, null, restaurant.getActions(), null, baseRestaurantItemRVData.getRatingSnippetItemDataList(), multiTagData, null, null, null, null, null, null, null, SnippetDefaults.DEFAULT_RATING_SIZE, null, null, null, null, null, null, null, null, null, null, null, null, R.dimen.sushi_spacing_mini, R.dimen.dimen_16, null, null, null, null, null, null);
                ZV2ResCardCarouselData3 carouselData = new ZV2ResCardCarouselData3();
                carouselData.setFromNetworkData(cardData);
                // The action captures this item's view, data and restaurant, so a queued bind
                // still applies this item's values when it runs later.
                CarouselBindAction bindAction = new CarouselBindAction(this, carouselView, carouselData, restaurant);
                // Bind now if the card is laid out, otherwise queue until it is
                if (carouselView.isLaidOut) {
                    bindAction.invoke(carouselView);
                } else {
                    carouselView.pendingActions.add(bindAction);
                }
            }
        }
    }

    /**
     * Adds no members to ActionItemInteraction.
     */
    public interface HelperInteraction extends ActionItemInteraction {
    }

    /**
     * position comes from the holder's binding adapter position at tap time.
     */
    public interface CardClickCallback {
        void onCardClick(RestaurantCompact restaurantCompact, int position);
    }

    public BeenThereAdapter(CardClickCallback cardClickCallback) {
        this.sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        this.betweenPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
        this.cardClickCallback = cardClickCallback;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        switch (viewType) {
            case 0:
                View headerView = ViewBuilderUtils.inflateView(recyclerView, R.layout.page_header_layout, recyclerView, false);
                // setPadding replaces all four sides, so the layout's left, top and right padding
                // become 0 and only the bottom gets sidePadding.
                headerView.setPadding(0, 0, 0, this.sidePadding);
                PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel(new PaymentPageHeaderItem());
                PageHeaderBinding2 pageHeaderBinding = PageHeaderBinding2.bindPageHeaderLayout(headerView);
                pageHeaderBinding.setPageHeaderData(pageHeaderViewModel);
                return new BindingViewHolder(headerView, pageHeaderBinding, pageHeaderViewModel);
            case 1:
                View restaurantView = ViewBuilderUtils.inflateView(recyclerView, R.layout.restaurant_item, recyclerView, false);
                RestaurantItemViewModel restaurantItemViewModel = new RestaurantItemViewModel();
                BaseViewBinding restaurantBinding = BaseViewBinding.bind(restaurantView);
                return new CarouselViewHolder(restaurantView, restaurantBinding, restaurantItemViewModel);
            case 2:
                // Matches the type 2 items appended by AddPlaceholderCallable.
                return ReviewLoaderViewHolder.create(recyclerView, new ReviewLoaderData());
            case 3:
                NitroZSeparator nitroZSeparator = new NitroZSeparator(recyclerView.getContext());
                // Horizontal margins inset the separator by the side padding.
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int separatorMargin = this.sidePadding;
                layoutParams.setMargins(separatorMargin, 0, separatorMargin, 0);
                nitroZSeparator.setLayoutParams(layoutParams);
                // The separator has no binding or view model, so binding data to it sets nothing
                // on the view.
                return new BindingViewHolder(nitroZSeparator, null, null);
            case 4:
                View filterView = ViewBuilderUtils.inflateView(recyclerView, R.layout.item_filter_cell_home, recyclerView, false);
                // Keeps the layout's own top and bottom padding and replaces only the left and
                // right sides.
                filterView.setPadding(this.sidePadding, filterView.getPaddingTop(), this.sidePadding, filterView.getPaddingBottom());
                final CuisineFilterViewHolder cuisineFilterViewHolder = new CuisineFilterViewHolder(filterView);
                cuisineFilterViewHolder.filterContainer.setOnClickListener(new AdapterClickHandler(this));
                // The adapter only holds BindingViewHolders: this one hands each item to the filter row.
                return new BindingViewHolder<Object, Object>(filterView, null) {
                    @Override
                    public void setData(Object item) {
                        cuisineFilterViewHolder.bindData(item);
                    }
                };
            case 5:
                View messageView = ViewBuilderUtils.inflateView(recyclerView, R.layout.nitro_select_city_msg_item, recyclerView, false);
                int messagePadding = this.sidePadding;
                // Sides and bottom use sidePadding, and the top uses the smaller-named
                // betweenPadding.
                messageView.setPadding(messagePadding, this.betweenPadding, messagePadding, messagePadding);
                SearchQueryViewModel searchQueryViewModel = new SearchQueryViewModel();
                SelectCityBinding binding = SelectCityBinding.bind(messageView);
                binding.setViewModel(searchQueryViewModel);
                // Uses the binding-only constructor, while the header and restaurant cases also
                // pass the view.
                return new BindingViewHolder(binding, searchQueryViewModel);
            default:
                return null;
        }
    }

    /**
     * Only a loading item at the last index is removed. A null or empty list, or a loader
     * somewhere else, is left alone. Example: with 11 items and a loader last, index 10 is removed
     * and notifyItemRemoved(10) is sent.
     */
    public final void removeLoading() {
        if (!ListUtils.isNullOrEmpty(this.getItems())) {
            int size = this.getItems().size() - 1;
            if (this.getItems().get(size).getType() == 2) {
                this.getItems().remove(size);
                notifyItemRemoved(size);
            }
        }
    }

    /**
     * A null or empty list gets no loader. The check uses the item getFromEnd returns for offset
     * -1, and it adds only when that item is not of type 2.
     */
    public final void addLoading() {
        if (!ListUtils.isNullOrEmpty(this.getItems())) {
            CustomUserBeenThereData customUserBeenThereData = ViewBuilderUtils.getFromEnd(this.getItems(), -1);
            if (customUserBeenThereData.getType() != 2) {
                // The insertion runs as a task posted to the main thread instead of inline, so the
                // list changes after this method returns.
                Tasks.call(TaskExecutors.MAIN_THREAD, new AddPlaceholderCallable(this));
            }
        }
    }
}
