/*
 * Turns the buffet data passed in a nested bundle into display strings and per-item row view
 * models for data binding. The constructor reads each optional key from the BuffetBundle entry and
 * keeps the empty-string defaults for any key that is absent. It then formats a price line for
 * each non-null menu item and wraps that line, together with the item's details, in a
 * DailyMenuSectionViewModel.
 */
package com.application.zomato.activities.brunchPage;

import android.os.Bundle;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.BuffetMenuItem;
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class BuffetDetailsViewModel extends ViewModel {

    /**
     * Text fields default to empty so the bindings have a value when the bundle lacks the key.
     */
    public String currency = "";
    public String resName = "";
    public String resAddress = "";
    public String sectionTitle = "";
    public String sectionDescription = "";
    public String description = "";

    public ArrayList<BuffetMenuItem> buffetItems;
    public ArrayList<DailyMenuSectionViewModel> itemViewModels;

    public BuffetDetailsViewModel( Bundle extras) {
        // All the data lives under the BuffetBundle key. When that key is absent, every field
        // keeps its default and buffetItems stays null.
        Bundle buffetBundle = extras.getBundle("BuffetBundle");
        if(buffetBundle != null) {
         
            if(buffetBundle.containsKey("BuffetDetails"))
                buffetItems = (ArrayList<BuffetMenuItem>) buffetBundle.getSerializable("BuffetDetails");

            if(buffetBundle.containsKey("Currency"))
                currency = buffetBundle.getString("Currency");

            if(buffetBundle.containsKey("ResName"))
                resName = buffetBundle.getString("ResName");

            if(buffetBundle.containsKey("ResAddress"))
                resAddress = buffetBundle.getString("ResAddress");

            if(buffetBundle.containsKey("SectionTitle"))
                sectionTitle = buffetBundle.getString("SectionTitle");

            if(buffetBundle.containsKey("SectionDescription"))
                sectionDescription = buffetBundle.getString("SectionDescription");

            if(buffetBundle.containsKey("Description"))
                description = buffetBundle.getString("Description");
        }

        // itemViewModels is created only when there are items, so it stays null for a null or
        // empty list.
        if(!ListUtils.isNullOrEmpty(buffetItems)) {
            itemViewModels = new ArrayList<>(buffetItems.size());

            StringBuilder stringBuilder = new StringBuilder();
            for(BuffetMenuItem menuItem : buffetItems) {
                if(menuItem == null)
                    continue;

                // One builder is reused for every item, and clearing it here stops the previous
                // row's text from carrying into the next one.
                stringBuilder.setLength(0);

                // Example: a currency of "$" and a price of 20 give "$20". When the tax is extra,
                // this becomes "$20" followed by a space and the plus_tax string.
                stringBuilder.append(currency);
                stringBuilder.append(menuItem.getPrice());
                if(menuItem.isTaxExtra()) {
                    stringBuilder.append(" ");
                    stringBuilder.append(ResourceHelper.getString(R.string.plus_tax));
                }

                // The price line comes first, the middle field is left empty, and the item details
                // come last.
                itemViewModels.add(new DailyMenuSectionViewModel(new DailyMenuSectionData(
                        stringBuilder.toString(), "", menuItem.getDetails())
                ));
            }
        }
    }
}
