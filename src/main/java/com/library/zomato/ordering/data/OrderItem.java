/*
 * Holds one line of a cart or bill as Gson reads it from JSON: the dish, its quantity and cost
 * figures, display texts and colours, tags, and the groups list. Each OrderGroup in groups holds
 * further OrderItem entries, so a customised dish forms a tree of items and groups. The accessors
 * only read and write fields; nothing here recalculates a cost when quantity or groups change.
 * clone copies the groups tree and a few lists so the copy can be edited on its own. The other
 * object and list fields stay shared between the copy and the original.
 */
package com.library.zomato.ordering.data;

import java.util.ArrayList;
import com.library.zomato.ordering.menucart.models.LimitData;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.zomato.crystal.data.InstructionData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.TagData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dish line of an order/cart: the dish, its quantity and cost, the chosen customisation groups
 * (each with its chosen sub-items) and what the cart shows for it. Parsed from and sent as JSON.
 */
public class OrderItem implements java.io.Serializable, Cloneable {

    @SerializedName("item_id")
    @Expose
    private String item_id;

    @SerializedName("item_name")
    @Expose
    private String item_name;

    /**
     * A primitive int, so a missing key reads as 0. setQuantity accepts any value, negative
     * included.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * The cost fields are plain doubles that read 0.0 when absent. None of them is derived from
     * quantity here, so changing quantity leaves unit_cost, total_cost and the others unchanged.
     */
    @SerializedName("unit_cost")
    @Expose
    private double unit_cost;

    @SerializedName("total_cost")
    @Expose
    private double total_cost;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("mrp_price")
    @Expose
    private double mrpPrice;

    @SerializedName("total_mrp_price")
    @Expose
    private double totalMrpPrice;

    @SerializedName("cost_after_applying_gold")
    @Expose
    private double costAfterApplyingGold;

    @SerializedName("cost_before_box")
    @Expose
    private double costBeforeBox;

    @SerializedName("cost_after_free")
    @Expose
    private double costAfterFree;

    /**
     * Starts empty, and becomes null only through a JSON null or setGroups(null).
     * Order.setGroupsFromGroupContainersInOrderItem restores an empty list for dishes, and clone
     * gives the copy its own list in every case.
     */
    @SerializedName("groups")
    @Expose
    private ArrayList<OrderGroup> groups = new ArrayList<>();

    /**
     * clone copies offerData through BaseOfferData's own clone. freebieOfferData, declared below,
     * is not copied, so the copy and the original point at the same FreebieOffer.
     */
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;

    @SerializedName("freebie_offer_data")
    @Expose
    private FreebieOffer freebieOfferData;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("item_type")
    @Expose
    private String itemType;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("image_url_thumb")
    @Expose
    private String imageUrlThumb;

    @SerializedName("quantity_calculated_free")
    @Expose
    private int quantityCalculatedFree;

    @SerializedName("quantity_calculated_free_after_gold")
    @Expose
    private int quantityCalculatedFreeAfterGold;

    /**
     * The JSON key is "gold_applicable", while the field and its accessors use the
     * isGoldApplicable form. Renaming the accessors does not change the key.
     */
    @SerializedName("gold_applicable")
    @Expose
    private boolean isGoldApplicable;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * The only string list that starts as an empty list; primaryTagSlugs, secondarySlugs,
     * checkoutTags, tagIds and allowedItemsId stay null until set. clone gives the copy new lists
     * for tagSlugs and primaryTagSlugs only.
     */
    @SerializedName("tag_slugs")
    @Expose
    private ArrayList<String> tagSlugs = new ArrayList<>();

    @SerializedName("primary_tag_slugs")
    @Expose
    private ArrayList<String> primaryTagSlugs;

    /**
     * clone does not copy secondarySlugs, checkoutTags, tagIds, allowedItemsId or porTags. The
     * copy and the original share these lists, so adding to one shows in the other.
     */
    @SerializedName("secondary_slugs")
    @Expose
    private ArrayList<String> secondarySlugs;

    @SerializedName("checkout_tags")
    @Expose
    private ArrayList<String> checkoutTags;

    @SerializedName("tag_ids")
    @Expose
    private ArrayList<String> tagIds;

    @SerializedName("allowed_items_id")
    @Expose
    private ArrayList<String> allowedItemsId;

