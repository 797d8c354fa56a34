/*
 * Reacts to LiveData values in one of several ways, chosen by the int passed to the constructor.
 * Type 1 takes an event and checks the static pendingCartRefresh flag on InstantCartManagerImpl.
 * If the flag is set, it posts an InstantCartRefreshEvent on the EventBus. Every type beyond 2
 * posts the value it receives, as a customisation selection, on the same bus.
 */
package com.application.zomato.subscription.view;

import androidx.lifecycle.Observer;

import com.application.zomato.tabbed.home.InstantCartManagerImpl;
import com.application.zomato.user.genericlisting.data.GenericListingResponse;
import com.application.zomato.user.genericlisting.view.GenericListingFragment;
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel;
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment;
import com.library.zomato.ordering.utils.CustomiseItemSelectedEvent;
import com.library.zomato.ordering.utils.InstantCartRefreshEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.Event;

public final class SubscriptionObserver implements Observer {
    /**
     * Fixed at construction. Each branch of onChanged casts the value to its own expected type, so
     * a value of another type throws ClassCastException.
     */
    public final int type;

    public SubscriptionObserver(int type) {
        this.type = type;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean isLoading = (Boolean) obj;
                SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
                return;
            case 1:
                Event eventMessage = (Event) obj;
                // The flag is static and shared with InstantCartManagerImpl. It is cleared only
                // after the post, so later events post nothing until the flag is set again.
                if (InstantCartManagerImpl.pendingCartRefresh) {
                    // The refresh event carries no payload; only its key tells listeners what
                    // happened.
                    EventBus.INSTANCE.post(new Event(InstantCartRefreshEvent.INSTANCE, null));
                    InstantCartManagerImpl.pendingCartRefresh = false;
                    return;
                }
                return;
            case 2:
                GenericListingResponse genericListingResponse = (GenericListingResponse) obj;
                int i = GenericListingFragment.INITIAL_VALUE;
                return;
            default:
                // Any type outside 0 to 2 lands here. The selection result is forwarded as the
                // payload of a CustomiseItemSelectedEvent.
                CustomiseItemSelectResultModel customiseItemSelectResultModel = (CustomiseItemSelectResultModel) obj;
                ChangeCustomizationFragment.Companion changeCustomizationCompanion = ChangeCustomizationFragment.Companion;
                EventBus.INSTANCE.post(new Event(CustomiseItemSelectedEvent.INSTANCE, customiseItemSelectResultModel));
                return;
        }
    }
}
