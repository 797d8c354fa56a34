/*
 * Lets the user pick add-ons for one menu item and confirm them. onCreate reads the item and
 * pricing extras, builds a ZMenuItem from the passed item to work on, pre-selects mandatory single
 * choices and builds the list. The two selection listeners change isSelected flags in that tree,
 * then rebuild the section list, update the price on the cost button, or both. The confirm
 * listener checks each top-level group's min/max before writing the total back to selectedItem and
 * returning RESULT_OK. Back returns RESULT_CANCELED.
 */
package com.library.zomato.ordering.order.menucustomization;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection;
import com.library.zomato.ordering.order.menucustomization.models.Footer;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;

public class MenuCustomizationActivity extends ToolbarActivity {

    /**
     * Resolved once when the class loads. updatePriceButton starts every price label with it and
     * uses its length as the start of the strikethrough range.
     */
    public static final String customizationTitle = ResourceHelper.getString(R.string.order_add_menu_customization);
    public static final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    public RecyclerView recyclerView;
    public ZUKButton costButton;
    public String currency = "";
    public boolean currencySuffix;
    /**
     * Used as a fraction: the discounted price is total * (1 - discountPercentage), so 0.2 shows
     * 250 as 200. A value of zero or less means no discounted price is shown.
     */
    public double discountPercentage;
    public ZMenuItem selectedItem;
    /**
     * The tree all selections are made on. selectedItem only receives this item's total price on
     * confirm.
     */
    public ZMenuItem rootItem;
    public boolean autoSelect;
    /**
     * Flat list of rows fed to the adapter. refreshList rebuilds it from scratch.
     */
    public ArrayList<CustomRecyclerViewData> sections = new ArrayList<>();
    public ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection> chooseManyListener = new ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>() {
        @Override
        public void onItemChecked(ZCheckLabel.CheckLabelItem item) {
            CustomisationSelection customisationSelection = ((CustomisationSelection) item);

            // A check on an item already flagged selected is ignored, so a repeated callback does
            // not rerun autoSelectMandatory.
            if (!customisationSelection.item.getIsSelected()) {
                customisationSelection.item.setIsSelected(true);
                autoSelectMandatory(customisationSelection.item);
                // Only an item with subgroups changes which sections exist, so the list is rebuilt
                // for it. Otherwise only the price label is updated.
                if (customisationSelection.item.getGroups().size() > 0) {
                    refreshList();
                }
                updatePriceButton();
            }
        }

        @Override
        public void onItemUnchecked(ZCheckLabel.CheckLabelItem item) {
            CustomisationSelection customisationSelection = ((CustomisationSelection) item);
            customisationSelection.item.setIsSelected(false);
            // Clears the whole subtree so nested picks are not kept for when the item is chosen
            // again.
            deselectRecursively(customisationSelection.item);
            if (customisationSelection.item.getGroups().size() > 0) {
                refreshList();
            }
            updatePriceButton();
        }

        @Override
        public boolean allowChange(ZCheckLabel.CheckLabelItem item) {
            boolean allowStatus = false;

            CustomisationSelection customisationSelection = ((CustomisationSelection) item);
            ZMenuGroup group = customisationSelection.group;

            ArrayList<ZMenuItem> items = group.getItems();
            int selectionNumber = 0;


            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsSelected()) {
                    selectionNumber++;
                }
            }

            // A new check is allowed only while fewer than max items in the group are selected. At
            // exactly max it is refused with no message, and a toast is shown only when the count
            // already exceeds max. Example: max 2 with two items selected returns false silently.
            if (selectionNumber < group.getMax()) {
                allowStatus = true;
            } else if (selectionNumber > group.getMax()) {
                Toast.makeText(MenuCustomizationActivity.this, ResourceHelper.getStringWithInt(R.string.max_n_choices, group.getMax()), Toast.LENGTH_SHORT).show();
            }