    @SerializedName("por_tags")
    @Expose
    private ArrayList<TagData> porTags;

    /**
     * instruction is a single InstructionData that a clone shares with the original. instructions,
     * the list below, gets a new list in clone, but its entries are still shared.
     */
    @SerializedName("instruction")
    @Expose
    private InstructionData instruction;

    @SerializedName("instructions")
    @Expose
    private ArrayList<MenuCustomisationMessageInfo> instructions;

    @SerializedName("super_add_on_source")
    @Expose
    private String superAddOnSource;

    @SerializedName("super_add_on_tag")
    @Expose
    private TagData superAddOnTag;

    @SerializedName("super_add_on_thru_cust")
    @Expose
    private boolean superAddOnThruCust;

    @SerializedName("super_add_on")
    @Expose
    private boolean isSuperAddOn;

    @SerializedName("super_addon_added_from_cart")
    @Expose
    private boolean isSuperAddonAddedFromCart;

    @SerializedName("parent_menu_name")
    @Expose
    private String parentMenuName;

    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    @SerializedName("current_source")
    @Expose
    private String currentSource;

    @SerializedName("initial_source")
    @Expose
    private String initialSource;

    @SerializedName("name_slug")
    @Expose
    private String nameSlug;

    @SerializedName("veg")
    @Expose
    private boolean isVeg;

    @SerializedName("cake_item")
    @Expose
    private boolean isCakeItem;

    @SerializedName("tracking_dish_type")
    @Expose
    private String trackingDishType;

    /**
     * A boxed Integer, so it is null when the key is absent. Unboxing getResId() into an int then
     * throws NullPointerException; for example, int id = item.getResId() fails on a response
     * without "res_id". maxCartQuantity behaves the same way, and so does rating as a Double.
     */
    @SerializedName("res_id")
    @Expose
    private Integer resId;

    @SerializedName("res_name")
    @Expose
    private String resName;

    @SerializedName("res_image")
    @Expose
    private String resImage;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("affix")
    @Expose
    private String affix;

    /**
     * Unlike maxQuantity, which is an int and reads 0 when absent, this reads null. The two can
     * disagree for the same response: a missing key gives null here and 0 there.
     */
    @SerializedName("max_cart_quantity")
    @Expose
    private Integer maxCartQuantity;

    @SerializedName("max_out_cart_message")
    @Expose
    private String maxOutCartMessage;

    /**
     * weight and volume are LimitData objects that clone does not copy, so a copied item shares
     * them with the original.
     */
    @SerializedName("weight")
    @Expose
    private LimitData weight;

    @SerializedName("volume")
    @Expose
    private LimitData volume;

    @SerializedName("item_added_source")
    @Expose
    private String itemAddedSource;

    @SerializedName("item_removed_source")
    @Expose
    private String itemRemovedSource;

    @SerializedName("fb_slug")
    @Expose
    private String fbSlug;

    @SerializedName("recommended_item")
    @Expose
    private boolean isRecommendedItem;

    @SerializedName("auto_add")
    @Expose
    private boolean isAutoAdd;

    /**
     * Reads 0 when absent, independently of the isAutoAdd flag above.
     */
    @SerializedName("auto_add_quantity")
    @Expose
    private int autoAddQuantity;

    @SerializedName("choice_text")
    @Expose
    private String choice_text;

    /**
     * Read by three accessors: isIs_plan, getIs_plan and isPlanItem. All return this same field.
     */
    @SerializedName("is_plan")
    @Expose
    private boolean is_plan;

    @SerializedName("combo_type")
    @Expose
    private String comboType;

    @SerializedName("available_quantity_reached_action")
    @Expose
    private ActionItemData availableQuantityReachedAction;

    @SerializedName("allow_default_selection_overriding")
    @Expose
    private boolean isAllowDefaultSelectionOverriding;

    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("resultant_dietary_tag_image_url")
    @Expose
    private String resultantDietaryTagImageUrl;

    @SerializedName("primary_slug")
    @Expose
    private String primarySlug;

    @SerializedName("enable_customisation_on_cart")
    @Expose
    private boolean isEnableCustomisationOnCart;

    @SerializedName("display_discounted_price")
    @Expose
    private String displayDiscountedPrice;

    @SerializedName("treats_free_dish")
    @Expose
    private boolean isTreatsFreeDish;

