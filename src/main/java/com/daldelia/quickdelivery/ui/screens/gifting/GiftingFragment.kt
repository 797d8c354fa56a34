/*
 * Runs a gifting screen where the user chooses a recipient contact, an address and a message, then
 * hands them back to the calling activity. When the fragment becomes visible, it seeds the view
 * model from a serialized GiftingData in its arguments. It then observes the contact, address,
 * message and response LiveData, and each change can refresh the proceed button and redraw the
 * list. Snippet clicks reach interactionProvider, which get() exposes, and are routed to
 * handleClickAction. That method requests contacts permission, opens address selection or shows
 * the message bottom sheet. A picked phone number returns through onActivityResult under request
 * code 1001 and must reduce to ten characters before it is added.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.PermissionType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.permissions.ContactsPermissionRequester
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.rv.updater.GiftingRvUpdater
import com.daldelia.quickdelivery.ui.screens.gifting.models.ContactData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingDetails
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import androidx.core.content.ContextCompat
import com.zomato.crystal.data.ChatDataMapper.calvizoCommonsKitCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class GiftingFragment : CommonWidgetizedFragment(), ServiceLocator, GiftingDetails {

    /**
     * Re-read from the arguments on every onFragmentVisible call. It stays null when there is no
     * GIFT_DATA entry or the entry is not a GiftingData; then nothing is seeded and the
     * successResponseLd observer does nothing.
     */
    private var giftingData: GiftingData? = null

    override fun onFragmentVisible() {
        giftingData = arguments?.run {
            getSerializable(GIFT_DATA) as? GiftingData
        }
        // Seeding runs before super.onFragmentVisible() and before any observer below is attached.
        giftingData?.contactData?.let {
            commonViewModel.addContact(it)
        }
        giftingData?.messagaData?.let {
            commonViewModel._messageLd.value = it
        }
        giftingData?.address?.let {
            commonViewModel.handleAddressChange(it)
        }
        super.onFragmentVisible()

        // The contact, address and message observers all react the same way. They refresh the
        // proceed button only while isProceedEnabled() holds, then always post a fresh
        // GiftingRvUpdater so the list redraws with current values.
        commonViewModel.userContactLd.observe(
            viewLifecycleOwner,
            Observer {
                if (commonViewModel.isProceedEnabled()) {
                    commonViewModel.updateProceedButtonData()
                }
                commonViewModel.universalListUpdateEvent.value = GiftingRvUpdater(this)
            }
        )

        commonViewModel.locationAndAddressLd.observe(
            viewLifecycleOwner,
            Observer {
                if (commonViewModel.isProceedEnabled()) {
                    commonViewModel.updateProceedButtonData()
                }
                commonViewModel.universalListUpdateEvent.value = GiftingRvUpdater(this)
            }
        )

        commonViewModel.messageLd.observe(viewLifecycleOwner) {
            if (commonViewModel.isProceedEnabled()) {
                commonViewModel.updateProceedButtonData()
            }
            commonViewModel.universalListUpdateEvent.value = GiftingRvUpdater(this)
        }

        // Only a true emission marks the page as rendered; false emissions are ignored.
        commonViewModel.enableBottomButton.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    commonViewModel.onPageRenderComplete()
                }
            }
        )

        // The inner it is giftingData, not the response, so a response redraws the list only when
        // the arguments carried GiftingData.
        commonViewModel.successResponseLd.observe(viewLifecycleOwner) {
            giftingData?.let {
                commonViewModel.universalListUpdateEvent.value = GiftingRvUpdater(this)
                if (commonViewModel.isProceedEnabled()) {
                    commonViewModel.updateProceedButtonData()
                }
            }
        }
    }

    /**
     * Every lookup gets interactionProvider back, whatever clazz is requested.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return interactionProvider as? T?
    }

    override fun getScreenType(): ScreenType? {
        return ScreenType.GiftScreen
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    override fun getPageName(): String =
         ScreenEventName.GiftingPage.event

    /**
     * Created on first access; the factory hands the fragment to the view model, and
     * ViewModelProvider returns the same instance for this fragment across configuration changes.
     */
    override val commonViewModel: GiftingViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(GiftingViewModel::class.java) { GiftingViewModelFactory(this@GiftingFragment).get() }
        ).get(GiftingViewModel::class.java)
    }

    /**
     * Like address and contactData, this reads the view model live, so the GiftingData built on
     * proceed holds the latest values.
     */
    override val messagaData: MessagaData?
        get() = commonViewModel.messageLd.value

    /**
     * When permission is granted, the contact picker opens. The denial callback is empty, so a
     * refusal leaves the screen unchanged.
     */
    private val permissionRequestor = ContactsPermissionRequester(
        this,
        { openContactPicker() },
        {}
    )

    override val address: LocationAndAddress?
        get() = commonViewModel.locationAndAddressLd.value

    /**
     * Without a context nothing happens. Above Android Q, it returns silently unless contacts
     * permission is already granted; on Q and below, it skips the check.
     */
    private fun openContactPicker() {
        context?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(it, PermissionType.CONTACT.value) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            activity?.let {
                // Restricting the type to phone-number rows makes the returned URI point at a
                // number, which onActivityResult reads from DATA1.
                val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

                try {
                    // Request code 1001 must match the check in onActivityResult.
                    startActivityForResult(intent, 1001)
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the pick, the error is only logged and the screen
                    // stays as it was.
                    QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The display name is requested but never read; only the number column is used.
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.DATA1,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )

            data?.data?.let { uri ->
                try {
                    // The query's cursor is closed by use even on the early returns below, because
                    // use is inline and return leaves onActivityResult through it.
                    activity
                        ?.contentResolver
                        ?.query(uri, projection, null, null, null)
                        ?.use { cursor ->
                            cursor.moveToFirst()

                            val numberIndex = cursor.getColumnIndexOrThrow(
                                ContactsContract.CommonDataKinds.Phone.DATA1
                            )

                            val number = cursor.getString(numberIndex)

                            // A null or empty number ends handling silently, with no toast.
                            if (number.isNullOrEmpty()) {
                                return
                            }

                            val extractedMobileNumber =
                                commonViewModel.extractMobileNumber(number)

                            // The extracted number must be exactly 10 characters. A 9- or
                            // 11-character result shows the pick_valid_contact toast and adds
                            // nothing.
                            if (extractedMobileNumber.length != 10) {
                                context?.let {
                                    showToast(0, it.getString(R.string.pick_valid_contact),
                                        it)
                                }
                                return
                            }

                            commonViewModel.addContact(ContactData(extractedMobileNumber))
                        }
                } catch (e: SecurityException) {
                    context?.let {
                        if (ContextCompat.checkSelfPermission(
                                it,
                                PermissionType.CONTACT.value
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            openContactPicker()
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure while reading the contact is logged and no contact is
                    // added.
                    QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                }
            }
        }
    }

    override val contactData: ContactData?
        get() = commonViewModel.userContactLd.value

    /**
     * Maps snippet clicks to actions on this fragment; crystal snippet clicks all go through
     * handleClickAction.
     */
    val interactionProvider =
        object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.COMMON_WIDGETIZED) {

            override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
                handleClickAction(this@GiftingFragment, data.clickAction)
            }

            override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
                handleClickAction(this@GiftingFragment, data.rightButton?.clickAction)
            }

            override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeader) {
                // Because let is called without ?., it runs even when the action is null.
                // handleClickActionEvent then receives that null instead of handleClickAction
                // being used.
                data?.rightButtonData?.clickAction.let { safeClickAction ->
                    handleClickActionEvent(safeClickAction)
                }
            }

            // When proceeding is allowed, result code 1020 carries a GiftingData under GIFT_DATA
            // and the activity finishes. Only the contact and message are passed to the
            // constructor.
            override fun onImageTextType43Click(data: ActionItemData?) {
                if(commonViewModel.isProceedEnabled()) {
                    activity?.let { safeActivity ->
                        safeActivity.setResult(1020, Intent().apply {
                            putExtras(Bundle().apply {
                                putSerializable(GIFT_DATA,
                                    GiftingData(contactData, messagaData)
                                )
                            })
                        })
                    }
                    activity?.finish()
                } else {
                    // If details are incomplete, a toast is shown and the screen stays open.
                    context?.let {context ->
                        showToast(0, "Please enter above details first", context)
                    }
                }
            }

            override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
                handleClickAction(this@GiftingFragment, data.clickAction)
            }

        }

    companion object {
        const val GIFT_DATA = "gifting_data_key"

        /**
         * The fragment is passed in so this method can reach the private permissionRequestor. A
         * null or unrecognised actionType does nothing.
         */
        fun handleClickAction(fragment: GiftingFragment, data: ActionItemData?) {
            when (data?.actionType) {
                "fetch_contacts" -> {
                    fragment.context?.let {
                        // On grant, the requester's callback opens the contact picker.
                        fragment.permissionRequestor.checkPermissions(it)
                    }
                }

                "select_address" -> {
                    fragment.context?.let {
                        // Opens address selection with null as the second argument.
                        calvizoCommonsKitCallback.openAddressSelection(it, null)
                    }
                }

                "open_gift_message_bottom_sheet" -> {
                    // Each click builds a new bottom sheet whose bridge holds this fragment, and
                    // shows it on the child fragment manager under the tag GIFT_TAG.
                    val giftingMessageBottomSheet = GiftingMessageBottomSheet(
                        GiftingMessageBridge(fragment)
                    )
                    giftingMessageBottomSheet.show(fragment.childFragmentManager, "GIFT_TAG")
                }
            }
        }
    }
}
