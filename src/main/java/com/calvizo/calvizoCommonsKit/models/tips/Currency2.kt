package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * affixBoolean is fixed at construction: true only for affix exactly "suffix", so later affix
 * changes don't update it.
 */
data class Currency2(@SerializedName("affix")
                      @Expose
                      private var affix: String? = null,
                     @SerializedName("symbol")
                      @Expose
                      var symbol: String? = null,
                     val affixBoolean: Boolean = affix == "suffix") {

    override fun toString(): String = "Currency(affix=$affix, symbol=$symbol, affixBoolean=$affixBoolean)"
}
