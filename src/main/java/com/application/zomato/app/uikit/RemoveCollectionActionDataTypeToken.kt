/*
 * Records RemoveCollectionActionData as a Type that Gson can deserialize JSON into.
 */
package com.application.zomato.app.uikit

import com.application.zomato.bookmarks.data.RemoveCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveCollectionActionDataTypeToken : TypeToken<RemoveCollectionActionData>()
