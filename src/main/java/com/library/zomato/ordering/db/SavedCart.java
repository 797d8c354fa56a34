package com.library.zomato.ordering.db;

import com.google.gson.Gson;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.menucart.models.OrderType;

import java.io.Serializable;

/**
 * One row of the SAVEDCART table: a cart kept for later (per restaurant and cart type), with what
 * the saved-cart aerobar shows for it. The order is kept as JSON text; getOrder() reads it back.
 * The fields are the table's columns; the accessors below give the names other code reads and
 * writes them under.
 */
public class SavedCart implements Serializable {

    public String order;
    public UserAddress userAddress;
    public long timeStamp;
    public OrderType orderType;
    public boolean pickup;
    public boolean isDefaultTipTracked;
    public int resId;
    public String resName;
    public String resAddress;
    public String resThumbImage;
    public boolean isAutoZCreditTracked;
    public boolean porItemsAdded;
    public boolean shouldShowSavedCart;
    public String goldState;
    public SavedCartIdentifier identifier = SavedCartIdentifier.O2_CART;
    public String deeplinkPostbackParams;
    public String aerobarSubtitle;
    public String queryParams;
    public String redirectionTemplate;
    public String orderId;
    public String cartTotal;
    public String appCacheData;
    public String sessionId;
    /** Whether the saved cart has expired (read from the name). */
    public boolean expired;
    /** Whether the saved cart is enabled (read from the name). */
    public boolean enabled;

    public SavedCart() {
    }

    /** A row as read from the table, in column order. */
    public SavedCart(String order, UserAddress userAddress, long timeStamp, OrderType orderType, boolean pickup,
                     boolean isDefaultTipTracked, int resId, String resName, String resAddress, String resThumbImage,
                     boolean isAutoZCreditTracked, boolean porItemsAdded, boolean shouldShowSavedCart, String goldState,
                     SavedCartIdentifier identifier, String deeplinkPostbackParams, String aerobarSubtitle,
                     String queryParams, String redirectionTemplate, String orderId, String cartTotal,
                     String appCacheData, String sessionId) {
        this.order = order;
        this.userAddress = userAddress;
        this.timeStamp = timeStamp;
        this.orderType = orderType;
        this.pickup = pickup;
        this.isDefaultTipTracked = isDefaultTipTracked;
        this.resId = resId;
        this.resName = resName;
        this.resAddress = resAddress;
        this.resThumbImage = resThumbImage;
        this.isAutoZCreditTracked = isAutoZCreditTracked;
        this.porItemsAdded = porItemsAdded;
        this.shouldShowSavedCart = shouldShowSavedCart;
        this.goldState = goldState;
        this.identifier = identifier;
        this.deeplinkPostbackParams = deeplinkPostbackParams;
        this.aerobarSubtitle = aerobarSubtitle;
        this.queryParams = queryParams;
        this.redirectionTemplate = redirectionTemplate;
        this.orderId = orderId;
        this.cartTotal = cartTotal;
        this.appCacheData = appCacheData;
        this.sessionId = sessionId;
    }

    /** The saved order, parsed from its JSON text; null when there is none or it does not parse. */
    public Order getOrder() {
        if (order == null || order.isEmpty()) return null;
        try {
            return new Gson().fromJson(order, Order.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The number of dishes in the saved order, counting each dish's quantity. */
    public int getTotalItems() {
        Order saved = getOrder();
        if (saved == null || saved.getDishes() == null) return 0;
        int count = 0;
        for (OrderItem item : saved.getDishes()) {
            if (item != null) count += item.getQuantity();
        }
        return count;
    }

    public int totalItemCount() { return getTotalItems(); }
    public int getItemCount() { return getTotalItems(); }

    public SavedCartIdentifier getSavedCartIdentifier() { return identifier; }
    public void setSavedCartIdentifier(SavedCartIdentifier value) { this.identifier = value; }

    public int getRestaurantId() { return resId; }
    public void setRestaurantId(int value) { this.resId = value; }

    public String getRestaurantName() { return resName; }
    public void setRestaurantName(String value) { this.resName = value; }
    public String getTitle() { return resName; }

    public String getImageUrl() { return resThumbImage; }
    public void setImageUrl(String value) { this.resThumbImage = value; }
    public String getResImage() { return resThumbImage; }
    public void setResImage(String value) { this.resThumbImage = value; }

    public String getLocality() { return resAddress; }
    public void setLocality(String value) { this.resAddress = value; }

    public String getSubtitle() { return aerobarSubtitle; }
    public void setSubtitle(String value) { this.aerobarSubtitle = value; }

    public String getPostBackParams() { return deeplinkPostbackParams; }

    public String getOrderJson() { return order; }
    public void setOrderJson(String value) { this.order = value; }
    public String getJson() { return order; }
    public void setJson(String value) { this.order = value; }

    public UserAddress getAddress() { return userAddress; }
    public void setAddress(UserAddress value) { this.userAddress = value; }

    public long getTimestamp() { return timeStamp; }
    public void setTimestamp(long value) { this.timeStamp = value; }

    public boolean isPickup() { return pickup; }
    public void setPickup(boolean value) { this.pickup = value; }

    public String getRedirectionTemplateType() { return redirectionTemplate; }
    public void setRedirectionTemplateType(String value) { this.redirectionTemplate = value; }

    public String getSubtotalText() { return cartTotal; }
    public void setSubtotalText(String value) { this.cartTotal = value; }

    public String getTrackingQuery() { return queryParams; }
    public void setTrackingQuery(String value) { this.queryParams = value; }

    /** The session id the cart was saved in (its session_id column), under the menu's name. */
    public String getPrefsValue() { return sessionId; }
    public void setPrefsValue(String value) { this.sessionId = value; }

    /**
     * Read from the names: held with the row but not among its stored columns, so a cart read back
     * from the table has isSavedForLater false and no metadata or source.
     */
    public boolean isSavedForLater;
    public String metadata;
    public String source;
}
