/*
 * MenuRefreshPageData is recorded here as a Type for Gson to use.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.MenuRefreshPageData

class MenuRefreshPageDataTypeToken : TypeToken<MenuRefreshPageData>()
