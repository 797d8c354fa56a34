/*
 * Holds a currency symbol and where it sits relative to an amount, and Gson fills both fields from
 * JSON through their @SerializedName keys.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Currency {

    @Expose
    @SerializedName("affix")
    private String affix;
    @Expose
    @SerializedName("symbol")
    private String symbol;

    public String getAffix() {
        return affix;
    }

    // True when the symbol is placed after the amount.
    public boolean getAffixBoolean(){
        // Objects.equals accepts a null affix and returns false for it. The match is also
        // case-sensitive, so only the exact string "suffix" gives true.
        return Objects.equals(affix, "suffix");
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
