/*
 * Holds one menu category as Gson parses it. The response's nested item wrappers land in
 * itemContainers, while the transient items list, the item count, the menu id and the expanded
 * flag are filled in afterwards through setters. clone gives a shallow copy. addBoldWordName keeps
 * search matches on the side in a map it makes on first use.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ImageData;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One category of a menu, holding its items. */
public class ZMenuCategory implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    private int itemCount;
    /**
     * Transient, so neither Gson by default nor Java serialization carries it. After Java
     * deserialization it is null rather than empty, because field initializers do not run then.
     */
    private transient ArrayList<ZMenuItem> items = new ArrayList<>();
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;
    @SerializedName("image")
    @Expose
    private ImageData image;
    @SerializedName("is_collapsible")
    @Expose
    private boolean collapsible;
    private String menuId;
    private boolean expanded;
    /**
     * The response's "items" key lands here as wrappers, not in the items list above.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();
    @SerializedName("reference_menu_items")
    @Expose
    private ArrayList<ReferenceMenuItem> referenceMenuItems;

    public String getId() { return id; }
    public String getName() { return name; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int value) { this.itemCount = value; }
    public ArrayList<ZMenuItem> getItems() { return items; }
    public void setItems(ArrayList<ZMenuItem> value) { this.items = value; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    public ImageData getImage() { return image; }
    public boolean isCollapsible() { return collapsible; }
    public String getMenuId() { return menuId; }
    public void setMenuId(String value) { this.menuId = value; }
    public boolean getExpanded() { return expanded; }
    public void setExpanded(boolean value) { this.expanded = value; }
    public ArrayList<ZMenuItem.Container> getItemContainers() { return itemContainers; }
    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() { return referenceMenuItems; }


    /** A field-by-field copy; its lists are shared with this one. */
    @Override
    public Object clone() {
        try {
            // Object.clone copies fields by reference, so the copy shares items, itemContainers,
            // offerData and, once it exists, the bold-word map. The catch cannot fire, because the
            // class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Words of this entry's name that matched a search, keyed by match type; set by the offline search. */
    private transient java.util.Map<String, String> boldWordsName;

    public void addBoldWordName(String matchType, String word) {
        // The map is made on first use. A second word for the same match type replaces the first,
        // so calling this twice with one matchType keeps only the later word.
        if (boldWordsName == null) boldWordsName = new java.util.HashMap<>();
        boldWordsName.put(matchType, word);
    }

    /** The wrapper the server nests each ZMenuCategory in. */
    public static class Container implements Serializable {
        @SerializedName("category")
        @Expose
        private ZMenuCategory menuCategory;

        public ZMenuCategory getMenuCategory() { return menuCategory; }
    }
}
