/*
 * Models a restaurant page response: its sections, metadata, toolbar buttons, tabs, tab snippet
 * and bottom container, parsed from JSON and usable as tracking data and as a list item.
 * findSection looks up one section by its type string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

class NewRestaurant (@SerializedName("sections") @Expose var sections: List<RestaurantSectionModel>?=null,
                          @SerializedName("meta_data") @Expose var metaData: RestaurantMetaData?=null,
                          @SerializedName("toolbar") @Expose val userActionButton: UserActionButtonDataWrapper? = null,
                          @SerializedName("tabs") @Expose val tabs: List<RestaurantTabData>? = null,
                          @SerializedName("tab_snippet") @Expose val tabSnippet :SnippetResponseData? = null,
                          @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null) : BaseTrackingData(), UniversalRvData {

      /**
       * Scans in list order and returns the first match, so with types [a, b, a] and "a" it yields
       * the first; null if sections is null or nothing matches.
       */
      fun findSection(section : String) : RestaurantSectionModel? {
          var foundSection : RestaurantSectionModel? = null
          sections?.let {
              for(data in it){
                  if(data.sectionType == section){
                      foundSection = data
                      break
                  }
              }
          }
          return foundSection
      }

}
