/*
 * Acts as the trivia module's action handler: constructing it registers the instance with
 * TriviaRouter. Actions go through the shared resolveActionItem together with the caller's
 * API-call listener, and trivia start and stop are ignored. analyticsData reads LocationController
 * afresh on each access.
 */
package com.application.zomato.app

import android.app.Activity
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.location.LocationController
import com.zomato.gamification.GamificationActionHandler
import com.zomato.gamification.TriviaRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.util.HashMap

class GamificationLocationProvider : GamificationActionHandler {

    init {
        TriviaRouter.actionHandler = this
    }

    override fun handleAction(
        activity: Activity,
        actionItemData: ActionItemData,
        callback: ApiCallActionListener?,
    ) {
        resolveActionItem(activity, actionItemData, callback)
    }

    override fun onTriviaStart() { /* left blank */ }

    override fun onTriviaStop() { /* left blank */ }

    /**
     * A new map is built on every read. For example, city 3 and entity 7 of type "city" with no
     * cell give {"city_id": "3", "location": {"entity_id": 7, "entity_type": "city"}}; city_id is
     * turned into a string, and cell_id appears only when the place has one.
     */
    override val analyticsData: HashMap<String, Any>
        get() {
        val cityId = LocationController.cityId
        val entityId = LocationController.entityId
        val entityType = LocationController.entityType
        val cellId = LocationController.place?.placeCellId
        return HashMap<String, Any>().apply {
            put("city_id", cityId.toString())
            put(
                "location",
                HashMap<String, Any?>().apply {
                    put("entity_id", entityId)
                    put("entity_type", entityType)
                    cellId?.let { put("cell_id", it) }
                }
            )
        }
    }
}
