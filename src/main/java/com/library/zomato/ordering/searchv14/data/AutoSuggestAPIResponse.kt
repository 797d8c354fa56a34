/*
 * Holds one parsed auto-suggest reply. Gson fills each field from the JSON key in its
 * SerializedName, and a missing key leaves the default, which is null for most fields and false
 * for hasMore.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget

class AutoSuggestAPIResponse {

  @SerializedName("results")
  @Expose
  val entities: List<AutoSuggestData.TypeData>? = null

  @SerializedName("result_count") @Expose val resultCount: Int? = null

  @SerializedName("has_more") @Expose val hasMore: Boolean? = false

  @SerializedName("autocomplete_info") @Expose val autoCompleteInfo: AutoCompleteAPIResponse? = null

  @SerializedName("tab_data") @Expose val tabData: SearchTabData? = null

  @SerializedName("version") @Expose val version: Version? = null

  @SerializedName("postback_params") @Expose val postBackParams: String? = null

  @SerializedName("filter_info_card") @Expose val filterInfo: SearchData.FilterInfo? = null

  /**
   * Has no SerializedName or Expose, so it is not read from the JSON; being a var, code can set it
   * after parsing.
   */
  var query: String? = null

  @SerializedName("floating_pill") @Expose val floatingPillData: FloatingPillWidget? = null
}
