/*
 * Reads and writes review drafts in draft_table_v3 through Room, turning DraftEntity objects into
 * SQL rows and back. The init block builds one insertion adapter and two shared delete statements
 * that live as long as the DAO. Each write acquires a statement, binds its arguments, runs inside
 * a transaction and releases the statement in finally. Reads acquire a pooled RoomSQLiteQuery, map
 * cursor columns by name, then close the cursor and release the query in finally. List and map
 * fields pass through the Gson instance and parseIntStringMap of one shared IntStringMapParser, so
 * the write and read formats must stay in step.
 */
package com.application.zomato.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.utils.UiUtils
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.util.concurrent.Callable

/**
 * Every method except countRecords calls assertNotMainThread, so callers must run them off the
 * main thread or Room throws instead of blocking the UI.
 */
@Suppress("UNCHECKED_CAST")
class DraftDaoImpl(private val __db: RoomDatabase) : ZLocationQueryDAO {
  /**
   * Writes whole DraftEntity rows with INSERT OR REPLACE; created once in init and reused by every
   * insertRecord call.
   */
  private val __insertionAdapterOfDraftEntity: EntityInsertionAdapter<DraftEntity>

  /**
   * One parser instance supplies both the Gson used for the JSON columns and the int-to-string map
   * decoding for all reads and writes.
   */
  private val __converters: IntStringMapParser = IntStringMapParser()

  /**
   * Shared statement behind updateRecord; Room reuses its compiled form between calls unless
   * another caller already holds it.
   */
  private val __deleteStatement: DeleteDraftStatement

