/*
 * Handles LiveData values in a way chosen by the int given to the constructor. Type 0 receives a
 * list of inventory items and keeps only those whose id is a key in the static instantCart map of
 * InstantCartManagerImpl. For each kept item it posts a max-quantity payload on the EventBus,
 * keyed by OrderingHelper.Companion.
 */
package com.application.zomato.tabbed.home;

import androidx.lifecycle.Observer;

import com.application.zomato.user.cover.view.CoverPhotoFragment;
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO;
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload;
import com.library.zomato.ordering.order.address.v2.viewmodels.ConfirmLocationViewModel;
import com.library.zomato.ordering.utils.OrderingHelper;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.Event;
import com.zomato.commons.network.Resource;

import java.util.ArrayList;
import java.util.List;

public final class HomeResultObserver implements Observer {
    /**
     * Fixed at construction; it picks the branch and therefore the type the value is cast to.
     */
    public final int type;

    public HomeResultObserver(int type) {
        this.type = type;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                // A null list posts nothing.
                if (list != null) {
                    // Only items that are currently in the instant cart
                    ArrayList<InventoryItemDTO> cartItems = new ArrayList<>();
                    // All filtering finishes before any event is posted. A list element that is
                    // not an InventoryItemDTO throws ClassCastException before anything is sent.
                    for (Object item : list) {
                        InventoryItemDTO inventoryItemDTO = (InventoryItemDTO) item;
                        if (InstantCartManagerImpl.instantCart.containsKey(inventoryItemDTO.getItemId())) {
                            cartItems.add(inventoryItemDTO);
                        }
                    }
                    for (InventoryItemDTO inventoryItemDTO : cartItems) {
                        Integer maxQuantity = inventoryItemDTO.getMaxQuantity();
                        // A null max quantity is sent as Integer.MAX_VALUE. For example, an item
                        // with max quantity 5 posts 5, while one with none posts 2147483647.
                        EventBus.INSTANCE.post(new Event(OrderingHelper.Companion, new MenuItemMaxQuantityAllowedPayload(inventoryItemDTO.getItemId(), maxQuantity != null ? maxQuantity.intValue() : Integer.MAX_VALUE)));
                    }
                    return;
                }
                return;
            case 1:
                Resource resource = (Resource) obj;
                int i = CoverPhotoFragment.DEFAULT_VALUE;
                return;
            default:
                Integer it = (Integer) obj;
                int initialValue = ConfirmLocationViewModel.INITIAL_VALUE;
                return;
        }
    }
}
