/*
 * Shows a bottom sheet listing contacts, where the user can pick one from the device's contacts,
 * delete a saved one after confirming, or open PersonalDetailsActivity to verify a primary number.
 * onViewCreated must run first: it binds the lateinit views, builds the ViewModel from the
 * fragment arguments, sets up the adapter and subscribes every LiveData observer. User actions go
 * through the view-model; its LiveData then drives the list, the bottom button, the shimmer, the
 * overlay and the toasts. Picker and verification results come back through onActivityResult,
 * matched by request codes 1001 and 300. An instruction-response event ends the flow: the host
 * activity gets RESULT_OK with the response and the contact id, and finishes.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.library.zomato.ordering.nitro.cart.recyclerview.BottomSheetExpander
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionInteraction
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewRenderer
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelContract
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer

/**
 * Acts as the contact renderer's callback target (select, delete, verify) and as the button
 * renderer's click listener, which opens the contact picker.
 */
class OrderForSomeOneFragment : BaseBottomSheetProviderFragment(), ContactSectionInteraction, ActionItemClickListener {

    /**
     * Implemented by a host activity that wants to know when the sheet goes away; onDismiss calls
     * it before the base class dismisses.
     */
    interface DismissCallback {
        fun onFragmentDismissed()
    }

    companion object

