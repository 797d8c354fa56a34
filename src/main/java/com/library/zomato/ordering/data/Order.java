/*
 * Holds a priced cart as one list of OrderItem lines per JSON key, plus action bill items and
 * dropdown data, which have their own types. After Gson fills the fields, populateItemLists
 * replaces any null section with an empty list. It also calls
 * setGroupsFromGroupContainersInOrderItem on each dish, so every dish has a groups list.
 * getAllOrderItem then collects the dish and bill sections into one new list. Getters return the
 * stored lists themselves and setters store whatever reference they are given, so the order and
 * its callers share the same list objects.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cart as one order: the dishes, and every bill section the server prices it into (taxes,
 * charges, discounts, tip, totals, ...), each a list of OrderItem lines. Sent to and parsed from
 * the cart APIs, and saved as JSON with a saved cart.
 */
public class Order implements Serializable {

    /**
     * Every list field starts empty. Gson builds Order through its implicit no-argument
     * constructor, so a response that omits a key leaves that section empty rather than null.
     */
    @SerializedName("dishes")
    @Expose
    private ArrayList<OrderItem> dishes = new ArrayList<>();
    @SerializedName("taxes")
    @Expose
    private ArrayList<OrderItem> taxes = new ArrayList<>();
    @SerializedName("loyalty_discounts")
    @Expose
    private ArrayList<OrderItem> loyalty_discounts = new ArrayList<>();
    @SerializedName("pro_discount")
    @Expose
    private ArrayList<OrderItem> pro_discount = new ArrayList<>();
    @SerializedName("salt_discounts")
    @Expose
    private ArrayList<OrderItem> salt_discounts = new ArrayList<>();
    @SerializedName("voucher_discounts")
    @Expose
    private ArrayList<OrderItem> voucher_discounts = new ArrayList<>();
    @SerializedName("charges")
    @Expose
    private ArrayList<OrderItem> charges = new ArrayList<>();
    @SerializedName("subtotal2")
    @Expose
    private ArrayList<OrderItem> subtotal2 = new ArrayList<>();
    @SerializedName("total")
    @Expose
    private ArrayList<OrderItem> total = new ArrayList<>();
    @SerializedName("alternate_total")
    @Expose
    private ArrayList<OrderItem> alternate_total = new ArrayList<>();
    @SerializedName("tip")
    @Expose
    private ArrayList<OrderItem> tip = new ArrayList<>();
    @SerializedName("gold_membership")
    @Expose
    private ArrayList<OrderItem> gold_membership = new ArrayList<>();
    @SerializedName("misc")
    @Expose
    private ArrayList<OrderItem> misc = new ArrayList<>();
    @SerializedName("loyalty_earn")
    @Expose
    private ArrayList<OrderItem> loyalty_earn = new ArrayList<>();
    @SerializedName("loyalty_burn")
    @Expose
    private ArrayList<OrderItem> loyalty_burn = new ArrayList<>();
    @SerializedName("cart_info_text")
    @Expose
    private ArrayList<OrderItem> cart_info_text = new ArrayList<>();
    @SerializedName("salt_dish_discount")
    @Expose
    private ArrayList<OrderItem> salt_dish_discount = new ArrayList<>();
    @SerializedName("donations")
    @Expose
    private ArrayList<OrderItem> donations = new ArrayList<>();
    @SerializedName("surge_charge")
    @Expose
    private ArrayList<OrderItem> surge_charge = new ArrayList<>();
    @SerializedName("on_time_or_free")
    @Expose
    private ArrayList<OrderItem> on_time_or_free = new ArrayList<>();
    @SerializedName("priority_delivery")
    @Expose
    private ArrayList<OrderItem> priority_delivery = new ArrayList<>();
    @SerializedName("subtotal_summary")
    @Expose
    private ArrayList<OrderItem> subtotal_summary = new ArrayList<>();
    /**
     * popUpItems is not collected by getAllOrderItem, and neither are paymentPageItems,
     * subtotalSummaryPopupItems or cancellationPopUpItems.
     */
    @SerializedName("pop_up_items")
    @Expose
    private ArrayList<OrderItem> popUpItems = new ArrayList<>();
    @SerializedName("referral_discount")
    @Expose
    private ArrayList<OrderItem> referral_discount = new ArrayList<>();
    /**
     * Its element type is AddRemoveBillItem rather than OrderItem, so it cannot go into
     * getAllOrderItem's result. populateItemLists still gives it an empty list when it is null.
     */
    @SerializedName("action_bill_items")
    @Expose
    private ArrayList<com.zomato.ui.lib.data.action.AddRemoveBillItem> actionBillItems = new ArrayList<>();
    @SerializedName("payment_page_items")
    @Expose
    private ArrayList<OrderItem> paymentPageItems = new ArrayList<>();
    @SerializedName("subtotal_summary_popup_items")
    @Expose
    private ArrayList<OrderItem> subtotalSummaryPopupItems = new ArrayList<>();
    @SerializedName("cancellation_pop_up_items")
    @Expose
    private ArrayList<OrderItem> cancellationPopUpItems = new ArrayList<>();
    @SerializedName("taxes_and_charges")
    @Expose
    private ArrayList<OrderItem> taxesAndCharges = new ArrayList<>();
    @SerializedName("restaurant_total")
    @Expose
    private ArrayList<OrderItem> restaurantTotal = new ArrayList<>();
    /**
     * The only section with no initializer and no default in populateItemLists. getDropdownData
     * returns null whenever the response lacks the key, so check it before use.
     */
    @SerializedName("dropdown_data")
    @Expose
    private ArrayList<CartBillDropdownData> dropdownData;

