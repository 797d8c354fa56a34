/*
 * Keeps saved carts in the SAVEDCART table through Room, using hand-written SQL, parameter binding
 * and cursor mapping. Writes go through an insert-or-replace adapter or one of three shared delete
 * statements; each runs inside a transaction, and the statement is released in a finally block.
 * Reads take a pooled query, map each row's 23 columns back into a SavedCart, then close the
 * cursor and release the query. Every statement filters on cart_identifier, which
 * SavedCartConverters turns into text; the same converter carries userAddress and orderType as
 * JSON. The insert's column list, the bind positions and the SavedCart constructor arguments must
 * stay in the same order.
 */
package com.library.zomato.ordering.db

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.library.zomato.ordering.utils.UiUtils

/**
 * Every statement is built in init against the RoomDatabase passed here, so one instance compiles
 * its SQL once and reuses it on every call.
 */
class SavedCartDaoImpl(database: RoomDatabase) : SavedCartDao {
    /**
     * The database each method uses to run transactions, run queries and check that no suspending
     * transaction is active.
     */
    val __db: RoomDatabase
    /**
     * Writes one SavedCart per insert call. A row that conflicts on a unique or primary key is
     * overwritten instead of making the insert fail.
     */
    val __insertionAdapterOfSavedCart: EntityInsertionAdapter<SavedCart>
    /**
     * Compiled once and shared between calls; it removes the one row matched by resId and
     * identifier, and updateCart is its only user.
     */
    val __preparedStmtOfDelete: SharedSQLiteStatement
    /**
     * Shared statement that removes every row under one identifier; clearCart is its only user.
     */
    val __preparedStmtOfClearCart: SharedSQLiteStatement
    /**
     * Shared statement that prunes older carts of one identifier; delete uses it, not updateCart.
     */
    val __preparedStmtOfUpdateCart: SharedSQLiteStatement
    /**
     * Converts identifiers to text and holds the Gson used to write userAddress and orderType;
     * reads use its toUserAddress and toOrderType to turn that JSON back into objects.
     */
    val __converter: SavedCartConverters = SavedCartConverters()

