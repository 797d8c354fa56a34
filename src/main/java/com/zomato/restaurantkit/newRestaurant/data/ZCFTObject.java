/*
 * Holds a restaurant cost entry parsed from JSON: display and search texts, a numeric flag, a
 * symbol for non-numeric values, and relative and maximum relative values. Only costText and value
 * can be changed after parsing.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZCFTObject  implements Serializable {
    /*
     *    Sample Json Response:
     * {                "is_numeric": 1,
     "cost_text": "Approximately Rs. 500 for two people (without alcohol)",
     "value": "Approximately Rs. 500 for two people(without alcohol)",
     "non_numberic_symbol": "",
     "cost_extra_text": "without alcohol"
     }
     */

    @Expose
    @SerializedName("cost_text")
    private String costText;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Sent as an integer. getIsNumeric returns true only for 1, as in the sample above, and false
     * for 0 or a missing key.
     */
    @Expose
    @SerializedName("is_numeric")
    private int isNumeric;

    /**
     * The key keeps its spelling non_numberic_symbol and must match the payload exactly; changing
     * the string would stop Gson filling the field.
     */
    @Expose
    @SerializedName("non_numberic_symbol")
    private String nonNumbericSymbol;

    @Expose
    @SerializedName("cost_extra_text")
    private String costExtraText;

    /**
     * relativeValue and maxRelativeValue are ints that default to 0 when their keys are missing.
     */
    @Expose
    @SerializedName("relative_value")
    private int relativeValue;

    @Expose
    @SerializedName("cost_text_search")
    private String costTextForSearch;

    @Expose
    @SerializedName("max_relative_value")
    private int maxRelativeValue;

    public String getCostExtraText() {
        return costExtraText;
    }

    public String getCostText() {
        return costText;
    }

    public String getCostTextForSearch() {
        return costTextForSearch;
    }

    public boolean getIsNumeric() {
        return isNumeric == 1;
    }

    /**
     * Returns an Integer boxed from the int field, so it is never null; a missing key gives 0.
     */
    public Integer getMaxRelativeValue() {
        return maxRelativeValue;
    }

    public String getNonNumbericSymbol() {
        return nonNumbericSymbol;
    }

    public int getRelativeValue() {
        return relativeValue;
    }

    public String getValue() {
        return value;
    }

    public void setCostText(String costText) {
        this.costText = costText;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
