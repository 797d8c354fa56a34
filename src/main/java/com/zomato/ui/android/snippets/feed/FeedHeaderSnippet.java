package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.databinding.FeedHeaderBinding;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

/**
 * Built using XML layouts to show variants of a Feed Header in feeds. It can be used to show
 * anything ranging from a Restaurant to a User and with or without Follow buttons.
 */
public class FeedHeaderSnippet extends LinearLayout {

    /**
     * This enum describes the different type of headers that would show in the Feed
     */
    public enum Type {
        RESTAURANT_ONLY,
        RESTAURANT_USER,
        NONE
    }

    /**
     * This is the model data that will be used to populate the inner snippets and related
     * types of data.
     */
    public static final class SnippetData {
        /**
         * Data class for the User snippet
         */
        public UserSnippetData user;
        /**
         * Data class for the Restaurant snippet
         */
        public RestaurantSnippetData restaurant;


        /**
         * Data class for the type of Feed snippet
         */
        public FeedTypeView.FeedTypeData typeData;
        /**
         * Type of header
         */
        public Type type;
        /**
         * Whether the user is shown
         */
        public boolean showUser;

        public SnippetData() {
        }
    }

    /**
     * This click listener can be used to react to actions performed on the inner snippets.
     */
    public interface SnippetClickListener {
        void onUserClicked(UserSnippetData data);

        void onRestaurantClicked(RestaurantSnippetData data);

        void onUserFollowChanged(UserSnippetData data,
                                 boolean isFollow);

        void onRestaurantFollowChanged(RestaurantSnippetData data,
                                       boolean isFollowed);
    }


    public static final class SnippetClickHandlers extends BaseObservable {

        public SnippetData data;


        public SnippetClickListener listener;

        public View.OnClickListener restaurantClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestaurantSnippetData restaurant = data != null ? data.restaurant : null;
                if (listener != null) {
                    listener.onRestaurantClicked(restaurant);
                }
            }
        };


        public View.OnClickListener userClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSnippetData user = data != null ? data.user : null;
                if (listener != null) {
                    listener.onUserClicked(user);
                }
            }
        };

        public EnabledChangeListener followClickListener = new EnabledChangeListener() {
            @Override
            public void onEnabledChanged(boolean enabled) {
                UserSnippetData user = data != null ? data.user : null;
                if (listener != null) {
                    listener.onUserFollowChanged(user, enabled);
                }
            }
        };

        public RestaurantSnippetViewModel.ToggleCallback restaurantFollowListener
                = new WishlistToggleCallback();

        /**
         * The restaurant's toggle callback; it carries these handlers, through which the wishlist
         * click reports the new state.
         */
        public final class WishlistToggleCallback implements RestaurantSnippetViewModel.ToggleCallback {
            public final SnippetClickHandlers handlers = SnippetClickHandlers.this;
        }

    }

    /**
     * Cached binding class
     */
    public FeedHeaderBinding binding;

    public FeedHeaderSnippet(final Context context) {
        super(context);
        initLayout(context);
    }

    public FeedHeaderSnippet(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FeedHeaderSnippet(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(final Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_header_snippet, this, true);

        final SnippetClickHandlers handler = new SnippetClickHandlers();

        binding.getRoot().findViewById(R.id.restaurant_snippet).setOnClickListener(handler.restaurantClickListener);
        binding.getRoot().findViewById(R.id.user_snippet).setOnClickListener(handler.userClickListener);

        binding.setFeedHeader(handler);
    }

    public void setOverflowButtonClickListener(View.OnClickListener listener) {
        NitroRestaurantSnippet v = binding.getRoot().findViewById(R.id.restaurant_snippet);
        v.setOverflowButtonClickListener(listener);
    }

    public void setSnippetData(final SnippetData snippetData) {
        SnippetClickHandlers handlers = binding.feedHeader;
        if (handlers != null) {
            handlers.data = snippetData;
            handlers.notifyChange();
        }
    }

    public void setSnippetOnClick(final SnippetClickListener listener) {
        if (binding != null) {
            SnippetClickHandlers handlers = binding.feedHeader;
            if (handlers != null) {
                handlers.listener = listener;

            }
        }
    }

}
