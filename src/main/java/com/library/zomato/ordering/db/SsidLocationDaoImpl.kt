/*
 * Reads and writes rows of SSIDLocationTable through Room, with the ssid in one column and the
 * location data stored as Gson JSON text in the ZomatoLocation column. Each write wraps its work
 * in an explicit transaction inside CoroutinesRoom.execute. Each read acquires a pooled
 * RoomSQLiteQuery, walks a cursor and rebuilds entities by parsing the JSON back into
 * LocationData. The cursor is closed and the query released in finally, even when reading fails.
 * Inserts replace any row that conflicts on a unique key, and deletes match rows by ssid.
 */
package com.library.zomato.ordering.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.library.zomato.ordering.db.SSIDLocationEntity.LocationData
import com.library.zomato.ordering.utils.UiUtils
import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.Callable

/**
 * All adapters and queries are bound to this database, so it must be the Room database that holds
 * SSIDLocationTable.
 */
class SsidLocationDaoImpl(val database: RoomDatabase) : SSIDLocationDao {
    /**
     * The same converter serializes locations on insert and parses them on read, so both
     * directions use one Gson setup.
     */
    val locationJsonConverter = LocationJsonConverter()
    val insertionAdapter: EntityInsertionAdapter<SSIDLocationEntity>
    val deletionAdapter: SsidLocationDeleter

    init {
        // Bind positions follow the column order in createQuery: position 1 is ssid and position 2
        // is the ZomatoLocation JSON.
        this.insertionAdapter = object : EntityInsertionAdapter<SSIDLocationEntity>(database) {
            public override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `SSIDLocationTable` (`ssid`,`ZomatoLocation`) VALUES (?,?)"
            }

            public override fun bind(statement: SupportSQLiteStatement, entity: SSIDLocationEntity) {
                if (entity.ssid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.ssid!!)
                }
                val locationConverter = locationJsonConverter
                val location = entity.location

                // Gson turns a null location into the text "null", which later parses back to a
                // null location, so a null location survives a round trip.
                val json: String = locationConverter.gson.toJson(location)
                statement.bindString(2, json)
            }
        }
        this.deletionAdapter = SsidLocationDeleter(database)
    }

    override suspend fun insertAll(entities: List<SSIDLocationEntity>) {
        // If any insert throws, endTransaction runs without setTransactionSuccessful and the whole
        // batch is rolled back, so the list is stored all or nothing.
        CoroutinesRoom.execute(database, true, Callable<Unit>({
            val db = database
            db.beginTransaction()
            try {
                this.insertionAdapter.insert(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }))
    }

    override suspend fun deleteAll(entities: List<SSIDLocationEntity>) {
        CoroutinesRoom.execute(database, true, Callable<Unit>({
            val db = database
            db.beginTransaction()
            try {
                // handleMultiple runs the DELETE once per entity; an entity whose ssid matches no
                // row simply deletes nothing.
                this.deletionAdapter.handleMultiple(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }))
    }

    /**
     * The return value is always null; callers only wait for the write to finish.
     */
    override suspend fun insert(entity: SSIDLocationEntity): Void? {
        CoroutinesRoom.execute(database, true, Callable<Unit>({
            val db = database
            db.beginTransaction()
            try {
                this.insertionAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }))
        return null
    }

    override suspend fun getAll(): List<SSIDLocationEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SSIDLocationTable", 0)
        // The cancellation signal lets a cancelled coroutine abort the running query.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, Callable {
            val cursor = androidx.room.util.query(database, query, false, null)
            try {
                val ssidIndex = UiUtils.getColumnIndexOrThrow(cursor, "ssid")
                val locationIndex = UiUtils.getColumnIndexOrThrow(cursor, "ZomatoLocation")
                // The capacity is preset to the row count, since each row adds exactly one entity.
                val list = ArrayList<SSIDLocationEntity>(cursor.getCount())

                while (cursor.moveToNext()) {
                    val isSsidNull = cursor.isNull(ssidIndex)
                    var locationJson: String? = null
                    var ssid: String? = null
                    if (isSsidNull) {
                        ssid = null
                    } else {
                        ssid = cursor.getString(ssidIndex)
                    }

                    // A NULL column leaves locationJson null, which Gson parses to a null location
                    // rather than throwing.
                    if (!cursor.isNull(locationIndex)){
                        locationJson = cursor.getString(locationIndex)
                    }

                    val locationConverter = locationJsonConverter

                    var location: LocationData? = null
                    // Malformed JSON is logged, and the row is still returned with a null
                    // location, so one bad row does not fail the whole read.
                    try {
                        location = locationConverter.gson.fromJson<LocationData>(locationJson, LocationData::class.java)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    list.add(SSIDLocationEntity(ssid!!, location))
                }

                list
            } finally {
                cursor.close()
                // Releasing returns the query object to Room's pool, so it must come after the
                // cursor is finished with and happen only once.
                query.release()
            }
        }
        )
    }


    override suspend fun findBySsid(ssid: String): SSIDLocationEntity? {
        // The 1 is the number of bind arguments and matches the single placeholder.
        val query = RoomSQLiteQuery.acquire("Select * From SSIDLocationTable WHERE ssid = ?", 1)
        if (ssid == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, ssid)
        }

        val cancellationSignal = CancellationSignal()

        return CoroutinesRoom.execute(database, false, cancellationSignal, Callable  {
            val cursor = androidx.room.util.query(database, query, false, null)
            try {
                val ssidIndex: Int = UiUtils.getColumnIndexOrThrow(cursor, "ssid")
                val locationIndex: Int = UiUtils.getColumnIndexOrThrow(cursor, "ZomatoLocation")
                var entity: SSIDLocationEntity? = null
                // Only the first matching row is read; with no match, entity stays null and null
                // is returned.
                if (cursor.moveToFirst()) {
                    var ssidValue: String?
                    if (cursor.isNull(ssidIndex)) {
                        ssidValue = null
                    } else {
                        ssidValue = cursor.getString(ssidIndex)
                    }

                    var locationJson: String? = null
                    if (!cursor.isNull(locationIndex)) {
                        locationJson = cursor.getString(locationIndex)
                    }

                    val locationConverter = locationJsonConverter
                    var location: LocationData? = null
                    try {
                        // This parses the same way as getAll: a NULL column or the text "null"
                        // gives a null location, and bad JSON is logged instead of thrown.
                        location = locationConverter.gson.fromJson<LocationData>(locationJson, LocationData::class.java)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    entity = SSIDLocationEntity(ssidValue!!, location)

                }

                entity
            } finally {
                cursor.close()
                query.release()
            }
        }
        )
    }

    /**
     * Deletes rows by key only, so the location data of the passed entities is ignored.
     */
    class SsidLocationDeleter(database: RoomDatabase) :
        EntityDeletionOrUpdateAdapter<SSIDLocationEntity>(database){
        public override fun createQuery(): String {
            return "DELETE FROM `SSIDLocationTable` WHERE `ssid` = ?"
        }

        /**
         * Position 1 fills the single placeholder in WHERE `ssid` = ?.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: SSIDLocationEntity) {
            if (entity.ssid == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.ssid)
            }
        }

    }
}
