/*
 * Flattens a ZLoyaltyLedger into the text and colour values a ledger row needs: header title and
 * subtitle strings, plus two parallel lists with each transaction's title and subtitle. The values
 * are public fields and are also returned by getters. getType returns 25 as this item's type.
 */
package com.library.zomato.ordering.deprecated.loyalty;

import com.library.zomato.ordering.data.loyalty.Transaction;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyLedgerData extends CustomRecyclerViewData {

    public String titleText;
    public String titleColor;
    public String subTitleText;
    public String subTitleColor;
    public List<TextAndColorObject> titleTextList;
    public List<TextAndColorObject> subTitleTextList;

    /**
     * The ledger, its header title, its header subtitle and its transaction list must all be
     * non-null, since each is dereferenced without a check. An empty transaction list gives two
     * empty lists.
     */
    public LoyaltyLedgerData(ZLoyaltyLedger ledgerData) {
        titleText = ledgerData.getHeaderTitle().getText();
        titleColor = ledgerData.getHeaderTitle().getColor();
        subTitleText = ledgerData.getHeaderSubtitle().getText();
        subTitleColor = ledgerData.getHeaderSubtitle().getColor();
        titleTextList = new ArrayList<>();
        subTitleTextList = new ArrayList<>();
        // Both lists grow in step, so index i in each belongs to the same transaction. For
        // example, three transactions give two lists of size 3, and a null title or subtitle is
        // stored as null.
        for(Transaction transaction : ledgerData.getTransaction()) {
            titleTextList.add(transaction.getTitle());
            subTitleTextList.add(transaction.getSubtitle());
        }
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public List<TextAndColorObject> getSubTitleTextList() {
        return subTitleTextList;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public List<TextAndColorObject> getTitleTextList() {
        return titleTextList;
    }
    @Override
    public int getType() {
        return 25;
    }

}
