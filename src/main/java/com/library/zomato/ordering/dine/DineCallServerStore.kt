/*
 * Process-wide holder of a single LiveData that carries the latest call-server state, with null
 * allowed.
 */
package com.library.zomato.ordering.dine

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.models.CallServerStates

object DineCallServerStore {
    val callServerLiveData = MutableLiveData<CallServerStates?>()
}
