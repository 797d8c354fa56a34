/*
 * Exposes a read-only content provider with one readable URI, show_login_button. A query on that
 * URI returns a one-row cursor holding the login flag. Insert, update and delete change nothing,
 * and onCreate records a global timestamp.
 */
package com.application.zomato.contentProvider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.GlobalStateHandler

/**
 * Content Provider to expose app feature availability.
 */
class ZomatoDataContentProvider : ContentProvider() {

  /**
   * Compared with the exact string form of incoming URIs, so a trailing slash or query string does
   * not match.
   */
  private val showLoginButtonUri: String

  init {
    val uri =
      Uri.parse("content://com.application.zomato.ZomatoDataContentProvider")
    showLoginButtonUri = "$uri/show_login_button"
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
    return 0
  }

  override fun getType(uri: Uri): String? {
    return when (uri.toString()) {
      showLoginButtonUri -> "Boolean"
      else -> null
    }
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  override fun onCreate(): Boolean {
    GlobalStateHandler.lastUpdateTime = System.currentTimeMillis()
    return true
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor? {
    var cursor: MatrixCursor? = null
    when {
      uri.toString() == showLoginButtonUri -> {
        // Both the order login check and a non-empty stored phone number are needed, so logged in
        // without a phone number gives false.
        val isLoggedIn =
          OrderUtils.isLoggedIn() && !TextUtils.isEmpty(
            SharedPrefs.getString(
              "phone_number",
              null
            )
          )
        val columns: Array<String?> = arrayOf("show_login_button")
        cursor = MatrixCursor(columns)
        val newRow = cursor.newRow()
        // The flag is stored as the text true or false.
        newRow.add(isLoggedIn.toString())
      }
    }
    // Any other URI returns null rather than an empty cursor.
    return cursor
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String?>?
  ): Int {
    return 0
  }
}
