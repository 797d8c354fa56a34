/*
 * Persists cart items for CartDao. Every write that touches the table runs its statement inside
 * CoroutinesRoom.execute with its own begin, mark-successful and end transaction, so a failure
 * leaves the table unchanged. Lookups run outside a transaction on a bound RoomSQLiteQuery, which
 * is released once its cursor closes. getAll instead returns a Flow that queries again whenever
 * cart_table changes. The multi-step operations hand their bodies to withTransaction so all of
 * their writes commit or roll back together; these are the price and quantity update, the
 * increment, decrement and modify operations, and the replace. bindItem is the one column binder
 * shared by the insert and update adapters.
 */
package com.daldelia.quickdelivery.service.database.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of CartDao over cart_table, the table AppDatabase_Impl creates. Each
 * query does what its CartDao annotation says, on cart_table's own column names (product_id,
 * product_name, inventory, updation_timestamp, ...), with every value bound as a parameter.
 * cart_table has no column for a note, a variant id or the stock: updateNote stores nothing, and
 * updateProductFields stores every other field but leaves those three. The @Transaction methods
 * run the interface's own bodies inside one database transaction.
 */
public final class CartDaoImpl implements CartDao {

    /**
     * Every adapter and statement is built on this database, and each execute and withTransaction
     * call runs against it.
     */
    public final RoomDatabase database;

    /** INSERT OR REPLACE, for insertProducts and upsertProducts. */
    public final EntityInsertionAdapter<CartItem> replaceAdapter;

    /** INSERT OR IGNORE, for insertProductIds: a row already present yields -1. */
    public final EntityInsertionAdapter<CartItem> ignoreAdapter;

    /**
     * Matches on product_id alone, so only the id of each item passed in matters.
     */
    public final EntityDeletionOrUpdateAdapter<CartItem> deletionAdapter;

    /**
     * Rewrites all 12 columns of the row whose product_id equals the item's. An item with no
     * stored row changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<CartItem> updateAdapter;

    /**
     * Empties the whole table in one statement.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Read only by CartNoteUpdateCallable, which nothing calls: cart_table has no note column, so
     * no note statement is prepared and updateNote stores nothing.
     */
    public final SharedSQLiteStatement noteStatement = null;

    /**
     * Bound by updateTimestamp, with the timestamp at 1 and productId at 2.
     */
    public final SharedSQLiteStatement timestampStatement;

    /** Read by CartQuantityUpdateCallable, which binds productId at 1 and quantity at 2. */
    public final SharedSQLiteStatement updateStatement;

    /**
     * Bound by updateProductFields in the order of its seven placeholders.
     */
    public final SharedSQLiteStatement productFieldsStatement;

