/*
 * Gson type token that parses dropdown form field payloads into ZDropdownLayoutData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData

class DropdownTypeToken : TypeToken<ZDropdownLayoutData>()
