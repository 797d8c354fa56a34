/*
 * Describes one customisation group as Gson parses it: the pick range in min and max, its options
 * in items and item_containers, and display data for the customisation page. The expanded flag,
 * objectId and parentID carry no JSON annotation and are set by callers. Container.getInstance
 * calls deepCopy so that each holder of a shared group gets option objects of its own. Reference
 * data such as offers and collapse data stays shared between copies.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A customisation group of a menu item (e.g. "Choose your size"): its options (items), how many
 * of them may be picked (min..max), and how the customisation page shows it.
 */
public class ZMenuGroup implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("name_slug")
    @Expose
    private String nameSlug;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("subtitle1")
    @Expose
    private TextData subtitle1;
    @SerializedName("selection_tag")
    @Expose
    private TagData selectionTagData;
    @SerializedName("group_template_type")
    @Expose
    private String groupTemplateType;
    @SerializedName("entity_type")
    @Expose
    private String entityType;
    @SerializedName("tracking_metadata")
    @Expose
    private String trackingMetadata;
    @SerializedName("min")
    @Expose
    private int min;
    @SerializedName("max")
    @Expose
    private int max;
    /**
     * Unlike in ZMenuCategory, the "items" key is parsed straight into this non-transient list.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem> items = new ArrayList<>();
    @SerializedName("item_containers")
    @Expose
    private ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();
    @SerializedName("reference_menu_items")
    @Expose
    private ArrayList<ReferenceMenuItem> referenceMenuItems;
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;
    @SerializedName("collapse_data")
    @Expose
    private ZMenuCollapseData collapseData;
    @SerializedName("hide_selection_hint")
    @Expose
    private boolean hideSelectionHint;
    /**
     * Defaults to true. When the key is absent, Gson, which builds the object through the
     * no-argument constructor, leaves the initializer's value; an explicit false turns it off.
     */
    @SerializedName("show_on_cart")
    @Expose
    private boolean showOnCart = true;
    @SerializedName("combo_selection_details")
    @Expose
    private com.library.zomato.ordering.deprecated.combo.ComboSelectionDetails comboSelectionDetails;
    /**
     * This field and the two after it have no JSON key; they are local state that deepCopy carries
     * over unchanged.
     */
    private boolean expanded;
    private String objectId;
    private String parentID;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLabel() { return label; }
    public String getNameSlug() { return nameSlug; }
    public String getSubtitle() { return subtitle; }
    public TextData getSubtitle1() { return subtitle1; }
    public TagData getSelectionTagData() { return selectionTagData; }
    public String getGroupTemplateType() { return groupTemplateType; }
    public String getEntityType() { return entityType; }
    public String getTrackingMetadata() { return trackingMetadata; }
    public int getMin() { return min; }
    public int getMax() { return max; }
    /**
     * max is the only bound with a setter; min stays as parsed.
     */
    public void setMax(int value) { this.max = value; }
    public ArrayList<ZMenuItem> getItems() { return items; }
    public void setItems(ArrayList<ZMenuItem> value) { this.items = value; }
    public ArrayList<ZMenuItem.Container> getItemContainers() { return itemContainers; }
    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() { return referenceMenuItems; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    public ZMenuCollapseData getCollapseData() { return collapseData; }
    public boolean isHideSelectionHint() { return hideSelectionHint; }
    public boolean isShowOnCart() { return showOnCart; }
    public com.library.zomato.ordering.deprecated.combo.ComboSelectionDetails getComboSelectionDetails() { return comboSelectionDetails; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean value) { this.expanded = value; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String value) { this.objectId = value; }
    public String getParentID() { return parentID; }
    public void setParentID(String value) { this.parentID = value; }


    /** A copy of this group whose options are copies too (to any depth). */
    ZMenuGroup deepCopy() {
        ZMenuGroup copy;
        try {
            // Starts as a field-by-field copy, so every field not replaced below, including
            // referenceMenuItems, offerData and collapseData, is the same object as in this group.
            copy = (ZMenuGroup) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // A null list stays null in the copy, and null entries stay null, so the copy keeps the
        // same size and order. For example, three items with the second one null give a new list
        // of a copy, null, and a copy.
        if (items != null) {
            copy.items = new ArrayList<>(items.size());
            for (ZMenuItem item : items) {
                copy.items.add(item == null ? null : item.deepCopy());
            }
        }
        if (itemContainers != null) {
            // Only the list is new. A copy of two containers holds the same two Container objects,
            // so changing a container's group through one list shows through the other.
            copy.itemContainers = new ArrayList<>(itemContainers);
        }
        return copy;
    }

    /** The group as the menu lists it: wrapper the server nests each group in. */
    public static class Container implements Serializable {
        @SerializedName("group")
        @Expose
        private ZMenuGroup menuGroup;

        public ZMenuGroup getMenuGroup() { return menuGroup; }

        /**
         * A container holding its own copy of container's group, so each item a shared modifier
         * group is attached to keeps its own picks. ref is the scratch buffer the caller shares
         * among the groups of one item; the copy is made in memory, so it is only cleared here.
         */
        public static Container getInstance(Container container, ByteArrayOutputStream ref) {
            // ref may be null, but container may not, since its field is read below.
            if (ref != null) ref.reset();
            Container copy = new Container();
            // A container holding no group yields a copy that holds none either, with no
            // exception.
            copy.menuGroup = container.menuGroup == null ? null : container.menuGroup.deepCopy();
            return copy;
        }
    }
}
