/*
 * Gson type token that parses phone_number form field payloads into PhoneNumberData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.PhoneNumberData

class PhoneNumberTypeToken : TypeToken<PhoneNumberData>()
