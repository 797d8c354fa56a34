/*
 * Collects the ordering flow's shared helpers: parsing JSON text into maps and query strings,
 * deep-copying objects, building the promo rail shown on a menu, formatting prices, and reading,
 * saving and clearing saved carts. Promo data flows from getPromosRvData through createPromoData
 * into createPromoLayoutConfig, and findPromoSnippetType picks the snippet type string that
 * selects the promo class. The cart helpers share the SavedCartWrapper database, the
 * "cart_items_count" preference, OrderingUtils.initHandler and the aero bar. Removals change
 * preferences at once, clear the database on an IO coroutine, and then refresh the aero bar on the
 * main thread. The ZUtilKT object publishes the same helpers as static methods under further
 * names, and the JvmName annotation fixes the Java class name of the top-level functions as
 * ZUtilKTKt.
 */
@file:JvmName("ZUtilKTKt")

package com.library.zomato.ordering.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.DeferredUiAction
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.dpToPxXdpi
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.shouldAutoScroll
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.instagramShare.InstaShareObjectData
import com.zomato.ui.lib.organisms.snippets.instagramShare.InstaShareView
import com.zomato.ui.lib.organisms.snippets.promo.type4.PromoRailType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException

/**
 * One Handler bound to the main looper, created when this file's class is first loaded;
 * ZUtilKT.handler hands out this same instance rather than a new one per call.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Parses with the shared Gson into a map keyed by String. Null input, or any exception raised
 * while parsing or casting, gives a fresh empty LinkedHashMap, so callers never receive null.
 */
fun jsonToHashMap(json: String?): HashMap<*, *> {
    if (json != null) {
        try {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, Any> type at
            // runtime so Gson can build the map with String keys.
            return ZomatoNetworkHelper.getGson().fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
        } catch (e: Exception) {
            // Failures are only logged here; the caller still receives the empty map returned
            // below.
            CrashReporter.logException(e)
        }
    }

    // LinkedHashMap extends HashMap, so this empty, mutable map fits the declared return type.
    return LinkedHashMap<Any, Any>()
}

/** A JSON post body as a map that can be added to; an empty map when it is null or not JSON. */
fun String?.toPostBodyMap(): HashMap<String, Any> {
    // The unchecked cast rests on jsonToHashMap producing String keys; copying into a new HashMap
    // gives the caller its own map to add entries to.
    @Suppress("UNCHECKED_CAST")
    return HashMap(jsonToHashMap(this) as Map<String, Any>)
}

/**
 * Turns each top-level JSON entry into "key=value&", appending each value by its string form with
 * no encoding. For {"a":"1","b":"x"} with withAmpersand true, the result is "&a=1&b=x&" (pair
 * order follows the map's iteration); null keys or values are skipped, and every pair ends with
 * "&".
 */
fun buildQueryString(json: String?, withAmpersand: Boolean): StringBuilder {
    val sb: StringBuilder = StringBuilder()

    // A leading "&" lets the result be appended directly after an existing query string.
    if (withAmpersand)
        sb.append("&")

    // Invalid or null JSON yields an empty map, so the builder then holds only the optional
    // leading "&".
    for (entry in jsonToHashMap(json).entries) {
        if (entry.key != null && entry.value != null) {
            sb.append(entry.key).append("=").append(entry.value).append("&")
        }
    }

    return sb
}

/**
 * Walks every item and, for each V2RestaurantCardDataType4, updates the visibility of its trailing
 * blocks for the selected tab; returns the index of the last such card, or null when the list has
 * none.
 */
fun findSelectedTabIndex(selectedTabId: String, data: ArrayList<*>): Int? {
    var selectedTabIndex: Int? = null
    for ((index, item) in data.withIndex()) {
        // Each element must be a UniversalRvData or null, otherwise this cast throws
        // ClassCastException.
        val dataItem = item as UniversalRvData?

        (dataItem as? V2RestaurantCardDataType4)?.let { it ->
            it.trailingBlocks?.forEach {
                // A block is visible when it has no tabId or its tabId contains selectedTabId as a
                // substring; for example, tabId "a,b" with "b" selected stays visible, while "c"
                // is hidden.
                it.isVisible = it.tabId.isNullOrEmpty() || it.tabId?.contains(selectedTabId) == true
            }
            // Overwritten on every matching card, so with cards at indexes 2 and 5 the result is
            // 5.
            selectedTabIndex = index
        }
    }
    return selectedTabIndex
}

