/*
 * Binds a RestaurantSnippetViewModel to a restaurant snippet layout. The constructor pulls views
 * out of the tagged tree, then setRestaurantData and the model's property-change callbacks mark
 * bits in dirtyFlags. The data-binding runtime later calls executeBindings to push values into the
 * views. Bits 1 through 512 track the model or single properties of it, and 2048 means a full
 * refresh, so each group of view setters runs only when a bit it depends on is set. dirtyFlags is
 * read and written under the instance lock, while view work happens after the flags are copied and
 * cleared. Clicks from three fixed listeners come back through _internalCallbackOnClick.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.snippets.restaurant.data.BlankClickListener;
import com.zomato.ui.android.nitro.snippets.restaurant.data.DelegatingClickListener;
import com.zomato.ui.android.nitro.snippets.restaurant.data.EmptyClickListener;
import com.zomato.ui.android.nitro.snippets.restaurant.data.IdleClickListener;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.data.WishlistClickListener;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.atom.ZLinkButton;
import com.zomato.zdatakit.userModals.UserRating;

import java.text.NumberFormat;
import java.util.List;

public final class RestaurantSnippetBinding2 extends RestaurantSnippetBinding implements CallbackOnClickListener.ClickCallback {

    /**
     * Maps view ids to slots in the mapBindings array for views found by id rather than by binding
     * tag. The static block fills slots 17 and 18.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Pending-change bitmask: 1 is the whole model, 2 through 512 are single model properties, and
     * 2048 forces every section of executeBindings to rerun. It is only touched inside
     * synchronized(this).
     */
    public long dirtyFlags;
    public final ZTextButton actionButton3;
    /**
     * The three callbacks are built with ids 1, 2 and 3, and each routes its clicks back into
     * _internalCallbackOnClick with that id.
     */
    public final CallbackOnClickListener firstClickCallback;
    public final ImageView photoView;
    public final IconFont bookmarkIcon;
    public final LinearLayout contentLayout;
    public final CallbackOnClickListener secondClickCallback;
    public final CallbackOnClickListener thirdClickCallback;

    /**
     * Shared entry point for the three CallbackOnClickListener instances; the id picks the branch,
     * and ids outside 1 to 3 do nothing. Each branch reads mRestaurantData only after testing it
     * for null, so a click after the model is cleared does not throw.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasRestaurantData = true;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    if (this.mRestaurantData == null) {
                        hasRestaurantData = false;
                    }
                    if (hasRestaurantData) {
                        this.mRestaurantData.getClass();
                    }
                }
            } else {
                if (this.mRestaurantData == null) {
                    hasRestaurantData = false;
                }
                if (hasRestaurantData) {
                    this.mRestaurantData.getClass();
                }
            }
        } else {
            if (this.mRestaurantData == null) {
                hasRestaurantData = false;
            }
            if (hasRestaurantData) {
                this.mRestaurantData.getClass();
            }
        }
    }

    static {
        // Filled once when the class loads, before any constructor passes the map to mapBindings.
        VIEW_INDEX_MAP.put(R.id.textContent, 17);
        VIEW_INDEX_MAP.put(R.id.overflow_button, 18);
    }

    public RestaurantSnippetBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 19 is the length of the returned array, covering slot indices 0 to 18 used by the
        // private constructor and VIEW_INDEX_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, VIEW_INDEX_MAP));
    }

    private RestaurantSnippetBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The superclass receives its declared views by slot index. Slot positions are fixed by
        // mapBindings and VIEW_INDEX_MAP, so changing an index here binds the wrong view or fails
        // the cast.
        super(dataBindingComponent, view, (ZTextView) mapBindings[6], (ZTextView) mapBindings[3],
                (ZLinkButton) mapBindings[14], (RelativeLayout) mapBindings[0], (ZIconFontTextView) mapBindings[18],
                (RatingSnippetItem) mapBindings[5], (ZRatingView) mapBindings[13], (RoundedImageView) mapBindings[1],
                (LinearLayout) mapBindings[12], (ZLinkButton) mapBindings[15], (ZTextButton) mapBindings[9],
                (ZTextView) mapBindings[7], (ZTextView) mapBindings[2], (ZTextView) mapBindings[4]);
        ConstraintLayout textContentLayout = (ConstraintLayout) mapBindings[17];
        // -1 sets every bit, so the binding counts as pending from the start; invalidateAll at the
        // end narrows this to the 2048 full-refresh bit.
        this.dirtyFlags = -1;
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bookmarkButton.setTag(null);
        this.ratingLayout.setTag(null);
        this.actionButton3 = (ZTextButton) mapBindings[10];
        this.actionButton3.setTag(null);
        this.photoView = (ImageView) mapBindings[11];
        this.photoView.setTag(null);
        this.bookmarkIcon = (IconFont) mapBindings[16];
        this.bookmarkIcon.setTag(null);
        this.contentLayout = (LinearLayout) mapBindings[8];
        this.contentLayout.setTag(null);
        this.ratingSnippet.setTag(null);
        this.ratingView.setTag(null);
        this.logoImage.setTag(null);
        this.infoLayout.setTag(null);
        this.actionButton.setTag(null);
        this.orderButton.setTag(null);
        this.timeText.setTag(null);
        this.costText.setTag(null);
        this.cuisineText.setTag(null);
        // Links the root view to this binding, so the runtime can return this instance for that
        // view later.
        setRootTag(view);
        // Created only after all views are assigned; executeBindings attaches them to views on a
        // 2048 pass.
        this.thirdClickCallback = new CallbackOnClickListener(this, 3);
        this.secondClickCallback = new CallbackOnClickListener(this, 2);
        this.firstClickCallback = new CallbackOnClickListener(this, 1);
        // Schedules the first executeBindings pass. With only bit 2048 set, every guarded section
        // runs, using default values until a model is set.
        invalidateAll();
    }

    @Override
    public void setRestaurantData(RestaurantSnippetViewModel restaurantSnippetViewModel) {
        // Slot 0 is the only observed slot. Registering the new model there moves the
        // property-change listener off any previous model, so onFieldChange hears this one.
        updateRegistration(0, restaurantSnippetViewModel);
        this.mRestaurantData = restaurantSnippetViewModel;
        synchronized (this) {
            // Bit 1 is part of every data mask in executeBindings, so a new model refreshes every
            // section except the 2048-only click wiring.
            this.dirtyFlags |= 1;
        }
        // 136 is the same variable id that setVariable accepts, so listeners on this binding are
        // told the model changed.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means executeBindings still has work to
            // do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: every mask in executeBindings includes 2048, so this bit
            // alone already selects every section.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id reports no change and requests no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRestaurantData((RestaurantSnippetViewModel) object, fieldId);
    }

    private boolean onChangeRestaurantData(RestaurantSnippetViewModel restaurantSnippetViewModel, int fieldId) {
        // Each property id sets the bit of the executeBindings section that reads it, and
        // returning true makes the runtime request a rebind. Id 0 means the whole object changed
        // and sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 616) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 495) {
            synchronized (this) {
                this.dirtyFlags |= 12;
            }
            return true;
        } else if (fieldId == 596) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 493) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 307) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 774) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 499) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 136 is accepted, and it goes through setRestaurantData. A value of
        // another type fails the cast with ClassCastException.
        if (136 == variableId) {
            setRestaurantData((RestaurantSnippetViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any view work, so a change
        // arriving during this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Captured once into a local so every section of this pass reads the same model reference.
        RestaurantSnippetViewModel restaurantData = this.mRestaurantData;
        float contentMarginTop = 0.0f;
        String bookmarkIconText;
        String orderButtonText;
        String time;
        String description;
        int subtitleVisibility;
        int displayType;
        String subtitle;
        String actionButtonText;
        String cost;
        int costTextColor;
        int photoVisibility;
        int ratingViewVisibility;
        BlankClickListener orderButtonClickListener;
        int timeVisibility;
        String cuisines;
        int secondaryPadding;
        int orderButtonVisibility;
        int buttonsVisibility;
        int ratingMargin;
        int actionButtonVisibility;
        int infoLayoutVisibility;
        int costVisibility;
        int logoPlaceholder;
        View.OnClickListener bookmarkClickListener;
        String logoUrl;
        int sidePadding;
        int ratingSnippetVisibility;
        View.OnClickListener actionButtonClickListener;
        int maxLines;
        int descriptionVisibility;
        int textPaddingTop;
        String photoUrl;
        List<RatingSnippetItemData> ratingSnippetItems;
        Drawable background;
        UserRating userRating;
        int logoVisibility;
        int bookmarkIconVisibility;
        int padding;
        int subtitleColor;
        int linkButtonVisibility;
        int linkTextColor;
        String linkButtonText;
        int linkAccentColor;
        // 4095 covers every bit from 1 to 2048. If none is set, each local takes its default and
        // no guarded setter below runs.
        if ((dirtyFlags & 4095) != 0) {
            linkButtonVisibility = 8;
            // When bit 1 or 2048 is set but the model is null, the else branch supplies null text
            // and visibility 0 (View.VISIBLE), so clearing the model leaves these views shown but
            // empty.
            if ((dirtyFlags & 2049) != 0 && restaurantData != null) {
                orderButtonText = restaurantData.orderButtonText;
                // In these values, 8 is View.GONE and 0 is View.VISIBLE; TextUtils.isEmpty treats
                // null and "" alike.
                descriptionVisibility = TextUtils.isEmpty(restaurantData.description) ? 8 : 0;
                ratingSnippetItems = restaurantData.ratingSnippetItemDataList;
                // Bottom padding equals topBottomMargin only when showPaddingBottom is true,
                // otherwise 0.
                padding = restaurantData.showPaddingBottom ? restaurantData.topBottomMargin : 0;
                background = restaurantData.addBackground ? ResourceHelper.getDrawable(R.drawable.universal_ripple_effect) : null;
                // Uses DelegatingClickListener when the model has a clickListener, else
                // IdleClickListener, so a pass with a model attaches a non-null listener to
                // actionButton3.
                if (restaurantData.clickListener != null) {
                    actionButtonClickListener = new DelegatingClickListener(restaurantData);
                } else {
                    actionButtonClickListener = new IdleClickListener();
                }
                time = restaurantData.time;
                subtitle = restaurantData.restaurantAddress;
                photoVisibility = TextUtils.isEmpty(restaurantData.loyaltyImgUrl) ? 8 : 0;
                subtitleVisibility = TextUtils.isEmpty(restaurantData.restaurantAddress) ? 8 : 0;
                displayType = restaurantData.restaurantSnippetType;
                // Example: snippet type 6 gives 2 lines and type 3 gives 1. The value is applied
                // to both titleText and cuisineText.
                maxLines = (displayType == 1 || displayType == 6) ? 2 : 1;
                description = restaurantData.description;
                actionButtonText = restaurantData.actionButtonText;
                photoUrl = restaurantData.loyaltyImgUrl;
                userRating = restaurantData.restaurantRating;
                costVisibility = TextUtils.isEmpty(restaurantData.restaurantStatusText) ? 8 : 0;
                cost = restaurantData.restaurantStatusText;
                costTextColor = restaurantData.statusColor;
                // contentMarginTop starts at 0.0f, so type 4 keeps no top margin and every other
                // type gets nitro_between_padding.
                if (restaurantData.restaurantSnippetType != 4) {
                    contentMarginTop = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
                }
                timeVisibility = TextUtils.isEmpty(restaurantData.time) ? 8 : 0;
                cuisines = restaurantData.restaurantCuisines;
                orderButtonClickListener = new BlankClickListener();
                // Type 6 uses grey_500 and every other type grey_800. For type 1, the titleText
                // switch later replaces grey_800 with grey_500.
                if (restaurantData.restaurantSnippetType == 6) {
                    subtitleColor = ResourceHelper.getColor(R.color.sushi_grey_500);
                } else {
                    subtitleColor = ResourceHelper.getColor(R.color.sushi_grey_800);
                }
                // The info layout hides only when there is no link text and no wishlist icon.
                infoLayoutVisibility = (TextUtils.isEmpty(restaurantData.linkButtonText) && !restaurantData.showWishlistIcon) ? 8 : 0;
                if (restaurantData.showPaddingTop) {
                    secondaryPadding = restaurantData.topBottomMargin;
                } else {
                    secondaryPadding = 0;
                }
                orderButtonVisibility = TextUtils.isEmpty(restaurantData.orderButtonText) ? 8 : 0;
                // The button row hides only when both the action text and the order text are
                // empty.
                buttonsVisibility = (TextUtils.isEmpty(restaurantData.actionButtonText) && TextUtils.isEmpty(restaurantData.orderButtonText)) ? 8 : 0;
                ratingMargin = restaurantData.ratingTopMargin;
                actionButtonVisibility = TextUtils.isEmpty(restaurantData.actionButtonText) ? 8 : 0;
                int type = restaurantData.restaurantSnippetType;
                // Example: type 5 gives nitro_between_padding, types 1 and 6 give
                // nitro_tab_indicator_height, and others give 0. The value ends up as the bottom
                // padding of titleText and cuisineText.
                if (type == 5) {
                    textPaddingTop = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
                } else if (type == 1 || type == 6) {
                    textPaddingTop = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_tab_indicator_height);
                } else {
                    textPaddingTop = 0;
                }
                // A non-null list shows the rating snippet even when the list holds no items.
                ratingSnippetVisibility = restaurantData.ratingSnippetItemDataList != null ? 0 : 8;
                bookmarkIconVisibility = restaurantData.showWishlistIcon ? 0 : 8;
                // The rating view is hidden when the model has no restaurant rating.
                ratingViewVisibility = restaurantData.restaurantRating != null ? 0 : 8;
            } else {
                costVisibility = 0;
                bookmarkIconVisibility = 0;
                ratingSnippetVisibility = 0;
                orderButtonText = null;
                descriptionVisibility = 0;
                actionButtonClickListener = null;
                time = null;
                description = null;
                ratingSnippetItems = null;
                subtitleVisibility = 0;
                displayType = 0;
                padding = 0;
                background = null;
                subtitle = null;
                contentMarginTop = 0.0f;
                textPaddingTop = 0;
                actionButtonText = null;
                photoUrl = null;
                userRating = null;
                maxLines = 0;
                cost = null;
                costTextColor = 0;
                photoVisibility = 0;
                ratingViewVisibility = 0;
                orderButtonClickListener = null;
                timeVisibility = 0;
                cuisines = null;
                subtitleColor = 0;
                secondaryPadding = 0;
                orderButtonVisibility = 0;
                buttonsVisibility = 0;
                ratingMargin = 0;
                actionButtonVisibility = 0;
                infoLayoutVisibility = 0;
            }
            // Both colours come from the rating's colour string, and a missing rating or a parsed
            // value of 0 falls back to color_green. Example: restaurantRating null gives parsed 0,
            // so text and accent both become green.
            if ((dirtyFlags & 2273) != 0 && restaurantData != null) {
                UserRating textColorRating = restaurantData.restaurantRating;
                int parsedTextColor;
                if (textColorRating != null) {
                    parsedTextColor = SpannableTextUtils.parseColor(textColorRating.getRatingColor());
                } else {
                    parsedTextColor = 0;
                }
                linkTextColor = parsedTextColor == 0 ? ResourceHelper.getColor(R.color.color_green) : parsedTextColor;
                UserRating accentColorRating = restaurantData.restaurantRating;
                int parsedAccentColor;
                if (accentColorRating != null) {
                    parsedAccentColor = SpannableTextUtils.parseColor(accentColorRating.getRatingColor());
                } else {
                    parsedAccentColor = 0;
                }
                linkAccentColor = parsedAccentColor == 0 ? ResourceHelper.getColor(R.color.color_green) : parsedAccentColor;
                linkButtonText = restaurantData.linkButtonText;
            } else {
                linkTextColor = 0;
                linkButtonText = null;
                linkAccentColor = 0;
            }
            if ((dirtyFlags & 2305) != 0 && restaurantData != null) {
                // Uses WishlistClickListener when the model has a callback, else
                // EmptyClickListener.
                if (restaurantData.callback != null) {
                    bookmarkClickListener = new WishlistClickListener(restaurantData);
                } else {
                    bookmarkClickListener = new EmptyClickListener();
                }
            } else {
                bookmarkClickListener = null;
            }
            if ((dirtyFlags & 2057) != 0 && restaurantData != null) {
                // The placeholder is supplied only with a model; without one, both URL and
                // placeholder become null and 0.
                logoPlaceholder = R.drawable.icon_ads_place_holder;
                logoUrl = restaurantData.restaurantLogoUrl;
            } else {
                logoUrl = null;
                logoPlaceholder = 0;
            }
            // The logo hides only when the logo URL is empty and showPlaceholderImage is false; a
            // null model or an unset bit leaves it visible.
            if ((dirtyFlags & 2053) != 0 && restaurantData != null
                    && (TextUtils.isEmpty(restaurantData.restaurantLogoUrl) && !restaurantData.showPlaceholderImage)) {
                logoVisibility = 8;
            } else {
                logoVisibility = 0;
            }
            // Link buttons are hidden only when the view model has no link text.
            if ((dirtyFlags & 2065) == 0 || restaurantData == null || !TextUtils.isEmpty(restaurantData.linkButtonText)) {
                linkButtonVisibility = 0;
            }
            // Applied below as both the start and end padding of ratingLayout.
            if ((dirtyFlags & 2051) != 0 && restaurantData != null) {
                sidePadding = restaurantData.sidePadding;
            } else {
                sidePadding = 0;
            }
            if ((dirtyFlags & 2561) != 0 && restaurantData != null) {
                // A non-empty restaurantRightIcon wins; otherwise iconSelected picks the filled or
                // the plain bookmark glyph string.
                bookmarkIconText = TextUtils.isEmpty(restaurantData.restaurantRightIcon)
                        ? ResourceHelper.getString(restaurantData.iconSelected ? R.string.iconfont_navbar_bookmark_filled_thick
                        : R.string.iconfont_navbar_bookmark_thick) : restaurantData.restaurantRightIcon;
            } else {
                bookmarkIconText = null;
            }
        } else {
            displayType = 0;
            subtitleVisibility = 0;
            padding = 0;
            maxLines = 0;
            secondaryPadding = 0;
            textPaddingTop = 0;
            descriptionVisibility = 0;
            description = null;
            subtitle = null;
            background = null;
            actionButtonClickListener = null;
            actionButtonText = null;
            subtitleColor = 0;
            logoVisibility = 0;
            sidePadding = 0;
            linkTextColor = 0;
            costVisibility = 0;
            orderButtonText = null;
            orderButtonClickListener = null;
            userRating = null;
            ratingSnippetItems = null;
            ratingSnippetVisibility = 0;
            contentMarginTop = 0.0f;
            bookmarkIconVisibility = 0;
            photoUrl = null;
            photoVisibility = 0;
            time = null;
            cost = null;
            cuisines = null;
            linkButtonText = null;
            bookmarkClickListener = null;
            bookmarkIconText = null;
            logoUrl = null;
            linkButtonVisibility = 0;
            costTextColor = 0;
            ratingViewVisibility = 0;
            timeVisibility = 0;
            orderButtonVisibility = 0;
            buttonsVisibility = 0;
            ratingMargin = 0;
            actionButtonVisibility = 0;
            infoLayoutVisibility = 0;
            linkAccentColor = 0;
            logoPlaceholder = 0;
        }
        // Everything from the large block is applied together, so changes to those model fields
        // reach the views only after bit 1 or 2048 is set.
        if ((dirtyFlags & 2049) != 0) {
            this.titleText.setMaxLines(maxLines);
            float textPaddingTopValue = textPaddingTop;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.titleText, textPaddingTopValue);
            // The restaurant's name (set by every caller as restaurantName) heads the text column.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) getRoot().findViewById(R.id.restaurant_name), restaurantData != null ? restaurantData.restaurantName : null);
            // titleText shows restaurantAddress, and its colour and visibility are derived in the
            // block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
            this.titleText.setTextColor(subtitleColor);
            this.titleText.setVisibility(subtitleVisibility);
            // Example: type 1 sets text type 14, grey_500 and a top padding from minusonedp. Types
            // 2, 3 and 5 use 13, type 4 uses 12, and other values leave the current style.
            switch (displayType) {
                case 1:
                case 6:
                    this.titleText.setTextViewType(14);
                    this.titleText.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500));
                    this.titleText.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.minusonedp), 0, 0);
                    break;
                case 2:
                    this.titleText.setTextViewType(13);
                    break;
                case 3:
                case 5:
                    this.titleText.setTextViewType(13);
                    break;
                case 4:
                    this.titleText.setTextViewType(12);
                    break;
                default:
                    break;
            }
            // subtitleText carries the description and hides when the description is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, description);
            this.subtitleText.setVisibility(descriptionVisibility);
            this.ratingLayout.setBackground(background);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.ratingLayout, secondaryPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.ratingLayout, padding);
            this.actionButton3.setOnClickListener(actionButtonClickListener);
            this.actionButton3.setText(actionButtonText);
            this.actionButton3.setVisibility(actionButtonVisibility);
            this.photoView.setVisibility(photoVisibility);
            ViewUtils2.loadImageOrHide(this.photoView, photoUrl, true);
            this.bookmarkIcon.setVisibility(bookmarkIconVisibility);
            // contentLayout holds the button row; its top margin and visibility come from
            // contentMarginTop and buttonsVisibility.
            ViewBindingAdapters.setTopMargin(this.contentLayout, contentMarginTop);
            this.contentLayout.setVisibility(buttonsVisibility);
            this.ratingSnippet.setVisibility(ratingSnippetVisibility);
            ViewBindingAdapters.setRatingItems(this.ratingSnippet, ratingSnippetItems);
            ViewBindingAdapters.setTopMargin(this.ratingView, ratingMargin);
            this.ratingView.setVisibility(ratingViewVisibility);
            this.ratingView.setRating(userRating);
            RestaurantSnippetViewModel.applyImageLayout(this.logoImage, displayType);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.orderButton.setOnClickListener(orderButtonClickListener);
            this.orderButton.setText(orderButtonText);
            this.orderButton.setVisibility(orderButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            this.timeText.setVisibility(timeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, cost);
            this.costText.setTextColor(costTextColor);
            this.costText.setVisibility(costVisibility);
            this.cuisineText.setMaxLines(maxLines);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.cuisineText, textPaddingTopValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cuisineText, cuisines);
            // Cuisine style by type: 1 gives 27, 2 gives 24, 3, 4 and 5 give 23, and 6 gives 25.
            // Type 4 also forces black text.
            switch (displayType) {
                case 1:
                    this.cuisineText.setTextViewType(27);
                    break;
                case 2:
                    this.cuisineText.setTextViewType(24);
                    break;
                case 3:
                case 5:
                    this.cuisineText.setTextViewType(23);
                    break;
                case 4:
                    this.cuisineText.setTextViewType(23);
                    this.cuisineText.setTextColor(ResourceHelper.getColor(R.color.sushi_black));
                    break;
                case 6:
                    this.cuisineText.setTextViewType(25);
                    break;
                default:
                    break;
            }
        }
        // Only invalidateAll sets 2048, so these fixed listeners are attached on the first pass
        // and after later full invalidations, not on each model change.
        if ((dirtyFlags & 2048) != 0) {
            this.bookmarkButton.setOnClickListener(this.secondClickCallback);
            this.ratingView.setOnClickListener(this.firstClickCallback);
            this.actionButton.setOnClickListener(this.thirdClickCallback);
        }
        // Both link buttons share one visibility and, in the next section, one text and colour
        // pair.
        if ((dirtyFlags & 2065) != 0) {
            this.bookmarkButton.setVisibility(linkButtonVisibility);
            this.actionButton.setVisibility(linkButtonVisibility);
        }
        if ((dirtyFlags & 2273) != 0) {
            ZLinkButton.setLinkText(this.bookmarkButton, linkButtonText, linkTextColor, linkAccentColor);
            ZLinkButton.setLinkText(this.actionButton, linkButtonText, linkTextColor, linkAccentColor);
        }
        if ((dirtyFlags & 2051) != 0) {
            float sidePaddingValue = sidePadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.ratingLayout, sidePaddingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.ratingLayout, sidePaddingValue);
        }
        // Listener and glyph refresh on separate bits (256 and 512), so a change that only affects
        // the glyph leaves the listener in place.
        if ((dirtyFlags & 2305) != 0) {
            this.bookmarkIcon.setOnClickListener(bookmarkClickListener);
        }
        if ((dirtyFlags & 2561) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarkIcon, bookmarkIconText);
        }
        // Visibility (bit 4) and image loading (bit 8) are split, so ids 596 and 493 change
        // visibility without reloading the logo.
        if ((dirtyFlags & 2053) != 0) {
            this.logoImage.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 2057) != 0) {
            ViewBindingAdapters.loadImage(this.logoImage, logoUrl, logoPlaceholder);
        }
    }
}
