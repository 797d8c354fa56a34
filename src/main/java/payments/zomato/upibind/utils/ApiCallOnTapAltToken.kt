/*
 * Gson type token that keeps the ApiCallOnTap type available at runtime for parsing.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken

import payments.zomato.upibind.network.ApiCallOnTap

class ApiCallOnTapAltToken : TypeToken<ApiCallOnTap>()
