/*
 * Subclassing TypeToken keeps OpenSearchClickActionData in the superclass for Gson to read.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData

class OpenSearchClickActionDataTypeToken : TypeToken<OpenSearchClickActionData>()