            return allowStatus;
        }

    };
    public ItemSelectionListener<CustomisationSelection> chooseOneListener = new ItemSelectionListener<CustomisationSelection>() {
        @Override
        public void onItemChecked(ZCheckLabel.CheckLabelItem item) {
            CustomisationSelection customisationSelection = ((CustomisationSelection) item);

            if (!customisationSelection.item.getIsSelected()) {
                customisationSelection.item.setIsSelected(true);
                autoSelectMandatory(customisationSelection.item);
                // Always rebuilds, unlike the many-choice listener. refreshList also updates the
                // price.
                refreshList();
            }
        }

        @Override
        public void onItemUnchecked(ZCheckLabel.CheckLabelItem item) {
            CustomisationSelection customisationSelection = ((CustomisationSelection) item);
            customisationSelection.item.setIsSelected(false);
            deselectRecursively(customisationSelection.item);
            refreshList();
        }
    };
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            boolean validationPassed = true;
            // Only the root's own groups are checked, not groups nested under selected items. The
            // loop stops at the first group outside its min/max range, after one toast. Example:
            // min 1, max 2 with nothing selected shows the toast and returns without finishing.
            for (ZMenuGroup g : rootItem.getGroups()) {

                int selectedItemsCount = 0;
                for (ZMenuItem item : g.getItems()) {
                    if (item.getIsSelected()) {
                        selectedItemsCount++;
                    }
                }
                if (selectedItemsCount > g.getMax() || selectedItemsCount < g.getMin()) {
                    Toast.makeText(MenuCustomizationActivity.this, ResourceHelper.getFormattedString(R.string.min_max_custom, g.getMin(), g.getMax(), g.getLabel()), Toast.LENGTH_SHORT).show();
                }
                if (selectedItemsCount > g.getMax() || selectedItemsCount < g.getMin()) {
                    validationPassed = false;
                }
                if (!validationPassed)
                    return;
            }

            selectedItem.setTotalPrice(rootItem.getTotalPrice());
            MenuCustomizationActivity.this.setResult(Activity.RESULT_OK);
            MenuCustomizationActivity.this.finish();
        }
    };

    /**
     * Walks depth-first through every group of every descendant and clears each flag. A null item,
     * or a null groups or items list, ends that branch.
     */
    public static void deselectRecursively(ZMenuItem item) {
        if (item != null) {
            item.setIsSelected(false);
        }

        if (item != null && item.getGroups() != null) {
            for (ZMenuGroup g : item.getGroups()) {
                ArrayList<ZMenuItem> items = g.getItems();
                if (items != null) {
                    for (ZMenuItem subItem : items) {
                        deselectRecursively(subItem);
                    }
                }
            }
        }

    }

    /**
     * Sums the price of a selected item and, recursively, of its selected descendants. An
     * unselected item adds 0, and its subtree is skipped even if children are still flagged.
     * Example: root 200 with cheese 30 selected, and a 10 extra selected under cheese, gives 240.
     * With cheese unselected the total is 200.
     */
    public static double calculatePrice(ZMenuItem menuItem) {
        double cost = 0;

        if (menuItem != null && menuItem.getIsSelected()) {
            cost += menuItem.getPrice();

            if (menuItem.getGroups() != null) {
                for (ZMenuGroup g : menuItem.getGroups()) {
                    ArrayList<ZMenuItem> items = g.getItems();
                    if (items != null) {
                        for (ZMenuItem item : items) {
                            cost += calculatePrice(item);
                        }
                    }
                }
            }
        }

        return cost;
    }

    public final void updatePriceButton() {
        // The total is recomputed from the tree on each call and stored on rootItem, which confirm
        // later copies to selectedItem.
        rootItem.setTotalPrice(calculatePrice(rootItem));

        String priceText;
        if (discountPercentage > 0) {
            priceText = OrderUtils.formatPriceText(currency, rootItem.getTotalPrice(), currencySuffix);
            // The label becomes title, original price, two spaces, then discounted price. The span
            // covers exactly the characters of the original price.
            String discountedPriceText = OrderUtils.formatPriceText(currency, rootItem.getTotalPrice() * (1 - discountPercentage), currencySuffix);
            SpannableString greyTextSpannable = new SpannableString(new StringBuilder().append(customizationTitle).append(priceText).append("  ").append(discountedPriceText).toString());
            // only the undiscounted price is struck through
            greyTextSpannable.setSpan(strikethroughSpan, customizationTitle.length(), customizationTitle.length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            costButton.setSpannable(greyTextSpannable);
        } else {
            // With no discount, a plain label is used unless the item carries offer data. In that
            // case the single price is shown struck through, with no second price after it.
            if (rootItem.getOfferData() == null) {
                priceText = OrderUtils.formatPriceText(currency, rootItem.getTotalPrice(), currencySuffix);
                costButton.setButtonPrimaryText(customizationTitle + priceText);
            } else {
                priceText = OrderUtils.formatPriceText(currency, rootItem.getTotalPrice(), currencySuffix);
                SpannableString greyTextSpannable = new SpannableString(new StringBuilder().append(customizationTitle).append(priceText).append("  ").toString());
                greyTextSpannable.setSpan(strikethroughSpan, customizationTitle.length(), customizationTitle.length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                costButton.setSpannable(greyTextSpannable);
            }
        }
    }

    /**
     * Appends rows depth-first. Each group gets a section header and then its selection section,
     * followed by the rows of groups nested under its selected items, so nested choices sit
     * directly below their parent group.
     */
    public final void buildSections(ZMenuItem rootItem) {
        if (rootItem != null && !TextUtils.isEmpty(rootItem.getId()) && rootItem.getGroups() != null) {

            for (ZMenuGroup group : rootItem.getGroups()) {

                // The subtitle depends on the group's limits. Max 1 gives the single-choice text,
                // min 0 with max above 1 gives the max-count text, and anything else gives the
                // min-and-max text.
                if (group.getMax() == 1) {
                    sections.add(new MenuSectionHeader(group.getLabel(), ResourceHelper.getString(R.string.single_mandatory_choice)));
                } else if (group.getMin() == 0 && group.getMax() > 1) {
                    sections.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceHelper.getString(R.string.max_n_choices), group.getMax())));
                } else {
                    sections.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceHelper.getString(R.string.min_n_max_n_choices), group.getMin(), group.getMax())));
                }

                // Only min 1 with max 1 becomes a single-choice section. For example, min 0 with
                // max 1 gets the single-choice subtitle but a many-choice section.
                if (group.getMin() == 1 && group.getMax() == 1) {
                    sections.add(new ChooseOneSection(group));
                } else {
                    sections.add(new ChooseManySection(group));
                }

                // Recursing needs both the parent and the child to be selected. An item with no id
                // or no groups adds no rows.
                if (rootItem.getIsSelected() && group.getItems() != null) {
                    for (ZMenuItem item : group.getItems()) {
                        if (item.getIsSelected())
                            buildSections(item);
                    }
                }

            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Tells the caller nothing was confirmed. This screen leaves selectedItem unchanged on
        // this path.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_customization);
        showTitleToolbarWithIcon("", false, 0, null);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        costButton = (ZUKButton) findViewById(R.id.cost_button);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedItem = (ZMenuItem) extras.getSerializable("selectedItem");
            currency = extras.getString("currency", "");
            currencySuffix = extras.getBoolean("isCurrencySuffix");
            discountPercentage = extras.getDouble("discount_percentage");
            extras.getInt("resId");
            autoSelect = extras.getBoolean("auto_select", false);
        }

        if (selectedItem != null) {
            // Selections are made on this item, not on selectedItem.
            rootItem = new ZMenuItem(selectedItem, 1, true);
        }
        rootItem.setIsSelected(true);

        if (rootItem != null) {
            // Mandatory groups are filled before the first build, so the list and price start from
            // a default selection.
            autoSelectMandatory(rootItem);
            refreshList();
        }

        costButton.setOnClickListener(confirmClickListener);

        if(autoSelect){
            // This path closes right after auto-selection, skipping
            // the confirm validation and the copy of the total into selectedItem.
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void refreshList() {
        // Clearing before rebuilding stops rows of deselected groups from lingering.
        sections.clear();
        updatePriceButton();

        // The title row appears only for a selected root with a non-empty id and groups, the same
        // condition buildSections needs to add any rows.
        if (rootItem != null && !TextUtils.isEmpty(rootItem.getId()) && rootItem.getGroups() != null && rootItem.getIsSelected()) {
            sections.add(new Header(rootItem.getName()));
        }

        buildSections(rootItem);

        sections.add(new Footer());

        // The layout manager and adapter are created only on the first call. Later calls reuse the
        // adapter and only hand it the new list and the listeners.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager llmg = new LinearLayoutManager(MenuCustomizationActivity.this);
            recyclerView.setLayoutManager(llmg);
        }
        if (recyclerView.getAdapter() == null) {
            MenuCustomizationAdapter adapter = new MenuCustomizationAdapter(MenuCustomizationActivity.this, currency, currencySuffix);
            recyclerView.setAdapter(adapter);
        }
        ((MenuCustomizationAdapter) recyclerView.getAdapter()).setData(sections);
        ((MenuCustomizationAdapter) recyclerView.getAdapter()).chooseManyListener = chooseManyListener;
        ((MenuCustomizationAdapter) recyclerView.getAdapter()).chooseOneListener = chooseOneListener;
    }

    /*
     * Auto adds items from mandatory groups
     */
    public final void autoSelectMandatory(ZMenuItem menuItem) {
        ArrayList<ZMenuGroup> groups = menuItem.getGroups();

        for (ZMenuGroup g : groups) {
            ArrayList<ZMenuItem> items = g.getItems();

            int min = g.getMin();
            int max = g.getMax();

            // Only groups with min exactly 1 and max of at least 1 are filled. All other groups
            // are left to the user.
            if (min != 1 || max < 1)
                continue;

            // With min 1 this picks only the first item of the group. It recurses even into items
            // already selected, so their own mandatory groups are filled too.
            for (int i = 0; i < min && i < items.size(); i++) {
                ZMenuItem item = items.get(i);
                if (item != null) {
                    if (!item.getIsSelected()) {
                        item.setIsSelected(true);
                    }
                    autoSelectMandatory(item);
                }
            }
        }
    }
}
