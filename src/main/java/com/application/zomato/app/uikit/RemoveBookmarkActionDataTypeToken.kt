/*
 * RemoveBookmarkActionData is kept in this subclass's generic superclass for Gson's use.
 */
package com.application.zomato.app.uikit

import com.application.zomato.bookmarks.data.RemoveBookmarkActionData
import com.google.gson.reflect.TypeToken

class RemoveBookmarkActionDataTypeToken : TypeToken<RemoveBookmarkActionData>()