    @SerializedName("item_tag_image_url")
    @Expose
    private String itemTagImageUrl;

    @SerializedName("secondary_customisation_message_title")
    @Expose
    private String secondaryCustomisationMessageTitle;

    @SerializedName("customisation_message_identifier")
    @Expose
    private String customisationMessageIdentifier;

    @SerializedName("vendor_entity_id")
    @Expose
    private String vendor_entity_id;

    @SerializedName("price_display_text")
    @Expose
    private String price_display_text;

    @SerializedName("display_cost")
    @Expose
    private String display_cost;
    @SerializedName("actual_display_cost")
    @Expose
    private String actualDisplayCost;
    private boolean isManualItemQuantityChange;

    @SerializedName("should_hide_cross")
    @Expose
    private boolean shouldHideCross;

    @SerializedName("stepper_disabled")
    @Expose
    private boolean stepperDisabled;

    @SerializedName("dish_category_rank")
    @Expose
    private int dishCategoryRank;

    @SerializedName("freedish_quantity")
    @Expose
    private int freedishQuantity;

    /**
     * maxQuantity is an int separate from the Integer maxCartQuantity, and neither is checked
     * against quantity in this class.
     */
    @SerializedName("max_quantity")
    @Expose
    private int maxQuantity;

    @SerializedName("item_showing_category")
    @Expose
    private String itemShowingCategory;

    @SerializedName("always_show_on_checkout")
    @Expose
    private boolean always_show_on_checkout;

    /**
     * cartItemBackground is a ColorData that a clone shares with the original.
     */
    @SerializedName("cart_item_background")
    @Expose
    private ColorData cartItemBackground;

    @SerializedName("tax_id")
    @Expose
    private int tax_id;

    @SerializedName("item_metadata")
    @Expose
    private String item_metadata;

    @SerializedName("parent_obj_id")
    @Expose
    private String parent_obj_id;

    @SerializedName("obj_id")
    @Expose
    private String obj_id;

    @SerializedName("sub_res")
    @Expose
    private String subRes;

    @SerializedName("is_mrp_item")
    @Expose
    private boolean is_mrp_item;

    @SerializedName("is_tax_inclusive")
    @Expose
    private boolean is_tax_inclusive;

    @SerializedName("contents")
    @Expose
    private String contents;

    @SerializedName("serves")
    @Expose
    private String serves;

    @SerializedName("added_bottom_text")
    @Expose
    private String addedBottomText;

    @SerializedName("not_added_bottom_text")
    @Expose
    private String notAddedBottomText;

    @SerializedName("duration_id")
    @Expose
    private int duration_id;

    @SerializedName("remove_popup_title")
    @Expose
    private String removePopupTitle;

    @SerializedName("remove_popup_text")
    @Expose
    private String removePopupText;

    @SerializedName("item_auto_add_toast_message")
    @Expose
    private String itemAutoAddToastMessage;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("plan_not_added_cart_bottom_text")
    @Expose
    private String plan_not_added_cart_bottom_text;

    @SerializedName("item_auto_already_added_toast_message")
    @Expose
    private String item_auto_already_added_toast_message;

    @SerializedName("sub_desc")
    @Expose
    private String sub_desc;

    @SerializedName("sub_text")
    @Expose
    private String subText;

    /**
     * The key is spelled "parent_catgory_id", and the field and its accessors keep the same
     * spelling. Correcting it in the key alone would stop the value from parsing.
     */
    @SerializedName("parent_catgory_id")
    @Expose
    private String parentCatgoryId;

    @SerializedName("cart_description")
    @Expose
    private String cartDescription;

    @SerializedName("item_state")
    @Expose
    private String itemState;

    @SerializedName("repeat_cust_with_partial_selection")
    @Expose
    private boolean isRepeatCustWithPartialSelection;

    @SerializedName("item_favorite")
    @Expose
    private boolean isItemFavorite;

    @SerializedName("display_cost_color")
    @Expose
    private String displayCostColor;

    @SerializedName("item_name_color")
    @Expose
    private String itemNameColor;

    @SerializedName("bg_color")
    @Expose
    private String bgColor;

    @SerializedName("border_color")
    @Expose
    private String borderColor;

    @SerializedName("price_left_image")
    @Expose
    private com.zomato.ui.atomiclib.data.image.ImageData priceLeftImage;

