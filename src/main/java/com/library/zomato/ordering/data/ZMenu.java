/*
 * Holds one section of a restaurant's menu as Gson fills it from the menu response. The section's
 * categories arrive wrapped, one ZMenuCategory.Container each, under "categories", while the
 * transient categories list is a separate list that starts empty and is replaced through
 * setCategories. Item count, offer data and the dish-liked flag can be set after parsing. clone
 * gives a shallow copy, addBoldWordName collects search matches in a lazily made map, and
 * Container unwraps the "menu" object each section comes in.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One menu (section) of a restaurant's menu, holding its categories. */
public class ZMenu implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Has no response key; it changes only through setItemCount.
     */
    private int itemCount;
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;
    @SerializedName("is_favorite")
    @Expose
    private boolean favorite;
    @SerializedName("is_your_cart_menu")
    @Expose
    private boolean yourCartMenu;
    @SerializedName("display_timing")
    @Expose
    private DisplayTiming displayTiming;
    @SerializedName("is_collapsible")
    @Expose
    private boolean collapsible;
    @SerializedName("ad_category")
    @Expose
    private String adCategory;
    @SerializedName("title_prefix_icon")
    @Expose
    private IconData titlePrefixIcon;
    @SerializedName("dynamic_menu_type")
    @Expose
    private String dynamicMenuType;
    @SerializedName("menu_tab_id")
    @Expose
    private String menuTabId;
    /**
     * Gson builds ZMenu through its no-arg constructor, so this initializer runs and a section
     * whose response lacks "is_active" stays active.
     */
    @SerializedName("is_active")
    @Expose
    private boolean active = true;
    @SerializedName("disabled_stepper_text")
    @Expose
    private TextData disabledStepperText;
    @SerializedName("show_only_on_filter_applied")
    @Expose
    private List<String> showOnlyOnFilterApplied;
    /**
     * Transient, so neither Gson nor Java serialization carries it. After Java deserialization it
     * comes back null rather than empty, since field initializers do not run then.
     */
    private transient ArrayList<ZMenuCategory> categories = new ArrayList<>();
    /**
     * The parsed form of the categories; each entry wraps one ZMenuCategory.
     */
    @SerializedName("categories")
    @Expose
    private ArrayList<ZMenuCategory.Container> categoryContainers = new ArrayList<>();
    /**
     * Has no response key; only setMenuForDishLikedFlow changes it.
     */
    private boolean menuForDishLikedFlow;
    // Read by the menu tab (the item card type) and the recommendation rail; no response key is
    // known for either, so they stay null / false until one is named.
    private MenuItemDisplayConfigData itemDisplayConfigData;
    private boolean ignoreMenuForFOWRailAddition;

    public String getId() { return id; }
    public String getName() { return name; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int value) { this.itemCount = value; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    public boolean isFavorite() { return favorite; }
    public boolean isYourCartMenu() { return yourCartMenu; }
    public DisplayTiming getDisplayTiming() { return displayTiming; }
    public boolean isCollapsible() { return collapsible; }
    public String getAdCategory() { return adCategory; }
    public IconData getTitlePrefixIcon() { return titlePrefixIcon; }
    public String getMenuTabId() { return menuTabId; }
    public String getDynamicMenuType() { return dynamicMenuType; }
    public boolean isActive() { return active; }
    public TextData getDisabledStepperText() { return disabledStepperText; }
    public List<String> getShowOnlyOnFilterApplied() { return showOnlyOnFilterApplied; }
    public ArrayList<ZMenuCategory> getCategories() { return categories; }
    public void setCategories(ArrayList<ZMenuCategory> value) { this.categories = value; }
    public ArrayList<ZMenuCategory.Container> getCategoryContainers() { return categoryContainers; }
    public boolean getMenuForDishLikedFlow() { return menuForDishLikedFlow; }
    public void setMenuForDishLikedFlow(boolean value) { this.menuForDishLikedFlow = value; }
    public MenuItemDisplayConfigData getItemDisplayConfigData() { return itemDisplayConfigData; }
    public boolean shouldIgnoreMenuForFOWRailAddition() { return ignoreMenuForFOWRailAddition; }


    /** A field-by-field copy; its lists are shared with this one. */
    @Override
    public Object clone() {
        try {
            // The copy shares the categories lists and the offer, timing and icon objects, so
            // changing a list through the copy changes the original too.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // ZMenu implements Cloneable, so Object.clone cannot throw here; reaching this line
            // would mean that contract broke.
            throw new AssertionError(e);
        }
    }

    /** Words of this entry's name that matched a search, keyed by match type; set by the offline search. */
    private transient java.util.Map<String, String> boldWordsName;

    public void addBoldWordName(String matchType, String word) {
        // Made on first use, so a section with no search match keeps a null map. One word is kept
        // per match type: adding "dal" then "dhal" under the same type leaves only "dhal".
        if (boldWordsName == null) boldWordsName = new java.util.HashMap<>();
        boldWordsName.put(matchType, word);
    }

    /** The wrapper the server nests each ZMenu in. */
    public static class Container implements Serializable {
        @SerializedName("menu")
        @Expose
        private ZMenu menu;

        /**
         * Null when the wrapper had no "menu" key.
         */
        public ZMenu getMenu() { return menu; }
    }
}
