/*
 * Holds app-wide helpers on the companion: an event and config key, region parsing, a two-level
 * lookup table builder for canonical prefix codes, and a router that stores server page configs.
 * The table builder first groups symbols by code length and then fills a root table, followed by
 * second-level tables for longer codes. The key it advances across both phases is shared, so the
 * root phase must finish before the second-level phase starts. Page configs go to SharedPrefs or
 * to PopupImpressionTracker, and other code reads them from there later.
 */
package com.library.zomato.ordering.feed.model.action

import com.amazon.identity.auth.device.api.authorization.Region
import com.application.zomato.R
import com.application.zomato.appconfig.BrandReferralConfig
import com.application.zomato.appconfig.CartConfig
import com.application.zomato.appconfig.HistoryPageConfig
import com.application.zomato.appconfig.MenuInterstitialConfig
import com.application.zomato.appconfig.SettingsPageConfig
import com.application.zomato.login.PageConfigItem
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.pref.ConfigSource
import com.library.zomato.ordering.menucart.interstitial.PopupImpressionTracker
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.events.EventKey
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter

class ActionConfigUtils : EventKey, ConfigSource {

    /**
     * Uses the canonical class name as the key, so every instance reports the same key.
     */
    override fun getKey() = ActionConfigUtils::class.java.canonicalName

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = ActionConfigUtils::class.java.canonicalName


        /**
         * instance and sharedInstance are two distinct objects, both created when the companion is
         * initialised.
         */
        @JvmField
        val instance = ActionConfigUtils()

        /**
         * Code that reads attributes with this array gets their values back in the same order as
         * the entries.
         */
        @JvmField
        val styleableAttrs =
            intArrayOf(R.attr.implementationMode, R.attr.scaleType)

        @JvmField
        val sharedInstance = ActionConfigUtils()

        @JvmStatic
        fun parseRegion(regionString: String?): Region {
            // A null or empty string fails here with IllegalArgumentException before any matching
            // is tried.
            require(!(regionString == null || regionString.length == 0)) { "regionString cannot be null or empty" }
            // Matching is exact and case-sensitive, so "eu" or " EU" fall through to the throw.
            return if ("AUTO" == regionString) Region.AUTO else if ("NA" == regionString) Region.NA else if ("EU" == regionString) Region.EU else if ("FE" == regionString) Region.FE else throw IllegalArgumentException(
                "Undefined region for string: $regionString"
            )
        }

