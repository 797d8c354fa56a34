/*
 * Keeps the editorial review header layout in step with an EditorialReviewHeaderViewModel: a
 * product image with a tag, a restaurant row with avatar, title, subtitle and two rating snippets,
 * and a root sized to the screen width. setViewModel registers the model as observable local field
 * 0, and onFieldChange turns each property notification into one bit of mDirtyFlags. requestRebind
 * later runs executeBindings, which takes and clears the bits, recomputes only the values whose
 * masks intersect them, and writes those values to the views. Clicks on the restaurant container
 * come back through _internalCallbackOnClick to the model's interaction listener.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewHeader;
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewHeaderRestaurant;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewHeaderViewModel;
import com.application.zomato.newRestaurant.editorialReview.viewModel.HeaderImageLoadListener;
import com.zomato.commons.helpers.CommonExtensions;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zimageloader.ZImageLoader;
import payments.zomato.ViewBindingExtensionsKt;

import java.util.List;

public final class EditorialReviewHeaderBinding extends EditorialReviewRatingBinding implements CallbackClickListener.ClickCallback {
    /**
     * Maps the rating_container id to slot 9, so mapBindings finds that view by its id rather than
     * by a layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds one bit per change source: 1 is the view model itself, 2 through 4096 are single
     * view-model properties and 8192 is the full rebind. It starts at -1 until the constructor's
     * invalidateAll sets it to 8192.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ZImageView mboundView1;
    public final ZTextView tagText;
    /**
     * Built with source id 1, this listener routes container clicks back into
     * _internalCallbackOnClick on this binding.
     */
    public final CallbackClickListener mclickCallback1;

    static {
        sViewsWithIds.put(R.id.rating_container, 9);
    }

    public EditorialReviewHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // All 10 view slots are resolved from the inflated hierarchy first, because the superclass
        // constructor needs six of those views as arguments.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private EditorialReviewHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 3 to 8 go to the superclass in the order its constructor takes them, and slots 0
        // to 2 stay in this class as the root, the product image and the tag text.
        super(dataBindingComponent, view, (RatingSnippetItem) objArr[6], (RatingSnippetItem) objArr[7], (LinearLayout) objArr[3],
                (ZRoundedImageView) objArr[4], (ZTextView) objArr[8], (ZTextView) objArr[5]);
        LinearLayout ratingContainer = (LinearLayout) objArr[9];
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clearing each tag removes the layout marker that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZImageView) objArr[1];
        this.mboundView1.setTag(null);
        this.tagText = (ZTextView) objArr[2];
        this.tagText.setTag(null);
        this.topRatingItem.setTag(null);
        this.bottomRatingItem.setTag(null);
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Links the root view back to this binding so later binding lookups on that view return
        // this instance.
        setRootTag(view);
        this.mclickCallback1 = new CallbackClickListener(this, 1);
        // Sets bit 8192 and schedules a bind. That bit alone attaches the container's click
        // listener, which no property change and no setViewModel call does.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is accepted. Any other id returns false without touching state, so
        // the caller can tell this binding does not hold it.
        if (759 != variableId) {
            return false;
        }
        setViewModel((EditorialReviewHeaderViewModel) variable);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The field is copied so that the null check and the call see the same model. sourceId is
        // not consulted, so every click reaches onRestaurantClick.
        EditorialReviewHeaderViewModel editorialReviewHeaderViewModel = this.mViewModel;
        if (editorialReviewHeaderViewModel != null) {
            editorialReviewHeaderViewModel.interactionListener.onRestaurantClick();
        }
    }

    @Override
    public final void setViewModel(EditorialReviewHeaderViewModel editorialReviewHeaderViewModel) {
        // Registering at local field 0 makes the model's change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, editorialReviewHeaderViewModel);
        this.mViewModel = editorialReviewHeaderViewModel;
        synchronized (this) {
            // Bit 1 is in every mask except the click-listener one, so a new model recomputes and
            // rewrites every bound value.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 759 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, that is, after a bind was requested and before
            // executeBindings cleared the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is the full-rebind bit contained in every mask below
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed. Other ids are reported as
        // not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((EditorialReviewHeaderViewModel) object, fieldId);
    }

    // Maps each observable property id of the view model to its dirty bit
    private boolean onChangeViewModel(EditorialReviewHeaderViewModel editorialReviewHeaderViewModel, int fieldId) {
        // Id 0 is the model's all-properties notification, so it sets bit 1 and every value is
        // recomputed. An id matching no branch sets nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 681) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 717) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 478) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 475) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 477) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 456) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 455) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 458) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 457) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != 476) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditorialReviewHeaderViewModel viewModel = this.mViewModel;
        String tagTextValue;
        int topRatingVisibility;
        List bottomRatingItems;
        List topRatingItems;
        int productImageVisibility;
        int tagTextColor;
        int tagTextVisibility;
        int imageScaleType;
        String productImageUrl;
        int bottomRatingVisibility;
        String titleTextValue;
        HeaderImageLoadListener imageLoadListener;
        int restaurantVisibility;
        String subtitleTextValue;
        int screenWidth;
        String restaurantImageUrl;
        // 0x3fff covers all fourteen bits. If none is set, no write below can run, and the else
        // branch only gives every local a value.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Only bits 1 and 8192 reach this block. With no model, the tag text, product URL and
            // listener all stay null.
            if ((dirtyFlags & 0x2001L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                tagTextValue = header != null ? header.getTagText() : null;
                EditorialReviewHeader productHeader = viewModel.getHeader();
                if (productHeader != null) {
                    productImageUrl = productHeader.getProductImageUrl();
                } else {
                    productImageUrl = null;
                }
                // A new listener wrapping the model is made on each pass and passed to the product
                // image load further down.
                imageLoadListener = new HeaderImageLoadListener(viewModel);
            } else {
                tagTextValue = null;
                productImageUrl = null;
                imageLoadListener = null;
            }
            // Bottom visibility starts as GONE (8) and becomes VISIBLE (0) only when a second
            // rating item is found. If its mask is unmatched or the model is null, the else branch
            // sets 0.
            bottomRatingVisibility = 8;
            if ((dirtyFlags & 0x2101L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                EditorialReviewHeaderRestaurant restaurant;
                List<RatingSnippetItemData> ratingSnippetItemData;
                RatingSnippetItemData ratingItem;
                // The top rating takes entry 0 of the restaurant's rating list. A null header,
                // restaurant or list leaves the item null, so the top rating becomes GONE (8).
                // Example: a header with no restaurant gives topRatingVisibility 8.
                if (header != null && (restaurant = header.getRestaurant()) != null
                        && (ratingSnippetItemData = restaurant.getRatingSnippetItemData()) != null) {
                    ratingItem = (RatingSnippetItemData) CommonExtensions.getOrNull(0, ratingSnippetItemData);
                } else {
                    ratingItem = null;
                }
                if (ratingItem == null) {
                    topRatingVisibility = 8;
                } else {
                    topRatingVisibility = 0;
                }
            } else {
                topRatingVisibility = 0;
            }
            // The tag text is hidden (8) when the model reports a product image and shown (0)
            // otherwise, including when there is no model.
            if ((dirtyFlags & 0x2011L) != 0L && viewModel != null && viewModel.getHasProductImage()) {
                tagTextVisibility = 8;
            } else {
                tagTextVisibility = 0;
            }
            if ((dirtyFlags & 0x2801L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                EditorialReviewHeaderRestaurant restaurant;
                List<RatingSnippetItemData> ratingSnippetItemData;
                RatingSnippetItemData ratingItem;
                if (header != null && (restaurant = header.getRestaurant()) != null
                        && (ratingSnippetItemData = restaurant.getRatingSnippetItemData()) != null) {
                    ratingItem = (RatingSnippetItemData) CommonExtensions.getOrNull(1, ratingSnippetItemData);
                } else {
                    ratingItem = null;
                }
                // singletonList also wraps a null item, so with a model setRatingItems always gets
                // a one-element list. With no model it gets null.
                bottomRatingItems = java.util.Collections.singletonList(ratingItem);
            } else {
                bottomRatingItems = null;
            }
            if ((dirtyFlags & 0x2041L) != 0L && viewModel != null) {
                // Scale type 5 is set only here, yet the product image load also uses it. That
                // load's mask 0x2001 is a subset of 0x2041, so with a model both run together and
                // the load sees 5.
                imageScaleType = 5;
                EditorialReviewHeader header = viewModel.getHeader();
                if (header != null) {
                    EditorialReviewHeaderRestaurant restaurant = header.getRestaurant();
                    if (restaurant != null) {
                        ImageData image = restaurant.getImage();
                        if (image != null) {
                            restaurantImageUrl = image.getUrl();
                        } else {
                            restaurantImageUrl = null;
                        }
                    } else {
                        restaurantImageUrl = null;
                    }
                } else {
                    restaurantImageUrl = null;
                }
            } else {
                restaurantImageUrl = null;
                imageScaleType = 0;
            }
            if ((dirtyFlags & 0x2201L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                EditorialReviewHeaderRestaurant restaurant;
                List<RatingSnippetItemData> ratingSnippetItemData;
                RatingSnippetItemData ratingItem;
                if (header != null && (restaurant = header.getRestaurant()) != null
                        && (ratingSnippetItemData = restaurant.getRatingSnippetItemData()) != null) {
                    ratingItem = (RatingSnippetItemData) CommonExtensions.getOrNull(0, ratingSnippetItemData);
                } else {
                    ratingItem = null;
                }
                topRatingItems = java.util.Collections.singletonList(ratingItem);
            } else {
                topRatingItems = null;
            }
            // With a model the root gets the full screen width, and without one, 0 is passed to
            // setWidth.
            screenWidth = (dirtyFlags & 0x2003L) != 0L && viewModel != null ? ViewUtils.getScreenWidth() : 0;
            EditorialReviewHeader subtitleHeader;
            EditorialReviewHeaderRestaurant subtitleRestaurant;
            TextData subtitle;
            if ((dirtyFlags & 0x3001L) != 0L && viewModel != null && (subtitleHeader = viewModel.getHeader()) != null
                    && (subtitleRestaurant = subtitleHeader.getRestaurant()) != null
                    && (subtitle = subtitleRestaurant.getSubtitle()) != null) {
                subtitleTextValue = subtitle.getText();
            } else {
                subtitleTextValue = null;
            }
            // The product image is GONE (8) only when a model exists and reports no product image,
            // which is the opposite test from the tag text's.
            productImageVisibility = (dirtyFlags & 0x2005L) != 0L && viewModel != null && !viewModel.getHasProductImage() ? 8 : 0;
            if ((dirtyFlags & 0x2021L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                // The restaurant container is hidden when the header or its restaurant is missing.
                if ((header != null ? header.getRestaurant() : null) == null) {
                    restaurantVisibility = 8;
                } else {
                    restaurantVisibility = 0;
                }
            } else {
                restaurantVisibility = 0;
            }
            if ((dirtyFlags & 0x2401L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                EditorialReviewHeaderRestaurant restaurant;
                List<RatingSnippetItemData> ratingSnippetItemData;
                RatingSnippetItemData ratingItem;
                if (header != null && (restaurant = header.getRestaurant()) != null
                        && (ratingSnippetItemData = restaurant.getRatingSnippetItemData()) != null) {
                    ratingItem = (RatingSnippetItemData) CommonExtensions.getOrNull(1, ratingSnippetItemData);
                } else {
                    ratingItem = null;
                }
                if (ratingItem != null) {
                    bottomRatingVisibility = 0;
                }
            } else {
                bottomRatingVisibility = 0;
            }
            if ((dirtyFlags & 0x2009L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                String colorValue = header != null ? header.getTagTextColor() : null;
                // The header's tag color string is passed to AppNavigator.parseColor together with
                // the white color resource. With no model the color is 0.
                tagTextColor = AppNavigator.parseColor(ResourceHelper.getColor(R.color.color_white), colorValue);
            } else {
                tagTextColor = 0;
            }
            if ((dirtyFlags & 0x2081L) != 0L && viewModel != null) {
                EditorialReviewHeader header = viewModel.getHeader();
                EditorialReviewHeaderRestaurant restaurant;
                TextData title;
                // The title is null unless the header, restaurant and title TextData are all
                // present.
                if (header != null && (restaurant = header.getRestaurant()) != null && (title = restaurant.getTitle()) != null) {
                    titleTextValue = title.getText();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
        } else {
            imageLoadListener = null;
            tagTextColor = 0;
            tagTextVisibility = 0;
            tagTextValue = null;
            bottomRatingVisibility = 0;
            topRatingVisibility = 0;
            restaurantImageUrl = null;
            imageScaleType = 0;
            topRatingItems = null;
            productImageVisibility = 0;
            bottomRatingItems = null;
            screenWidth = 0;
            restaurantVisibility = 0;
            titleTextValue = null;
            productImageUrl = null;
            subtitleTextValue = null;
        }
        // Each write runs only when its own mask matches, so a change to one property leaves the
        // other views untouched.
        if ((dirtyFlags & 0x2003L) != 0L) {
            ViewUtils.setWidth(screenWidth, this.mboundView0);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            this.mboundView1.setVisibility(productImageVisibility);
        }
        if ((dirtyFlags & 0x2001L) != 0L) {
            ZImageView productImageView = this.mboundView1;
            // An empty or null URL skips the load call and leaves the image view as it was.
            if (!TextUtils.isEmpty(productImageUrl)) {
                ZImageLoader.loadWithCallback(productImageView, null, productImageUrl, imageScaleType, imageLoadListener);
            }
            TextViewBindingAdapter.setText(this.tagText, tagTextValue);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            this.tagText.setTextColor(tagTextColor);
        }
        if ((dirtyFlags & 0x2011L) != 0L) {
            this.tagText.setVisibility(tagTextVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            this.topRatingItem.setVisibility(topRatingVisibility);
        }
        if ((0x2201L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setRatingItems(this.topRatingItem, topRatingItems);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            this.bottomRatingItem.setVisibility(bottomRatingVisibility);
        }
        if ((0x2801L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setRatingItems(this.bottomRatingItem, bottomRatingItems);
        }
        // Mask 0x2000 holds only the full-rebind bit, so the click listener is set on
        // invalidateAll and is not set again by setViewModel.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.mclickCallback1);
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            this.container.setVisibility(restaurantVisibility);
        }
        if ((0x2041L & dirtyFlags) != 0L) {
            ZRoundedImageView restaurantImageView = this.avatarImage;
            // The avatar load also supplies the ic_bg_white drawable from the view's own context.
            // As with the product image, an empty URL skips it.
            if (!TextUtils.isEmpty(restaurantImageUrl)) {
                ZImageLoader.loadWithPlaceholder(restaurantImageView, null, restaurantImageUrl, imageScaleType, null, -2147483647, -2147483647, androidx.core.content.ContextCompat.getDrawable(restaurantImageView.getContext(), R.drawable.ic_bg_white), null);
            }
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            // Subtitle and title each pass only the extracted string, with null as the second
            // argument.
            ViewBindingExtensionsKt.setTextDataAndColor(this.subtitleText, subtitleTextValue, null);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            ViewBindingExtensionsKt.setTextDataAndColor(this.titleText, titleTextValue, null);
        }
    }
}
