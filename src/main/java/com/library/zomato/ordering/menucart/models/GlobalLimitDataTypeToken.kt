/*
 * Gson type token that keeps the full GlobalLimitData type for deserialization.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.reflect.TypeToken

class GlobalLimitDataTypeToken : TypeToken<GlobalLimitData>()
