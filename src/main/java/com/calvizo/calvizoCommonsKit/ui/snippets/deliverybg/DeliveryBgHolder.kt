package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.graphics.drawable.GradientDrawable

import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.ContentBinding

class DeliveryBgHolder(val binding: ContentBinding) {

    /**
     * Created once per holder instance, so every holder draws with its own drawable.
     */
    val gradientDrawable = GradientDrawable()
    var deliveryBgData: DeliveryBgData? = null

}
