/*
 * Holds one customisation group of an OrderItem: its ids, names, an int min and the OrderItem
 * entries in items, each of which can have groups of its own. clone copies that nested structure,
 * so a copied group can be changed without affecting the source.
 */
package com.library.zomato.ordering.data;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customisation group chosen for an order item (e.g. "Size"), with the sub-items picked in it.
 */
public class OrderGroup implements java.io.Serializable, Cloneable {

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

    @SerializedName("entity_type")
    @Expose
    private String entityType;

    @SerializedName("min")
    @Expose
    private int min;

    @SerializedName("group_metadata")
    @Expose
    private String group_metadata;

    /**
     * Entries are OrderItems that can carry their own groups, so groups and items nest to any
     * depth.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<OrderItem> items = new ArrayList<>();

    @SerializedName("parent_obj_id")
    @Expose
    private String parent_obj_id;

    @SerializedName("obj_id")
    @Expose
    private String obj_id;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { this.label = value; }
    public String getNameSlug() { return nameSlug; }
    public void setNameSlug(String value) { this.nameSlug = value; }
    public String getEntityType() { return entityType; }
    public void setEntityType(String value) { this.entityType = value; }
    public int getMin() { return min; }
    public void setMin(int value) { this.min = value; }
    public String getGroup_metadata() { return group_metadata; }
    public void setGroup_metadata(String value) { this.group_metadata = value; }
    public ArrayList<OrderItem> getItems() { return items; }
    public void setItems(ArrayList<OrderItem> value) { this.items = value; }
    public String getParent_obj_id() { return parent_obj_id; }
    public void setParent_obj_id(String value) { this.parent_obj_id = value; }
    public String getObj_id() { return obj_id; }
    public void setObj_id(String value) { this.obj_id = value; }

    /** A copy with its own list of copied items. */
    @Override
    public Object clone() {
        try {
            // super.clone copies every field shallowly. That is enough for the String and int
            // fields; only items needs its own copy.
            OrderGroup copy = (OrderGroup) super.clone();
            ArrayList<OrderItem> itemsCopy = new ArrayList<>();
            if (items != null) {
                for (OrderItem item : items) {
                    // OrderItem.clone copies that item's groups in turn, so the copy recurses down
                    // the whole tree. A null entry stays null, which keeps positions aligned with
                    // the source.
                    itemsCopy.add(item != null ? (OrderItem) item.clone() : null);
                }
            }
            // The copy always gets a new list. A source with null items gives an empty list, not
            // null.
            copy.items = itemsCopy;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen in practice, because the class implements Cloneable and super.clone
            // therefore does not throw.
            throw new AssertionError(e);
        }
    }

}
