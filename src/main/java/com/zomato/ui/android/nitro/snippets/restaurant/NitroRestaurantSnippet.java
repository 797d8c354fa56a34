/*
 * FrameLayout that inflates a data-bound restaurant snippet layout and exposes getters and setters
 * over a shared RestaurantSnippetViewModel. Each setter writes into that model and then calls
 * refreshBinding, which rebinds it and runs pending bindings at once so the view updates
 * immediately. The XML constructor fills the model from styled attributes. Both constructors call
 * initView before anything touches the binding, since the binding object is created there and
 * every setter depends on it.
 */
package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.databinding.RestaurantSnippetBinding;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.zdatakit.userModals.UserRating;

public class NitroRestaurantSnippet extends FrameLayout {

    /**
     * Both constructors replace this instance with a new one before initView binds it.
     */
    public RestaurantSnippetViewModel data = new RestaurantSnippetViewModel();
    public RestaurantSnippetBinding binding;

    public interface NitroRestaurantSnippetListener {
        void onClick();
    }

    public NitroRestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        data = new RestaurantSnippetViewModel();

        initView(context);

        // Attributes are read by index into AppStyleableHolder.restaurantSnippetAttrs; missing
        // string attributes come back null and the snippet type defaults to 1.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppStyleableHolder.restaurantSnippetAttrs, 0, 0);
        try {
            data.restaurantName = a.getString(1);
            data.restaurantAddress = a.getString(0);
            data.restaurantReviews = a.getString(4);
            data.restaurantPhotos = a.getString(2);
            data.restaurantSnippetType = a.getInt(5, 1);
            refreshBinding();
        } finally {
            // In finally so the TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
    }

    public NitroRestaurantSnippet(Context context) {
        super(context);
        data = new RestaurantSnippetViewModel();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attach set to true, so the snippet layout becomes a child of this
        // FrameLayout.
        binding = RestaurantSnippetBinding.inflate(inflater, this, true, null);
        binding.setRestaurantData(data);
        // The order button takes the tap and does nothing further.
        binding.orderButton.setOnClickListener(v -> { });
    }

    /**
     * Changes the layout variant held in the model and rebinds at once.
     */
    private void setRestaurantSnippetType(int restaurantSnippetType) {
        data.restaurantSnippetType = restaurantSnippetType;
        refreshBinding();
    }

    public final void refreshBinding() {
        binding.setRestaurantData(data);
        // Runs the pending bindings synchronously rather than waiting for the next frame, so a
        // setter's change is visible before it returns.
        binding.executePendingBindings();
    }

    public void setNitroRestaurantSnippetListener(NitroRestaurantSnippetListener listener) {
    }

    public String getRestaurantName() {
        return data.restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        data.restaurantName = restaurantName;
        refreshBinding();
    }

    public String getRestaurantAddress() {
        return data.restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        data.restaurantAddress = restaurantAddress;
        refreshBinding();
    }

    public void setRestaurantRating(UserRating rating) {
        data.restaurantRating = rating;
        refreshBinding();
    }

    public  UserRating getRestaurantRating() {
        return data.restaurantRating;
    }

    public void setRestaurantPhotos(String photoCount) {
        data.restaurantPhotos = photoCount;
        refreshBinding();
    }

    public void setAddBackground(boolean addBackGround) {
        data.addBackground = addBackGround;
        refreshBinding();
    }

    public String getRestaurantPhotos() {
        return data.restaurantPhotos;
    }

    public void setRestaurantReviews(String reviewCount) {
        data.restaurantReviews = reviewCount;
        refreshBinding();
    }

    public String getRestaurantReviews() {
        return data.restaurantReviews;
    }

    public void setRestaurantLoyaltyImg(String loyaltyImgUrl) {
        data.loyaltyImgUrl = loyaltyImgUrl;
        refreshBinding();
    }

    public void setRestaurantLogoUrl(String logoUrl) {
        data.restaurantLogoUrl = logoUrl;
        // Besides rebinding, this setter also raises a property-change notification on the model.
        data.notifyPropertyChanged(495);
        refreshBinding();
    }

    public void setRestaurantSnippetData(RestaurantSnippetData data) {
        // The model instance stays the same; bindData updates it from the given data before the
        // rebind.
        this.data.bindData(data);
        refreshBinding();
    }

    public void setSnippetData(RestaurantSnippetViewModel restaurantSnippetData) {
        // Replaces the bound model, so later setters write into this new instance and the previous
        // one is no longer bound.
        data = restaurantSnippetData;
        binding.setRestaurantData(data);
        binding.executePendingBindings();
    }

    public void setPhotosClickListener(OnClickListener clickListener) {
        // Stored on the model so the layout's bindings can attach it.
        this.data.clickListener = clickListener;
        binding.setRestaurantData(data);
        binding.executePendingBindings();
    }

    public void setOverflowButtonClickListener(OnClickListener clickListener) {
        // Attached directly to the view rather than through the model; the icon is shown only
        // while a listener is set, and null hides it.
        binding.iconText.setOnClickListener(clickListener);
        if (clickListener != null) {
            binding.iconText.setVisibility(View.VISIBLE);
        } else {
            binding.iconText.setVisibility(View.GONE);
        }
    }

    public void setWishlistClickListener(RestaurantSnippetViewModel.ToggleCallback clickListener) {
        // data can be null only after setSnippetData(null); the listener is then dropped.
        if (this.data == null) {
            return;
        }
        this.data.callback = clickListener;
        // Updates bound views through a property-change notification on the model rather than
        // through refreshBinding.
        this.data.notifyPropertyChanged(774);
    }
}
