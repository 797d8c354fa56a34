package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.library.zomato.ordering.crystal.network.CrystalApi
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import retrofit2.Call
import retrofit2.Response

/**
 * Opens the dialer with [number] filled in. ACTION_DIAL only fills the dialer, so no call
 * permission is needed. Nothing happens without an activity.
 */
fun dialNumber(activity: Activity?, number: String) {
    activity ?: return
    try {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    } catch (e: ActivityNotFoundException) {
        CrashReporter.logException(e)
    }
}

/**
 * Asks the server for the masked number of the action's order and phone (get_masked_number, the
 * same request the order summary's restaurant call makes; the action's type goes as the entity
 * type), then opens the dialer with it. The listener hears the start, then success once a masked
 * number came back, or failure otherwise. Nothing happens without an activity or an action.
 */
fun makeMaskedCall(activity: Activity?, data: MaskCallAction?, listener: ApiCallActionListener?) {
    activity ?: return
    data ?: return
    listener?.onStarted()
    RetrofitHelper.createRetrofitService(CrystalApi::class.java, "Zomato")
        .getMaskedNumber(data.orderId, data.number, data.maskCallType, NetworkUtils.getLocaleParams())
        .enqueue(object : BaseRetrofitCallback<MaskedNumberApiResponse>() {
            override fun onResponseImpl(call: Call<MaskedNumberApiResponse>?, response: Response<MaskedNumberApiResponse>?) {
                val maskedNumber = response?.body()?.maskedNumber
                if (maskedNumber.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) {
                    listener?.onFailure(null, null)
                    return
                }
                dialNumber(activity, maskedNumber)
                listener?.onSuccess(null)
            }

            override fun onFailureImpl(call: Call<MaskedNumberApiResponse>?, t: Throwable?) {
                listener?.onFailure(null, null)
            }
        })
}