    init {
        this.__db = database
        this.__insertionAdapterOfSavedCart = object : EntityInsertionAdapter<SavedCart>(database) {
            override fun createQuery(): String {
                // Names 23 columns in the same order that bind fills positions 1 to 23. Adding a
                // column means changing this list, the placeholder count and bind together, or
                // values land in the wrong column.
                return "INSERT OR REPLACE INTO `SAVEDCART` (`order`,`userAddress`,`TimeStamp`,`orderType`,`isPickup`,`isDefaultTipTracked`,`resId`,`resName`,`resAddress`,`resThumbImage`,`isAutoZCreditTracked`,`porItemsAdded`,`shouldShowSavedCart`,`goldState`,`cart_identifier`,`deeplink_postback_params`,`aerobar_subtitle`,`query_params`,`redirection_template`,`order_id`,`cart_total`,`appCacheData`,`session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Fills the insert's placeholders from one SavedCart. Nullable text fields bind SQL
            // NULL when absent, because bindString takes a non-null String. Booleans become 1 or
            // 0; for example, pickup true binds 1L.
            override fun bind(statement: SupportSQLiteStatement, value: SavedCart) {
                val order = value.order
                if (order == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, order)
                }
                // Gson renders a null value as the text null, so this column receives a string
                // either way rather than SQL NULL.
                val userAddressJson: String = __converter.gson.toJson(value.userAddress)
                statement.bindString(2, userAddressJson)
                // TimeStamp is the sort key for getAllCarts and the ranking key for the pruning
                // done in delete.
                statement.bindLong(3, value.timeStamp)
                val orderJson: String = __converter.gson.toJson(value.orderType)
                statement.bindString(4, orderJson)
                statement.bindLong(5, if (value.pickup) 1L else 0L)
                statement.bindLong(6, if (value.isDefaultTipTracked) 1L else 0L)
                // Stored as a long and read back with getInt on the read side.
                statement.bindLong(7, value.resId.toLong())
                val resName = value.resName
                if (resName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, resName)
                }
                val resAddress = value.resAddress
                if (resAddress == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, resAddress)
                }
                val resThumbImage = value.resThumbImage
                if (resThumbImage == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, resThumbImage)
                }
                statement.bindLong(11, if (value.isAutoZCreditTracked) 1L else 0L)
                statement.bindLong(12, if (value.porItemsAdded) 1L else 0L)
                statement.bindLong(13, if (value.shouldShowSavedCart) 1L else 0L)
                val goldState = value.goldState
                if (goldState == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, goldState)
                }
                // Always bound as text, never NULL. Every delete and select filters on this column
                // through the same identifierToString call, so saved rows are only found again if
                // both sides convert identically.
                val string = __converter.identifierToString(value.identifier)
                statement.bindString(15, string)
                val deeplinkPostbackParams = value.deeplinkPostbackParams
                if (deeplinkPostbackParams == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, deeplinkPostbackParams)
                }
                val aerobarSubtitle = value.aerobarSubtitle
                if (aerobarSubtitle == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, aerobarSubtitle)
                }
                val queryParams = value.queryParams
                if (queryParams == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, queryParams)
                }
                val redirectionTemplate = value.redirectionTemplate
                if (redirectionTemplate == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, redirectionTemplate)
                }
                val orderId = value.orderId
                if (orderId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, orderId)
                }
                val cartTotal = value.cartTotal
                if (cartTotal == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, cartTotal)
                }
                val appCacheData = value.appCacheData
                if (appCacheData == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, appCacheData)
                }
                val sessionId = value.sessionId
                if (sessionId == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, sessionId)
                }
            }
        }
        // Matches both resId and identifier, so carts of the same restaurant under other
        // identifiers are untouched.
        __preparedStmtOfDelete = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                return "DELETE FROM SAVEDCART WHERE resId = ? AND cart_identifier = ?"
            }
        }
        // Filters on identifier only, so every cart under it goes, whatever its resId.
        __preparedStmtOfClearCart = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                return "DELETE FROM SAVEDCART WHERE cart_identifier = ?"
            }
        }
        __preparedStmtOfUpdateCart = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                // Ranks the identifier's carts newest first and spares the resIds of the top rows.
                // Example: resIds 1 to 6 with TimeStamps 10 to 60 and a limit of 4 give a subquery
                // of 6, 5, 4 and 3, so the rows for resIds 1 and 2 are deleted. The outer
                // cart_identifier filter keeps other identifiers out of reach.
                return "DELETE FROM SAVEDCART WHERE cart_identifier = ? AND resId NOT IN (SELECT resId FROM SAVEDCART WHERE cart_identifier = ? ORDER BY TimeStamp DESC LIMIT ?)"
            }
        }
    }

    /**
     * Inserts or replaces one cart inside its own transaction, so a failure partway leaves the
     * table as it was.
     */
    override fun saveCart(cart: SavedCart) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSavedCart.insert(cart)
            // Without this mark, endTransaction rolls the insert back; if insert throws, the mark
            // is skipped and the rollback happens.
            __db.setTransactionSuccessful()
        } finally {
            // Runs on success and on failure, so the transaction is never left open on this
            // connection.
            __db.endTransaction()
        }
    }

    /**
     * Removes every cart under identifier except those whose resId is among the four newest by
     * TimeStamp. With four or fewer rows, or none, nothing is deleted, and other identifiers stay
     * intact.
     */
    override fun delete(identifier: SavedCartIdentifier) {
        __db.assertNotSuspendingTransaction()
        // The shared statement is bound before the transaction starts; binding touches no data.
        val acquire = __preparedStmtOfUpdateCart.acquire()
        val string = __converter.identifierToString(identifier)
        acquire.bindString(1, string)
        // The same text is bound twice, once for the outer filter and once for the subquery, so
        // both halves look at the same identifier's rows.
        val string2 = __converter.identifierToString(identifier)
        acquire.bindString(2, string2)
        // Keeps only the 4 most recent carts of this identifier
        acquire.bindLong(3, 4L)
        __db.beginTransaction()
        try {
            // Returns the number of deleted rows, which is not used; zero matching rows is not an
            // error.
            acquire.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released after the transaction ends, even when execution throws, so the next caller
            // can acquire the shared statement again.
            __preparedStmtOfUpdateCart.release(acquire)
        }
    }

    /**
     * Deletes the single cart for resId under identifier and writes nothing new. If no row
     * matches, the table is unchanged.
     */
    override fun updateCart(resId: Int, identifier: SavedCartIdentifier) {
        __db.assertNotSuspendingTransaction()
        val acquire = __preparedStmtOfDelete.acquire()
        // resId is widened to long because SQLite binds integers as 64-bit values.
        acquire.bindLong(1, resId.toLong())
        val string = __converter.identifierToString(identifier)
        acquire.bindString(2, string)
        __db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Returns the statement for reuse; skipping this would leave the shared statement
            // marked in use.
            __preparedStmtOfDelete.release(acquire)
        }
    }

    /**
     * Empties every cart stored under identifier in one transaction; other identifiers are
     * untouched.
     */
    override fun clearCart(identifier: SavedCartIdentifier) {
        __db.assertNotSuspendingTransaction()
        val acquire = __preparedStmtOfClearCart.acquire()
        val string = __converter.identifierToString(identifier)
        acquire.bindString(1, string)
        __db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfClearCart.release(acquire)
        }
    }

    /**
     * Looks up the cart for one restaurant under identifier and returns it fully mapped, or null
     * when no row matches.
     */
    override fun getCart(resId: Int, identifier: SavedCartIdentifier): SavedCart? {
        val sql =
            "SELECT * FROM SAVEDCART WHERE resId = ? AND cart_identifier = ? LIMIT 1"
        // Pooled query object with two argument slots; it goes back to the pool in finally, after
        // the cursor is closed.
        val acquire = RoomSQLiteQuery.acquire(sql, 2)
        acquire.bindLong(1, resId.toLong())
        val string6 = __converter.identifierToString(identifier)
        acquire.bindString(2, string6)
        // Checked before the query runs, like the write methods do.
        __db.assertNotSuspendingTransaction()
        // Runs the query without copying the cursor and with no cancellation signal.
        val cursor: Cursor = query(__db, acquire, false, null)
        try {
            // Column positions are looked up by name once, before any row is read, so the order of
            // SELECT * columns does not matter.
            val cursorIndexOfOrder = UiUtils.getColumnIndexOrThrow(cursor, "order")
            val cursorIndexOfUserAddress = UiUtils.getColumnIndexOrThrow(cursor, "userAddress")
            val cursorIndexOfTimeStamp = UiUtils.getColumnIndexOrThrow(cursor, "TimeStamp")
            val cursorIndexOfOrderType = UiUtils.getColumnIndexOrThrow(cursor, "orderType")
            val cursorIndexOfPickup = UiUtils.getColumnIndexOrThrow(cursor, "isPickup")
            val cursorIndexOfIsDefaultTipTracked = UiUtils.getColumnIndexOrThrow(cursor, "isDefaultTipTracked")
            val cursorIndexOfResId = UiUtils.getColumnIndexOrThrow(cursor, "resId")
            val cursorIndexOfResName = UiUtils.getColumnIndexOrThrow(cursor, "resName")
            val cursorIndexOfResAddress = UiUtils.getColumnIndexOrThrow(cursor, "resAddress")
            val cursorIndexOfResThumbImage = UiUtils.getColumnIndexOrThrow(cursor, "resThumbImage")
            val cursorIndexOfIsAutoZCreditTracked = UiUtils.getColumnIndexOrThrow(cursor, "isAutoZCreditTracked")
            val cursorIndexOfPorItemsAdded = UiUtils.getColumnIndexOrThrow(cursor, "porItemsAdded")
            val cursorIndexOfShouldShowSavedCart = UiUtils.getColumnIndexOrThrow(cursor, "shouldShowSavedCart")
            val cursorIndexOfGoldState = UiUtils.getColumnIndexOrThrow(cursor, "goldState")
            val cursorIndexOfCartIdentifier = UiUtils.getColumnIndexOrThrow(cursor, "cart_identifier")
            val cursorIndexOfDeeplinkPostbackParams = UiUtils.getColumnIndexOrThrow(cursor, "deeplink_postback_params")
            val cursorIndexOfAerobarSubtitle = UiUtils.getColumnIndexOrThrow(cursor, "aerobar_subtitle")
            val cursorIndexOfQueryParams = UiUtils.getColumnIndexOrThrow(cursor, "query_params")
            val cursorIndexOfRedirectionTemplate = UiUtils.getColumnIndexOrThrow(cursor, "redirection_template")
            val cursorIndexOfOrderId = UiUtils.getColumnIndexOrThrow(cursor, "order_id")
            val cursorIndexOfCartTotal = UiUtils.getColumnIndexOrThrow(cursor, "cart_total")
            val cursorIndexOfAppCacheData = UiUtils.getColumnIndexOrThrow(cursor, "appCacheData")
            val cursorIndexOfSessionId = UiUtils.getColumnIndexOrThrow(cursor, "session_id")
            var result: SavedCart? = null
            // When no row matches, moveToFirst returns false and result stays null.
            if (cursor.moveToFirst()) {
                val order = if (cursor.isNull(cursorIndexOfOrder)) null else cursor.getString(cursorIndexOfOrder)
                val userAddressJson = if (cursor.isNull(cursorIndexOfUserAddress)) null else cursor.getString(cursorIndexOfUserAddress)
                // The converter turns the stored JSON, or null, back into an address; saveCart
                // wrote it with the same converter's Gson.
                val userAddress = __converter.toUserAddress(userAddressJson)
                val timeStamp = cursor.getLong(cursorIndexOfTimeStamp)
                val orderJson = if (cursor.isNull(cursorIndexOfOrderType)) null else cursor.getString(cursorIndexOfOrderType)
                val orderType = __converter.toOrderType(orderJson)
                // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
                val pickup = cursor.getInt(cursorIndexOfPickup) != 0
                val isDefaultTipTracked = cursor.getInt(cursorIndexOfIsDefaultTipTracked) != 0
                val cartResId = cursor.getInt(cursorIndexOfResId)
                val resName = if (cursor.isNull(cursorIndexOfResName)) null else cursor.getString(cursorIndexOfResName)
                val resAddress = if (cursor.isNull(cursorIndexOfResAddress)) null else cursor.getString(cursorIndexOfResAddress)
                val resThumbImage = if (cursor.isNull(cursorIndexOfResThumbImage)) null else cursor.getString(cursorIndexOfResThumbImage)
                val isAutoZCreditTracked = cursor.getInt(cursorIndexOfIsAutoZCreditTracked) != 0
                val porItemsAdded = cursor.getInt(cursorIndexOfPorItemsAdded) != 0
                val shouldShowSavedCart = cursor.getInt(cursorIndexOfShouldShowSavedCart) != 0
                val goldState = if (cursor.isNull(cursorIndexOfGoldState)) null else cursor.getString(cursorIndexOfGoldState)
                val identifierString = if (cursor.isNull(cursorIndexOfCartIdentifier)) null else cursor.getString(cursorIndexOfCartIdentifier)
                // Unknown identifiers fall back to the O2 cart
                val cartIdentifier = try {
                    // If the column were NULL, !! would throw a NullPointerException, which this
                    // catch does not handle. Rows written by saveCart always hold text here, since
                    // bind uses bindString for this column.
                    SavedCartIdentifier.valueOf(identifierString!!)
                } catch (e: IllegalArgumentException) {
                    SavedCartIdentifier.O2_CART
                }
                val deeplinkPostbackParams = if (cursor.isNull(cursorIndexOfDeeplinkPostbackParams)) null else cursor.getString(cursorIndexOfDeeplinkPostbackParams)
                val aerobarSubtitle = if (cursor.isNull(cursorIndexOfAerobarSubtitle)) null else cursor.getString(cursorIndexOfAerobarSubtitle)
                val queryParams = if (cursor.isNull(cursorIndexOfQueryParams)) null else cursor.getString(cursorIndexOfQueryParams)
                val redirectionTemplate = if (cursor.isNull(cursorIndexOfRedirectionTemplate)) null else cursor.getString(cursorIndexOfRedirectionTemplate)
                val orderId = if (cursor.isNull(cursorIndexOfOrderId)) null else cursor.getString(cursorIndexOfOrderId)
                val cartTotal = if (cursor.isNull(cursorIndexOfCartTotal)) null else cursor.getString(cursorIndexOfCartTotal)
                val appCacheData = if (cursor.isNull(cursorIndexOfAppCacheData)) null else cursor.getString(cursorIndexOfAppCacheData)
                val sessionId = if (cursor.isNull(cursorIndexOfSessionId)) null else cursor.getString(cursorIndexOfSessionId)
                // The arguments are positional and follow the insert's column order, so reordering
                // SavedCart's parameters means reordering this call and the two like it below.
                result = SavedCart(
                    order, userAddress, timeStamp, orderType, pickup, isDefaultTipTracked, cartResId, resName,
                    resAddress, resThumbImage, isAutoZCreditTracked, porItemsAdded, shouldShowSavedCart, goldState,
                    cartIdentifier, deeplinkPostbackParams, aerobarSubtitle, queryParams, redirectionTemplate, orderId,
                    cartTotal, appCacheData, sessionId
                )
            }
            return result
        } finally {
            // The cursor is closed before the query is returned to the pool, and both happen even
            // when mapping throws.
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Returns one cart under identifier, or null when there is none. The query has no ORDER BY, so
     * with several carts the row picked is whichever SQLite yields first, not necessarily the
     * newest; getAllCarts gives newest first.
     */
    override fun getCartById(identifier: SavedCartIdentifier): SavedCart? {
        val sql =
            "SELECT * FROM SAVEDCART WHERE cart_identifier = ? LIMIT 1"
        // One argument slot for the identifier text.
        val acquire = RoomSQLiteQuery.acquire(sql, 1)
        val string6 = __converter.identifierToString(identifier)
        acquire.bindString(1, string6)
        __db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(__db, acquire, false, null)
        try {
            val cursorIndexOfOrder = UiUtils.getColumnIndexOrThrow(cursor, "order")
            val cursorIndexOfUserAddress = UiUtils.getColumnIndexOrThrow(cursor, "userAddress")
            val cursorIndexOfTimeStamp = UiUtils.getColumnIndexOrThrow(cursor, "TimeStamp")
            val cursorIndexOfOrderType = UiUtils.getColumnIndexOrThrow(cursor, "orderType")
            val cursorIndexOfPickup = UiUtils.getColumnIndexOrThrow(cursor, "isPickup")
            val cursorIndexOfIsDefaultTipTracked = UiUtils.getColumnIndexOrThrow(cursor, "isDefaultTipTracked")
            val cursorIndexOfResId = UiUtils.getColumnIndexOrThrow(cursor, "resId")
            val cursorIndexOfResName = UiUtils.getColumnIndexOrThrow(cursor, "resName")
            val cursorIndexOfResAddress = UiUtils.getColumnIndexOrThrow(cursor, "resAddress")
            val cursorIndexOfResThumbImage = UiUtils.getColumnIndexOrThrow(cursor, "resThumbImage")
            val cursorIndexOfIsAutoZCreditTracked = UiUtils.getColumnIndexOrThrow(cursor, "isAutoZCreditTracked")
            val cursorIndexOfPorItemsAdded = UiUtils.getColumnIndexOrThrow(cursor, "porItemsAdded")
            val cursorIndexOfShouldShowSavedCart = UiUtils.getColumnIndexOrThrow(cursor, "shouldShowSavedCart")
            val cursorIndexOfGoldState = UiUtils.getColumnIndexOrThrow(cursor, "goldState")
            val cursorIndexOfCartIdentifier = UiUtils.getColumnIndexOrThrow(cursor, "cart_identifier")
            val cursorIndexOfDeeplinkPostbackParams = UiUtils.getColumnIndexOrThrow(cursor, "deeplink_postback_params")
            val cursorIndexOfAerobarSubtitle = UiUtils.getColumnIndexOrThrow(cursor, "aerobar_subtitle")
            val cursorIndexOfQueryParams = UiUtils.getColumnIndexOrThrow(cursor, "query_params")
            val cursorIndexOfRedirectionTemplate = UiUtils.getColumnIndexOrThrow(cursor, "redirection_template")
            val cursorIndexOfOrderId = UiUtils.getColumnIndexOrThrow(cursor, "order_id")
            val cursorIndexOfCartTotal = UiUtils.getColumnIndexOrThrow(cursor, "cart_total")
            val cursorIndexOfAppCacheData = UiUtils.getColumnIndexOrThrow(cursor, "appCacheData")
            val cursorIndexOfSessionId = UiUtils.getColumnIndexOrThrow(cursor, "session_id")
            var result: SavedCart? = null
            // Same mapping as getCart; only the resId comes from the row rather than from the
            // caller.
            if (cursor.moveToFirst()) {
                val order = if (cursor.isNull(cursorIndexOfOrder)) null else cursor.getString(cursorIndexOfOrder)
                val userAddressJson = if (cursor.isNull(cursorIndexOfUserAddress)) null else cursor.getString(cursorIndexOfUserAddress)
                val userAddress = __converter.toUserAddress(userAddressJson)
                val timeStamp = cursor.getLong(cursorIndexOfTimeStamp)
                val orderJson = if (cursor.isNull(cursorIndexOfOrderType)) null else cursor.getString(cursorIndexOfOrderType)
                val orderType = __converter.toOrderType(orderJson)
                val pickup = cursor.getInt(cursorIndexOfPickup) != 0
                val isDefaultTipTracked = cursor.getInt(cursorIndexOfIsDefaultTipTracked) != 0
                val resId = cursor.getInt(cursorIndexOfResId)
                val resName = if (cursor.isNull(cursorIndexOfResName)) null else cursor.getString(cursorIndexOfResName)
                val resAddress = if (cursor.isNull(cursorIndexOfResAddress)) null else cursor.getString(cursorIndexOfResAddress)
                val resThumbImage = if (cursor.isNull(cursorIndexOfResThumbImage)) null else cursor.getString(cursorIndexOfResThumbImage)
                val isAutoZCreditTracked = cursor.getInt(cursorIndexOfIsAutoZCreditTracked) != 0
                val porItemsAdded = cursor.getInt(cursorIndexOfPorItemsAdded) != 0
                val shouldShowSavedCart = cursor.getInt(cursorIndexOfShouldShowSavedCart) != 0
                val goldState = if (cursor.isNull(cursorIndexOfGoldState)) null else cursor.getString(cursorIndexOfGoldState)
                val identifierString = if (cursor.isNull(cursorIndexOfCartIdentifier)) null else cursor.getString(cursorIndexOfCartIdentifier)
                // Unknown identifiers fall back to the O2 cart
                val cartIdentifier = try {
                    // A NULL column throws a NullPointerException here, uncaught, just as in
                    // getCart.
                    SavedCartIdentifier.valueOf(identifierString!!)
                } catch (e: IllegalArgumentException) {
                    SavedCartIdentifier.O2_CART
                }
                val deeplinkPostbackParams = if (cursor.isNull(cursorIndexOfDeeplinkPostbackParams)) null else cursor.getString(cursorIndexOfDeeplinkPostbackParams)
                val aerobarSubtitle = if (cursor.isNull(cursorIndexOfAerobarSubtitle)) null else cursor.getString(cursorIndexOfAerobarSubtitle)
                val queryParams = if (cursor.isNull(cursorIndexOfQueryParams)) null else cursor.getString(cursorIndexOfQueryParams)
                val redirectionTemplate = if (cursor.isNull(cursorIndexOfRedirectionTemplate)) null else cursor.getString(cursorIndexOfRedirectionTemplate)
                val orderId = if (cursor.isNull(cursorIndexOfOrderId)) null else cursor.getString(cursorIndexOfOrderId)
                val cartTotal = if (cursor.isNull(cursorIndexOfCartTotal)) null else cursor.getString(cursorIndexOfCartTotal)
                val appCacheData = if (cursor.isNull(cursorIndexOfAppCacheData)) null else cursor.getString(cursorIndexOfAppCacheData)
                val sessionId = if (cursor.isNull(cursorIndexOfSessionId)) null else cursor.getString(cursorIndexOfSessionId)
                result = SavedCart(
                    order, userAddress, timeStamp, orderType, pickup, isDefaultTipTracked, resId, resName,
                    resAddress, resThumbImage, isAutoZCreditTracked, porItemsAdded, shouldShowSavedCart, goldState,
                    cartIdentifier, deeplinkPostbackParams, aerobarSubtitle, queryParams, redirectionTemplate, orderId,
                    cartTotal, appCacheData, sessionId
                )
            }
            return result
        } finally {
            cursor.close()
            // Returns the pooled query after the cursor is closed.
            acquire.release()
        }
    }

    /**
     * Returns every cart under identifier, newest TimeStamp first, fully mapped.
     */
    override fun getAllCarts(identifier: SavedCartIdentifier): ArrayList<SavedCart> {
        val sql =
            "SELECT * FROM SAVEDCART WHERE cart_identifier = ? ORDER BY TimeStamp DESC"
        val acquire = RoomSQLiteQuery.acquire(sql, 1)
        val string7 = __converter.identifierToString(identifier)
        acquire.bindString(1, string7)
        __db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(__db, acquire, false, null)
        try {
            val cursorIndexOfOrder = UiUtils.getColumnIndexOrThrow(cursor, "order")
            val cursorIndexOfUserAddress = UiUtils.getColumnIndexOrThrow(cursor, "userAddress")
            val cursorIndexOfTimeStamp = UiUtils.getColumnIndexOrThrow(cursor, "TimeStamp")
            val cursorIndexOfOrderType = UiUtils.getColumnIndexOrThrow(cursor, "orderType")
            val cursorIndexOfPickup = UiUtils.getColumnIndexOrThrow(cursor, "isPickup")
            val cursorIndexOfIsDefaultTipTracked = UiUtils.getColumnIndexOrThrow(cursor, "isDefaultTipTracked")
            val cursorIndexOfResId = UiUtils.getColumnIndexOrThrow(cursor, "resId")
            val cursorIndexOfResName = UiUtils.getColumnIndexOrThrow(cursor, "resName")
            val cursorIndexOfResAddress = UiUtils.getColumnIndexOrThrow(cursor, "resAddress")
            val cursorIndexOfResThumbImage = UiUtils.getColumnIndexOrThrow(cursor, "resThumbImage")
            val cursorIndexOfIsAutoZCreditTracked = UiUtils.getColumnIndexOrThrow(cursor, "isAutoZCreditTracked")
            val cursorIndexOfPorItemsAdded = UiUtils.getColumnIndexOrThrow(cursor, "porItemsAdded")
            val cursorIndexOfShouldShowSavedCart = UiUtils.getColumnIndexOrThrow(cursor, "shouldShowSavedCart")
            val cursorIndexOfGoldState = UiUtils.getColumnIndexOrThrow(cursor, "goldState")
            val cursorIndexOfCartIdentifier = UiUtils.getColumnIndexOrThrow(cursor, "cart_identifier")
            val cursorIndexOfDeeplinkPostbackParams = UiUtils.getColumnIndexOrThrow(cursor, "deeplink_postback_params")
            val cursorIndexOfAerobarSubtitle = UiUtils.getColumnIndexOrThrow(cursor, "aerobar_subtitle")
            val cursorIndexOfQueryParams = UiUtils.getColumnIndexOrThrow(cursor, "query_params")
            val cursorIndexOfRedirectionTemplate = UiUtils.getColumnIndexOrThrow(cursor, "redirection_template")
            val cursorIndexOfOrderId = UiUtils.getColumnIndexOrThrow(cursor, "order_id")
            val cursorIndexOfCartTotal = UiUtils.getColumnIndexOrThrow(cursor, "cart_total")
            val cursorIndexOfAppCacheData = UiUtils.getColumnIndexOrThrow(cursor, "appCacheData")
            val cursorIndexOfSessionId = UiUtils.getColumnIndexOrThrow(cursor, "session_id")
            // Capacity is set to the row count up front. An empty result gives an empty list,
            // never null.
            val list = ArrayList<SavedCart>(cursor.count)
            // The cursor starts before the first row, so moveToNext visits every row in TimeStamp
            // DESC order; for example, stamps 30, 20 and 10 become list indexes 0, 1 and 2.
            while (cursor.moveToNext()) {
                val order = if (cursor.isNull(cursorIndexOfOrder)) {
                    null
                } else {
                    cursor.getString(cursorIndexOfOrder)
                }
                val userAddressJson = if (cursor.isNull(cursorIndexOfUserAddress)) {
                    null
                } else {
                    cursor.getString(cursorIndexOfUserAddress)
                }
                // Parsed per row; each cart gets its own address object from the stored JSON.
                val userAddress = __converter.toUserAddress(userAddressJson)
                val timeStamp = cursor.getLong(cursorIndexOfTimeStamp)
                val orderJson = if (cursor.isNull(cursorIndexOfOrderType)) null else cursor.getString(cursorIndexOfOrderType)
                val orderType = __converter.toOrderType(orderJson)
                val pickup = cursor.getInt(cursorIndexOfPickup) != 0
                val isDefaultTipTracked = cursor.getInt(cursorIndexOfIsDefaultTipTracked) != 0
                val resId = cursor.getInt(cursorIndexOfResId)
                val resName = if (cursor.isNull(cursorIndexOfResName)) null else cursor.getString(cursorIndexOfResName)
                val resAddress = if (cursor.isNull(cursorIndexOfResAddress)) null else cursor.getString(cursorIndexOfResAddress)
                val resThumbImage = if (cursor.isNull(cursorIndexOfResThumbImage)) null else cursor.getString(cursorIndexOfResThumbImage)
                val isAutoZCreditTracked = cursor.getInt(cursorIndexOfIsAutoZCreditTracked) != 0
                val porItemsAdded = cursor.getInt(cursorIndexOfPorItemsAdded) != 0
                val shouldShowSavedCart = cursor.getInt(cursorIndexOfShouldShowSavedCart) != 0
                val goldState = if (cursor.isNull(cursorIndexOfGoldState)) null else cursor.getString(cursorIndexOfGoldState)
                val identifierString = if (cursor.isNull(cursorIndexOfCartIdentifier)) {
                    null
                } else {
                    cursor.getString(cursorIndexOfCartIdentifier)
                }
                // Unknown identifiers fall back to the O2 cart
                val cartIdentifier = try {
                    // The same lookup as the single-row reads, so one bad identifier string maps
                    // that row to O2_CART rather than dropping it.
                    SavedCartIdentifier.valueOf(identifierString!!)
                } catch (e: IllegalArgumentException) {
                    SavedCartIdentifier.O2_CART
                }
                val deeplinkPostbackParams = if (cursor.isNull(cursorIndexOfDeeplinkPostbackParams)) null else cursor.getString(cursorIndexOfDeeplinkPostbackParams)
                val aerobarSubtitle = if (cursor.isNull(cursorIndexOfAerobarSubtitle)) null else cursor.getString(cursorIndexOfAerobarSubtitle)
                val queryParams = if (cursor.isNull(cursorIndexOfQueryParams)) null else cursor.getString(cursorIndexOfQueryParams)
                val redirectionTemplate = if (cursor.isNull(cursorIndexOfRedirectionTemplate)) null else cursor.getString(cursorIndexOfRedirectionTemplate)
                val orderId = if (cursor.isNull(cursorIndexOfOrderId)) null else cursor.getString(cursorIndexOfOrderId)
                val cartTotal = if (cursor.isNull(cursorIndexOfCartTotal)) null else cursor.getString(cursorIndexOfCartTotal)
                val appCacheData = if (cursor.isNull(cursorIndexOfAppCacheData)) null else cursor.getString(cursorIndexOfAppCacheData)
                val sessionId = if (cursor.isNull(cursorIndexOfSessionId)) null else cursor.getString(cursorIndexOfSessionId)
                list.add(
                    SavedCart(
                        order, userAddress, timeStamp, orderType, pickup, isDefaultTipTracked, resId, resName,
                        resAddress, resThumbImage, isAutoZCreditTracked, porItemsAdded, shouldShowSavedCart, goldState,
                        cartIdentifier, deeplinkPostbackParams, aerobarSubtitle, queryParams, redirectionTemplate,
                        orderId, cartTotal, appCacheData, sessionId
                    )
                )
            }
            // The list is built in full before the cursor is closed, so callers never hold a live
            // cursor.
            return list
        } finally {
            // Runs even if mapping a row throws, so the cursor and the pooled query are always
            // released.
            cursor.close()
            acquire.release()
        }
    }
}
