/*
 * Room queries for the ACTIVE_ORDER table, plus two default methods: one reads the first row for
 * an order id, the other inserts or updates an order. ActiveOrderDaoImpl runs both default methods
 * inside a transaction.
 */
package com.zomato.ui.android.overlay.data

import androidx.room.Dao
import androidx.room.Ignore
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zomato.ui.atomiclib.utils.getItemAt

@Dao
interface ActiveOrderDao {

    @Query("Select * from ACTIVE_ORDER order by Timestamp desc")
    fun getActiveOrders(): ArrayList<ActiveOrderTable>

    @Query("Select * from ACTIVE_ORDER where OrderId=:orderId")
    suspend fun queryByOrderId(orderId: String): MutableList<ActiveOrderTable>

    @Ignore
    suspend fun getOrderWithOrderId(orderId: String): ActiveOrderTable? {
        return getItemAt(0, queryByOrderId(orderId))
    }

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertOrder(order: ActiveOrderTable)

    @Query("Delete from ACTIVE_ORDER where Timestamp<=:timestamp")
    fun deleteOrdersOlderThan(timestamp: Long)

    @Query("Update ACTIVE_ORDER set Data= :data where id =:id")
    suspend fun updateOrderData(id: Int, data: String?): Int

    fun clearAllOrders()

    @Transaction
    suspend fun addOrder(title: String?, orderId: String, data: String?, imageUrl: String?) {
        // Dropping the cached list makes the next reader fetch from the table after this write.
        OrderCache.orders = null
        val currentChildSize = System.currentTimeMillis()

        // An empty result equals emptyList(), so a new row is inserted with the current time as
        // Timestamp. Otherwise only Data of the first match is replaced and its original Timestamp
        // is kept. Nothing is written if that row has no id.
        when(val db = queryByOrderId(orderId)){
            emptyList<ActiveOrderTable>() -> insertOrder(ActiveOrderTable(title,imageUrl,orderId,currentChildSize,data))
            else -> db[0].id?.let { updateOrderData(it, data) }
        }
    }

}
