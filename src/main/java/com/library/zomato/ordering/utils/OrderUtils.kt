/*
 * Collects stateless helpers for the ordering flow. They turn a selected menu item and its nested
 * customisation groups into an order item, format prices and counts, map order-type strings, build
 * image URLs and form bodies, read session state from shared preferences and the network registry,
 * and share text or images through Android send intents. Image sharing follows one path: a bitmap,
 * either passed in or loaded with Glide, is written as a PNG into an images folder under the app's
 * files directory, exposed through a FileProvider URI and sent through a chooser. toOrderItem
 * assigns object and parent ids to the menu tree before copySelectedGroups copies those ids into
 * the order groups and items, so that order matters. Most failures are caught and logged to the
 * crash reporter instead of being thrown.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.LimitData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.RandomUtils
import com.zomato.commons.common.TokenRenewalCallback
import com.zomato.commons.events.EventMessage
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkRegistry
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.Format
import java.util.ArrayDeque
import java.util.Locale
import java.util.regex.Pattern

object OrderUtils {
    /**
     * Declared var, so an assignment anywhere changes the key for every later reader.
     */
    @JvmField
    var queryParamsKey = "queryParams"
    @JvmField
    var queryParamKey = "query_param"
    @JvmField
    var contextualMenuItemKey = "contextual_menu_item"
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.0 gives "12" and 12.5 gives "12.5".
     * Digits and separators follow the default locale.
     */
    @JvmField
    val decimalFormat: DecimalFormat = DecimalFormat("0.##")
    /**
     * Always prints two decimals: 12.5 gives "12.50" and 12.0 gives "12.00".
     */
    @JvmField
    val twoDecimalFormat: DecimalFormat = DecimalFormat("0.00")

    /**
     * Builds one ACTION_SEND intent from a caption and an optional bitmap. When a bitmap is given,
     * it is written to a PNG file and attached as a stream. A chooser opens only when a title or
     * caption is present, so a bitmap with neither shares nothing.
     */
    @JvmStatic
    fun shareContent(
        context: Context,
        caption: String?,
        title: String?,
        bitmap: Bitmap?,
        imageUrl: String?
    ) {
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(caption)) {
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, caption)
        }
        if (bitmap != null) {
            try {
                // The folder under filesDir is the same one shareWithGlideImage uses.
                val filepath = context.filesDir.toString() + File.separator + "images"
                val folder = File(filepath)
                var folderCreated = folder.exists()
                // mkdirs runs only when the folder is missing. A false result leads to the log at
                // the else branch, and nothing is shared.
                if (!folderCreated) folderCreated = folder.mkdirs()
                if (folderCreated) {
                    // Deletes the PNGs left by earlier shares so that only the new file stays in
                    // the folder.
                    clearFiles(folder)
                    try {
                        // createTempFile gives each share a unique name with the "images" prefix
                        // and the .png suffix.
                        val file = File.createTempFile("images", ".png", folder)
                        val fOut = FileOutputStream(file)
                        // PNG is lossless, so the quality value of 100 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                        fOut.flush()
                        fOut.close()
                        // getUriForFile throws if no provider with this authority covers the
                        // folder. The inner catch logs that, and no chooser is started.
                        val uri: Uri? = FileProvider.getUriForFile(
                            context, context.packageName + ".fileprovider", file, "Image"
                        )
                        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri)
                        if (context.packageName.contains("instagram")) {
                            UtilityHelpers.getImageLoader(context).asBitmap().load(imageUrl)
                                .listener(BitmapShareListener(context, shareIntent, folder))
                                .submit()
                        } else {
                            shareIntent.type = "image/*"
                        }
                        // Requires a title or caption. A bitmap-only share stops after the file is
                        // written.
                        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(
                                caption
                            )
                        ) {
                            // On API 22 and above, ChooserIntentHelper builds the chooser. Older
                            // versions use the platform chooser.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                context.startActivity(
                                    ChooserIntentHelper.createChooser(
                                        shareIntent, ResourceHelper.getString(
                                            R.string.toast_share_longpress
                                        )
                                    )
                                )
                            } else {
                                context.startActivity(
                                    Intent.createChooser(
                                        shareIntent, ResourceHelper.getString(
                                            R.string.toast_share_longpress
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Catches file, provider and launch errors from the image steps. The outer
                        // catch covers only the folder setup.
                        CrashReporter.logException(e)
                    }
                } else {
                    CrashReporter.logMessage("Mkdirs() returned false")
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } else {
            // Without a bitmap, only a non-empty caption opens the chooser.
            if (!TextUtils.isEmpty(caption)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    context.startActivity(
                        ChooserIntentHelper.createChooser(
                            shareIntent, ResourceHelper.getString(
                                R.string.toast_share_longpress
                            )
                        )
                    )
                } else {
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent, ResourceHelper.getString(
                                R.string.toast_share_longpress
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Copies whichever of the three deeplink fields are present into the bundle. A null data
     * leaves the bundle untouched.
     */
    @JvmStatic
    fun putDeeplinkParams(bundle: Bundle, data: DeeplinkActionData?) {
        if (data != null && data.postbackParams != null) {
            bundle.putString(
                "key_interaction_deeplink_params",
                data.postbackParams
            )
        }
        if (data != null && data.postBodyParams != null) {
            bundle.putString("post_body", data.postBodyParams)
        }
        // The transition style is an Int and is put only when set, so readers must handle a
        // missing key.
        data?.transitionStyle?.let {
            bundle.putInt(
                "transition_style",
                it
            )
        }
    }

    /**
     * Adds an OrderGroup to orderItem for each group of item and fills it with copies of the
     * selected child items. Recursion flattens nested groups into the same orderItem. With
     * clearSelected, the menu tree's selections are reset while copying.
     */
    @JvmStatic
    fun copySelectedGroups(
        item: ZMenuItem,
        orderItem: OrderItem,
        clearSelected: Boolean
    ) {
        // An item without groups adds nothing.
        if (item.getGroups() != null && !item.getGroups().isEmpty()) {
            for (zGroup in item.getGroups()) {
                // The group is built and added before its items are known. It is removed further
                // down if no item is selected.
                val orderGroup = OrderGroup()
                orderGroup.id = zGroup.getId()
                orderGroup.name = zGroup.getName()
                orderGroup.label = zGroup.getLabel()
                orderGroup.setNameSlug(zGroup.getNameSlug())
                orderGroup.setEntityType(zGroup.getEntityType())
                orderGroup.setMin(zGroup.getMin())
                orderGroup.group_metadata = zGroup.getTrackingMetadata()
                orderGroup.setItems(ArrayList())
                orderGroup.setParent_obj_id(zGroup.getParentID())
                orderGroup.setObj_id(zGroup.getObjectId())
                orderItem.getGroups().add(orderGroup)
                for (it in zGroup.getItems()) {
                    // Only selected children are copied. Unselected ones leave no trace in the
                    // order.
                    if (it.getIsSelected()) {
                        val orderItem1 = OrderItem()
                        orderItem1.item_id = it.getId()
                        orderItem1.item_name = it.getName()
                        orderItem1.tax_id = it.getTaxId()
                        orderItem1.itemTagImageUrl = it.getItemTagImageUrl()
                        orderItem1.setItem_metadata(it.getItem_metadata())
                        orderItem1.setQuantity(it.getQuantity())
                        orderItem1.setParent_obj_id(it.getParentId())
                        orderItem1.setObj_id(it.getObjectId())
                        orderItem1.setNameSlug(it.getNameSlug())
                        orderItem1.setSubRes(it.getSubRes())
                        // For box combos, the child's price is also set as its unit cost.
                        if (MenuCartUIHelper.isBoxCombo(item)) {
                            orderItem1.unit_cost = it.getPrice()
                        }
                        orderItem1.setPrice(it.getPrice())
                        orderGroup.getItems().add(orderItem1)
                        // The recursion passes the top-level orderItem, so a selected child's own
                        // groups are appended to the same flat list after this group. For example,
                        // a Base group whose selected item has a Crust group adds Base and then
                        // Crust.
                        copySelectedGroups(it, orderItem, clearSelected)
                        // The reset happens after the copy and the recursion, so both still see
                        // the selected state and quantity.
                        if (clearSelected) {
                            it.setIsSelected(false)
                            it.setQuantity(0)
                        }
                    }
                }

                // if there is no selected item in group, do not attach it to order item
                if (orderGroup.getItems().size <= 0) {
                    // Removing the last entry targets this group. An empty group means nothing was
                    // selected, so no recursive call appended anything after it.
                    orderItem.getGroups().removeAt(orderItem.getGroups().size - 1)
                }
            }
        }
    }

    /**
     * Scans text one UTF-16 char at a time and returns true at the first char of type SURROGATE or
     * OTHER_SYMBOL. Null or empty text returns false.
     */
    @JvmStatic
    fun containsSymbol(text: String?): Boolean {
        try {
            if (text == null) {
                return false
            }
            var i = 0
            while (i < text.length) {
                // For example, "Hi ©" is true because © is OTHER_SYMBOL, and "Hi!" is false
                // because "!" is punctuation.
                val type = Character.getType(text[i])
                // surrogate halves (e.g. emoji) or other symbols
                if (type.toByte().toInt() == Character.SURROGATE.toInt() || type.toByte()
                        .toInt() == Character.OTHER_SYMBOL.toInt()
                ) {
                    return true
                }
                i++
            }
        } catch (e: Exception) {
            // Errors are logged, and the method falls through to false.
            CrashReporter.logException(e)
        }
        return false
    }

    /**
     * Builds an OrderItem from a menu item. It first stamps fresh object ids on the item and on
     * every nested group and child item, with parent links between them. It then copies the item's
     * fields, selected groups and derived text onto the new order item. The ids must be assigned
     * before copySelectedGroups runs, because that method copies them.
     */
    @JvmStatic
    fun toOrderItem(
        item: ZMenuItem,
        blockingNormalItems: Boolean,
        clearSelected: Boolean,
        foodTagList: List<FoodTag?>?
    ): OrderItem {
        if (item != null) {
            //generate randomId for item, and childItem
            item.setObjectId("item_" + RandomUtils.random.nextInt(100000))

            val groups = item.getGroups()
            val groupList: MutableList<ZMenuGroup> = groups.toMutableList()

            // Each pending group is paired with the object id of the item that owns it, so the
            // parent link travels with the group in the queue.
            val pairs = ArrayList<Pair<ZMenuGroup, String?>>()

            for (group in groupList) {
                pairs.add(Pair<ZMenuGroup, String?>(group, item.getObjectId()))
            }

            // The queue is worked from its tail, giving last-in-first-out order. The order does
            // not matter, because each pair already carries its parent id.
            val queue = ArrayDeque<Pair<ZMenuGroup, String?>>(pairs)

            while (!queue.isEmpty()) {
                val entry = queue.removeLast()

                val group: ZMenuGroup = entry.first
                // The group's parent id is the owning item's id, and the group then gets its own
                // new id.
                group.setParentID(entry.second)
                group.setObjectId("group_" + RandomUtils.random.nextInt(100000))

                val items: MutableList<ZMenuItem> = group.getItems()
                val itemList: MutableList<ZMenuItem> = items.toMutableList()

                for (itemData in itemList) {
                    // Each child item points back to this group's id and then gets a new id of its
                    // own.
                    itemData.setParentId(group.getObjectId())
                    val newId = "item_" + RandomUtils.random.nextInt(100000)
                    itemData.setObjectId(newId)
                    // item has groups inside it(combo1), find entry it and do the same thing
                    val groups1 = itemData.getGroups()
                    val groupList1: MutableList<ZMenuGroup> = groups1.toMutableList()

                    val pairs1 = ArrayList<Pair<ZMenuGroup, String?>>()

                    for (group2 in groupList1) {
                        pairs1.add(Pair<ZMenuGroup, String?>(group2, newId))
                    }
                    // The child's own groups go into the queue with the child's new id, so combos
                    // nested at any depth are numbered.
                    queue.addAll(pairs1)
                }
            }
        }

        val orderItem = OrderItem()
        orderItem.item_id = item.getId()
        orderItem.vendor_entity_id = item.getVendorEntityId()

        orderItem.setAllowedItemsId(item.getAllowedItemsId())

        orderItem.item_name = item.getName()
        // When blockingNormalItems is set, the quantity is forced to 1 whatever the menu item
        // holds.
        if (!blockingNormalItems) {
            orderItem.quantity = item.getQuantity()
        } else {
            orderItem.quantity = 1
        }
        orderItem.unit_cost = item.getTotalPrice()
        val unitCost: Double = orderItem.unit_cost
        // The total is quantity times unit cost. For example, a quantity of 2 at a total price of
        // 150.0 gives 300.0.
        orderItem.setTotal_cost(orderItem.quantity * unitCost)

        orderItem.type = "dish"
        orderItem.tax_id = item.taxId
        orderItem.is_mrp_item = item.isMrpItem
        orderItem.is_tax_inclusive = item.isTaxInclusive

        //tags
        orderItem.tagIds = item.tagIds
        orderItem.contents = item.getContents()
        orderItem.checkoutTags = item.getCheckoutTags()
        orderItem.serves = item.getServes()
        orderItem.always_show_on_checkout = item.isAlwaysShowOnCheckout()
        orderItem.itemTagImageUrl = item.getItemTagImageUrl()
        orderItem.setImageUrl(item.getImageUrl())
        orderItem.setImageUrlThumb(item.getImageUrlThumb())
        orderItem.setGoldApplicable(item.isGoldApplicable())
        orderItem.addedBottomText = item.getAddedBottomText()
        orderItem.notAddedBottomText = item.getNotAddedBottomText()
        orderItem.setIsTreatsFreeDish(item.isTreatsFreeDish())
        orderItem.duration_id = item.getDurationId()
        orderItem.is_plan = item.isPlan()
        orderItem.removePopupTitle = item.getRemovePopupTitle()
        orderItem.removePopupText = item.getRemovePopupText()
        orderItem.itemAutoAddToastMessage = item.getItemAutoAddToastMessage()
        orderItem.desc = item.getDesc()
        orderItem.plan_not_added_cart_bottom_text = item.getPlanNotAddedCartBottomText()
        orderItem.item_auto_already_added_toast_message = item.getItemAutoAlreadyAddedToastMessage()
        orderItem.sub_desc = item.getSubDesc()
        orderItem.price_display_text = item.getPriceDisplayText()

        orderItem.setCartItemBackground(item.getCartItemBackground())
        orderItem.setSuperAddOnTag(item.getSuperAddonTag())
        orderItem.setSuperAddOnSource(item.getSuperAddOnSource())
        orderItem.setSubText(item.getSubText())

        // customisation flows
        orderItem.setSecondaryCustomisationMessageTitle(item.getSecondaryCustomisationMessageTitle())
        orderItem.setAllowDefaultSelectionOverriding(item.isAllowDefaultSelectionOverriding())
        orderItem.setInstructions(item.customisationMessageInfoList)
        orderItem.setInstruction(item.getInstruction())
        orderItem.setCustomisationMessageIdentifier(item.getCustomisationMessageIdentifier())
        orderItem.setFreedishQuantity(item.getFreedishQuantity())
        orderItem.setItemType(item.getItemType())
        orderItem.setMaxQuantity(item.getMaxQuantity())
        orderItem.setAvailableQuantityReachedAction(item.getAvailableQuantityReachedAction())
        orderItem.setDesc(item.getDesc())
        orderItem.setFbSlug(item.getFbSlug())
        orderItem.setAutoAdd(item.isAutoAdd())
        orderItem.setAutoAddQuantity(item.getAutoAddQuantity())
        orderItem.setCategoryId(item.getCategoryId())
        orderItem.setCategoryName(item.getMenuName())
        orderItem.setRecommendedItem(item.isRecommendedItem())
        orderItem.setVeg(item.isVeg())
        orderItem.setDishCategoryRank(item.getDishCategoryRank())
        orderItem.setItem_metadata(item.getItem_metadata())

        orderItem.setPrimarySlug(MenuCartHelper.getFoodType(item))
        // Null entries are dropped from foodTagList before the tag image lookup. A null list stays
        // null.
        orderItem.setResultantDietaryTagImageUrl(MenuCartHelper.getFoodTagImageUrl(item, foodTagList?.filterNotNull()))

        var offerData = MenuCartHelper.getEffectiveOfferData(item)
        if (offerData != null) {
            orderItem.setOfferData(offerData.clone() as BaseOfferData?) //deep copying offerData
        }
        // Adds the selected groups, which now carry the ids assigned above. clearSelected also
        // resets the menu item's selections.
        copySelectedGroups(item, orderItem, clearSelected)
        orderItem.setParentCatgoryId(item.getParentMenuId())
        orderItem.setSecondarySlugs(item.getSecondarySlugs())
        orderItem.initialSource = item.getInitialSource()
        orderItem.currentSource = item.getCurrentSource()
        // The rating is set only when a dish rating exists.
        if (item.getzMenuDishRating() != null) {
            orderItem.setRating(item.getzMenuDishRating().value)
        }
        // Builds choice_text with one line per group, shaped as label, " : ", then the selected
        // names joined by ", ". Groups Size [Large] and Toppings [Cheese, Olives] give "Size :
        // Large\nToppings : Cheese, Olives".
        if (orderItem.getGroups() != null && !orderItem.getGroups().isEmpty()) {
            var groupText = StringBuilder()
            for (groupData in orderItem.getGroups()) {
                var temp1 = ""
                var temp2 = ""
                if (groupData.getItems() != null && !groupData.getItems().isEmpty()) {
                    temp1 = groupData.getLabel() + " : "
                    val tempStr = StringBuilder()
                    for (itemData in groupData.getItems()) {
                        // Names that are null or blank are skipped, and no separator is added for
                        // them.
                        if (itemData.getItem_name() != null && itemData.getItem_name()
                                .trim { it <= ' ' }.length > 0
                        ) {
                            // A separator is written only once the builder holds visible text, so
                            // the list never starts with ", ".
                            if (tempStr.toString().trim { it <= ' ' }.length > 0) {
                                tempStr.append(", ")
                                tempStr.append(itemData.getItem_name())
                            } else {
                                tempStr.append(itemData.getItem_name())
                            }
                        }
                    }
                    temp2 = tempStr.toString()
                }
                var textToShow = temp1 + temp2

                // The first group with visible text starts the builder. Later groups are joined
                // with a newline.
                if (groupText.toString().trim { it <= ' ' }.length > 0) {
                    try {
                        groupText.append("\n")
                        groupText.append(textToShow)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        groupText.append(", ")
                        groupText.append(textToShow)
                    }
                } else {
                    groupText = StringBuilder(textToShow)
                }
            }
            orderItem.setChoice_text(groupText.toString())
        }

        //Auto Add Items
        orderItem.setAutoAdd(item.isAutoAdd())

        //DISH TYPE
        orderItem.setTrackingDishType(item.getTrackingDishType())

        orderItem.setComboType(item.getComboType())
        // Copies the item's weight with its value set to the total weight, or creates a new
        // LimitData with that total when the item has no weight. Volume on the next line follows
        // the same rule.
        orderItem.setWeight(item.getWeight()?.copy(value = item.getTotalWeight()) ?: LimitData(item.getTotalWeight()))
        orderItem.setVolume(item.getVolume()?.copy(value = item.getTotalVolume()) ?: LimitData(item.getTotalVolume()))
        // The tag slugs are copied into a new list, and null stays null.
        orderItem.setTagSlugs(item.getTagSlugs()?.let { ArrayList(it) })
        orderItem.setParentMenuName(item.getParentMenuName())
        orderItem.setCartDescription(item.getCartDescription())
        orderItem.setItemState(item.getItemState())
        // The order item takes the parent and object ids assigned at the start of this method.
        orderItem.setParent_obj_id(item.getParentId())
        orderItem.setObj_id(item.getObjectId())
        orderItem.setRepeatCustWithPartialSelection(item.isRepeatCustWithPartialSelection())
        orderItem.setEnableCustomisationOnCart(item.isEnableCustomisationOnCart())
        // The item counts as a cake item when MenuCartHelper finds a cake message group in it.
        orderItem.setIsCakeItem(MenuCartHelper.findCakeMessageGroup(item) != null)
        orderItem.setNameSlug(item.getNameSlug())
        // Marked as a favorite when a bookmark id is present or the category is a favorite.
        orderItem.setIsItemFavorite(
            !(TextUtils.isEmpty(item.getBookmarkId()) && !item.isCategoryFavorite)
        )

        orderItem.setSubRes(item.getSubRes())
        orderItem.mrpPrice = item.mrpPrice

        return orderItem
    }

    /**
     * Returns a new list holding clones made by reflection through a public clone() method. A null
     * list returns null.
     */
    @JvmStatic
    fun <T> cloneList(itemList: ArrayList<T>?): ArrayList<T>? {
        if (itemList != null) {
            val outList = ArrayList<T>()
            for (thisObject in itemList) {
                // Null elements are left out of the result.
                if (thisObject != null) {
                    try {
                        val result =
                            thisObject.javaClass.getMethod("clone").invoke(thisObject) as T
                        outList.add(result)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                }
            }
            return outList
        }
        return null
    }


    /**
     * Deletes the regular files directly inside dir. Subfolders and their contents stay.
     */
    @JvmStatic
    fun clearFiles(dir: File) {
        try {
            // listFiles returns null when dir is not a folder or cannot be read, and then nothing
            // is deleted.
            val children = dir.listFiles(java.io.FileFilter { it.isFile })
            if (children != null) {
                for (child in children) {
                    if (child != null && child.isFile) {
                        File(child.toString()).delete()
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Returns every maximal run of digits whose length equals length, in order. For example,
     * length 5 on "Call 98765 or 12, ref 123456" gives ["98765"], because 123456 is one six-digit
     * run.
     */
    @JvmStatic
    fun extractNumbersOfLength(length: Int, text: String): ArrayList<String> {
        val p = Pattern.compile("\\d+")
        val m = p.matcher(text)
        val outputList = ArrayList<String>()
        while (m.find()) {
            if (m.group().trim { it <= ' ' }.length == length) {
                outputList.add(m.group())
            }
        }
        return outputList
    }

    /**
     * Joins the selected item names of every group with ", " and uses no group labels. Groups
     * [Large] and [Cheese, Olives] give "Large, Cheese, Olives".
     */
    @JvmStatic
    fun joinGroupItemNames(item: OrderItem): String {
        var groupText = StringBuilder()
        // Assumes item has a non-null groups list.
        for (groupData in item.getGroups()) {
            var temp2 = ""
            if (groupData.getItems() != null && !groupData.getItems().isEmpty()) {
                val tempStr = StringBuilder()
                for (itemData in groupData.getItems()) {
                    if (itemData.getItem_name() != null && itemData.getItem_name().trim {
                            it <= ' '
                        }.length > 0
                    ) {
                        if (tempStr.toString().trim { it <= ' ' }.length > 0) {
                            tempStr.append(", ")
                            tempStr.append(itemData.getItem_name())
                        } else {
                            tempStr.append(itemData.getItem_name())
                        }
                    }
                }
                temp2 = tempStr.toString()
            }
            // The first group with visible text starts the builder. Later groups are appended
            // after ", ".
            if (groupText.toString().trim { it <= ' ' }.length > 0) {
                try {
                    groupText.append(", ")
                    groupText.append(temp2)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    groupText.append(", ")
                    groupText.append(temp2)
                }
            } else {
                groupText = StringBuilder(temp2)
            }
        }
        return groupText.toString()
    }

    /**
     * Returns the country id of the current city. It is 0 when there is no city or when the city
     * has no country id.
     */
    @JvmStatic
    val countryId: Int
        get() = if (LocationController.getCity() != null) LocationController
            .getCity()?.countryId ?: 0 else 0

    /** The country id as text, for the Java tracker that sends it as an event property. */
    @JvmStatic
    fun getCountryId2(): String = countryId.toString()

    /**
     * Formats through formatPriceText, and addDecimal only adds a leading "+". For example, ("Rs",
     * 20.0, false, true) gives "+Rs20".
     */
    @JvmStatic
    fun formatPriceWithSign(
        currencyString: String?,
        price: Double?,
        currencyFirst: Boolean,
        addDecimal: Boolean
    ): String {
        return if (addDecimal) "+" +
            formatPriceText(currencyString, price, currencyFirst) else formatPriceText(
            currencyString, price, currencyFirst
        )
    }

    /**
     * Fills the stored template's {image_width} and {image_height} placeholders and prefixes "?".
     * For example, "w={image_width}&h={image_height}" with width 200 and height 100 gives
     * "?w=200&h=100". A missing or empty template gives "".
     */
    @JvmStatic
    fun getDynamicImageParams(height: Int, width: Int): String {
        val dynamicImgParameter = SharedPrefs.getString(
            "dynamic_image_params",
            null
        )
        if (!TextUtils.isEmpty(dynamicImgParameter)) {
            return "?" +
                dynamicImgParameter.replace("\\{image_width\\}".toRegex(), width.toString())
                    .replace("\\{image_height\\}".toRegex(), height.toString())
        }
        return ""
    }

    /**
     * Adds each map entry to a new form builder. Entries with a null value are skipped, and a null
     * or empty map gives an empty builder.
     */
    @JvmStatic
    fun toFormBuilder(hashMap: Map<String, String?>?): okhttp3.FormBody.Builder {
        val formBuilder = okhttp3.FormBody.Builder()
        if (hashMap != null && hashMap.size > 0) {
            for (key in hashMap.keys) {
                hashMap[key]?.let { formBuilder.add(key, it) }
            }
        }
        return formBuilder
    }

    /**
     * Drops any existing query from the URL and appends the dynamic image params. For example,
     * "a.jpg?x=1" becomes "a.jpg?w=..." when a template exists, or just "a.jpg" when none does. A
     * null or empty URL is returned unchanged.
     */
    @JvmStatic
    fun appendImageParams(height: Int, width: Int, imageUrl: String?): String? {
        if (TextUtils.isEmpty(imageUrl)) return imageUrl
        return if (imageUrl!!.contains("?")) {
            imageUrl.split("\\?".toRegex()).toTypedArray()[0] + getDynamicImageParams(
                height,
                width
            )
        } else {
            imageUrl + getDynamicImageParams(height, width)
        }
    }

    @JvmStatic
    fun getWalkingDirectionsUri(latitude: Double, longitude: Double): Uri {
        // Locale.ENGLISH keeps "." as the decimal mark, and %f writes six decimals, so 12.5
        // becomes "12.500000".
        return Uri.parse(
            String.format(
                Locale.ENGLISH,
                "https://www.google.com/maps/dir/?api=1&destination=%f,%f&travelmode=walking",
                latitude,
                longitude
            )
        )
    }

    /**
     * Matches the text against each order type's deliveryModePickup value, ignoring case.
     * "takeaway" also maps to PICKUP, and null, empty or unknown text gives null.
     */
    @JvmStatic
    fun orderTypeFromString(type: String?): OrderType? {
        return if (type != null && !type.isEmpty()) {
            if (OrderType.PICKUP.deliveryModePickup.equals(
                    type,
                    ignoreCase = true
                ) || "takeaway".equals(type, ignoreCase = true)
            ) {
                OrderType.PICKUP
            } else if (OrderType.DELIVERY.deliveryModePickup.equals(
                    type,
                    ignoreCase = true
                )
            ) {
                OrderType.DELIVERY
            } else if (OrderType.DINEOUT.deliveryModePickup.equals(
                    type,
                    ignoreCase = true
                )
            ) {
                OrderType.DINEOUT
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Places the postfix after the count when currencyFirst is true and before it otherwise. For
     * example, (3, "x", true) gives "3x" and (3, "x", false) gives "x3". A null or whitespace-only
     * postfix is left out.
     */
    @JvmStatic
    fun formatCountWithLabel(quantity: Int, countPostFix: String?, currencyFirst: Boolean): String {
        var result: String
        val quantityString = quantity.toString()
        var postFix = ""
        if (countPostFix != null && countPostFix.trim { it <= ' ' }.length >= 1) {
            postFix = countPostFix
        }
        result = if (currencyFirst) {
            quantityString + postFix
        } else {
            postFix + quantityString
        }
        return result
    }

    /**
     * Formats price and attaches the currency: after the number when currencyFirst is true, before
     * it otherwise. For example, ("Rs", 99.5, false) gives "Rs99.50" and ("Rs", 150.0, true) gives
     * "150Rs".
     */
    @JvmStatic
    fun formatPriceText(
        currencyString: String?, price: Double?, currencyFirst: Boolean
    ): String {
        var result: String
        // price must not be null, because the !! throws before any formatting. Whole numbers use
        // decimalFormat and others use twoDecimalFormat.
        val isSimplePrice = price!! % 1.0 == 0.0 // is simple price
        val dcFormat: Format = if (isSimplePrice) decimalFormat else twoDecimalFormat
        result = try {
            dcFormat.format(price)
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
            // The fallback formats by hand: 150.0 gives "150", and 99.456 rounds to hundredths and
            // gives "99.46".
            if (isSimplePrice) {
                price.toInt().toString()
            } else {
                "" + (Math.round(price * 100).toDouble() / 100)
            }
        }
        var currencyString1 = ""
        // A null or whitespace-only currency is left out.
        if (currencyString != null && currencyString.trim { it <= ' ' }.length >= 1) {
            currencyString1 = currencyString
        }
        result = if (currencyFirst) {
            result + currencyString1
        } else {
            currencyString1 + result
        }
        return result
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, it
     * does nothing.
     */
    @JvmStatic
    fun hideKeyboard(activity: AppCompatActivity) {
        try {
            if (activity.currentFocus != null) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    activity.currentFocus?.windowToken, 0
                )
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    // true when there is neither a stored token with a user id nor a current session token
    @JvmStatic
    fun hasValidSession(): Boolean {
        return try {
            val currentSessionToken =
                NetworkRegistry.getConfig("Zomato").sessionToken
            val oldSessionToken =
                SharedPrefs.getString("access_token", "")
            !(oldSessionToken.isNotEmpty() && SharedPrefs.getInt(
                "uid",
                0
            ) != 0) && (currentSessionToken == null || currentSessionToken.isEmpty())
        } catch (e: Exception) {
            CrashReporter.logException(e)
            false
        }
    }

    /**
     * True only when a stored access token is non-empty and the stored uid is not 0. Errors give
     * false.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        return try {
            val oldSessionToken =
                SharedPrefs.getString("access_token", "")
            (oldSessionToken.isNotEmpty() && SharedPrefs.getInt(
                "uid",
                0
            ) != 0)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            false
        }
    }

    @JvmStatic
    fun isPaymentSdkEnabled(): Boolean = PaymentSdkUtils.isPaymentSdkEnabled()

    /**
     * Requires a non-null context whose application implements TokenRenewalCallback. Otherwise the
     * !! or the cast throws to the caller. The action goes into the bundle and is also passed as
     * text.
     */
    @JvmStatic
    fun launchLoginForAction(activityContext: Context?, action: UserLoggedInAction) {
        val bundle = Bundle()
        bundle.putSerializable("loginforaction", action)
        (activityContext!!.applicationContext as TokenRenewalCallback).openLoginForAction(
            activityContext, action.toString(), bundle
        )
    }

    /**
     * Logs an order placement funnel event, opens the order screen for the response's tab and
     * clears the pending order timestamp. It then broadcasts plan purchases and posts an event
     * when the order holds a gold membership item.
     */
    @JvmStatic
    fun openOrderSuccess(
        activity: Context, orderResponse: MakeOnlineOrderResponse, loginlessLoginStatus: String?
    ) {
        // Throwable is caught so that a failure here still lets the broadcast and event steps
        // below run.
        try {
            val orderId = orderResponse.orderID
            //START JUMBO EVENT Order placement funnel
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.category = "order_placement_funnel"
            trackingEvent.action = "Opening O2 Crystal"
            trackingEvent.label = orderId
            JumboLogger.logEvent(trackingEvent.build())
            // A null tab throws here, and that lands in the catch with the timestamp left in
            // place.
            val tabId = orderResponse.tab.id
            val data: OrderSuccessData? = orderResponse.orderSuccessData
            CrystalActivityV2.startWithOrderSuccess(
                activity, tabId, loginlessLoginStatus, null, data
            )
            if (SharedPrefs.contains("initiated_order_make_call_timestamp")) {
                SharedPrefs.remove("initiated_order_make_call_timestamp")
            }
        } catch (t: Throwable) {
            CrashReporter.logException(t)
        }
        // Other screens in the process are told through a local broadcast that plan purchase
        // status changed.
        if (orderResponse.tab != null && orderResponse.tab.isPlanPurchased) {
            LocalBroadcastManager.getInstance(OrderSDK.getInstance().unsafeContext)
                .sendBroadcast(Intent("LOCAL_BROADCAST_PLAN_PURCHASE_STATUS_CHANGED"))
        }

        // logic for sending gold membership purchased event
        if (orderResponse.tab != null && orderResponse.tab.order != null && orderResponse.tab.order.allOrderItem != null) {
            for (itemObjects in orderResponse.tab.order.allOrderItem) {
                // The type is matched ignoring case, and the break posts the event at most once
                // per order.
                if ("gold_membership".equals(itemObjects.type, ignoreCase = true)) {
                    EventBus.post(
                        EventMessage(
                            CrystalEventKey, null
                        )
                    )
                    break
                }
            }
        }
    }

    /**
     * Stores the token under "zomato_access_token", puts it on the "Zomato" network config when
     * one is registered, and tags crash reports with the stored uid, which is 0 when none is
     * stored.
     */
    @JvmStatic
    fun setAccessToken(accessToken: String) {
        SharedPrefs.putString("zomato_access_token", accessToken)
        val config: NetworkConfig? = NetworkRegistry.configs["Zomato"]
        config?.sessionToken = accessToken
        CrashReporter.setUserId(SharedPrefs.getInt("uid", 0).toString())
    }

    /**
     * Writes bitmap as a PNG into filepath, attaches it through FileProvider with read permission,
     * and opens a chooser when a title or caption is present. Unlike its callers' folder setup, it
     * does not clear old files first.
     */
    @JvmStatic
    fun shareBitmapImage(
        context: Context?,
        bitmap: Bitmap?,
        title: String?,
        filepath: File,
        caption: String?,
        intentSender: IntentSender?,
        trackingDataList: List<TrackingData>?,
        shareIntent: Intent?
    ) {
        try {
            var folderCreated = filepath.exists()
            if (!folderCreated) folderCreated = filepath.mkdirs()
            if (folderCreated && context != null) {
                var shareIntent = shareIntent
                // A supplied intent is reused, which keeps any text or type already on it.
                // Otherwise a new send intent is created.
                if (shareIntent == null) shareIntent = Intent(Intent.ACTION_SEND)
                val file = File.createTempFile("images", ".png", filepath)
                val fOut = FileOutputStream(file)
                // A null bitmap throws here, and the catch logs it.
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.flush()
                fOut.close()
                val uri: Uri = FileProvider.getUriForFile(
                    context, context.packageName + ".fileprovider", file, "Image"
                )
                shareIntent.type = "image/*"
                // Read permission lets the receiving app open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_TEXT, caption)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Only the first tracking entry's payload is stored, and it replaces any earlier
                // value.
                if (trackingDataList != null && !trackingDataList.isEmpty()) {
                    SharedPrefs.putString(
                        "tracking_data_sharing", trackingDataList[0].commonPayload
                    )
                }
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(caption)) {
                    val intent: Intent
                    // On API 22 and above, intentSender is attached to the chooser. Below that it
                    // is not used.
                    intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        Intent.createChooser(
                            shareIntent,
                            ResourceHelper.getString(R.string.toast_share_longpress),
                            intentSender
                        )
                    } else {
                        Intent.createChooser(
                            shareIntent, ResourceHelper.getString(R.string.toast_share_longpress)
                        )
                    }
                    // Activities launch with request code 572. Other contexts start without a
                    // result.
                    if (context is Activity) {
                        context.startActivityForResult(
                            intent,
                            572
                        )
                    } else {
                        context.startActivity(intent)
                    }
                }
            } else {
                CrashReporter.logMessage("Mkdirs() returned false")
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Shares the app's invite text through the app with the given package (the app-share
     * deeplink). With isAutoShare the text goes straight to that app; otherwise a chooser limited
     * to it is shown first. If the app cannot take it, a plain chooser is shown instead. The
     * category names the deeplink's share category and does not change the intent.
     */
    @JvmStatic
    fun shareViaApp(activity: Activity, packageName: String?, category: String?, isAutoShare: Boolean) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_zomato_app))
        }
        try {
            // The Intent copy constructor keeps shareIntent without a package, so the fallback
            // chooser can offer every app.
            val targetedIntent = Intent(shareIntent).setPackage(packageName)
            activity.startActivity(
                if (isAutoShare) targetedIntent
                else Intent.createChooser(targetedIntent, activity.getString(R.string.toast_share_longpress))
            )
        } catch (e: Exception) {
            CrashReporter.logException(e)
            try {
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.toast_share_longpress)))
            } catch (t: Exception) {
                CrashReporter.logException(t)
            }
        }
    }

    /**
     * The empty image URL sends the call down the caption-only branch.
     */
    @JvmStatic
    fun shareText(context: Context, message: String?) {
        shareWithGlideImage(context, message, "", null, null)
    }

    /**
     * With an image URL and a context, it loads the image with Glide and shares it through
     * shareBitmapImage. Otherwise it opens a chooser for the caption alone.
     */
    @JvmStatic
    fun shareWithGlideImage(
        context: Context?,
        caption: String?,
        imageUrl: String?,
        intentSender: IntentSender?,
        trackingDataList: List<TrackingData>?
    ) {
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(caption)) {
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, caption)
        }
        if (!TextUtils.isEmpty(imageUrl) && context != null) {
            try {
                val filepath = context.filesDir.toString() + File.separator + "images"
                val folder = File(filepath)
                var folderCreated = folder.exists()
                if (!folderCreated) folderCreated = folder.mkdirs()
                if (folderCreated) {
                    // Old PNGs are removed before the load starts, so the folder holds only the
                    // file that shareBitmapImage writes.
                    clearFiles(folder)
                    // The load runs asynchronously, so this method returns before anything is
                    // shared.
                    UtilityHelpers.getImageLoader(context).asBitmap().load(imageUrl)
                        .listener(object : com.bumptech.glide.request.RequestListener<Bitmap> {
                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // imageUrl is passed as the title, so shareBitmapImage's
                                // title-or-caption check passes even without a caption.
                                shareBitmapImage(
                                    context, resource, imageUrl, folder, caption, intentSender,
                                    trackingDataList,
                                    shareIntent
                                )
                                // Returning false leaves Glide's normal handling of the result in
                                // place.
                                return false
                            }

                            // If the load fails, nothing is shared and no caption-only fallback
                            // runs.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean = false
                        })
                        .submit()
                } else {
                    CrashReporter.logMessage("Mkdirs() returned false")
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } else {
            // This branch needs a non-null context and a caption. Otherwise nothing happens.
            if (context != null && !TextUtils.isEmpty(caption)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (context is Activity) {
                        // Activities launch with request code 17.
                        context.startActivityForResult(
                            Intent.createChooser(
                                shareIntent,
                                ResourceHelper.getString(R.string.toast_share_longpress),
                                intentSender
                            ), 17
                        )
                    } else {
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent, ResourceHelper.getString(
                                    R.string.toast_share_longpress
                                ), intentSender
                            )
                        )
                    }
                } else {
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent, ResourceHelper.getString(
                                R.string.toast_share_longpress
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Shares a menu item image with a caption. For items that are not veg, the URL first gets the
     * dynamic size params for the menu grid dimensions.
     */
    @JvmStatic
    fun shareMenuItemImage(
        context: Context, caption: String?, imageUrl: String?, isVeg: Boolean
    ) {
        var imageUrl = imageUrl
        if (!isVeg && !TextUtils.isEmpty(imageUrl)) {
            // The arguments follow appendImageParams' height-then-width order.
            imageUrl = appendImageParams(
                ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_height_new),
                ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_width_new),
                imageUrl
            )
        }
        shareWithGlideImage(context, caption, imageUrl, null, null)
    }
}

/**
 * The map as a form body builder, as [OrderUtils.toFormBuilder] builds it; a null map gives an
 * empty form.
 */
fun Map<String, String?>?.toFormBuilder(): okhttp3.FormBody.Builder = OrderUtils.toFormBuilder(this)