    /**
     * Room compiles each createQuery string when its statement is first acquired, not here.
     */
    public CartDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.replaceAdapter = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            protected String createQuery() {
                // On a conflict, the stored row is replaced by all 12 new values. A field left
                // null on the new item becomes NULL rather than keeping its old value.
                return "INSERT OR REPLACE INTO `cart_table` (`product_id`,`merchant_id`,`product_name`,`quantity`,`unavailable_quantity`,`price`,`mrp`,`unit`,`inventory`,`image_url`,`add_timestamp`,`updation_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem entity) {
                bindItem(statement, entity);
            }
        };
        this.ignoreAdapter = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            protected String createQuery() {
                // On a conflict, the stored row stays as it is and the new item is dropped.
                return "INSERT OR IGNORE INTO `cart_table` (`product_id`,`merchant_id`,`product_name`,`quantity`,`unavailable_quantity`,`price`,`mrp`,`unit`,`inventory`,`image_url`,`add_timestamp`,`updation_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem entity) {
                bindItem(statement, entity);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `cart_table` WHERE `product_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem entity) {
                statement.bindLong(1, entity.getProductId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint conflict abort this statement with an error.
                // The exception leaves before the caller's transaction is marked successful, so
                // that transaction rolls back.
                return "UPDATE OR ABORT `cart_table` SET `product_id` = ?,`merchant_id` = ?,`product_name` = ?,`quantity` = ?,`unavailable_quantity` = ?,`price` = ?,`mrp` = ?,`unit` = ?,`inventory` = ?,`image_url` = ?,`add_timestamp` = ?,`updation_timestamp` = ? WHERE `product_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem entity) {
                bindItem(statement, entity);
                // The 13th placeholder is the WHERE key. It equals the product_id bound at index
                // 1, so the row keeps its id.
                statement.bindLong(13, entity.getProductId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM cart_table";
            }
        };
        this.timestampStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE cart_table SET updation_timestamp = ? WHERE product_id = ?";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The numbered placeholders tie index 1 to product_id and index 2 to quantity,
                // whatever their order in the SQL.
                return "UPDATE cart_table SET quantity = ?2 WHERE product_id = ?1";
            }
        };
        this.productFieldsStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE cart_table SET mrp = ?, price = ?, quantity = ?, inventory = ?, product_name = ?, unit = ? WHERE product_id = ?";
            }
        };
    }

    /** Binds the 12 columns in table order, 1 to 12; SQL NULL for each null field. */
    static void bindItem(SupportSQLiteStatement statement, CartItem entity) {
        // product_id and unavailable_quantity come from primitives, so they are always bound as
        // numbers; every other field may be null. For example, an item with a null price and mrp
        // binds NULL at indexes 6 and 7.
        statement.bindLong(1, entity.getProductId());
        bindInteger(statement, 2, entity.getMerchantId());
        bindText(statement, 3, entity.getProductName());
        bindInteger(statement, 4, entity.getQuantity());
        statement.bindLong(5, entity.getUnavailableQuantity());
        bindReal(statement, 6, entity.getPrice());
        bindReal(statement, 7, entity.getMrp());
        bindText(statement, 8, entity.getUnit());
        bindInteger(statement, 9, entity.getInventory());
        bindText(statement, 10, entity.getImageUrl());
        bindText(statement, 11, entity.getAddTimestamp());
        bindText(statement, 12, entity.getUpdationTimestamp());
    }

    /**
     * The Integer is unboxed to long only after the null check, so a null value never throws here.
     */
    static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Follows the same null rule as bindInteger, for real columns.
     */
    static void bindReal(SupportSQLiteStatement statement, int index, Double value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindDouble(index, value);
        }
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final Object insertProducts(final CartItem[] item, Continuation<? super Unit> $completion) {
        // true routes the work to Room's transaction executor; the callable still begins and ends
        // its own transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    replaceAdapter.insert(item);
                    // Reached only if the insert returns. If it throws, finally ends the
                    // transaction without this mark, and every row of the batch rolls back. The
                    // same pattern guards each write below.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object insertProductIds(final List<CartItem> items, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // One row id per item, in list order; -1 where the productId is already stored.
                    final List<Long> _result = ignoreAdapter.insertAndReturnIdsList(items);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object upsertProducts(final CartItem[] products, Continuation<? super Unit> $completion) {
        // Uses the same REPLACE adapter as insertProducts, so the two methods write identically.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    replaceAdapter.insert(products);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object updateProduct(final CartItem item, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The count of updated rows is dropped, so a caller cannot tell whether any
                    // row matched.
                    updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object deleteProducts(final CartItem[] products, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Products whose id is not stored are skipped without error, and an empty
                    // array deletes nothing.
                    deletionAdapter.handleMultiple(products);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object clearCart(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after the transaction
                // ends, so the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
                    // The number of deleted rows is discarded.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final Flow<List<CartItem>> getAll() {
        // The query has no parameters, so it is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cart_table", 0);
        // The flow re-runs the callable on every change to cart_table; the callable releases the
        // query when it is collected.
        return CoroutinesRoom.createFlow(database, false, new String[]{"cart_table"},
                (Callable<List<CartItem>>) (Callable) new CartItemsQueryCallable(this, _statement));
    }

    @Override
    public final Object updateNote(final int productId, final String productNote, Continuation<? super Unit> $completion) {
        // cart_table has no note column: there is nothing to store.
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateTimestamp(final int productId, final String timestamp, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = timestampStatement.acquire();
                // A null timestamp writes NULL, and a productId with no row updates nothing.
                bindText(_stmt, 1, timestamp);
                _stmt.bindLong(2, productId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    timestampStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final Object updateQuantity(final int productId, final int quantity, Continuation<? super Unit> $completion) {
        // CartQuantityUpdateCallable does the binding and the write. The cast through a raw
        // Callable only adapts its declared type.
        return CoroutinesRoom.execute(database, true,
                (Callable<Unit>) (Callable) new CartQuantityUpdateCallable(this, productId, quantity), $completion);
    }

    /**
     * For example, updateProductFields(120.0, 99.0, 2, 5, 42, null, 10, "x", "Milk", "1 L") sets
     * row 42 to mrp 120.0, price 99.0, quantity 2, inventory 10, product_name Milk and unit 1 L.
     * The 5, the null and the "x" change nothing.
     */
    @Override
    public final Object updateProductFields(final double mrp, final double price, final int quantity,
            final int stock, final int productId, final Integer variantId, final Integer maxQuantity,
            final String note, final String name, final String unit, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Placeholders in SQL order: mrp, price, quantity, maxQuantity (inventory), name
                // (product_name), unit, then productId in the WHERE clause. stock, variantId and
                // note have no column in cart_table and are left unstored.
                final SupportSQLiteStatement _stmt = productFieldsStatement.acquire();
                _stmt.bindDouble(1, mrp);
                _stmt.bindDouble(2, price);
                _stmt.bindLong(3, quantity);
                // A null maxQuantity writes NULL to inventory rather than keeping the stored
                // value.
                bindInteger(_stmt, 4, maxQuantity);
                bindText(_stmt, 5, name);
                bindText(_stmt, 6, unit);
                _stmt.bindLong(7, productId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    productFieldsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final Object getProductCount(final int productId, Continuation<? super Integer> $completion) {
        // The query is acquired outside the callable and released in the callable's finally, after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT quantity FROM cart_table WHERE product_id = ?", 1);
        _statement.bindLong(1, productId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The return type is a non-null Int: no row, or a NULL quantity, gives 0.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // Only the first row is read.
                        return _cursor.getInt(0);
                    }
                    return 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs the same query as getProductCount but returns null where that one returns 0. For
     * example, an absent productId 7 gives 0 there and null here, so this is the call that tells
     * "not in the cart" apart from a stored zero.
     */
    @Override
    public final Object getProductQuantity(final int productId, Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT quantity FROM cart_table WHERE product_id = ?", 1);
        _statement.bindLong(1, productId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // No row, or a NULL quantity, gives null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        return _cursor.getInt(0);
                    }
                    return null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getCartItem(final int productId, Continuation<? super CartItem> $completion) {
        // Columns are found by name, so the column order of SELECT * does not matter. A column
        // missing from the result throws an IllegalArgumentException.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cart_table WHERE product_id = ?", 1);
        _statement.bindLong(1, productId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CartItem>() {
            @Override
            public CartItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // No stored row gives null.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final int _productId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _merchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
                    final int _productName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
                    final int _quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _unavailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailable_quantity");
                    final int _price = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _mrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
                    final int _unit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _inventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
                    final int _imageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _addTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_timestamp");
                    final int _updationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_timestamp");
                    // Nullable columns are tested with isNull first, so a NULL becomes a null
                    // field. product_id and unavailable_quantity are read directly as ints.
                    return new CartItem(
                            _cursor.getInt(_productId),
                            _cursor.isNull(_merchantId) ? null : _cursor.getInt(_merchantId),
                            _cursor.isNull(_productName) ? null : _cursor.getString(_productName),
                            _cursor.isNull(_quantity) ? null : _cursor.getInt(_quantity),
                            _cursor.getInt(_unavailableQuantity),
                            _cursor.isNull(_price) ? null : _cursor.getDouble(_price),
                            _cursor.isNull(_mrp) ? null : _cursor.getDouble(_mrp),
                            _cursor.isNull(_unit) ? null : _cursor.getString(_unit),
                            _cursor.isNull(_inventory) ? null : _cursor.getInt(_inventory),
                            _cursor.isNull(_imageUrl) ? null : _cursor.getString(_imageUrl),
                            _cursor.isNull(_addTimestamp) ? null : _cursor.getString(_addTimestamp),
                            _cursor.isNull(_updationTimestamp) ? null : _cursor.getString(_updationTimestamp));
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object updateProductsPriceAndQuantity(final CartItem[] products, Continuation<? super Unit> $completion) {
        // withTransaction runs the function as one transaction. DAO calls made inside it join that
        // transaction, and if it throws, every write it made rolls back.
        return RoomDatabaseKt.withTransaction(database, new CartArrayFunction(this, products), $completion);
    }

    @Override
    public final Object updateCartItems(final ArrayList<CartItem> products, final ArrayList<Integer> tempIds,
            Continuation<? super Unit> $completion) {
        // CartDao's own default body runs with this DAO as its receiver, so each call it makes on
        // this DAO shares the one transaction.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation<? super Unit>, Object>) __cont -> CartDao.DefaultImpls.updateCartItems(this, products, tempIds, __cont),
                $completion);
    }

    @Override
    public final Object decrementProductQuantity(final CartItem item, Continuation<? super CartOperation> $completion) {
        // The CartOperation that the function returns becomes this method's result once the
        // transaction commits.
        return RoomDatabaseKt.withTransaction(database, new CartDeleteFunction(this, item), $completion);
    }

    @Override
    public final Object incrementProductQuantity(final CartItem item, Continuation<? super CartOperation> $completion) {
        // Works like updateCartItems, returning the default body's CartOperation after the commit.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation<? super CartOperation>, Object>) __cont -> CartDao.DefaultImpls.incrementProductQuantity(this, item, __cont),
                $completion);
    }

    @Override
    public final Object modifyItemInCart(final CartItem item, Continuation<? super CartOperation> $completion) {
        // Works like decrementProductQuantity, with CartTransactionFunction doing the work.
        return RoomDatabaseKt.withTransaction(database, new CartTransactionFunction(this, item), $completion);
    }

    @Override
    public final Object replaceProducts(final List<CartItem> products, final List<CartItem> oldProducts,
            Continuation<? super Unit> $completion) {
        // CartBulkUpdateFunction takes ArrayLists; copies keep the caller's lists untouched.
        return RoomDatabaseKt.withTransaction(database,
                new CartBulkUpdateFunction(this, new ArrayList<>(products), new ArrayList<>(oldProducts)), $completion);
    }
}