    /**
     * Each getter returns the live list, not a copy. Adding to or removing from it changes this
     * Order and anything else holding the same list.
     */
    public ArrayList<OrderItem> getDishes() { return dishes; }
    /**
     * Setters store the given reference as it is, null included. A null section stays null until
     * populateItemLists runs again; getAllOrderItem skips it in the meantime.
     */
    public void setDishes(ArrayList<OrderItem> value) { this.dishes = value; }
    public ArrayList<OrderItem> getTaxes() { return taxes; }
    public void setTaxes(ArrayList<OrderItem> value) { this.taxes = value; }
    public ArrayList<OrderItem> getLoyalty_discounts() { return loyalty_discounts; }
    public void setLoyalty_discounts(ArrayList<OrderItem> value) { this.loyalty_discounts = value; }
    public ArrayList<OrderItem> getPro_discount() { return pro_discount; }
    public void setPro_discount(ArrayList<OrderItem> value) { this.pro_discount = value; }
    public ArrayList<OrderItem> getSalt_discounts() { return salt_discounts; }
    public void setSalt_discounts(ArrayList<OrderItem> value) { this.salt_discounts = value; }
    public ArrayList<OrderItem> getVoucher_discounts() { return voucher_discounts; }
    public void setVoucher_discounts(ArrayList<OrderItem> value) { this.voucher_discounts = value; }
    public ArrayList<OrderItem> getCharges() { return charges; }
    public void setCharges(ArrayList<OrderItem> value) { this.charges = value; }
    public ArrayList<OrderItem> getSubtotal2() { return subtotal2; }
    public void setSubtotal2(ArrayList<OrderItem> value) { this.subtotal2 = value; }
    public ArrayList<OrderItem> getTotal() { return total; }
    public void setTotal(ArrayList<OrderItem> value) { this.total = value; }
    public ArrayList<OrderItem> getAlternate_total() { return alternate_total; }
    public void setAlternate_total(ArrayList<OrderItem> value) { this.alternate_total = value; }
    public ArrayList<OrderItem> getTip() { return tip; }
    public void setTip(ArrayList<OrderItem> value) { this.tip = value; }
    public ArrayList<OrderItem> getGold_membership() { return gold_membership; }
    public void setGold_membership(ArrayList<OrderItem> value) { this.gold_membership = value; }
    public ArrayList<OrderItem> getMisc() { return misc; }
    public void setMisc(ArrayList<OrderItem> value) { this.misc = value; }
    public ArrayList<OrderItem> getLoyalty_earn() { return loyalty_earn; }
    public void setLoyalty_earn(ArrayList<OrderItem> value) { this.loyalty_earn = value; }
    public ArrayList<OrderItem> getLoyalty_burn() { return loyalty_burn; }
    public void setLoyalty_burn(ArrayList<OrderItem> value) { this.loyalty_burn = value; }
    public ArrayList<OrderItem> getCart_info_text() { return cart_info_text; }
    public void setCart_info_text(ArrayList<OrderItem> value) { this.cart_info_text = value; }
    public ArrayList<OrderItem> getSalt_dish_discount() { return salt_dish_discount; }
    public void setSalt_dish_discount(ArrayList<OrderItem> value) { this.salt_dish_discount = value; }
    public ArrayList<OrderItem> getDonations() { return donations; }
    public void setDonations(ArrayList<OrderItem> value) { this.donations = value; }
    public ArrayList<OrderItem> getSurge_charge() { return surge_charge; }
    public void setSurge_charge(ArrayList<OrderItem> value) { this.surge_charge = value; }
    public ArrayList<OrderItem> getOn_time_or_free() { return on_time_or_free; }
    public void setOn_time_or_free(ArrayList<OrderItem> value) { this.on_time_or_free = value; }
    public ArrayList<OrderItem> getPriority_delivery() { return priority_delivery; }
    public void setPriority_delivery(ArrayList<OrderItem> value) { this.priority_delivery = value; }
    public ArrayList<OrderItem> getSubtotal_summary() { return subtotal_summary; }
    public void setSubtotal_summary(ArrayList<OrderItem> value) { this.subtotal_summary = value; }
    public ArrayList<OrderItem> getPopUpItems() { return popUpItems; }
    public void setPopUpItems(ArrayList<OrderItem> value) { this.popUpItems = value; }
    public ArrayList<OrderItem> getReferral_discount() { return referral_discount; }
    public void setReferral_discount(ArrayList<OrderItem> value) { this.referral_discount = value; }
    public ArrayList<com.zomato.ui.lib.data.action.AddRemoveBillItem> getActionBillItems() { return actionBillItems; }
    public void setActionBillItems(ArrayList<com.zomato.ui.lib.data.action.AddRemoveBillItem> value) { this.actionBillItems = value; }
    public ArrayList<OrderItem> getPaymentPageItems() { return paymentPageItems; }
    public void setPaymentPageItems(ArrayList<OrderItem> value) { this.paymentPageItems = value; }
    public ArrayList<OrderItem> getSubtotalSummaryPopupItems() { return subtotalSummaryPopupItems; }
    public void setSubtotalSummaryPopupItems(ArrayList<OrderItem> value) { this.subtotalSummaryPopupItems = value; }
    public ArrayList<OrderItem> getCancellationPopUpItems() { return cancellationPopUpItems; }
    public void setCancellationPopUpItems(ArrayList<OrderItem> value) { this.cancellationPopUpItems = value; }
    public ArrayList<OrderItem> getTaxesAndCharges() { return taxesAndCharges; }
    public void setTaxesAndCharges(ArrayList<OrderItem> value) { this.taxesAndCharges = value; }
    public ArrayList<OrderItem> getRestaurantTotal() { return restaurantTotal; }
    public void setRestaurantTotal(ArrayList<OrderItem> value) { this.restaurantTotal = value; }
    public ArrayList<CartBillDropdownData> getDropdownData() { return dropdownData; }
    public void setDropdownData(ArrayList<CartBillDropdownData> value) { this.dropdownData = value; }