/**
 * Copies data by writing it with Java serialization and reading it back as a new object graph. If
 * any step throws an Exception, it logs and instead round-trips through Gson into classOfT. An
 * OutOfMemoryError gives null, and null data reads back as null.
 */
fun deepCopy(classOfT: Class<*>, data: Serializable?): Any? {
    var theObject: Any? = null
    try {
        val b = ByteArrayOutputStream()
        val out = ObjectOutputStream(b)
        out.writeObject(data)
        out.flush()
        // Closing the object stream flushes its buffered bytes, so toByteArray below sees the
        // whole serialized form.
        out.close()
        b.flush()
        b.close()

        val inputStream = ByteArrayInputStream(b.toByteArray())
        val ois = ObjectInputStream(inputStream)
        theObject = ois.readObject()
        ois.close()
        inputStream.close()

    } catch (e: Exception) {
        CrashReporter.logException(e)

        // The Gson copy carries only the fields Gson serializes and is built as classOfT, which
        // can differ from the runtime type of data.
        val serializedData = ZomatoNetworkHelper.getGson().toJson(data)
        theObject = ZomatoNetworkHelper.getGson().fromJson(serializedData, classOfT)
    } catch (e: OutOfMemoryError) {
        CrashReporter.logException(e)
        theObject = null
    }
    return theObject
}

/**
 * Measures and lays out the share view, then draws it into an ARGB_8888 bitmap of its measured
 * size for sharing as an image.
 */
fun viewToBitmap(view: InstaShareView): Bitmap {
    view.layoutParams = FlowLayout.LayoutParams(
        R.dimen.size_180,
        R.dimen.size_180
    )
    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    view.layout(view.left, view.right, view.measuredWidth, view.measuredHeight)
    // Bitmap.createBitmap throws IllegalArgumentException when the measured width or height is
    // zero.
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}

/**
 * Picks horizontal margins by position in a rail. Index 0 gets base spacing at the start; indexes
 * 1 to itemSize - 1 get size_8 on both sides; any other index gets base spacing at the end. For
 * example, with itemSize 3, index 0 is first, 1 and 2 are middle, and only 3 or more (or a
 * negative index) takes the end branch. With itemSize 0 or 1 the middle range is empty, so every
 * index other than 0 takes the end branch.
 */