    /**
     * A list of Container wrappers, each holding an OrderItem under "item". clone leaves this list
     * shared between the copy and the original.
     */
    @SerializedName("generic_popup_items")
    @Expose
    private ArrayList<Container> genericPopupItems = new ArrayList<>();

    @SerializedName("subtitle1")
    @Expose
    private String subtitle1;

    @SerializedName("subtitle2")
    @Expose
    private String subtitle2;

    @SerializedName("is_hidden")
    @Expose
    private boolean isHidden;

    @SerializedName("should_deter_sending_item")
    @Expose
    private boolean shouldDeterSendingItem;

    @SerializedName("bottom_text_color")
    @Expose
    private String bottomTextColor;

    /**
     * The fields from displayCostColor through bottomTextColor have getters only. Their values
     * come from parsing, or from the original when an item is cloned.
     */
    public String getDisplayCostColor() { return displayCostColor; }
    public String getItemNameColor() { return itemNameColor; }
    public String getBgColor() { return bgColor; }
    public String getBorderColor() { return borderColor; }
    public com.zomato.ui.atomiclib.data.image.ImageData getPriceLeftImage() { return priceLeftImage; }
    /** Never null: a response without the key keeps the empty list. */
    public ArrayList<Container> getGenericPopupItems() { return genericPopupItems != null ? genericPopupItems : new ArrayList<>(); }
    public String getSubtitle1() { return subtitle1; }
    public String getSubtitle2() { return subtitle2; }
    public boolean isHidden() { return isHidden; }
    public boolean shouldDeterSendingItem() { return shouldDeterSendingItem; }
    public String getBottomTextColor() { return bottomTextColor; }

    /** A list entry wrapping one order item under "item". */
    public static class Container implements java.io.Serializable {
        /**
         * No initializer, so item is null whenever an entry lacks the "item" key.
         */
        @SerializedName("item")
        @Expose
        private OrderItem item;

        /**
         * Can return null, and there is no setter; the value is set only when the entry is parsed.
         */
        public OrderItem getItem() { return item; }
    }

