/*
 * Sends review page tracking events through CustomEventMetric from a single object. trackEvent is
 * the one sender: it sets the name and six named parameters, then sets the seventh and eighth
 * through setParam, and each other method only fixes an event name and the order of its values.
 * trackDraftChanges reads the cart count itself inside a coroutine, while the other methods take
 * the count from the caller. Values become text through toString, so a null number or city is sent
 * as the text null unless the method puts in an empty string first.
 */
package com.application.zomato.newRestaurant.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.concurrency.AppDispatchers
import kotlinx.coroutines.launch

object ReviewPageTrackerImpl{
    /**
     * The tracker itself; callers written against a held instance reach it through this.
     */
    @JvmStatic
    val instance: ReviewPageTrackerImpl
        get() = this

    fun trackEvent(
        type: String?,
        param1: String? = "",
        param2: String? = "",
        param3: String? = "",
        param4: String? = "",
        param5: String? = "",
        param6: String? = "",
        param7: String? = "",
        param8: String? = ""
    ){
        val event = CustomEventMetric.TrackingEvent()
        event.eventName=type
        event.param1=param1
        event.param2=param2
        event.param3=param3
        event.param4=param4
        event.param5=param5
        event.param6=param6
        event.setParam(7,param7)
        event.setParam(8,param8)
        event.send()
    }

    fun trackDraftChanges(){
        // Runs on the tracking scope; a missing communicator or count is sent as the text "null".
        AppDispatchers.trackingDispatcher.launch{
            val cartCount=OrderingUtils.communicator?.fetchCartCount()
            trackEvent("review_drafts_analysis",cartCount.toString(),"","","","","","","")
        }
    }

    fun trackPreloadedImageSelection(
        isImageSelected: Boolean,
        imageRank: String?,
        resId: Int?,
        city: String?,
        rating: Double?,
        source: String?,
        cartCount: Int,
        isMixedReviewImage:Boolean){
        if(isImageSelected){
            // Both branches send the same seven values in the same order; only the event name
            // tells a selection from a deselection.
            trackEvent("review_preloaded_image_selected",resId.toString(),city.toString(),rating.toString(),source,imageRank,cartCount.toString(),isMixedReviewImage.toString())
        }else{
            trackEvent("review_preloaded_image_deselected",resId.toString(),city.toString(),rating.toString(),source,imageRank,cartCount.toString(),isMixedReviewImage.toString())
        }
    }

    fun trackActionSheetEngaged(actionsList: String?, bottomSheetRank: String?, bottomSheetSource: String?, resId: Int?, cartCount: Int?){
        // Here null ids, actions and counts become empty strings, and these three come before rank
        // and source.
        trackEvent("review_action_sheet_engaged",resId?.toString()?:"",actionsList?:"",cartCount?.toString()?:"",bottomSheetRank,bottomSheetSource,"","")
    }

    fun trackUserReviewsTapped(resId: Int, cartCount: Int, resultsPerPage:Double){
        // resultsPerPage is a Double, so a value of 10 is sent as 10.0.
        trackEvent("UserReviewsTapped",resId.toString(),"listing",cartCount.toString(),resultsPerPage.toString(),"","","")
    }
}
