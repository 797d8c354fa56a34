package com.daldelia.quickdelivery.service.database.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One product in the local cart (row of cart_table). quantity is what the user holds in the cart;
 * unavailableQuantity the part of it that can no longer be bought. Timestamps are epoch seconds as
 * strings.
 */
@Entity(tableName = "cart_table")
data class CartItem(
    @PrimaryKey @ColumnInfo(name = "product_id") val productId: Int,
    @ColumnInfo(name = "merchant_id") val merchantId: Int? = null,
    @ColumnInfo(name = "product_name") val productName: String? = null,
    @ColumnInfo(name = "quantity") var quantity: Int? = null,
    @ColumnInfo(name = "unavailable_quantity", defaultValue = "0") val unavailableQuantity: Int = 0,
    @ColumnInfo(name = "price") val price: Double? = null,
    @ColumnInfo(name = "mrp") val mrp: Double? = null,
    @ColumnInfo(name = "unit") val unit: String? = null,
    @ColumnInfo(name = "inventory") val inventory: Int? = null,
    @ColumnInfo(name = "image_url") val imageUrl: String? = null,
    @ColumnInfo(name = "add_timestamp") var addTimestamp: String? = null,
    @ColumnInfo(name = "updation_timestamp") var updationTimestamp: String? = null
) : Serializable
