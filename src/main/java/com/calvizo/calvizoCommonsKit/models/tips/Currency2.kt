package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * affixBoolean is read from affix each time: true only for affix exactly "suffix", so it follows
 * the affix that Gson sets after construction.
 */
data class Currency2(@SerializedName("affix")
                      @Expose
                      private var affix: String? = null,
                     @SerializedName("symbol")
                      @Expose
                      var symbol: String? = null) {
    val affixBoolean: Boolean get() = affix == "suffix"

    override fun toString(): String = "Currency(affix=$affix, symbol=$symbol, affixBoolean=$affixBoolean)"
}
