/*
 * Recycler item that shows a line of query text. With showSimpleText off, which is the default,
 * setQuery wraps the query in the formatted no-search-results string; with it on, setQuery stores
 * the query unchanged. Text colour and text type are plain settable values.
 */
package com.application.zomato.selectCity.recyclerview.data;

import com.application.zomato.R;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;

public class SearchQueryTextItem implements RecyclerItem {
    private boolean showSimpleText = false;
    public String query;
    public int textColor = 4;
    private int textType = 31;

    @Override // com.zomato.android.zcommons.recyclerview.RecyclerItem
    public int getType() {
        // Every instance reports the same fixed view type.
        return 4;
    }

    public String getQuery() {
        return this.query;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextType() {
        return this.textType;
    }

    public boolean isShowSimpleText() {
        return this.showSimpleText;
    }

    public void setQuery(String query) {
        String text;
        // The flag is read at call time, so setShowSimpleText must come before setQuery; changing
        // the flag afterwards does not rewrite text that is already stored.
        if (isShowSimpleText()) {
            text = query;
        } else {
            text = ResourceHelper.getFormattedString(R.string.app_sorry_no_search_results, query);
        }
        this.query = text;
    }

    public void setShowSimpleText(boolean showSimpleText) {
        this.showSimpleText = showSimpleText;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