        @JvmStatic
        fun buildHuffmanTable(
            rootOffset: Int,
            rootBits: Int,
            codeLengthsSize: Int,
            rootTable: IntArray,
            codeLengths: IntArray
        ) {
            // Every code length must lie in 0..15, because count and offset have 16 slots and a
            // larger length would index past them.
            val sorted = IntArray(codeLengthsSize)
            val count = IntArray(16)
            val offset = IntArray(16)
            var symbol = 0
            for (sym in 0 until codeLengthsSize) {
                count[codeLengths[sym]]++
            }
            offset[1] = 0
            // offset[len] becomes the number of symbols with shorter nonzero codes. For example,
            // counts 1 at length 1 and 2 at length 2 give offset[1]=0, offset[2]=1, offset[3]=3.
            for (len in 1 until 15) {
                offset[len + 1] = offset[len] + count[len]
            }
            // sort symbols by code length
            for (sym in 0 until codeLengthsSize) {
                val len = codeLengths[sym]
                if (len != 0) {
                    // Post-incrementing leaves offset[15] equal to the total count of symbols with
                    // a nonzero length, which the single-symbol check below relies on.
                    sorted[offset[len]++] = sym
                }
            }
            // tableSize starts as the root table size, and the second-level phase later reuses it
            // as the size of the current subtable.
            var tableSize = 1 shl rootBits
            // a single used symbol fills the whole root table
            if (offset[15] == 1) {
                for (key in 0 until tableSize) {
                    rootTable[rootOffset + key] = sorted[0]
                }
                return
            }
            var key = 0
            var step = 2
            var len = 1
            // codes short enough for the root table
            while (len <= rootBits) {
                while (count[len] > 0) {
                    val base = rootOffset + key
                    // Each entry packs the code length into the high 16 bits and the symbol into
                    // the low 16 bits.
                    val entry = (len shl 16) or sorted[symbol]
                    var end = tableSize
                    do {
                        // Writes the entry into every step-th slot from key, where step is 2^len.
                        // With rootBits=2 (four slots), a length-1 code at key 0 fills slots 2 and
                        // 0, and the next length-1 code at key 1 fills slots 3 and 1.
                        end -= step
                        rootTable[base + end] = entry
                    } while (end > 0)
                    // advance the bit-reversed key
                    var bit = 1 shl (len - 1)
                    while ((key and bit) != 0) {
                        bit = bit shr 1
                    }
                    // Adds one to the key in bit-reversed order: set bits below the first clear
                    // bit at or under the top bit are dropped, and that clear bit is set. For
                    // len=2, key 1 becomes 3.
                    key = (key and (bit - 1)) + bit
                    count[len]--
                    symbol++
                }
                len++
                step = step shl 1
            }
            // longer codes go into second-level tables
            val mask = tableSize - 1
            // low holds the root slot of the current subtable, so -1 forces a new subtable on the
            // first long code.
            var low = -1
            var currentOffset = rootOffset
            var replicateStep = 2
            len = rootBits + 1
            while (len <= 15) {
                while (count[len] > 0) {
                    val lowBits = key and mask
                    if (lowBits != low) {
                        // A new subtable starts right after the previous table, whose size
                        // tableSize still holds.
                        currentOffset += tableSize
                        var left = 1 shl (len - rootBits)
                        var subLen = len
                        while (subLen < 15) {
                            // Grows the subtable until the codes of each length from len upward
                            // fill the free slots, doubling the slots per extra bit. One
                            // length-(rootBits+1) code plus two of length rootBits+2 give
                            // subBits=2.
                            val remaining = left - count[subLen]
                            if (remaining <= 0) {
                                break
                            }
                            subLen++
                            left = remaining shl 1
                        }
                        val subBits = subLen - rootBits
                        tableSize = 1 shl subBits
                        // The root slot records the total bit count and the subtable's offset
                        // relative to this slot.
                        rootTable[rootOffset + lowBits] =
                            ((subBits + rootBits) shl 16) or (currentOffset - rootOffset - lowBits)
                    }
                    // The bits above the root bits choose the position inside the current
                    // subtable.
                    val base = currentOffset + (key shr rootBits)
                    val entry = ((len - rootBits) shl 16) or sorted[symbol]
                    var end = tableSize
                    do {
                        end -= replicateStep
                        rootTable[base + end] = entry
                    } while (end > 0)
                    var bit = 1 shl (len - 1)
                    while ((key and bit) != 0) {
                        bit = bit shr 1
                    }
                    key = ((bit - 1) and key) + bit
                    count[len]--
                    low = lowBits
                    symbol++
                }
                len++
                replicateStep = replicateStep shl 1
            }
        }

        @JvmStatic
        fun processPageConfigs(pageConfigs: ArrayList<PageConfigItem>?) {
            // A null list does nothing. Items whose type is null or not listed below, or whose
            // data is not the expected class, are skipped silently.
            pageConfigs?.forEach { item ->
                    item.type?.let {
                    when (it)
                    {
                        "o2_history" -> {
                            val historyConfig = item.pageConfigItemData as? HistoryPageConfig
                            historyConfig?.let {
                                // A missing version is stored as "v1", so readers always find a
                                // value once this config arrives.
                                val v = historyConfig.pageVersion ?: "v1"
                                SharedPrefs.putString("o2_history_page_type",v)
                            }
                        }

                        "o2_cart" -> {
                            val cartConfig = item.pageConfigItemData as? CartConfig

                            cartConfig?.let {
                                val cartConfigMode = cartConfig.cartMode ?: CartConfigMode.bottom_sheet.name
                                SharedPrefs.putString("cart_config_mode",cartConfigMode)
                            }
                        }


                        "menu_interstitial" -> {
                            val menuInterstitialData = item.pageConfigItemData as? MenuInterstitialConfig
                            menuInterstitialData?.let{
                                // A null count keeps the tracker's current limit rather than
                                // clearing it.
                                PopupImpressionTracker.maxImpressionCount =
                                    it.maxImpressionCountPerSession ?: PopupImpressionTracker.maxImpressionCount
                            }
                        }

                        "reward_game" -> {
                            val json = item.pageConfigItemData as? BrandReferralConfig

                            json?.let {
                                try {
                                    SharedPrefs.putString("pref_brand_referral_config", ZomatoNetworkHelper.toJson(it))
                                } catch (e: Throwable) {
                                    // When serialization fails, the stored value is removed so
                                    // that no earlier config outlives the failure.
                                    CrashReporter.logException(e)
                                    SharedPrefs.remove("pref_brand_referral_config")
                                }
                            }
                        }


                        "settings" -> {
                            val settingsPageConfig =  item.pageConfigItemData as? SettingsPageConfig
                            settingsPageConfig?.let { settingsConfig ->
                                SharedPrefs.putBoolean(
                                    "should_show_cx_permission_section",
                                    settingsConfig.shouldShowCxPermissionsSection ?: true
                                )
                            }

                        }
                    }


                }
            }
        }
    }
}
