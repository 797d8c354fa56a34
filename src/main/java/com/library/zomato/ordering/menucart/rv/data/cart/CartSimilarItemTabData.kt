/*
 * Describes one selectable similar-item tab: an id, optional image, title, subtitle and tag image,
 * plus base tracking data.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * isSelected is a val, so changing the selection means building a new instance.
 */
data class CartSimilarItemTabData(
    val id: String,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val tagImage: ImageData? = null,
    val isSelected: Boolean = false): BaseTrackingData()
