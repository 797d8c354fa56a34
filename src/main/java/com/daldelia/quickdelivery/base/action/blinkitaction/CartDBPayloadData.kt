/*
 * Gson-mapped cart edit payload: lists of items to add and delete plus one product to add, each
 * nullable and null when absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import java.io.Serializable

/**
 * Data class, so equality compares all three fields.
 */
data class CartDBPayloadData(
    @Expose
    @SerializedName("add_items")
    val add_items: List<CartActionItem>? = null,
    @Expose
    @SerializedName("delete_items")
    val delete_items: List<CartActionItem>? = null,
    @Expose
    @SerializedName("add_item")
    val add_item: Product? = null
): Serializable
