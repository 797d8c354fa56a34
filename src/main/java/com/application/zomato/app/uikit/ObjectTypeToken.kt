/*
 * With Any? as the Type, Gson produces maps, lists, strings, numbers or booleans.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
