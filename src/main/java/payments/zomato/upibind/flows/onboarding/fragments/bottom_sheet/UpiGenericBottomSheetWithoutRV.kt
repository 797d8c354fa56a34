/*
 * Shows an ImageTextData payload as a bottom sheet dialog that hosts a single ImageTextFragment
 * child. The payload travels as a serializable argument under "init_model": newInstance stores it,
 * onCreate reads it back, and onViewCreated hands it to a new child fragment through
 * replaceChildFragment. A SheetListener is taken from the parent fragment or activity unless one
 * is already set. It receives clicks, dismissals, and the shown and hidden events driven by
 * stopState.
 */
package payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.isActivityDestroyed

import payments.zomato.upibind.generic.bottomsheet.BottomSheetStyler
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextActionListener
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment

class UpiGenericBottomSheetWithoutRV :
    BottomSheetDialogFragment(), ImageTextActionListener {

    private var imageTextData: ImageTextData? = null
    private var crossButtonContainer: FrameLayout? = null
    private var fragmentContainer: FrameLayout? = null
    /**
     * Every child is committed into the same container under this one tag, so each replace swaps
     * out the previous child.
     */
    private val fragmentTag: String = "imageTextFragmentTag"
    val sheetHeightRatio = 0.80
    internal var listener: SheetListener? = null
    /**
     * Drives the shown and hidden callbacks across stop and start. If it is set to 0 before
     * onStop, onStop reports hidden and moves it to 1, and the next onStart then reports shown.
     * Any other stop resets it to 2, which onStart ignores.
     */
    internal var stopState = 2

    private var crossButton: ZIconFontTextView? = null

    /**
     * Swaps in new content once the sheet is up. It is skipped when the fragment is not added or
     * its activity is finishing or destroyed. It does not update imageTextData, so the
     * dismiss-on-click check keeps reading the original arguments.
     */
    internal fun showImageText(data: ImageTextData?) {
        if (isAdded) {
            activity?.let {
                if (!it.isDestroyed && !it.isFinishing) {

                    val fragment = ImageTextFragment()

                    val bundle = Bundle().apply {
                        putSerializable("init_model", data)
                    }
                    fragment.arguments = bundle

                    replaceChildFragment(fragment, fragmentTag)
                }
            }
        }
    }

    private fun replaceChildFragment(fragment: ImageTextFragment, tag: String) {
        // The height hook is asked of the parent fragment first, then the context. A null view
        // skips the post.
        val sheetListener = parentFragment as? SheetListener ?: context as? SheetListener
        if (sheetListener?.shouldFixSheetHeight() == true) {
            view?.post(DispatchRunnable(this, 27))
        }
        val transaction = childFragmentManager.beginTransaction()
        // The entering child slides in from the right and the outgoing one slides out to the left;
        // the zero pop animations leave back-stack pops unanimated.
        transaction.setCustomAnimations(
            R.anim.payments_slide_in_right,
            R.anim.payments_slide_out_left,
            0,
            0
        )
        transaction.replace(
            R.id.fragment_container,
            fragment,
            tag
        )
        // commit() runs asynchronously and throws if called after the host's state has been saved.
        transaction.commit()
    }

    override fun onActionItemClick(actionItemData: ActionItemData?) {

        // The listener hears every click first. Dismissal happens only when the payload's flag is
        // true, so a null payload or a null flag keeps the sheet open.
        listener?.onActionItemClick(actionItemData)

        if(imageTextData?.dismissBottomSheetOnClick == true) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed && !isActivityDestroyed(it)) {
                    dismiss()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the container and cross views passed here are already looked
        // up. The supplied lambda dismisses only while the activity is neither finishing nor
        // destroyed.
        BottomSheetStyler.applyStyle(dialog, fragmentContainer, crossButtonContainer, crossButton, {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed && !isActivityDestroyed(it)) {
                    dismiss()
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A listener that is already assigned is kept; otherwise the parent fragment takes
        // priority over the activity.
        val sheetListener = parentFragment as? SheetListener ?: activity as? SheetListener

        if (sheetListener != null && listener == null) {
            listener = sheetListener
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.PaymentsEditTextBottomSheet
        )

        // Reads back the payload that newInstance stored. A missing argument, or one of another
        // type, leaves it null, which later skips both the cross setup and the child fragment.
        this.imageTextData = arguments?.getSerializable("init_model") as? ImageTextData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View =
            View.inflate(context, R.layout.fragment_generic_bottom_sheet_without_rv, container)
        val genericContainer = view.findViewById<LinearLayout>(R.id.generic_container)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        crossButton = view.findViewById(R.id.crossButton)


        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded only after the base DialogFragment has handled the dismissal.
        listener?.onSheetDismissed(dialog)
    }

    override fun onStart() {
        super.onStart()
        if (stopState == 1) {
            listener?.onSheetShown()
        }
    }

    override fun onStop() {
        super.onStop()
        if (stopState == 0) {
            listener?.onSheetHidden()
            stopState = 1
        } else {
            stopState = 2
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null flag leaves the cross container at whatever visibility the layout gives it.
        imageTextData?.shouldShowOverlayCross?.let {
            if (it) {
                crossButtonContainer?.visibility = View.VISIBLE
            } else {
                crossButtonContainer?.visibility = View.GONE
            }
        }

        // Without a payload no child is added, and the sheet shows only its own layout.
        imageTextData?.let { data ->
            val fragment = ImageTextFragment()

            val bundle = Bundle().apply {
                putSerializable("init_model", data)
            }
            fragment.arguments = bundle

            replaceChildFragment(fragment, fragmentTag)
        }

    }

    companion object {
        /**
         * Passing data through the argument bundle lets it survive fragment recreation, which
         * constructor parameters would not.
         */
        fun newInstance(initData: ImageTextData): UpiGenericBottomSheetWithoutRV {
            val upiGenericSheetWithRV = UpiGenericBottomSheetWithoutRV()
            val args = Bundle().apply {
                putSerializable("init_model", initData)
            }

            upiGenericSheetWithRV.arguments = args

            return upiGenericSheetWithRV
        }
    }
}
