/*
 * Captures nullable BrandReferralConfig as a runtime type for Gson deserialization.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.BrandReferralConfig
import com.google.gson.reflect.TypeToken

class BrandReferralConfigTypeToken : TypeToken<BrandReferralConfig?>() {}
