/*
 * Builds the rows for the final account-deletion page: a header with a title and subtext, followed
 * by a "delete now" item and a "back to settings" item. buildItems fills the static items field
 * and returns it.
 */
package com.application.zomato.settings.account.accountDeletion;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.ArrayList;

public final class AccountDeletionPage {
    /**
     * Only items is written in this class, by buildItems; the other static lists are not set here.
     */
    public static ArrayList firstItems;
    public static ArrayList fourthItems;
    public static ArrayList items;
    public static ArrayList secondItems;
    public static ArrayList thirdItems;
    public static ArrayList fifthItems;

    public static ArrayList buildItems() {
        ArrayList<Object> arrayList = new ArrayList<>();
        // Each call replaces the static list with a fresh one, so earlier returned lists stay as
        // they were while the field always points to the latest build.
        items = arrayList;
        arrayList.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.you_are_about_to_delete_your_account), ResourceHelper.getString(R.string.app_final_delete_page_subtext)));
        NitroListItemData nitroListItemData = new NitroListItemData(ResourceHelper.getString(R.string.delete_my_account_now), "", 12);
        // Both action rows turn off their start and end separators; they differ only in text, the
        // constructor's number argument (12 and 13) and the view type set on them (5 and 14).
        nitroListItemData.showEndSeparator = false;
        nitroListItemData.showStartSeparator = false;
        nitroListItemData.setType(5);
        items.add(nitroListItemData);
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceHelper.getString(R.string.back_to_Settings), "", 13);
        nitroListItemData2.showEndSeparator = false;
        nitroListItemData2.showStartSeparator = false;
        nitroListItemData2.setType(14);
        items.add(nitroListItemData2);
        return items;
    }
}
