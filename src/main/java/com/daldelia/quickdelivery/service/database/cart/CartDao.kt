package com.daldelia.quickdelivery.service.database.cart

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CartDao {

    /**
     * Inserts products, items present in table are overwritten
     * @param item products to insert in cart
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(vararg item: CartItem)

    /**
     * Inserts products, items present in table are not inserted
     * @param items products to insert in cart
     * @return row ids, -1 for items that were already present
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProductIds(items: List<CartItem>): List<Long>

    /**
     * Inserts products, replacing the ones already in the cart
     * @param products to insert or replace
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertProducts(vararg products: CartItem)

    /**
     * Updates a product in the cart
     * @param item the product to update
     */
    @Transaction
    @Update
    suspend fun updateProduct(item: CartItem)

    /**
     * Removes products from the cart
     * @param products list of products to remove
     */
    @Transaction
    @Delete
    suspend fun deleteProducts(vararg products: CartItem)

    /**
     * Removes all products from the cart
     */
    @Query("DELETE FROM CartItems")
   suspend fun clearCart()

    /**
     * Get all products from cart
     * @return list of products in cart
     */
    @Query("SELECT * FROM CartItems")
    fun getAll(): Flow<List<CartItem>>

    /**
     * Updates note of product in cart
     * @param productId to search in cart table
     * @param productNote to which the cart is to be updated
     */
    @Query("UPDATE CartItems SET note =:productNote WHERE productId= :productId")
  suspend  fun updateNote(productId: Int, productNote: String)

    /**
     * Updates timestamp of product in cart
     * @param productId to search in cart table
     * @param timestamp (current, in seconds)
     */
    @Query("UPDATE CartItems SET updatedAt =:timestamp WHERE productId= :productId")
   suspend fun updateTimestamp(productId: Int, timestamp: String)

    /**
     * Updates quantity of product in cart
     * @param productId to search in cart table
     * @param quantity to update if productId exists in cart table
     */
    @Query(" UPDATE CartItems SET quantity = :quantity WHERE productId =  :productId")
   suspend fun updateQuantity(productId: Int, quantity: Int)

    /**
     * Updates price, quantity and details of a product in cart
     */
    @Query(
        """UPDATE CartItems SET mrp =:mrp, price =:price, quantity =:quantity,
        stock =:stock, variantId =:variantId, maxQuantity =:maxQuantity, note =:note, name =:name, unit =:unit  WHERE productId =:productId"""
    )
  /**
   * Nullable parameters bind as SQL NULL, so a null variantId, maxQuantity, note, name or unit
   * clears that column.
   */
  suspend  fun updateProductFields(
        mrp: Double,
        price: Double,
        quantity: Int,
        stock: Int,
        productId: Int,
        variantId: Int?,
        maxQuantity: Int?,
        note: String?,
        name: String?,
        unit: String?
    )

    /**
     * Rows lacking mrp, price or quantity are skipped; the remaining updates run in one
     * transaction.
     */
    @Transaction
   suspend fun updateProductsPriceAndQuantity(products: Array<CartItem>) {
        products.forEach {
            val mrp = it.mrp
            val price = it.price
            val quantity = it.quantity
            if (mrp != null && price != null && quantity != null) {
              updateProductFields(
                    mrp, price, quantity, stock = it.inventory ?: 0,
                    productId = it.productId, variantId = null,
                    maxQuantity = it.inventory, note = null,
                    name = it.productName, unit = it.unit
                )
            }
        }
    }

    /**
     * Checks product count in cart
     * @param productId to search in cart table
     * @return quantity of product
     */
    @Query("SELECT quantity FROM CartItems WHERE productId= :productId")
    suspend fun getProductCount(productId: Int): Int

    /**
     * adds products to cart
     * @param products to be added
     */
    @Transaction
    suspend fun updateCartItems(products: ArrayList<CartItem>, tempIds: ArrayList<Int>) {
        // IGNORE yields -1 for each productId already stored; result positions line up with
        // products.
        val temp = insertProductIds(products)
        for ((index, it) in products.withIndex()) {
            // Stored rows are overwritten, while newly inserted productIds are reported back
            // through tempIds.
            if (temp[index] == -1L) {
                upsertProducts(it)
            } else {
                insertProducts(it)
                tempIds.add(it.productId)
            }
        }
    }

    /**
     * Checks product count in cart
     * @param productId to search in cart table
     * @return quantity of product
     */
    @Query("SELECT quantity FROM CartItems WHERE productId= :productId")
  suspend  fun getProductQuantity(productId: Int): Int?

    /**
     * Checks product item in cart
     * @param productId to search in cart table
     * @return cartItem
     */
    @Query("SELECT * FROM CartItems WHERE productId= :productId")
    suspend fun getCartItem(productId: Int): CartItem?

    /**
     * decrements quantity of particular cart product by 1
     * @param item which needs to decrement
     */
    @Transaction
   suspend fun decrementProductQuantity(item: CartItem): CartOperation {
        // Epoch seconds as text, e.g. 1700000000123 ms becomes "1700000000".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val quantity = getProductQuantity(item.productId)
        // A quantity of 1 deletes the row instead of storing 0; a missing row yields
        // ITEM_MIN_REACHED.
        return if (quantity != null && quantity == 1) {
          deleteProducts(item)
            CartOperation.ITEM_REMOVED
        } else if (quantity != null) {
            updateTimestamp(item.productId, timestamp)
            // The timestamp is refreshed first, then e.g. a stored 3 becomes 2.
            updateQuantity(item.productId, quantity - 1)
            CartOperation.ITEM_REMOVED
        } else {
            CartOperation.ITEM_MIN_REACHED
        }
    }

    /**
     * increments quantity of particular cart product by 1
     * @param item which needs to increment
     */
    @Transaction
   suspend fun incrementProductQuantity(item: CartItem): CartOperation {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        return when (val quantity = getProductQuantity(item.productId)) {
            // No row yet: a maxQuantity of 0 blocks the add, otherwise the item is inserted.
            null -> {
                if (item.inventory == 0) {
                    CartOperation.ITEM_MAX_REACHED
                } else {
                    // A positive incoming quantity is kept, e.g. 3 stays 3; null, 0 or negative
                    // becomes 1.
                    item.quantity = if ((item.quantity ?: 0) > 0) item.quantity else 1
                    item.updationTimestamp = timestamp
                    item.addTimestamp = timestamp
                   insertProducts(item)
                    CartOperation.ITEM_ADDED
                }
            }
            // A stored quantity equal to maxQuantity stops the increment; a null maxQuantity never
            // matches a stored count.
            item.inventory -> CartOperation.ITEM_MAX_REACHED
            else -> {
                updateTimestamp(item.productId, timestamp)
                // e.g. a stored 2 becomes 3.
                updateQuantity(item.productId, quantity + 1)
                CartOperation.ITEM_ADDED
            }
        }
    }

    /**
     * Modify quantity of particular cart product
     * @param item which needs to add/modify
     */
    @Transaction
   suspend fun modifyItemInCart(item: CartItem): CartOperation {
        // A missing row is inserted as given; a stored row is merged, with null incoming fields
        // keeping stored values.
        val oldCartItem = getCartItem(item.productId)
        if (oldCartItem == null) {
            insertProducts(item)
        } else {
            // updatedAt is always reset to now on a merge, while modifiedAt keeps the incoming or
            // stored value.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            updateProduct(
                CartItem(
                    productId = item.productId,
                    quantity = item.quantity ?: oldCartItem.quantity,
                    price = item.price ?: oldCartItem.price,
                    mrp = item.mrp ?: oldCartItem.mrp,
                    productName = item.productName ?: oldCartItem.productName,
                    inventory = item.inventory ?: oldCartItem.inventory,
                    unit = item.unit ?: oldCartItem.unit,
                    addTimestamp = item.addTimestamp ?: oldCartItem.addTimestamp,
                    updationTimestamp = timestamp
                )
            )
        }
        return CartOperation.ITEM_UPDATED
    }

    /**
     * Deletion runs before insertion in one transaction, so a product present in both lists ends
     * up as its new version.
     */
    @Transaction
    suspend fun replaceProducts(products: List<CartItem>, oldProducts: List<CartItem>) {
       deleteProducts(*oldProducts.toTypedArray())
        insertProducts(*products.toTypedArray())
    }
}