    /** Every line of the order: the dishes, then each bill section in the order declared above. */
    public ArrayList<OrderItem> getAllOrderItem() {
        // A fresh list on each call, so callers can add or remove entries without touching any
        // section. The OrderItem objects inside are the same ones the sections hold, so editing an
        // item does change the order.
        ArrayList<OrderItem> all = new ArrayList<>();
        // The array fixes the order of the result. For example, 2 dishes, 1 tax and 1 total give
        // [dish1, dish2, tax, total]. Sections left out of the array never appear, whatever they
        // hold.
        for (ArrayList<OrderItem> section : new ArrayList[]{dishes, taxes, loyalty_discounts, pro_discount,
                salt_discounts, voucher_discounts, charges, subtotal2, total, alternate_total, tip, gold_membership,
                misc, loyalty_earn, loyalty_burn, cart_info_text, salt_dish_discount, donations, surge_charge,
                on_time_or_free, priority_delivery, subtotal_summary, referral_discount,
                taxesAndCharges, restaurantTotal}) {
            // A section can be null before populateItemLists runs, or after a setter is given
            // null, and addAll(null) would throw NullPointerException. Nothing is de-duplicated:
            // an OrderItem held by two sections appears twice.
            if (section != null) all.addAll(section);
        }
        return all;
    }

