/*
 * Contract for the crystal order-tracking network layer. Every method starts an asynchronous
 * request and reports through the callback or listener it is given, not through a return value.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.InstructionCallback
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap

interface CrystalFetcher {
    fun purchaseWidget(tabID: String, actionType: String?)
    /**
     * Declared for Java callers, because URL-decoding the action's parameters can throw this.
     */
    @Throws(UnsupportedEncodingException::class)
    fun performAction(actionModel: CrystalActionApiData, callback: DataCallback, listener: ApiCallActionListener?)
    fun callApi(actionModel: ApiCallActionData?, listener: DataCallback)
    fun addCookingInstructions(tabID: String, cookingInstructions: ArrayList<*>, callback: InstructionCallback)
    fun pollMqttStatus(tabID: String, crystalType: String?, listener: DataCallback, source: String)
    fun addDeliveryInstructions(tabID: String, instructions: InstructionData?, callback: InstructionCallback)
    fun fetchCrystalData(queryMap: HashMap<String, Any>, fieldMap: HashMap<String, Any>, callback: DataCallback)
    fun fetchOtofClaim(tabID: String, storeId: String?, listener: ResponseCallback<Any?>)
    /**
     * The listener is nullable, so callers may start this without wanting a result.
     */
    fun markOrderDelivered(tabID: String, listener: ResponseCallback<Void?>?)
}
