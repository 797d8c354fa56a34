/*
 * Captures the generic HashMap<Any, Any> type as a Gson TypeToken subclass.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<Any, Any>>()