    /**
     * Run once after parsing: a section the response sent as null becomes an empty list, and each
     * dish gets its groups list.
     */
    public void populateItemLists() {
        // Each line replaces only a null, so a list that is already there keeps its identity and
        // contents even when empty. Running the method a second time changes nothing.
        if (dishes == null) dishes = new ArrayList<>();
        if (taxes == null) taxes = new ArrayList<>();
        if (loyalty_discounts == null) loyalty_discounts = new ArrayList<>();
        if (pro_discount == null) pro_discount = new ArrayList<>();
        if (salt_discounts == null) salt_discounts = new ArrayList<>();
        if (voucher_discounts == null) voucher_discounts = new ArrayList<>();
        if (charges == null) charges = new ArrayList<>();
        if (subtotal2 == null) subtotal2 = new ArrayList<>();
        if (total == null) total = new ArrayList<>();
        if (alternate_total == null) alternate_total = new ArrayList<>();
        if (tip == null) tip = new ArrayList<>();
        if (gold_membership == null) gold_membership = new ArrayList<>();
        if (misc == null) misc = new ArrayList<>();
        if (loyalty_earn == null) loyalty_earn = new ArrayList<>();
        if (loyalty_burn == null) loyalty_burn = new ArrayList<>();
        if (cart_info_text == null) cart_info_text = new ArrayList<>();
        if (salt_dish_discount == null) salt_dish_discount = new ArrayList<>();
        if (donations == null) donations = new ArrayList<>();
        if (surge_charge == null) surge_charge = new ArrayList<>();
        if (on_time_or_free == null) on_time_or_free = new ArrayList<>();
        if (priority_delivery == null) priority_delivery = new ArrayList<>();
        if (subtotal_summary == null) subtotal_summary = new ArrayList<>();
        if (popUpItems == null) popUpItems = new ArrayList<>();
        if (referral_discount == null) referral_discount = new ArrayList<>();
        // This list holds AddRemoveBillItem rather than OrderItem, but it is defaulted the same
        // way.
        if (actionBillItems == null) actionBillItems = new ArrayList<>();
        if (paymentPageItems == null) paymentPageItems = new ArrayList<>();
        if (subtotalSummaryPopupItems == null) subtotalSummaryPopupItems = new ArrayList<>();
        if (cancellationPopUpItems == null) cancellationPopUpItems = new ArrayList<>();
        if (taxesAndCharges == null) taxesAndCharges = new ArrayList<>();
        // dropdownData is not touched here and can still be null afterwards.
        if (restaurantTotal == null) restaurantTotal = new ArrayList<>();
        // Runs after the null checks, so dishes is non-null at this point. Only top-level dishes
        // are visited; the items inside their groups and the lines of other sections are not.
        for (OrderItem dish : dishes) {
            setGroupsFromGroupContainersInOrderItem(dish);
        }
    }

    /** Gives item an empty groups list when it came without one, so callers can walk its groups. */
    public void setGroupsFromGroupContainersInOrderItem(OrderItem item) {
        // A null item is skipped. An item that already has a groups list, even an empty one, keeps
        // it. Only null is replaced.
        if (item != null && item.getGroups() == null) {
            item.setGroups(new ArrayList<>());
        }
    }
}
