package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One tab of a menu page: the menus it shows, its disclaimers and its hero rail. */
public class ZMenuTab implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    private transient ArrayList<ZMenu> menus = new ArrayList<>();
    @SerializedName("disclaimers")
    @Expose
    private List<String> disclaimers;
    private HeroRailData heroRailData;
    @SerializedName("disabled_stepper_text")
    @Expose
    private TextData disabledStepperText;
    // Same key and default as ZMenu's: the tab's stepper is disabled (with disabledStepperText)
    // when the server marks the tab inactive.
    @SerializedName("is_active")
    @Expose
    private boolean active = true;
    @SerializedName("menus")
    @Expose
    private ArrayList<ZMenu.Container> menuContainers = new ArrayList<>();
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;
    // Items across the tab's menus, counted by MenuRepoImpl beside each ZMenu's own count.
    private int itemCount;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public ArrayList<ZMenu> getMenus() { return menus; }
    public void setMenus(ArrayList<ZMenu> value) { this.menus = value; }
    public List<String> getDisclaimers() { return disclaimers; }
    public void setDisclaimers(List<String> value) { this.disclaimers = value; }
    public HeroRailData getHeroRailData() { return heroRailData; }
    public void setHeroRailData(HeroRailData value) { this.heroRailData = value; }
    public TextData getDisabledStepperText() { return disabledStepperText; }
    public boolean getActive() { return active; }
    public ArrayList<ZMenu.Container> getMenuContainers() { return menuContainers; }
    public boolean isSelected() { return isSelected; }
    public void setItemCount(int value) { this.itemCount = value; }


    /** A field-by-field copy; its lists are shared with this one. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The wrapper the server nests each ZMenuTab in. */
    public static class Container implements Serializable {
        @SerializedName("tab")
        @Expose
        private ZMenuTab menuTab;

        public ZMenuTab getMenuTab() { return menuTab; }
    }
}