    /**
     * Stays null until onViewCreated assigns it, so every use goes through a safe call and does
     * nothing before then.
     */
    var viewModel: OrderForSomeOneViewModelContract? = null
    /**
     * Each lateinit view below is bound in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: UniversalAdapter
    lateinit var bottomSheetContainer: ConstraintLayout
    lateinit var buttonContainer: FrameLayout
    lateinit var buttonTextView: ZTextView
    lateinit var header: View
    lateinit var shimmerView: ShimmerView
    lateinit var closeButtonContainer: View

    val bottomSheetHeightRatio: Double = 0.85

    /**
     * On API levels above 29 (Android 11 and later) the picker opens only when the permission
     * check returns true; otherwise the method returns at once. If no installed app can handle the
     * pick intent, nothing happens and no message is shown. The result comes back to
     * onActivityResult under request code 1001.
     */
    fun launchContactPicker() {
        val fragment = this
        if (Build.VERSION.SDK_INT > 29) {
            if (!PermissionHelper.checkFragmentPermissionWithCallback(fragment)) {
                return
            }
        }
        val act = activity ?: return
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        // Setting the phone content type limits the picker to phone-number entries, so the
        // returned URI points at a row that has both the NUMBER and DISPLAY_NAME columns queried
        // later.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        if (intent.resolveActivity(act.packageManager) != null) {
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Passes the tapped item through unchanged, null included; the view-model decides what
     * selection means.
     */
    override fun onContactSelected(item: ContactSectionItem?) {
        viewModel?.selectContact(item)
    }

    /**
     * Asks for confirmation before deleting, with the contact's title text in the warning. The
     * dialog cannot be cancelled, so it closes only through Yes or No. Only Yes calls
     * deleteContact, and only after the dialog has been cancelled.
     */
    override fun onContactDeleted(item: ContactSectionItem?) {
        val dialogBuilder = CustomDialog.CustomDialogBuilder(ContextThemeWrapper(activity, R.style.AppTheme))
        val titleData = item?.titleData

        dialogBuilder.message = getString(R.string.delete_contact_warn, titleData?.text)
        dialogBuilder.setPositiveText(R.string.yes)
        dialogBuilder.setNegativeText(R.string.no)
        dialogBuilder.actionListener = object : CustomDialog.DialogActionListener {
            override fun onPositiveClick(dialog: CustomDialog) {
                dialog.cancel()
                viewModel?.deleteContact(item)
            }

            override fun onNegativeClick(dialog: CustomDialog) {
                dialog.dismiss()
            }
        }
        dialogBuilder.show().setCancelable(false)
    }

    /**
     * Every action-item click opens the contact picker, whatever the data or flag.
     */
    override fun onActionItemClicked(data: ActionItemData, flag: Boolean) {
        launchContactPicker()
    }

    /**
     * Handles two results. A contact picked under 1001 is read from the returned URI and sent to
     * addContact. A successful return from PersonalDetailsActivity under 300 refreshes the data
     * and clears the current selection. Any other code, or a result other than RESULT_OK, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Check which request we're responding to
        val fragment = this
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )
            // A result without a data URI is ignored. If the activity is gone, the non-local
            // return leaves the lambda, so no query runs.
            intent?.data?.let { uri ->
                try {
                    val contentResolver = activity?.contentResolver ?: return
                    // use closes the cursor even when a column lookup throws. A null cursor skips
                    // the block.
                    contentResolver.query(uri, projection, null, null, null)?.use {
                        it.moveToFirst()
                        val phone = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        if (!phone.isNullOrEmpty()) {
                            // The return@use leaves only the cursor block, so a null viewModel or
                            // a null extracted number adds nothing and shows nothing.
                            val phoneNumber = viewModel?.extractMobileNumber(phone) ?: return@use
                            // Only an extracted number of exactly 10 characters is added, and only
                            // when the display name is non-null. For example, an 11-character
                            // result shows the pick_valid_contact toast instead. An empty raw
                            // number shows nothing.
                            if (phoneNumber.length == 10) {
                                val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                                if (name != null) {
                                    viewModel?.addContact(AddContactRequestDTO(name, phoneNumber))
                                }
                            } else {
                                Toast.makeText(context, R.string.pick_valid_contact, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (ignore: SecurityException) {
                    if (PermissionHelper.checkFragmentPermissionWithCallback(fragment)) {
                        launchContactPicker()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            viewModel?.refreshData()
            viewModel?.resetContactSelection()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            ),
            R.layout.order_for_someone_fragment_layout,
            container
        ).apply {
            // The runnable is posted to the new view's message queue, so it runs on the main
            // thread after the current inflation and setup have finished.
            post(UiActionRunnable(this@OrderForSomeOneFragment, 7, this))
        }
    }

    /**
     * Reloads only when the fragment is still added, the activity is neither finishing nor
     * destroyed, and the view-model reports that saving a contact is enabled or the primary number
     * is verified. A host that implements DismissCallback is told in every case, before
     * super.onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val fragment = this
        if (fragment.isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                if (viewModel?.isContactSaveEnabled() == true || viewModel?.isPrimaryNumberVerified() == true) {
                    viewModel?.retryLoad()
                }
            }
        }
        val parent = activity
        if (parent is DismissCallback) {
            parent.onFragmentDismissed()
        }
        super.onDismiss(dialog)
    }

    /**
     * For request code 9, a granted first result reopens the picker. A denial, or an empty result
     * array (as when the request is interrupted), shows the permission dialog for the first
     * permission. If the permissions array is also empty, nothing is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val fragment = this
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 9) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchContactPicker()
            } else {
                if (permissions.isNotEmpty()) {
                    val request = PermissionRequest(permissions[0], activity)
                    PermissionDialogHelper.showPermissionDialogForFragment(request, fragment, requestCode, true, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetContainer = view.findViewById(R.id.bottomsheet_container)
        buttonContainer = view.findViewById(R.id.buttonContainer)
        buttonTextView = view.findViewById(R.id.button_textview)
        closeButtonContainer = view.findViewById(R.id.closeButtonContainer)
        header = view.findViewById(R.id.header)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        shimmerView = view.findViewById(R.id.shimmerView)
        val coordinatorLayout = view.findViewById<CoordinatorLayout>(R.id.ofse_coordinator)

        // The arguments bundle supplies the view-model's inputs. The fetch action is used only
        // when the serialized ActionItemData carries an OFSEAction; otherwise dataAction is null.
        val actionItemData = arguments?.getSerializable("url_for_fetching_contacts") as? ActionItemData
        val actionData = actionItemData?.actionData
        val ofseAction = actionData as? OFSEAction
        val dataAction = ofseAction?.apiCallActionData
        val contactId = arguments?.getString("contact_id")
        // A missing source falls back to the string form of O2_CART.
        val source = arguments?.getString("source") ?: OrderForSomeOneActivity.Source.O2_CART.toString()
        val tabId = arguments?.getString("tab_id")
        val presentationStyle = arguments?.getString("presentation_style")
        val postbackParams = arguments?.getString("postback_params")
        // getInt already returns 0 for a missing key, so the elvis default applies only when the
        // arguments bundle itself is null.
        val resId = arguments?.getInt("res_id") ?: 0
        val factory = OrderForSomeOneViewModelImpl.Factory(
            contactId, source, tabId, resId, presentationStyle, postbackParams, dataAction
        )
        // ViewModelProvider keeps one instance per fragment across configuration changes. The
        // factory, with its argument values, is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory).get(OrderForSomeOneViewModelImpl::class.java)
        val contactRenderer = ContactSectionViewRenderer(this, false)
        val titleRenderer = TitleViewRenderer(null)
        val buttonRenderer = ButtonViewRenderer(this)
        val separatorRenderer = SeparatorRenderer2()
        // The adapter can draw only item types that one of these four renderers handles.
        val rendererList = listOf<ScalableViewRenderer<*, *>>(contactRenderer, titleRenderer, buttonRenderer, separatorRenderer)
        adapter = UniversalAdapter(rendererList)

        dialog?.setOnShowListener(BottomSheetExpander(1))

        val closeButtonFrame = closeButtonContainer as? FrameLayout
        // The trailing lambda dismisses the sheet only while the fragment is added and its
        // activity is alive. dismissAllowingStateLoss avoids the exception a plain dismiss throws
        // after the state has been saved.
        BottomSheetUtils.setupBottomSheet(
            dialog,
            bottomSheetContainer,
            closeButtonFrame,
            closeButtonFrame?.findViewById<ZIconFontTextView>(R.id.closeButton)
        ) {
            val fragment = this
            if (fragment.isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    dismissAllowingStateLoss()
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        buttonContainer.outlineProvider = RoundedOutlineProvider(buttonContainer)
        // The close button is hidden after it has been handed to setupBottomSheet, so the sheet
        // starts without it visible.
        getView()?.findViewById<ZIconFontTextView>(R.id.closeButton)?.visibility = View.GONE

        viewModel?.rvDataListLiveData?.observe(viewLifecycleOwner, SwitchingObserver(this, 4))

        // This observer and the two below all set the list's visibility from the page's headerData
        // (the items emitted here carry no header), so the list shows once a header has loaded.
        viewModel?.contactsRvLiveData?.observe(viewLifecycleOwner, Observer { rvData ->
            if (viewModel?.headerDataLiveData?.value != null) {
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
            }
        })
        viewModel?.timeSlotsRvLiveData?.observe(viewLifecycleOwner, Observer { rvData ->
            if (viewModel?.headerDataLiveData?.value != null) {
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
            }
        })
        viewModel?.getSingleRvLiveData()?.observe(viewLifecycleOwner, Observer { rvData ->
            if (viewModel?.headerDataLiveData?.value != null) {
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
            }
        })

        // A non-null right button shows the container, binds its text and icons, and wires its
        // click. A missing text falls back to proceed_with_selected_contact, and missing icons
        // become empty icon codes. A null value hides the whole container.
        viewModel?.rightButtonLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                buttonContainer.visibility = View.VISIBLE
                buttonTextView.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        type = 25,
                        text = it.text ?: ResourceHelper.getString(R.string.proceed_with_selected_contact),
                        colorResId = R.color.sushi_white,
                        prefixIconCode = it.prefixIcon?.code ?: "",
                        suffixIconCode = it.suffixIcon?.code ?: ""
                    )
                )

                buttonContainer.setOnClickListener(MultiActionClickListener(this, 4, it))
            } else {
                buttonContainer.visibility = View.GONE
            }
        })

        // A null value counts as false: the button is disabled, loses its press-scale animator and
        // turns grey. Only true enables it, with the red background.
        viewModel?.showButtonLiveData?.observe(viewLifecycleOwner, Observer { showButton ->
            buttonContainer.isEnabled = showButton == true
            if (showButton == true) {
                buttonContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(buttonContainer.context, R.animator.scale_animator)
                buttonContainer.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_red_500))
            } else {
                buttonContainer.stateListAnimator = null
                buttonContainer.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_grey_400))
            }
        })

        viewModel?.isLoadingLiveData()?.observe(viewLifecycleOwner, Observer { })

        viewModel?.errorMessageLiveData?.observe(viewLifecycleOwner, Observer { })

        // Null leaves the shimmer in its current state. Only true or false starts or stops it.
        viewModel?.showShimmerLiveData?.observe(viewLifecycleOwner, Observer { showShimmer ->
            if (showShimmer != null) {
                if (showShimmer) {
                    shimmerView.startShimmer()
                } else {
                    shimmerView.stopShimmer()
                }
            }
        })

        viewModel?.overlayLiveData?.observe(viewLifecycleOwner, Observer {
            // A null pair leaves the overlay as it is, while a null first element hides it.
            if (it != null) {
                val parentOverlayData = it
                if (parentOverlayData != null) {
                    parentOverlay.setVisibility(View.VISIBLE)
                    parentOverlay.setItem(parentOverlayData)
                } else {
                    parentOverlay.setVisibility(View.GONE)
                }
            }
        })

        viewModel?.headerDataLiveData?.observe(viewLifecycleOwner, TaggedObserver(this, 7))

        viewModel?.mobileNumberLiveData?.observe(viewLifecycleOwner, Observer { })

        // Every failure event shows the same generic error toast.
        viewModel?.showFailureToast?.observe(viewLifecycleOwner, LiveDataEventObserver<Boolean> {
            Toast.makeText(activity, context?.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
        })

        // The host activity gets RESULT_OK with the instruction response and contact id extras,
        // then finishes. Either value may be null if the pair or its elements are null. Nothing
        // happens if the fragment is no longer attached to an activity.
        viewModel?.getInstructionResponseLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver<Pair<InstructionResponse?, String?>?> { response ->
            val instructionResponse = response?.first
            val contactId = response?.second
            activity?.apply {
                val intent = Intent()
                intent.putExtra("instruction_response", instructionResponse)
                intent.putExtra("contact_id", contactId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // Called last, after all observers are attached, so every selection state the reset emits
        // reaches them.
        viewModel?.resetContactSelection()
    }

    /**
     * A null user does nothing. Otherwise the user's phone fields go into extras for
     * PersonalDetailsActivity, which is started with request code 300, and onActivityResult
     * refreshes the data when it returns OK.
     */
    override fun onVerifyPrimaryNumber(actionData: VerifyPrimaryNumberActionData) {
        actionData.user?.let { user ->
            val arguments = Bundle()
            arguments.putInt("country_id", user.phoneCountryId)
            arguments.putString("delivery_alias", user.deliveryAlias)
            arguments.putString("phone", user.phone)
            arguments.putBoolean("is_phone_verified", true)
            user.phoneCountryCode.let {
                // A null or blank country code leaves country_isd_code out of the extras. A
                // non-blank code is parsed to an Int, so "91" becomes 91.
                val countryCode = if (!it.isNullOrBlank()) {
                    it
                } else {
                    null
                }
                countryCode?.let {
                    arguments.putInt("country_isd_code", it.toInt())
                }
            }
            // This put uses the same key as the earlier one, so the extra ends up holding
            // user.isPhoneVerified rather than true.
            arguments.putBoolean("is_phone_verified", user.isPhoneVerified)
            val intent = Intent(activity, PersonalDetailsActivity::class.java)
            arguments.putInt("requestcode", 300)
            intent.putExtras(arguments)
            startActivityForResult(intent, 300)
        }
    }

}