  /**
   * Shared statement behind deleteRecord, acquired and released around each call.
   */
  private val __deleteByAuthorStatement: DeleteDraftsByAuthorStatement
  init {
    this.__insertionAdapterOfDraftEntity = object : EntityInsertionAdapter<DraftEntity>(__db) {
      // The column order here fixes the bind indices below, so a new column needs a name, a
      // placeholder and a bind call at the matching index. OR REPLACE removes an existing row with
      // the same three key values before inserting the new one.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_table_v3` (`ID`,`REV_ID`,`TIMESTAMP`,`NAME`,`REVIEW_UUID`,`TEXT`,`RATING`,`LOCALITY`,`COLOR`,`RESTAURANT_CITY_ID`,`SELECTED_PHOTO`,`REVIEW_USER_TAGS`,`WITH_USER_TAGS`,`RES_THUMB_URL`,`AUTHOR_ID`,`REVIEW_TAGS`,`REVIEW_TYPES`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the 17 placeholders; nullable strings get bindNull so SQL NULL comes
      // back as Kotlin null on read.
      public override fun bind(statement: SupportSQLiteStatement, value: DraftEntity) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.revId.toLong())
        statement.bindLong(3, value.timestamp)
        if (value.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.name)
        }
        if (value.reviewUUID == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.reviewUUID)
        }
        if (value.text == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.text)
        }
        // A Float widens to a double exactly, so a rating of 4.5f is stored as 4.5 and getFloat
        // returns 4.5f on read.
        statement.bindDouble(7, value.rating.toDouble())
        if (value.locality == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.locality)
        }
        if (value.color == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.color)
        }
        statement.bindLong(10, value.restaurantCityId.toLong())
        // Gson turns a null list into the text null, and fromJson of that text yields null again,
        // so this adapter never writes SQL NULL into the JSON columns.
        val _tmp: String = __converters.gson.toJson(value.selectedPhoto)
        statement.bindString(11, _tmp)
        // Both tag maps are written with Gson but read back through parseIntStringMap, so that
        // parser must accept Gson's map output, where key 1 is written as the string "1".
        val _tmp_1: String = __converters.gson.toJson(value.reviewUserTags)
        statement.bindString(12, _tmp_1)
        val _tmp_2: String = __converters.gson.toJson(value.withUserTags)
        statement.bindString(13, _tmp_2)
        if (value.resThumbUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.resThumbUrl)
        }
        // authorId is one of the three key columns, bound together with ID at index 1 and
        // reviewTypes at index 17.
        statement.bindLong(15, value.authorId.toLong())
        val _tmp_3: String = __converters.gson.toJson(value.reviewTags)
        statement.bindString(16, _tmp_3)
        // Bound without a null check because reviewTypes is non-null in the entity and is part of
        // the primary key.
        statement.bindString(17, value.reviewTypes)
      }
    }
    // Only the statement objects are created here; Room compiles their SQL on the first acquire.
    this.__deleteStatement = DeleteDraftStatement(__db)
    this.__deleteByAuthorStatement = DeleteDraftsByAuthorStatement(__db)
  }

  /**
   * Writes or replaces one draft and returns SQLite's row id for it, which is not the ID column
   * because the key spans three columns.
   */
  public override fun insertRecord(entry: DraftEntity): Long {
    __db.assertNotMainThread()
    // The transaction makes the insert atomic; setTransactionSuccessful must run before
    // endTransaction or the insert is rolled back.
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfDraftEntity.insertAndReturnId(entry)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      // Runs on success and on exceptions alike, so a failed insert ends the transaction without
      // committing.
      __db.endTransaction()
    }
  }

  /**
   * Returns up to limit drafts from any author. With no ORDER BY, SQLite decides which rows come
   * back and in what order; a limit of 0 gives an empty list and a negative limit returns every
   * row.
   */
  public override fun findRecords(limit: Int): ArrayList<DraftEntity> {
    val _sql: String = "Select * from draft_table_v3 limit ?"
    // Pooled query with one argument slot; it must be released in finally so the pool gets it
    // back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotMainThread()
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
    try {
      // Columns are looked up by name once before the loop, so the order of SELECT * does not
      // matter, but each name must match a ColumnInfo name in DraftEntity.
      val _cursorIndexOfDraftId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfRevId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REV_ID")
      val _cursorIndexOfTimestamp: Int = UiUtils.getColumnIndexOrThrow(_cursor, "TIMESTAMP")
      val _cursorIndexOfName: Int = UiUtils.getColumnIndexOrThrow(_cursor, "NAME")
      val _cursorIndexOfReviewUUID: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_UUID")
      val _cursorIndexOfText: Int = UiUtils.getColumnIndexOrThrow(_cursor, "TEXT")
      val _cursorIndexOfRating: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RATING")
      val _cursorIndexOfLocality: Int = UiUtils.getColumnIndexOrThrow(_cursor, "LOCALITY")
      val _cursorIndexOfColor: Int = UiUtils.getColumnIndexOrThrow(_cursor, "COLOR")
      val _cursorIndexOfRestaurantCityId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RESTAURANT_CITY_ID")
      val _cursorIndexOfSelectedPhotos: Int = UiUtils.getColumnIndexOrThrow(_cursor, "SELECTED_PHOTO")
      val _cursorIndexOfReviewUserTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_USER_TAGS")
      val _cursorIndexOfWithUserTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "WITH_USER_TAGS")
      val _cursorIndexOfResThumbUrl: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RES_THUMB_URL")
      val _cursorIndexOfAuthorId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "AUTHOR_ID")
      val _cursorIndexOfReviewTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_TAGS")
      val _cursorIndexOfReviewTypes: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_TYPES")
      // Presized from the row count, which is at most limit.
      val _result: ArrayList<DraftEntity> = ArrayList<DraftEntity>(_cursor.count)
      // Each row becomes one DraftEntity; zero rows leave the list empty rather than returning
      // null.
      while(_cursor.moveToNext()) {
        val _item: DraftEntity
        val _tmpDraftId: Long
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId)
        val _tmpRevId: Int
        _tmpRevId = _cursor.getInt(_cursorIndexOfRevId)
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        // Nullable text columns are checked with isNull first, so SQL NULL maps to null
        // explicitly.
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpReviewUUID: String?
        if (_cursor.isNull(_cursorIndexOfReviewUUID)) {
          _tmpReviewUUID = null
        } else {
          _tmpReviewUUID = _cursor.getString(_cursorIndexOfReviewUUID)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        val _tmpLocality: String?
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality)
        }
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        val _tmpRestaurantCityId: Int
        _tmpRestaurantCityId = _cursor.getInt(_cursorIndexOfRestaurantCityId)
        val _tmpSelectedPhotos: String?
        if (_cursor.isNull(_cursorIndexOfSelectedPhotos)) {
          _tmpSelectedPhotos = null
        } else {
          _tmpSelectedPhotos = _cursor.getString(_cursorIndexOfSelectedPhotos)
        }
        // Gson returns null for null input, so a NULL column gives a null list; the anonymous
        // TypeToken keeps the SelectedPhoto element type for Gson.
        val _tmpSelectedPhotos_1: ArrayList<SelectedPhoto>? = __converters.gson.fromJson<ArrayList<SelectedPhoto>>(_tmpSelectedPhotos, object : TypeToken<ArrayList<SelectedPhoto>>() {
        }.type)
        val _tmpReviewUserTags: String?
        if (_cursor.isNull(_cursorIndexOfReviewUserTags)) {
          _tmpReviewUserTags = null
        } else {
          _tmpReviewUserTags = _cursor.getString(_cursorIndexOfReviewUserTags)
        }
        // The tag maps use parseIntStringMap instead of Gson; whatever it returns for null text is
        // what the entity receives.
        val _tmpReviewUserTags_1: Map<Int, String>? = __converters.parseIntStringMap(_tmpReviewUserTags)
        val _tmpWithUserTags: String?
        if (_cursor.isNull(_cursorIndexOfWithUserTags)) {
          _tmpWithUserTags = null
        } else {
          _tmpWithUserTags = _cursor.getString(_cursorIndexOfWithUserTags)
        }
        val _tmpWithUserTags_1: Map<Int, String>? = __converters.parseIntStringMap(_tmpWithUserTags)
        val _tmpResThumbUrl: String?
        if (_cursor.isNull(_cursorIndexOfResThumbUrl)) {
          _tmpResThumbUrl = null
        } else {
          _tmpResThumbUrl = _cursor.getString(_cursorIndexOfResThumbUrl)
        }
        val _tmpAuthorId: Int
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId)
        val _tmpReviewTags: String?
        if (_cursor.isNull(_cursorIndexOfReviewTags)) {
          _tmpReviewTags = null
        } else {
          _tmpReviewTags = _cursor.getString(_cursorIndexOfReviewTags)
        }
        // The nested type must be spelled out in full in the TypeToken, or Gson cannot rebuild the
        // inner ReviewTagItemData lists.
        val _tmpReviewTags_1: HashMap<String, ArrayList<ReviewTagItemData>>? = __converters.gson.fromJson<HashMap<String, ArrayList<ReviewTagItemData>>>(_tmpReviewTags, object :
            TypeToken<HashMap<String, ArrayList<ReviewTagItemData>>>() {
        }.type)
        val _tmpReviewTypes: String
        // Read without a null check because the column is part of the key and the field is
        // non-null.
        _tmpReviewTypes = _cursor.getString(_cursorIndexOfReviewTypes)
        // Arguments are positional and follow the constructor order, which matches the column
        // order of the insert.
        _item = DraftEntity(_tmpDraftId,_tmpRevId,_tmpTimestamp,_tmpName,_tmpReviewUUID,_tmpText,_tmpRating,_tmpLocality,_tmpColor,_tmpRestaurantCityId,_tmpSelectedPhotos_1,_tmpReviewUserTags_1,_tmpWithUserTags_1,_tmpResThumbUrl,_tmpAuthorId,_tmpReviewTags_1,_tmpReviewTypes)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the query released even if decoding throws, for example on
      // malformed JSON.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Loads the single draft keyed by ID, author and review types, or null when none matches. A null
   * reviewTypes is bound as SQL NULL, and REVIEW_TYPES = NULL is never true, so that call always
   * returns null.
   */
  public override fun findRecord(id: Int, authorId: Int, reviewTypes: String?): DraftEntity? {
    val _sql: String = "SELECT * FROM draft_table_v3 WHERE ID = ? AND AUTHOR_ID = ? AND REVIEW_TYPES = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Arguments are bound in placeholder order: ID, then AUTHOR_ID, then REVIEW_TYPES.
    _statement.bindLong(_argIndex, id.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, authorId.toLong())
    _argIndex = 3
    if (reviewTypes == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, reviewTypes)
    }
    __db.assertNotMainThread()
    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
    try {
      // Uses the same name-based lookup and decoding as findRecords, so the two readers must be
      // changed together.
      val _cursorIndexOfDraftId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfRevId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REV_ID")
      val _cursorIndexOfTimestamp: Int = UiUtils.getColumnIndexOrThrow(_cursor, "TIMESTAMP")
      val _cursorIndexOfName: Int = UiUtils.getColumnIndexOrThrow(_cursor, "NAME")
      val _cursorIndexOfReviewUUID: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_UUID")
      val _cursorIndexOfText: Int = UiUtils.getColumnIndexOrThrow(_cursor, "TEXT")
      val _cursorIndexOfRating: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RATING")
      val _cursorIndexOfLocality: Int = UiUtils.getColumnIndexOrThrow(_cursor, "LOCALITY")
      val _cursorIndexOfColor: Int = UiUtils.getColumnIndexOrThrow(_cursor, "COLOR")
      val _cursorIndexOfRestaurantCityId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RESTAURANT_CITY_ID")
      val _cursorIndexOfSelectedPhotos: Int = UiUtils.getColumnIndexOrThrow(_cursor, "SELECTED_PHOTO")
      val _cursorIndexOfReviewUserTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_USER_TAGS")
      val _cursorIndexOfWithUserTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "WITH_USER_TAGS")
      val _cursorIndexOfResThumbUrl: Int = UiUtils.getColumnIndexOrThrow(_cursor, "RES_THUMB_URL")
      val _cursorIndexOfAuthorId: Int = UiUtils.getColumnIndexOrThrow(_cursor, "AUTHOR_ID")
      val _cursorIndexOfReviewTags: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_TAGS")
      val _cursorIndexOfReviewTypes: Int = UiUtils.getColumnIndexOrThrow(_cursor, "REVIEW_TYPES")
      val _result: DraftEntity?
      if(_cursor.moveToFirst()) {
        val _tmpDraftId: Long
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId)
        val _tmpRevId: Int
        _tmpRevId = _cursor.getInt(_cursorIndexOfRevId)
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpReviewUUID: String?
        if (_cursor.isNull(_cursorIndexOfReviewUUID)) {
          _tmpReviewUUID = null
        } else {
          _tmpReviewUUID = _cursor.getString(_cursorIndexOfReviewUUID)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        val _tmpLocality: String?
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality)
        }
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        val _tmpRestaurantCityId: Int
        _tmpRestaurantCityId = _cursor.getInt(_cursorIndexOfRestaurantCityId)
        val _tmpSelectedPhotos: String?
        if (_cursor.isNull(_cursorIndexOfSelectedPhotos)) {
          _tmpSelectedPhotos = null
        } else {
          _tmpSelectedPhotos = _cursor.getString(_cursorIndexOfSelectedPhotos)
        }
        val _tmpSelectedPhotos_1: ArrayList<SelectedPhoto>? = __converters.gson.fromJson<ArrayList<SelectedPhoto>>(_tmpSelectedPhotos, object : TypeToken<ArrayList<SelectedPhoto>>() {
        }.type)
        val _tmpReviewUserTags: String?
        if (_cursor.isNull(_cursorIndexOfReviewUserTags)) {
          _tmpReviewUserTags = null
        } else {
          _tmpReviewUserTags = _cursor.getString(_cursorIndexOfReviewUserTags)
        }
        val _tmpReviewUserTags_1: Map<Int, String>? = __converters.parseIntStringMap(_tmpReviewUserTags)
        val _tmpWithUserTags: String?
        if (_cursor.isNull(_cursorIndexOfWithUserTags)) {
          _tmpWithUserTags = null
        } else {
          _tmpWithUserTags = _cursor.getString(_cursorIndexOfWithUserTags)
        }
        val _tmpWithUserTags_1: Map<Int, String>? = __converters.parseIntStringMap(_tmpWithUserTags)
        val _tmpResThumbUrl: String?
        if (_cursor.isNull(_cursorIndexOfResThumbUrl)) {
          _tmpResThumbUrl = null
        } else {
          _tmpResThumbUrl = _cursor.getString(_cursorIndexOfResThumbUrl)
        }
        val _tmpAuthorId: Int
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId)
        val _tmpReviewTags: String?
        if (_cursor.isNull(_cursorIndexOfReviewTags)) {
          _tmpReviewTags = null
        } else {
          _tmpReviewTags = _cursor.getString(_cursorIndexOfReviewTags)
        }
        val _tmpReviewTags_1: HashMap<String, ArrayList<ReviewTagItemData>>? = __converters.gson.fromJson<HashMap<String, ArrayList<ReviewTagItemData>>>(_tmpReviewTags, object :
            TypeToken<HashMap<String, ArrayList<ReviewTagItemData>>>() {
        }.type)
        val _tmpReviewTypes: String
        _tmpReviewTypes = _cursor.getString(_cursorIndexOfReviewTypes)
        _result = DraftEntity(_tmpDraftId,_tmpRevId,_tmpTimestamp,_tmpName,_tmpReviewUUID,_tmpText,_tmpRating,_tmpLocality,_tmpColor,_tmpRestaurantCityId,_tmpSelectedPhotos_1,_tmpReviewUserTags_1,_tmpWithUserTags_1,_tmpResThumbUrl,_tmpAuthorId,_tmpReviewTags_1,_tmpReviewTypes)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the shared DELETE on the row keyed by draftId, authorId and reviewTypes and returns how
   * many rows were removed. That is 1 when the draft existed and 0 otherwise, including whenever
   * reviewTypes is null.
   */
  public override fun updateRecord(
    draftId: Int,
    authorId: Int,
    reviewTypes: String?,
  ): Int {
    __db.assertNotMainThread()
    // If another caller holds the shared statement, Room hands out a new one instead of waiting.
    val _stmt: SupportSQLiteStatement = __deleteStatement.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, draftId.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, authorId.toLong())
    _argIndex = 3
    if (reviewTypes == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, reviewTypes)
    }
    // Only the execute runs inside the transaction; the binding above happens before it begins.
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      // Release comes after endTransaction in finally, so the statement returns for reuse even
      // when the delete throws.
      __deleteStatement.release(_stmt)
    }
  }

  /**
   * Removes every draft whose AUTHOR_ID equals userId, across all review types, and returns the
   * number of rows deleted, 0 when there were none.
   */
  public override fun deleteRecord(userId: Int): Int {
    __db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = __deleteByAuthorStatement.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, userId.toLong())
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __deleteByAuthorStatement.release(_stmt)
    }
  }

  /**
   * Counts one author's drafts from a coroutine; CoroutinesRoom.execute moves the query off the
   * calling thread, so this method has no assertNotMainThread.
   */
  public override suspend fun countRecords(authorId: Int): Int? {
    val _sql: String = "SELECT COUNT(*) FROM draft_table_v3 WHERE AUTHOR_ID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, authorId.toLong())
    // Lets Room abort the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false runs the query without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released inside the callable, only after the cursor has been read.
          _statement.release()
        }
      }
    })
  }
}