fun createPromoLayoutConfig(index: Int, itemSize: Int) = LayoutConfigData().apply {
    marginTop = R.dimen.dimen_0
    marginBottom = R.dimen.sushi_spacing_extra

    when (index) {
        0 -> {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.size_8
        }
        in 1..itemSize - 1 -> {
            marginStart = R.dimen.size_8
            marginEnd = R.dimen.size_8
        }
        else -> {
            marginStart = R.dimen.size_8
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}

/**
 * Sets all four paddings to the macro spacing on the image's existing layout config, keeping its
 * other fields, or on a new config when it has none.
 */
fun applyDefaultLayout(image: ZV2ImageTextSnippetDataType30) {
    val layoutConfigData0 = image.layoutConfigData ?: LayoutConfigData()
    layoutConfigData0.apply {
        paddingStart = R.dimen.sushi_spacing_macro
        paddingTop = R.dimen.sushi_spacing_macro
        paddingEnd = R.dimen.sushi_spacing_macro
        paddingBottom = R.dimen.sushi_spacing_macro
    }
    image.layoutConfigData = layoutConfigData0
    // The corner radius is set only for images without a border color; bordered images keep
    // whatever radius they already have.
    if (image.borderColor == null) {
        image.cornerRadius =
            ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
    }
}

/**
 * Chooses the promo item class from the exact snippet type string. Types 1, 3 and 4 wrap the
 * promo's title, subtitle, gradient, border and click action in a TagData. Any other value,
 * including null, yields a plain MenuPromoData that carries only the promo and its index, so the
 * remaining arguments go unused.
 */
fun createPromoData(
    promoSnippetType: String?,
    promo: OrderPromo,
    index: Int,
    action: ActionItemData?,
    totalOfferCount: Int?,
    itemCount: Int?,
    bgColor: ColorData?,
    bottomMarginInPx: Int,
    cornerRadius: Int?,
    railBg: ColorData?,
    railPadding: Int?,
    snippetId: Int?
) =
    when (promoSnippetType) {
        "promo_snippet_type_1" ->
            MenuPromoV2Data(
                tagData = TagData().apply {
                    tagText = promo.titleObj
                    subtitle = promo.subtitle1
                    // Null entries are dropped from the gradient list; when the promo has no
                    // gradient list, GradientColorData receives null.
                    gradientColorData = GradientColorData(promo.gradientColorData?.filterNotNull())
                    clickAction = action
                    borderColor = promo.borderColor
                },
                promo = promo,
                index = index,
                layoutConfigData = LayoutConfigData().apply {
                    // Extra top padding applies only when the background color has a type or a
                    // tint.
                    if (bgColor?.type != null || bgColor?.tint != null) {
                        paddingTop = R.dimen.sushi_spacing_page_side
                    }
                    // Position comes from totalOfferCount, the number of rail items already added,
                    // not from index. Zero is first, 1 to itemCount - 1 is middle, and anything
                    // else is last, using page-side and mini spacing.
                    when (totalOfferCount ?: 0) {
                        0 -> {
                            marginStart = R.dimen.sushi_spacing_page_side
                            marginEnd = R.dimen.sushi_spacing_mini
                        }
                        in 1..(itemCount ?: 0) - 1 -> {
                            marginStart = R.dimen.sushi_spacing_mini
                            marginEnd = R.dimen.sushi_spacing_mini
                        }
                        else -> {
                            marginStart = R.dimen.sushi_spacing_mini
                            marginEnd = R.dimen.sushi_spacing_page_side
                        }
                    }
                    // railPadding is the dimension chosen by getPromosRvData for the menu layout;
                    // size18 applies when it is null.
                    if (railPadding != null)
                        marginBottom = railPadding
                    else
                        marginBottom = R.dimen.size18
                },
                bgColor = bgColor,
                cardElevation = bottomMarginInPx,
                cardRadius = cornerRadius,
                verticalSeparatorColor = railBg
            )
        "promo_snippet_type_3" ->
            MenuPromoV3Data(
                tagData = TagData().apply {
                    tagText = promo.titleObj
                    subtitle = promo.subtitle1
                    gradientColorData = GradientColorData(promo.gradientColorData?.filterNotNull())
                    clickAction = action
                    borderColor = promo.borderColor
                },
                promo = promo,
                index = index,
                layoutConfigData = createPromoLayoutConfig(totalOfferCount ?: 0, itemCount ?: 0),
                bgColor = bgColor,
                resId = snippetId
            )
        "promo_snippet_type_4" ->
            MenuPromoV4Data(
                tagData = TagData().apply {
                    tagText = promo.titleObj
                    subtitle = promo.subtitle1
                    gradientColorData = GradientColorData(promo.gradientColorData?.filterNotNull())
                    clickAction = action
                    borderColor = promo.borderColor
                },
                promo = promo,
                index = index,
                layoutConfigData = createPromoLayoutConfig(totalOfferCount ?: 0, itemCount ?: 0),
                bgColor = bgColor,
                resId = snippetId
            )
        else ->
            MenuPromoData(
                promo, index
            )
    }

/**
 * Returns null unless promosOnMenu has a non-empty promo list and isHidden is exactly false; a
 * null isHidden also returns null. The old rail gives one MenuPromoData per promo. Otherwise, each
 * offer matched to a promo becomes one item, ending as a PromoCarouselData when the first item is
 * a V4 promo, or as a HorizontalRvData in all other cases.
 */
fun getPromosRvData(data: ZMenuInfo, promoSnippetType: String?, safeSnippetId: Boolean, plugin: Any?): UniversalRvData? {
    // Bottom padding is set only when the category tab is hidden and there are no bottom snippets.
    // Without a search bar, instant carts get extra spacing and others get macro spacing. With a
    // search bar, instant carts get size18 and others get micro spacing. In every other case it is
    // null.
    val bottomPadding = when {
        data.headerData?.searchBar == null && data.hideCategoryTab && ListUtils.isNullOrEmpty(data.bottomSnippets) -> {
            if (data.savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) {
                R.dimen.sushi_spacing_extra
            } else {
                R.dimen.sushi_spacing_macro
            }
        }

        data.headerData?.searchBar != null && data.hideCategoryTab && ListUtils.isNullOrEmpty(data.bottomSnippets) -> {
            if (data.savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) {
                R.dimen.size18
            } else {
                R.dimen.sushi_spacing_micro
            }
        }

        else -> {
            null
        }
    }
    val promosOnMenu = data.promosOnMenu
    if (!ListUtils.isNullOrEmpty(promosOnMenu?.promos) && promosOnMenu?.isHidden == false) {
        // With promoSnippetType null, createPromoData takes its else branch for each promo, so the
        // other arguments passed here have no effect.
        if (data.promosOnMenu?.showOldRail == true) {
            val promosRv =
                if (data.promosOnMenu?.promos != null)
                    data.promosOnMenu?.promos?.mapIndexed { index, it ->
                        createPromoData(
                            promo = it,
                            index = index,
                            snippetId = data.restaurant?.id,
                            promoSnippetType = null,
                            bgColor = null,
                            totalOfferCount = 0,
                            itemCount = 0,
                            action = null,
                            bottomMarginInPx = 0,
                            cornerRadius = null,
                            railBg = null,
                            railPadding = null
                        )
                    }?.toList() else null

            return HorizontalRvData(
                horizontalListItems = promosRv,
                bgColor = data.promosOnMenu?.bgColor
            )
        } else {
            // promoCount counts promos, not offers, so there can be more items than the count. For
            // example, 2 promos each matching 2 offers give items with running counts 0, 1, 2 and
            // 3 against an itemCount of 2, so items 2 and 3 both take the last-position margins.
            val promos = ArrayList<UniversalRvData>()
            val promoCount = data.promosOnMenu?.promos?.size ?: 0
            // Number of rail items added so far over all promos
            var addedOfferCount = 0
            // Every offer matching a promo by id and carrying an offer tag becomes one rail item
            data.promosOnMenu?.promos?.forEachIndexed { index, promo ->
                data.additionalOffers?.forEach { offer ->
                    if ((offer?.offerData as? BaseOfferData)?.id == promo.offer?.id) {
                        val offerData = offer.offerData as? BaseOfferData
                        val offerTag = offerData?.offerTag
                        if (offerTag != null) {
                            promos.add(
                                createPromoData(
                                    promoSnippetType = promoSnippetType,
                                    promo = promo,
                                    index = index,
                                    action = offerTag.clickAction ?: offerData?.clickAction,
                                    totalOfferCount = addedOfferCount,
                                    itemCount = promoCount,
                                    bgColor = data.promosOnMenu?.bgColor,
                                    bottomMarginInPx = if (promo.shouldHideShadow == true)
                                        R.dimen.zerodp
                                    else
                                        R.dimen.sushi_spacing_macro,
                                    cornerRadius = promo.cornerRadius?.toInt()?.let { dpToPxXdpi(ResourceHelper.getContext(), it.toFloat()) },
                                    railBg = data.promosOnMenu?.verticalSeparatorColor,
                                    railPadding = bottomPadding,
                                    snippetId = data.restaurant?.id
                                )
                            )
                            // The count rises only when an item is added, so offers without a tag
                            // do not shift the positions of later items.
                            addedOfferCount++
                        }
                    }
                }
                // Regular offers are scanned after additional offers for the same promo, and both
                // loops share addedOfferCount, so a promo's additional-offer items come first.
                data.offers?.forEach { offer ->
                    if ((offer?.offerData as? BaseOfferData)?.id == promo.offer?.id) {
                        val offerData = offer.offerData as? BaseOfferData
                        val offerTag = offerData?.offerTag
                        if (offerTag != null) {
                            promos.add(
                                createPromoData(
                                    promoSnippetType = promoSnippetType,
                                    promo = promo,
                                    index = index,
                                    action = offerTag.clickAction ?: offerData?.clickAction,
                                    totalOfferCount = addedOfferCount,
                                    itemCount = promoCount,
                                    bgColor = data.promosOnMenu?.bgColor,
                                    bottomMarginInPx = if (promo.shouldHideShadow == true)
                                        R.dimen.zerodp
                                    else
                                        R.dimen.sushi_spacing_macro,
                                    cornerRadius = promo.cornerRadius?.toInt()?.let { dpToPxXdpi(ResourceHelper.getContext(), it.toFloat()) },
                                    railBg = data.promosOnMenu?.verticalSeparatorColor,
                                    railPadding = bottomPadding,
                                    snippetId = data.restaurant?.id
                                )
                            )
                            addedOfferCount++
                        }
                    }
                }
            }
            (promos.findLast { cur -> cur is MenuPromoV3Data })?.let {
                (it as? MenuPromoV3Data)?.lastIndex = true
            }

            // When the first item is a V4 promo, the carousel keeps only the V4 items, reading
            // auto-scroll settings from plugin when it is a PromoRailType4Data.
            if (getItemAt(0, promos) is MenuPromoV4Data) {
                return PromoCarouselData(
                    items = ArrayList(promos.filterIsInstance<MenuPromoV4Data>()),
                    autoScrollDuration = (plugin as? PromoRailType4Data)?.autoScrollDuration?.toInt(),
                    autoScrollEnabled = shouldAutoScroll(plugin as? PromoRailType4Data)
                )
            }

            // Item decoration is turned off, and a default gradient border config is attached only
            // when the rail has no background color.
            return HorizontalRvData(
                horizontalListItems = promos,
                bgColor = data.promosOnMenu?.bgColor
            ).apply {
                shouldAddDecoration = false
                snippetBorderGradientConfigData = if (data.promosOnMenu?.bgColor == null) SnippetBorderGradientConfigData() else null
            }
        }
    }
    return null
}

/**
 * Returns the snippet type of the first entry whose type matches one of the three promo types
 * ignoring case, spelled as the data spells it, or "" when the list is null or has no match.
 */
fun findPromoSnippetType(list: List<SnippetResponseData>?): String {
    return list?.find {
        it.layoutData?.snippetType.equals("promo_snippet_type_1", true) ||
            it.layoutData?.snippetType.equals("promo_snippet_type_3", true) ||
            it.layoutData?.snippetType.equals("promo_snippet_type_4", true)
    }?.layoutData?.snippetType ?: ""
}

@Synchronized
fun getSavedCartByIdentifier(identifier: SavedCartIdentifier?): SavedCart? {
    return SavedCartWrapper.getSavedCart(identifier)
}

@Synchronized
fun getSavedCartByIdentifierAndResId(resId: Int, identifier: SavedCartIdentifier?): SavedCart? {
    return SavedCartWrapper.getSavedCartForResID(resId, identifier)
}

/** The saved cart of [identifier], as getSavedCartByIdentifier reads it (the instant-cart restore calls this name). */
fun getSavedCart(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)

/** The saved cart of [identifier] for restaurant [resId], as getSavedCartByIdentifierAndResId reads it. */
fun getSavedCart(resId: Int, identifier: SavedCartIdentifier?): SavedCart? =
    getSavedCartByIdentifierAndResId(resId, identifier)

/**
 * Returns price alone when strikeThroughPrice is null or empty; otherwise the text is
 * strikeThroughPrice followed directly by price. For "200" and "150", the grey and strikethrough
 * spans cover indexes 0 to 2 and the black span covers indexes 4 to 5.
 */
fun getStrikeThroughPrice(strikeThroughPrice: String?, price: String): String? {
    if (strikeThroughPrice.isNullOrEmpty()) return price
    val fullText = strikeThroughPrice + price
    val spannable = SpannableString(fullText)
    spannable.setSpan(
        ForegroundColorSpan(
            ResourceHelper.getColor(R.color.sushi_grey_600)
        ),
        0,
        strikeThroughPrice.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StrikethroughSpan(),
        0,
        strikeThroughPrice.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(
            ResourceHelper.getColor(R.color.sushi_black)
        ),
        strikeThroughPrice.length + 1,
        fullText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable.toString()
}

/**
 * True unless the system animator duration scale is exactly 0, with 1.0 used when the setting is
 * absent; null when reading it throws.
 */
fun isAnimatorEnabled(context: Context): Boolean? {
    return try {
        Settings.System.getFloat(
            context.contentResolver,
            Settings.System.ANIMATOR_DURATION_SCALE, 1.0f
        ) != 0.0f
    } catch (e: Exception) {
        CrashReporter.logException(e)
        null
    }
}

/**
 * Opens this app's store listing through the market: scheme; when no activity handles it, or
 * anything else fails, the error is only logged.
 */
fun openPlayStore(activity: AppCompatActivity) {
    try {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.application.zomato")
            )
        )
    } catch (e: ActivityNotFoundException) {
        CrashReporter.logException(e)
    } catch (e: Exception) {
        CrashReporter.logException(e)
    }
}

/**
 * Instant carts notify initHandler right away, before the database is cleared. A null identifier
 * clears and counts O2_CART, but the aero bar receives a null name. The GlobalScope coroutine
 * outlives the caller, and the lock covers only its launch, not the database work.
 */
@Synchronized
fun removeAllSavedCarts(cartIdentifier: SavedCartIdentifier?) {
    if (SavedCartIdentifier.INSTANT_CART == cartIdentifier) {
        OrderingUtils.initHandler?.onCartUpdated()
    }
    // The database clear runs on IO, and the aero bar update waits for it on the main thread, so
    // the item count it reads reflects the cleared cart.
    GlobalScope.launch(Dispatchers.IO) {
        SavedCartWrapper.database?.savedCartDao()?.clearCart(cartIdentifier ?: SavedCartIdentifier.O2_CART)
        withContext(Dispatchers.Main) {
            OrderingUtils.initHandler?.let {
                AeroBarManager.removeSavedCart(it.getItemCount(cartIdentifier ?: SavedCartIdentifier.O2_CART), cartIdentifier?.name)
            }
        }
    }
}

/**
 * Reads the cart before clearing it, because its resId names the preference entries removed here;
 * a resId of 0, or no saved cart, skips that removal.
 */
@Synchronized
fun removeSavedCartFromCache(cartIdentifier: SavedCartIdentifier?) {
    val savedCart = getSavedCartByIdentifier(cartIdentifier)
    savedCart?.resId?.takeIf { it != 0 }?.run {
        SharedPrefs.remove(this.toString())
        SharedPrefs.remove(
            OfferUnlockPopupHelper.buildImpressionKey(this.toString())
        )
    }
    if (SavedCartIdentifier.INSTANT_CART == cartIdentifier) {
        OrderingUtils.initHandler?.onCartUpdated()
    }
    GlobalScope.launch(Dispatchers.IO) {
        SavedCartWrapper.database?.savedCartDao()?.clearCart(cartIdentifier ?: SavedCartIdentifier.O2_CART)
        withContext(Dispatchers.Main) {
            OrderingUtils.initHandler?.let {
                AeroBarManager.removeSavedCart(it.getItemCount(cartIdentifier ?: SavedCartIdentifier.O2_CART), cartIdentifier?.name)
            }
        }
    }
    // The cart count preference is zeroed at once, before the background database clear has
    // finished.
    SharedPrefs.putInt(0, "cart_items_count")
}

/**
 * Like removeSavedCartFromCache, but limited to one restaurant: the database call is updateCart
 * for that resId, and the aero bar removes resID from the multi-cart.
 */
@Synchronized
fun removeSavedCartFromCacheAndAeroBarForResID(resID: Int, cartIdentifier: SavedCartIdentifier?) {
    val savedCart = getSavedCartByIdentifierAndResId(resID, cartIdentifier)
    savedCart?.resId?.takeIf { it != 0 }?.run {
        SharedPrefs.remove(this.toString())
        SharedPrefs.remove(
            OfferUnlockPopupHelper.buildImpressionKey(this.toString())
        )
    }
    if (SavedCartIdentifier.INSTANT_CART == cartIdentifier) {
        OrderingUtils.initHandler?.onCartUpdated()
    }
    GlobalScope.launch(Dispatchers.IO) {
        // No database call is made when no saved cart was found, but the aero bar below is still
        // told to remove resID.
        savedCart?.resId?.let {
            SavedCartWrapper.database?.savedCartDao()?.updateCart(it, cartIdentifier ?: SavedCartIdentifier.O2_CART)
        }
        withContext(Dispatchers.Main) {
            OrderingUtils.initHandler?.let {
                AeroBarManager.removeResFromMultiCart(resID, it.getItemCount(cartIdentifier ?: SavedCartIdentifier.O2_CART), cartIdentifier?.name)
            }
        }
    }
    SharedPrefs.putInt(0, "cart_items_count")
}

/**
 * Acts only on deeplink actions whose URL has one of the two listed schemes and the host "share".
 * It reads message, image_url and share_object from the query, renders the share object into an
 * InstaShareView, and passes that view's bitmap to OrderUtils.shareContent. The message becomes
 * the caption and image_url the title.
 */
fun handleShareDeeplink(
    context: Context,
    data: ActionItemData?
) {
    if (data?.actionType == "deeplink") {
        (data.actionData as? DeeplinkActionData)?.url?.run {
            // A null or blank URL does nothing.
            if (isNullOrBlank()) {
                null
            } else {
                try {
                    val uri = Uri.parse(this)
                    if ((uri.scheme == "zomato" || uri.scheme == "zomatodelivery") && uri.host == "share") {
                        val message = uri.getQueryParameter("message")
                        val imageUrl = uri.getQueryParameter("image_url")
                        // share_object is a JSON string in the query, decoded by Gson into
                        // InstaShareObjectData; only JSONException is caught below.
                        val shareObject = ZomatoNetworkHelper.getGson().fromJson(
                            uri.getQueryParameter("share_object"),
                            InstaShareObjectData::class.java
                        ) as InstaShareObjectData
                        val instaShareView = InstaShareView(context)
                        instaShareView.setShareData(shareObject)
                        val promoDialog = Dialog(context).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            setOnDismissListener {

                            }
                            // The view is attached to the dialog before viewToBitmap measures and
                            // draws it.
                            addContentView(
                                instaShareView,
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                        OrderUtils.shareContent(
                            context = context,
                            caption = message,
                            title = imageUrl,
                            bitmap = viewToBitmap(instaShareView),
                            imageUrl = shareObject.bgImage?.url
                        )
                    }
                } catch (e: JSONException) {
                    CrashReporter.logException(e)
                }
            }
        }
    }
}

/**
 * Clears every cart of the identifier before saving, so each identifier holds only this cart, with
 * null treated as O2_CART. Instant carts stop after the database write, with no runnable, count
 * update or event.
 */
@Synchronized
fun saveCart(savedCart: SavedCart) {
    try {
        SavedCartWrapper.database?.savedCartDao()?.clearCart(savedCart.savedCartIdentifier ?: SavedCartIdentifier.O2_CART)
        SavedCartWrapper.database?.savedCartDao()?.saveCart(savedCart)
    } catch (e: JsonSyntaxException) {
        CrashReporter.logException(e)
    }

    if (savedCart.savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) return

    // The status runnable is posted to the main thread, after the database write has returned.
    Handler(Looper.getMainLooper()).post(DinePaymentStatusActionRunnable(savedCart, 12))

    val current = SharedPrefs.getInt("cart_items_count", 0)
    if (current == savedCart.totalItemCount()) {
        SharedPrefs.putInt(0, "cart_items_count")
    }
    // After this line the preference always holds the cart's total item count, whatever it held
    // before.
    SharedPrefs.putInt(savedCart.totalItemCount(), "cart_items_count")
    // Listeners learn of the successful add only after the database write and the count update.
    EventBus.post(EventMessage(CommonUtils.EVENT_BUS_ADD_TO_CART_SUCCESS, null))
}

/**
 * Unlike saveCart, this does not clear the whole identifier first; it calls updateCart for this
 * cart's resId before saving. Instant carts stop after the write, and the cart count preference is
 * left unchanged.
 */
@Synchronized
fun updateSavedCart(savedCart: SavedCart) {
    val resId = savedCart.resId

    try {
        SavedCartWrapper.database?.savedCartDao()?.updateCart(resId, savedCart.savedCartIdentifier ?: SavedCartIdentifier.O2_CART)
        SavedCartWrapper.database?.savedCartDao()?.saveCart(savedCart)
    } catch (e: JsonSyntaxException) {
        CrashReporter.logException(e)
    }

    if (savedCart.savedCartIdentifier == SavedCartIdentifier.INSTANT_CART) return

    // DeferredUiAction receives the resId read before the write, together with the cart, and runs
    // on the main thread.
    Handler(Looper.getMainLooper()).post(DeferredUiAction(resId, savedCart))
    EventBus.post(EventMessage(CommonUtils.EVENT_BUS_ADD_TO_CART_SUCCESS, null))
}

/**
 * The helpers above under the names their callers use: ZUtilKT.x from Kotlin and Java alike.
 * Each one forwards to the helper named beside it.
 */
object ZUtilKT {
    /**
     * Returns the shared mainHandler each time rather than creating a new Handler.
     */
    @JvmStatic
    val handler: Handler
        get() = mainHandler

    // the saved cart of a cart type: getSavedCartByIdentifier
    @JvmStatic
    fun getSavedCart(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)
    @JvmStatic
    fun findSavedCart(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)
    @JvmStatic
    fun fetchSavedCart(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)
    @JvmStatic
    fun getSavedCartForIdentifier(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)
    @JvmStatic
    fun getLatestSavedCart(identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifier(identifier)

    // the saved cart of one restaurant: getSavedCartByIdentifierAndResId
    @JvmStatic
    fun getSavedCart(resId: Int, identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifierAndResId(resId, identifier)
    @JvmStatic
    fun getSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifierAndResId(resId, identifier)
    @JvmStatic
    fun findSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifierAndResId(resId, identifier)
    @JvmStatic
    fun fetchSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifierAndResId(resId, identifier)
    @JvmStatic
    fun getMultiCartSavedCart(resId: Int, identifier: SavedCartIdentifier?): SavedCart? = getSavedCartByIdentifierAndResId(resId, identifier)

    // removing one restaurant's saved cart: removeSavedCartFromCacheAndAeroBarForResID
    @JvmStatic
    fun clearSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?) = removeSavedCartFromCacheAndAeroBarForResID(resId, identifier)
    @JvmStatic
    fun removeMultiCartRes(resId: Int, identifier: SavedCartIdentifier?) = removeSavedCartFromCacheAndAeroBarForResID(resId, identifier)
    @JvmStatic
    fun deleteSavedCart(resId: Int, identifier: SavedCartIdentifier?) = removeSavedCartFromCacheAndAeroBarForResID(resId, identifier)
    @JvmStatic
    fun removeSavedCartFromDB(resId: Int, identifier: SavedCartIdentifier?) = removeSavedCartFromCacheAndAeroBarForResID(resId, identifier)

    // removing the saved cart of a cart type: removeSavedCartFromCache
    @JvmStatic
    fun clearSavedCart(identifier: SavedCartIdentifier?) = removeSavedCartFromCache(identifier)
    @JvmStatic
    fun removeSavedCart(identifier: SavedCartIdentifier?) = removeSavedCartFromCache(identifier)
    @JvmStatic
    fun removeSavedCartFromDB(identifier: SavedCartIdentifier?) = removeSavedCartFromCache(identifier)
    // the user dismissed the saved-cart bar of this cart type, so its saved cart is dropped too
    @JvmStatic
    fun onSavedCartDismissed(identifier: SavedCartIdentifier?) = removeSavedCartFromCache(identifier)

    /**
     * Goes to removeAllSavedCarts, which leaves the resId preferences and the cart count
     * unchanged, unlike removeSavedCart.
     */
    @JvmStatic
    fun deleteSavedCarts(identifier: SavedCartIdentifier?) = removeAllSavedCarts(identifier)

    /**
     * saveCart replaces every cart of the identifier, while saveMultiCart goes through
     * updateSavedCart, which targets only the cart's resId.
     */
    @JvmStatic
    fun saveSingleCart(savedCart: SavedCart) = saveCart(savedCart)
    @JvmStatic
    fun saveMultiCart(savedCart: SavedCart) = updateSavedCart(savedCart)

    /**
     * Both names return the same deep copy, which is Java serialization first and Gson into
     * classOfT on failure.
     */
    @JvmStatic
    fun cloneData(classOfT: Class<*>, data: Serializable?): Any? = deepCopy(classOfT, data)
    @JvmStatic
    fun convertTo(classOfT: Class<*>, data: Serializable?): Any? = deepCopy(classOfT, data)

    /**
     * Both names give the same result, the struck price text followed by the price.
     */
    @JvmStatic
    fun getPrefixedPriceText(strikeThroughPrice: String?, price: String): String? = getStrikeThroughPrice(strikeThroughPrice, price)
    @JvmStatic
    fun concatPriceStrings(strikeThroughPrice: String?, price: String): String? = getStrikeThroughPrice(strikeThroughPrice, price)

    // a JSON query-param object turned into "key=value&" pairs: buildQueryString
    @JvmStatic
    fun sanitizeString(json: String?, withAmpersand: Boolean): StringBuilder = buildQueryString(json, withAmpersand)

    /**
     * All three names give the same map, which is empty for null or unparsable JSON.
     */
    @JvmStatic
    fun jsonToMap(json: String?): HashMap<*, *> = jsonToHashMap(json)
    @JvmStatic
    fun parseToMap(json: String?): HashMap<*, *> = jsonToHashMap(json)
    @JvmStatic
    fun buildParamsMap(json: String?): HashMap<*, *> = jsonToHashMap(json)

    /**
     * Both names also change the visibility of the trailing blocks, not only return an index.
     */
    @JvmStatic
    fun getIndex(selectedTabId: String, data: ArrayList<*>): Int? = findSelectedTabIndex(selectedTabId, data)
    @JvmStatic
    fun updateSnippetCache(selectedTabId: String, data: ArrayList<*>): Int? = findSelectedTabIndex(selectedTabId, data)

    /**
     * Overwrites all four paddings and, for images without a border, the corner radius.
     */
    @JvmStatic
    fun applyZ30Style(image: ZV2ImageTextSnippetDataType30) = applyDefaultLayout(image)

    /**
     * Forwards every argument unchanged, and returns null when the menu has no visible promos.
     */
    @JvmStatic
    fun createPromoSnippet(data: ZMenuInfo, promoSnippetType: String?, safeSnippetId: Boolean, plugin: Any?): UniversalRvData? =
        getPromosRvData(data, promoSnippetType, safeSnippetId, plugin)

    /**
     * Only share deeplinks have an effect; any other action passes through without effect.
     */
    @JvmStatic
    fun handleActionItemClick(context: Context, data: ActionItemData?) = handleShareDeeplink(context, data)
}
