/*
 * Contract that gamification screens call to run an action item with an optional API callback,
 * signal trivia start and stop, and read analytics data.
 */
package com.zomato.gamification

import android.app.Activity

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

import java.util.HashMap

interface GamificationActionHandler {
    fun handleAction(activity: Activity,actionItemData: ActionItemData,apiCallActionListener: ApiCallActionListener?)
    fun onTriviaStart()
    fun onTriviaStop()
    val analyticsData: HashMap<String, Any>
}
