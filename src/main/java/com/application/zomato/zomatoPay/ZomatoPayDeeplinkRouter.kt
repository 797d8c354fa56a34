/*
 * Turns pay deeplinks into Intents for the cart, success and status screens, and supplies the
 * number formats used for amounts. buildIntentFromUri picks a route from the path segments and
 * reads its query parameters. The restaurant route passes through buildCartIntent, which uses a
 * stored preference to choose between the V2 and V3 cart screens. An unknown route or a missing
 * required parameter yields null instead of an Intent.
 */
package com.application.zomato.zomatoPay

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessActivity
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessStarter
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusActivity
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusInitModel
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3InitModel
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.isInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class ZomatoPayDeeplinkRouter {

    companion object IntentFactory {

        /**
         * Keeps at most two fraction digits and truncates with FLOOR, so 12.349 formats with the
         * fraction .34. Both formats are single shared instances, so a change one caller makes is
         * seen by every later caller.
         */
        val indianFormat =
            DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
                roundingMode = RoundingMode.FLOOR
            }

        val standardFormat =
            DecimalFormat("###,###,##0.##", DecimalFormatSymbols.getInstance()).apply {
                roundingMode = RoundingMode.FLOOR
            }

        /**
         * A null country gets a new default-locale DecimalFormat on each call. Country 0 gets
         * indianFormat, and any other id gets standardFormat.
         */
        fun getFormatter(countryId: Int?) =
            if (countryId == null)
                DecimalFormat()
            else if (countryId == 0)
                indianFormat
            else
                standardFormat

        fun buildIntentFromUri(context: Context, deeplink: Uri): Intent? {
            val param1 = getItemAt(0, deeplink.pathSegments) ?: ""
            val param2 = getItemAt(1, deeplink.pathSegments) ?: ""
            val restaurantId = deeplink.getQueryParameter("res_id")
            val queryParameter = deeplink.getQueryParameter("previous_search_id")
            val searchId = queryParameter ?: ""
            val source = deeplink.getQueryParameter("source")
            val serviceType = deeplink.getQueryParameter("service_type")

            // Only a res_id that isInteger accepts is parsed; anything else becomes null, which
            // makes the restaurant route return null.
            val restaurantId2 = if (isInteger(restaurantId))
                (restaurantId ?: "0").toInt()
            else
                null

            // A leading "pay" segment moves the route name to the second segment, so both
            // /pay/success and /success resolve to "success".
            return when (if (param1 == "pay") param2 else param1) {
                "restaurant" -> {
                    if (restaurantId2 == null) return null

                    buildCartIntent(context, restaurantId2, searchId, HashMap<String, String?>().apply {
                        // Source is put before putAll, so a same-named entry returned by
                        // parseQueryParams replaces this default.
                        put("source", if (source.isNullOrEmpty()) "" else source)
                        putAll(NetworkUtils.parseQueryParams(deeplink))
                    })
                }

                "success" -> {
                    // Without order_id the success screen cannot be opened, so the whole link
                    // yields null.
                    val id = deeplink.getQueryParameter("order_id") ?: return null
                    Intent(context, ZomatoPaySuccessActivity::class.java).apply {
                        putExtra("extra", ZomatoPaySuccessStarter(id, source))
                    }
                }

                "status" -> {
                    // The status route requires no parameter; it hands the parsed query string and
                    // service_type straight to the status screen.
                    Intent(context, ZPayDiningStatusActivity::class.java).apply {
                        putExtra("init_model", ZPayDiningStatusInitModel(
                            source,
                            NetworkUtils.parseQueryString(deeplink.query),
                            serviceType
                        ))
                    }
                }
                else -> null
            }
        }

        fun buildCartIntent(
            context: Context,
            restaurantId: Int,
            searchId: String,
            params: MutableMap<String, String?>
        ): Intent {
            // Any nonzero stored value selects the V3 cart, and the default 0 selects V2.
            val isUsingV3Flow = SharedPrefs.getInt("zomato_pay_latest_cart", 0) != 0

            return if (isUsingV3Flow) {
                val init = ZomatoPayV3InitModel(
                    hashMapOf<String, String?>().apply {
                        put("res_id", restaurantId.toString())
                        put("search_id", searchId)
                        // Params are added last, so on a duplicate key they override res_id and
                        // search_id.
                        putAll(params)
                    } as HashMap<String, String>
                )

                Intent(context, ZomatoPayV3CartActivity::class.java).apply {
                    putExtra("init_model", init)
                }
            } else {
                val data = ZomatoPayV2InitModel(HashMap<String, String?>().apply {
                    put("res_id", restaurantId.toString())
                    put("search_id", searchId)
                    putAll(params)
                } as HashMap<String, String>)
                Intent(context, ZomatoPayV2CartActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP makes an existing V2 cart on the back stack
                    // receive the Intent, and the activities above it are removed. The V3 branch
                    // sets no flags and stores its model under "init_model" instead of
                    // "init_data".
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("init_data", data)
                }
            }
        }

    }

}