    /**
     * The setters below overwrite their field without validation and without updating any related
     * field.
     */
    public String getItem_id() { return item_id; }
    public void setItem_id(String value) { this.item_id = value; }
    public String getItem_name() { return item_name; }
    public void setItem_name(String value) { this.item_name = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public double getUnit_cost() { return unit_cost; }
    public void setUnit_cost(double value) { this.unit_cost = value; }
    public double getTotal_cost() { return total_cost; }
    public void setTotal_cost(double value) { this.total_cost = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public double getMrpPrice() { return mrpPrice; }
    public void setMrpPrice(double value) { this.mrpPrice = value; }
    public double getTotalMrpPrice() { return totalMrpPrice; }
    public void setTotalMrpPrice(double value) { this.totalMrpPrice = value; }
    public double getCostAfterApplyingGold() { return costAfterApplyingGold; }
    public void setCostAfterApplyingGold(double value) { this.costAfterApplyingGold = value; }
    public double getCostBeforeBox() { return costBeforeBox; }
    public void setCostBeforeBox(double value) { this.costBeforeBox = value; }
    public double getCostAfterFree() { return costAfterFree; }
    public void setCostAfterFree(double value) { this.costAfterFree = value; }
    /**
     * Returns the live list. Adding a group through it changes this item, and a copy made by clone
     * is unaffected.
     */
    public ArrayList<OrderGroup> getGroups() { return groups; }
    /**
     * Accepts null. Later readers of getGroups must then handle null until
     * Order.setGroupsFromGroupContainersInOrderItem runs on this item.
     */
    public void setGroups(ArrayList<OrderGroup> value) { this.groups = value; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    public FreebieOffer getFreebieOfferData() { return freebieOfferData; }
    public void setFreebieOfferData(FreebieOffer value) { this.freebieOfferData = value; }
    public String getUuid() { return uuid; }
    public void setUuid(String value) { this.uuid = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getItemType() { return itemType; }
    public void setItemType(String value) { this.itemType = value; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String value) { this.imageUrl = value; }
    public String getImageUrlThumb() { return imageUrlThumb; }
    public void setImageUrlThumb(String value) { this.imageUrlThumb = value; }
    public int getQuantityCalculatedFree() { return quantityCalculatedFree; }
    public void setQuantityCalculatedFree(int value) { this.quantityCalculatedFree = value; }
    public int getQuantityCalculatedFreeAfterGold() { return quantityCalculatedFreeAfterGold; }
    public void setQuantityCalculatedFreeAfterGold(int value) { this.quantityCalculatedFreeAfterGold = value; }
    public boolean isGoldApplicable() { return isGoldApplicable; }
    public void setGoldApplicable(boolean value) { this.isGoldApplicable = value; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String value) { this.categoryName = value; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String value) { this.categoryId = value; }
    public ArrayList<String> getTagSlugs() { return tagSlugs; }
    public void setTagSlugs(ArrayList<String> value) { this.tagSlugs = value; }
    public ArrayList<String> getPrimaryTagSlugs() { return primaryTagSlugs; }
    public void setPrimaryTagSlugs(ArrayList<String> value) { this.primaryTagSlugs = value; }
    public ArrayList<String> getSecondarySlugs() { return secondarySlugs; }
    public void setSecondarySlugs(ArrayList<String> value) { this.secondarySlugs = value; }
    public ArrayList<String> getCheckoutTags() { return checkoutTags; }
    public void setCheckoutTags(ArrayList<String> value) { this.checkoutTags = value; }
    public ArrayList<String> getTagIds() { return tagIds; }
    public void setTagIds(ArrayList<String> value) { this.tagIds = value; }
    public ArrayList<String> getAllowedItemsId() { return allowedItemsId; }
    public void setAllowedItemsId(ArrayList<String> value) { this.allowedItemsId = value; }
    public ArrayList<TagData> getPorTags() { return porTags; }
    public void setPorTags(ArrayList<TagData> value) { this.porTags = value; }
    public InstructionData getInstruction() { return instruction; }
    public void setInstruction(InstructionData value) { this.instruction = value; }
    public ArrayList<MenuCustomisationMessageInfo> getInstructions() { return instructions; }
    public void setInstructions(ArrayList<MenuCustomisationMessageInfo> value) { this.instructions = value; }
    public String getSuperAddOnSource() { return superAddOnSource; }
    public void setSuperAddOnSource(String value) { this.superAddOnSource = value; }
    public TagData getSuperAddOnTag() { return superAddOnTag; }
    public void setSuperAddOnTag(TagData value) { this.superAddOnTag = value; }
    /**
     * This field is declared among the accessors and has a getter but no setter, so its value
     * comes from JSON. clone leaves it shared with the original.
     */
    @SerializedName("promo_order_item") @Expose private PromoOrderItem promoOrderItem;
    public PromoOrderItem getPromoOrderItem() { return promoOrderItem; }
    public boolean isSuperAddOnThruCust() { return superAddOnThruCust; }
    /**
     * Reads the same field as isSuperAddOnThruCust, so callers using either name get the same
     * value.
     */
    public boolean getSuperAddOnThruCust() { return superAddOnThruCust; }
    public void setSuperAddOnThruCust(boolean value) { this.superAddOnThruCust = value; }
    public boolean isSuperAddOn() { return isSuperAddOn; }
    public void setSuperAddOn(boolean value) { this.isSuperAddOn = value; }
    public boolean isSuperAddonAddedFromCart() { return isSuperAddonAddedFromCart; }
    public void setSuperAddonAddedFromCart(boolean value) { this.isSuperAddonAddedFromCart = value; }
    public String getParentMenuName() { return parentMenuName; }
    public void setParentMenuName(String value) { this.parentMenuName = value; }
    public boolean isSelected() { return isSelected; }
    /**
     * isSelected and getIsSelected read one field. setIsSelected and setSelected below both write
     * it, so a write through either is seen by both getters.
     */
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean value) { this.isSelected = value; }
    public void setSelected(boolean value) { this.isSelected = value; }
    public String getCurrentSource() { return currentSource; }
    public void setCurrentSource(String value) { this.currentSource = value; }
    public String getInitialSource() { return initialSource; }
    public void setInitialSource(String value) { this.initialSource = value; }
    public String getNameSlug() { return nameSlug; }
    public void setNameSlug(String value) { this.nameSlug = value; }
    public boolean isVeg() { return isVeg; }
    public void setVeg(boolean value) { this.isVeg = value; }
    public boolean isCakeItem() { return isCakeItem; }
    public void setIsCakeItem(boolean value) { this.isCakeItem = value; }
    /**
     * Writes the same field as setIsCakeItem, so either call has the same effect.
     */
    public void setCakeItem(boolean value) { this.isCakeItem = value; }
    public String getTrackingDishType() { return trackingDishType; }
    public void setTrackingDishType(String value) { this.trackingDishType = value; }
    public Integer getResId() { return resId; }
    public void setResId(Integer value) { this.resId = value; }
    public String getResName() { return resName; }
    public void setResName(String value) { this.resName = value; }
    public String getResImage() { return resImage; }
    public void setResImage(String value) { this.resImage = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { this.currency = value; }
    public String getAffix() { return affix; }
    public void setAffix(String value) { this.affix = value; }
    public Integer getMaxCartQuantity() { return maxCartQuantity; }
    public void setMaxCartQuantity(Integer value) { this.maxCartQuantity = value; }
    public String getMaxOutCartMessage() { return maxOutCartMessage; }
    public void setMaxOutCartMessage(String value) { this.maxOutCartMessage = value; }
    public LimitData getWeight() { return weight; }
    public void setWeight(LimitData value) { this.weight = value; }
    public LimitData getVolume() { return volume; }
    public void setVolume(LimitData value) { this.volume = value; }
    public String getItemAddedSource() { return itemAddedSource; }
    public void setItemAddedSource(String value) { this.itemAddedSource = value; }
    public String getItemRemovedSource() { return itemRemovedSource; }
    public void setItemRemovedSource(String value) { this.itemRemovedSource = value; }
    public String getFbSlug() { return fbSlug; }
    public void setFbSlug(String value) { this.fbSlug = value; }
    public boolean isRecommendedItem() { return isRecommendedItem; }
    public void setRecommendedItem(boolean value) { this.isRecommendedItem = value; }
    public boolean isAutoAdd() { return isAutoAdd; }
    public void setAutoAdd(boolean value) { this.isAutoAdd = value; }
    public int getAutoAddQuantity() { return autoAddQuantity; }
    public void setAutoAddQuantity(int value) { this.autoAddQuantity = value; }
    public String getChoice_text() { return choice_text; }
    public void setChoice_text(String value) { this.choice_text = value; }
    public boolean isIs_plan() { return is_plan; }
    /**
     * Returns the same field as isIs_plan and isPlanItem.
     */
    public boolean getIs_plan() { return is_plan; }
    public void setIs_plan(boolean value) { this.is_plan = value; }
    public String getComboType() { return comboType; }
    public void setComboType(String value) { this.comboType = value; }
    public ActionItemData getAvailableQuantityReachedAction() { return availableQuantityReachedAction; }
    public void setAvailableQuantityReachedAction(ActionItemData value) { this.availableQuantityReachedAction = value; }
    public boolean isAllowDefaultSelectionOverriding() { return isAllowDefaultSelectionOverriding; }
    public void setAllowDefaultSelectionOverriding(boolean value) { this.isAllowDefaultSelectionOverriding = value; }
    public Double getRating() { return rating; }
    public void setRating(Double value) { this.rating = value; }
    public String getResultantDietaryTagImageUrl() { return resultantDietaryTagImageUrl; }
    public void setResultantDietaryTagImageUrl(String value) { this.resultantDietaryTagImageUrl = value; }
    public String getPrimarySlug() { return primarySlug; }
    public void setPrimarySlug(String value) { this.primarySlug = value; }
    public boolean isEnableCustomisationOnCart() { return isEnableCustomisationOnCart; }
    public void setEnableCustomisationOnCart(boolean value) { this.isEnableCustomisationOnCart = value; }
    public String getDisplayDiscountedPrice() { return displayDiscountedPrice; }
    public void setDisplayDiscountedPrice(String value) { this.displayDiscountedPrice = value; }
    public boolean isTreatsFreeDish() { return isTreatsFreeDish; }
    /**
     * isTreatsFreeDish and getIsTreatsFreeDish read one field, and setIsTreatsFreeDish and
     * setTreatsFreeDish both write it.
     */
    public boolean getIsTreatsFreeDish() { return isTreatsFreeDish; }
    public void setIsTreatsFreeDish(boolean value) { this.isTreatsFreeDish = value; }
    public void setTreatsFreeDish(boolean value) { this.isTreatsFreeDish = value; }
    public String getItemTagImageUrl() { return itemTagImageUrl; }
    public void setItemTagImageUrl(String value) { this.itemTagImageUrl = value; }
    public String getSecondaryCustomisationMessageTitle() { return secondaryCustomisationMessageTitle; }
    public void setSecondaryCustomisationMessageTitle(String value) { this.secondaryCustomisationMessageTitle = value; }
    public String getCustomisationMessageIdentifier() { return customisationMessageIdentifier; }
    public void setCustomisationMessageIdentifier(String value) { this.customisationMessageIdentifier = value; }
    public String getVendor_entity_id() { return vendor_entity_id; }
    public void setVendor_entity_id(String value) { this.vendor_entity_id = value; }
    public String getPrice_display_text() { return price_display_text; }
    public void setPrice_display_text(String value) { this.price_display_text = value; }
    /**
     * display_cost and actualDisplayCost have getters but no setters here, so they hold whatever
     * the JSON carried.
     */
    public String getDisplay_cost() { return display_cost; }
    public String getActualDisplayCost() { return actualDisplayCost; }
    /**
     * The only accessor for isManualItemQuantityChange, which has no JSON key.
     */
    public void setIsManualItemQuantityChange(boolean value) { this.isManualItemQuantityChange = value; }
    public boolean isShouldHideCross() { return shouldHideCross; }
    /**
     * Reads the same field as isShouldHideCross, and getStepperDisabled likewise reads the same
     * field as isStepperDisabled.
     */
    public boolean getShouldHideCross() { return shouldHideCross; }
    public void setShouldHideCross(boolean value) { this.shouldHideCross = value; }
    public boolean isStepperDisabled() { return stepperDisabled; }
    public boolean getStepperDisabled() { return stepperDisabled; }
    public void setStepperDisabled(boolean value) { this.stepperDisabled = value; }
    public int getDishCategoryRank() { return dishCategoryRank; }
    public void setDishCategoryRank(int value) { this.dishCategoryRank = value; }
    public int getFreedishQuantity() { return freedishQuantity; }
    public void setFreedishQuantity(int value) { this.freedishQuantity = value; }
    public int getMaxQuantity() { return maxQuantity; }
    public void setMaxQuantity(int value) { this.maxQuantity = value; }
    public String getItemShowingCategory() { return itemShowingCategory; }
    public void setItemShowingCategory(String value) { this.itemShowingCategory = value; }
    public boolean isAlways_show_on_checkout() { return always_show_on_checkout; }
    /**
     * Returns the same field as isAlways_show_on_checkout.
     */
    public boolean getAlways_show_on_checkout() { return always_show_on_checkout; }
    public void setAlways_show_on_checkout(boolean value) { this.always_show_on_checkout = value; }
    public ColorData getCartItemBackground() { return cartItemBackground; }
    public void setCartItemBackground(ColorData value) { this.cartItemBackground = value; }
    public int getTax_id() { return tax_id; }
    public void setTax_id(int value) { this.tax_id = value; }
    public String getItem_metadata() { return item_metadata; }
    public void setItem_metadata(String value) { this.item_metadata = value; }
    public String getParent_obj_id() { return parent_obj_id; }
    public void setParent_obj_id(String value) { this.parent_obj_id = value; }
    public String getObj_id() { return obj_id; }
    public void setObj_id(String value) { this.obj_id = value; }
    public String getSubRes() { return subRes; }
    public void setSubRes(String value) { this.subRes = value; }
    public boolean isIs_mrp_item() { return is_mrp_item; }
    /**
     * is_mrp_item and is_tax_inclusive each have an is... and a get... reader that return the same
     * value.
     */
    public boolean getIs_mrp_item() { return is_mrp_item; }
    public void setIs_mrp_item(boolean value) { this.is_mrp_item = value; }
    public boolean isIs_tax_inclusive() { return is_tax_inclusive; }
    public boolean getIs_tax_inclusive() { return is_tax_inclusive; }
    public void setIs_tax_inclusive(boolean value) { this.is_tax_inclusive = value; }
    public String getContents() { return contents; }
    public void setContents(String value) { this.contents = value; }
    public String getServes() { return serves; }
    public void setServes(String value) { this.serves = value; }
    public String getAddedBottomText() { return addedBottomText; }
    public void setAddedBottomText(String value) { this.addedBottomText = value; }
    public String getNotAddedBottomText() { return notAddedBottomText; }
    public void setNotAddedBottomText(String value) { this.notAddedBottomText = value; }
    public int getDuration_id() { return duration_id; }
    public void setDuration_id(int value) { this.duration_id = value; }
    public String getRemovePopupTitle() { return removePopupTitle; }
    public void setRemovePopupTitle(String value) { this.removePopupTitle = value; }
    public String getRemovePopupText() { return removePopupText; }
    public void setRemovePopupText(String value) { this.removePopupText = value; }
    public String getItemAutoAddToastMessage() { return itemAutoAddToastMessage; }
    public void setItemAutoAddToastMessage(String value) { this.itemAutoAddToastMessage = value; }
    public String getDesc() { return desc; }
    public void setDesc(String value) { this.desc = value; }
    public String getPlan_not_added_cart_bottom_text() { return plan_not_added_cart_bottom_text; }
    public void setPlan_not_added_cart_bottom_text(String value) { this.plan_not_added_cart_bottom_text = value; }
    public String getItem_auto_already_added_toast_message() { return item_auto_already_added_toast_message; }
    public void setItem_auto_already_added_toast_message(String value) { this.item_auto_already_added_toast_message = value; }
    public String getSub_desc() { return sub_desc; }
    public void setSub_desc(String value) { this.sub_desc = value; }
    public String getSubText() { return subText; }
    public void setSubText(String value) { this.subText = value; }
    public String getParentCatgoryId() { return parentCatgoryId; }
    public void setParentCatgoryId(String value) { this.parentCatgoryId = value; }
    public String getCartDescription() { return cartDescription; }
    public void setCartDescription(String value) { this.cartDescription = value; }
    public String getItemState() { return itemState; }
    public void setItemState(String value) { this.itemState = value; }
    public boolean isRepeatCustWithPartialSelection() { return isRepeatCustWithPartialSelection; }
    public void setRepeatCustWithPartialSelection(boolean value) { this.isRepeatCustWithPartialSelection = value; }
    public boolean isItemFavorite() { return isItemFavorite; }
    public void setIsItemFavorite(boolean value) { this.isItemFavorite = value; }
    /**
     * Writes the same field as setIsItemFavorite.
     */
    public void setItemFavorite(boolean value) { this.isItemFavorite = value; }

    /** A plan item is one the cart adds as a membership plan. */
    public boolean isPlanItem() { return is_plan; }

    /** A copy whose groups, lists and offer are copied too, so changing the copy leaves this item as it was. */
    @Override
    public Object clone() {
        try {
            // super.clone copies every field as it stands. Primitives are copied by value, and
            // Strings and all object and list fields are copied as references. The steps below
            // replace only some of those references with copies.
            OrderItem copy = (OrderItem) super.clone();
            // Each group is copied with OrderGroup.clone, which copies its items, which copy their
            // groups in turn. For example, a dish with a "Size" group holding two items yields a
            // new group and two new items. Changing a sub-item's quantity on the copy then leaves
            // the original dish's sub-item as it was.
            ArrayList<OrderGroup> groupsCopy = new ArrayList<>();
            if (groups != null) {
                for (OrderGroup group : groups) {
                    // A null group stays null in the same position.
                    groupsCopy.add(group != null ? (OrderGroup) group.clone() : null);
                }
            }
            // The copy always gets a list. An original with null groups gives a copy with an empty
            // list, so the two differ there.
            copy.groups = groupsCopy;
            // A new list holding the same String objects. Since Strings are immutable, adding or
            // removing a slug on the copy cannot affect the original.
            copy.tagSlugs = tagSlugs != null ? new ArrayList<>(tagSlugs) : null;
            // A null primaryTagSlugs stays null in the copy.
            copy.primaryTagSlugs = primaryTagSlugs != null ? new ArrayList<>(primaryTagSlugs) : null;
            // Only the list is new; the MenuCustomisationMessageInfo entries are the same objects
            // in both items.
            copy.instructions = instructions != null ? new ArrayList<>(instructions) : null;
            // Relies on BaseOfferData's clone, and the cast assumes that clone returns a
            // BaseOfferData.
            copy.offerData = offerData != null ? (BaseOfferData) offerData.clone() : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen in practice, because the class implements Cloneable and super.clone
            // therefore does not throw.
            throw new AssertionError(e);
        }
    }

}
