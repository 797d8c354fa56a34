/*
 * Writes the gifting details already held in GiftingDetails into the matching rows of a
 * UniversalAdapter. setAdapter walks every row once and picks crystal snippets by their
 * identificationData id. It replaces each one, through
 * GiftingTransformationHelper.buildCrystalSnippet, with a version that shows the contact number,
 * the recipient and location, or the message and sender, each with a "Change" button. The header
 * row is swapped for one with a "Remove gift" popup only once all three details are set. Rows
 * whose detail is still null keep the data the adapter already had.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingTransformationHelper
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingDetails
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

// Fills the gifting snippets with the contact, address and message chosen so far.
class GiftingRvUpdater(private val provider: GiftingDetails) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        // Items that are not UniversalRvData become null and match no branch, so they are left
        // alone.
        adapter.items.forEachIndexed { index, item ->
            val baseItem = item as? UniversalRvData

            when (baseItem) {
                is CrystalSnippetDataType1 -> {
                    // Only these three ids are handled, and a crystal snippet with any other id,
                    // or none, is skipped. Each rebuilt snippet is given the same id string as the
                    // case it came from.
                    when (baseItem.identificationData?.id) {
                        "type_contact" -> {
                            // With no contact chosen, the row is left as it was. Otherwise the
                            // phone number is shown under a fixed title.
                            provider.contactData?.let {
                                // setItem swaps the row at this index for a freshly built snippet
                                // instead of editing the existing one, so the other rows keep
                                // their positions.
                                adapter.setItem(
                                    index,
                                    GiftingTransformationHelper.buildCrystalSnippet(
                                        "Recipient's contact",
                                        it.phoneNumber,
                                        null,
                                        "https://cdn.shop.example/assets/ui/gift_item_success.png",
                                        "fetch_contacts",
                                        "type_contact",
                                        "Change"
                                    )
                                )
                            }
                        }

                        "type_address" -> {
                            // The title reads "Gift for <name>" only when recepientName is not
                            // blank. An empty or all-space name passes null as the title, and the
                            // display location fills the second text.
                            provider.address?.let {
                                adapter.setItem(
                                    index,
                                    GiftingTransformationHelper.buildCrystalSnippet(
                                        it.address?.recepientName
                                            ?.takeIf { it.isNotBlank() }
                                            ?.let { "Gift for $it" },
                                        it.address?.location?.displayLocation,
                                        null,
                                        "https://cdn.shop.example/assets/ui/gift_item_success.png",
                                        "select_address",
                                        "type_address",
                                        "Change"
                                    )
                                )
                            }
                        }

                        "type_message" -> {
                            // The sender line becomes "by <name>" when senderName has text and is
                            // null otherwise. It appears next to the message itself.
                            provider.messagaData?.let {
                                adapter.setItem(
                                    index,
                                    GiftingTransformationHelper.buildCrystalSnippet(
                                        "Your message",
                                        it.message,
                                        it.senderName?.takeIf { it.isNotBlank() }
                                            ?.let { "by $it" },
                                        "https://cdn.shop.example/assets/ui/gift_item_success.png",
                                        "open_gift_message_bottom_sheet",
                                        "type_message",
                                        "Change"
                                    )
                                )
                            }
                        }
                    }
                }

                is ImageTextSnippetDataTypeHeader -> {
                    // The header is replaced only when contact, address and message are all
                    // present. Until then the header row stays as the adapter had it.
                    if (provider.contactData != null
                        && provider.address != null
                        && provider.messagaData != null
                    ) {
                        // The new header always gets the fixed title "Add gifting information".
                        // Its right button is built under the same three-way condition.
                        adapter.setItem(
                            index,
                            ImageTextSnippetDataTypeHeader(
                                titleData = TextData("Add gifting information"),
                                rightButtonData = if (provider.contactData != null
                                    && provider.address != null
                                    && provider.messagaData != null
                                ) {
                                    // The button opens a two-button popup. "Remove" dispatches the
                                    // generic action "remove_gift", and "Cancel" carries no
                                    // action.
                                    ButtonData().apply {
                                        text = "Remove gift"
                                        type = "text"
                                        size = "medium"
                                        clickAction = ActionItemData(
                                            actionData = CalvizoGenericDialogData(
                                                null,
                                                null,
                                                CalvizoPopupData(
                                                    null,
                                                    CalvizoPopupData.PopupTextObject("Remove gift?"),
                                                    CalvizoPopupData.PopupTextObject("No personalized message will be sent to the receiver"),
                                                    CalvizoPopupData.PopupButtonListHolder(
                                                        null,
                                                        "horizontal",
                                                        17,
                                                        arrayListOf(
                                                            CalvizoPopupData.PopupButton(
                                                                CalvizoGenericActionData("remove_gift", null),
                                                                "Remove"
                                                            ),
                                                            CalvizoPopupData.PopupButton(null, "Cancel")
                                                        )
                                                    ),
                                                    false,
                                                    false
                                                )
                                            )
                                        )
                                    }
                                } else null
                            )
                        )
                    }
                }
            }
        }
    }

}
