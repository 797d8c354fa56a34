/*
 * Binds a feed header row, made of a type label, a restaurant snippet and a user snippet, to one
 * observed SnippetClickHandlers object. setFeedHeader or an observed field change sets bits in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes only the values whose masks overlap them, and pushes data, listeners and
 * visibility into the child views. Bit 0x1 means the object itself was replaced, 0x2, 0x4 and 0x8
 * mean one of its fields changed, and 0x10 means everything must be rebound.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

public final class FeedHeaderSnippetBinding extends FeedHeaderBinding {

    /**
     * Starts at -1L, but the constructor's invalidateAll call replaces it with 0x10, so the first
     * pass still runs every branch. Every read and write of this field in the class is inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final FeedTypeView feedTypeView;

    public FeedHeaderSnippetBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects four views from the layout. Index 0 is the root LinearLayout, 1 the
        // FeedTypeView, 2 the restaurant snippet and 3 the user snippet, matching the casts in the
        // private constructor.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, null));
    }

    private FeedHeaderSnippetBinding(DataBindingComponent bindingComponent, View rootView,
                                 Object[] bindings) {
        super(bindingComponent, rootView, (NitroRestaurantSnippet) bindings[2], (NitroUserSnippet) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.feedTypeView = (FeedTypeView) bindings[1];
        this.feedTypeView.setTag(null);
        this.restaurantSnippet.setTag(null);
        this.userSnippet.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(rootView);
        // Marks everything dirty so the header is fully bound on the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by another thread while this pass runs
        // are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedHeaderSnippet.SnippetClickHandlers feedHeader = this.feedHeader;

        FeedTypeView.FeedTypeData feedTypeDataTypeData = null;
        int feedHeaderDataTypeDataAndDataShowUserCONDITIONALGONEANDBOOLEANTRUE = 0;
        UserSnippetData feedHeaderDataUser = null;
        RestaurantSnippetData feedHeaderDataRestaurant = null;
        int feedHeaderDataRestaurantAndFeedHeaderDataRestaurantResIdCompareTo0AndfeedHeaderDataTypeRESTAURANTUSERfeedHeaderDataTypeRESTAURANTONLYCONDITIONALGONEANDBOOLEANTRUE = 0;
        int feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSERCONDITIONALGONEANDBOOLEANTRUE = 0;
        RestaurantSnippetViewModel.ToggleCallback feedHeaderRestaurantFollowListener = null;
        EnabledChangeListener feedHeaderFollowClickListener = null;

        // 0x1f covers all five bits, and each branch below then tests its own mask. For example,
        // if only field 502 changed, dirtyFlags is 0x4. The 0x11 branch is skipped and 0x15
        // recomputes restaurant visibility, while 0x13 and 0x19 are skipped, so only
        // restaurantSnippet.setVisibility runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Data, typeData, restaurant, user and both listeners are reread only when the handler
            // was replaced or everything was invalidated. A null handler leaves them all null, and
            // those nulls are then passed to the children.
            if ((dirtyFlags & 0x11L) != 0 && feedHeader != null) {
                // read mFeedHeader.data
                FeedHeaderSnippet.SnippetData feedHeaderData = feedHeader.data;
                // read mFeedHeader.data.typeData
                feedTypeDataTypeData = feedHeaderData == null ? null : feedHeaderData.typeData;
                // read mFeedHeader.restaurantFollowListener
                feedHeaderRestaurantFollowListener = feedHeader.restaurantFollowListener;
                // read mFeedHeader.data.restaurant
                feedHeaderDataRestaurant = feedHeaderData == null ? null : feedHeaderData.restaurant;
                // read mFeedHeader.followClickListener
                feedHeaderFollowClickListener = feedHeader.followClickListener;
                // read mFeedHeader.data.user
                feedHeaderDataUser = feedHeaderData == null ? null : feedHeaderData.user;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // restaurant is shown when it has a resId > 0 and the type is RESTAURANT_USER or RESTAURANT_ONLY
                boolean showRestaurant = false;
                if (feedHeader != null) {
                    FeedHeaderSnippet.SnippetData feedHeaderData = feedHeader.data;
                    if (feedHeaderData != null) {
                        RestaurantSnippetData restaurant = feedHeaderData.restaurant;
                        // Worked example: a restaurant with resId 12 and type RESTAURANT_ONLY or
                        // RESTAURANT_USER gives VISIBLE. A resId of 0, a null restaurant or any
                        // other type gives GONE.
                        if (restaurant != null && restaurant.getResId() > 0) {
                            FeedHeaderSnippet.Type feedHeaderDataType = feedHeader.data.type;
                            showRestaurant = feedHeaderDataType == FeedHeaderSnippet.Type.RESTAURANT_USER
                                    || feedHeaderDataType == FeedHeaderSnippet.Type.RESTAURANT_ONLY;
                        }
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(showRestaurant) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                feedHeaderDataRestaurantAndFeedHeaderDataRestaurantResIdCompareTo0AndfeedHeaderDataTypeRESTAURANTUSERfeedHeaderDataTypeRESTAURANTONLYCONDITIONALGONEANDBOOLEANTRUE = showRestaurant
                        ? View.VISIBLE
                        : View.GONE;
            }
            // Field 196 drives feedTypeView visibility from data.typeData and data.showUser. A null handler or
            // null data hides the row.
            if ((dirtyFlags & 0x13L) != 0) {
                boolean feedHeaderDataShowUser = false;
                if (feedHeader != null && feedHeader.data != null) {
                    // read mFeedHeader.data.showUser
                    feedHeaderDataShowUser = feedHeader.data.typeData != null && feedHeader.data.showUser;
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(feedHeaderDataShowUser) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                feedHeaderDataTypeDataAndDataShowUserCONDITIONALGONEANDBOOLEANTRUE = feedHeaderDataShowUser ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                boolean feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSER = false;
                // Example: a non-null user with type RESTAURANT_ONLY still yields GONE. Only
                // RESTAURANT_USER together with a user shows the user snippet.
                if (feedHeader != null) {
                    FeedHeaderSnippet.SnippetData feedHeaderData = feedHeader.data;
                    // read ((mFeedHeader.data.user != null) && (mFeedHeader.data.type == RESTAURANT_USER))
                    feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSER = feedHeaderData != null
                            && feedHeaderData.user != null
                            && feedHeaderData.type == FeedHeaderSnippet.Type.RESTAURANT_USER;
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSER) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSERCONDITIONALGONEANDBOOLEANTRUE = feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSER ? View.VISIBLE : View.GONE;
            }
        }
        // Setters run only for the bits that are set. A field-only change (0x2, 0x4 or 0x8)
        // updates visibility but never rebinds the snippets' data or listeners.
        if ((dirtyFlags & 0x13L) != 0) {
            this.feedTypeView.setVisibility(feedHeaderDataTypeDataAndDataShowUserCONDITIONALGONEANDBOOLEANTRUE);
        }
        // Data and listeners are pushed together, so the children always get values read from the
        // same handler object.
        if ((dirtyFlags & 0x11L) != 0) {
            this.feedTypeView.setData(feedTypeDataTypeData);
            this.restaurantSnippet.setRestaurantSnippetData(feedHeaderDataRestaurant);
            this.restaurantSnippet.setWishlistClickListener(feedHeaderRestaurantFollowListener);
            this.userSnippet.setFollowButtonClickInterface(feedHeaderFollowClickListener);
            this.userSnippet.setUserSnippetData(feedHeaderDataUser);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.restaurantSnippet.setVisibility(feedHeaderDataRestaurantAndFeedHeaderDataRestaurantResIdCompareTo0AndfeedHeaderDataTypeRESTAURANTUSERfeedHeaderDataTypeRESTAURANTONLYCONDITIONALGONEANDBOOLEANTRUE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.userSnippet.setVisibility(feedHeaderDataUserAndfeedHeaderDataTypeRESTAURANTUSERCONDITIONALGONEANDBOOLEANTRUE);
        }
    }

    @Override
    public final void setFeedHeader(FeedHeaderSnippet.SnippetClickHandlers feedHeader) {
        // Registers the new object in observed slot 0, so its field changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, feedHeader);
        this.feedHeader = feedHeader;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 759, the same id setVariable accepts, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Field 0 maps to 0x1, 196 to 0x2, 502 to 0x4 and 749 to 0x8. Any
        // other field or slot returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        FeedHeaderSnippet.SnippetClickHandlers feedHeader = (FeedHeaderSnippet.SnippetClickHandlers) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 196) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 502) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            if (fieldId != 749) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 759 is the only variable this binding accepts; any other id returns false.
        if (759 == variableId) {
            setFeedHeader((FeedHeaderSnippet.SnippetClickHandlers) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
