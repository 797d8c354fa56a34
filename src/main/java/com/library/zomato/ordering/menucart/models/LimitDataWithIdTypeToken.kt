/*
 * Gson type token that keeps the full LimitDataWithId type for deserialization.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.reflect.TypeToken

class LimitDataWithIdTypeToken : TypeToken<LimitDataWithId>()
