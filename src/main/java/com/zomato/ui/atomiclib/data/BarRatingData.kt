package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson also fills the RatingData fields. Both container colours stay null when absent.
 */
class BarRatingData : RatingData() {


   @SerializedName("container_bg_color")
   @Expose
   var containerBackgroundColor: ColorData? = null

   @SerializedName("container_border_color")
   @Expose
   var containerBorderColor: ColorData? = null

   /** Whether the rating's text is shown beside the bar (read from the name). */
   var shouldShowRatingText: Boolean? = null

}
