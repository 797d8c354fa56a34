/*
 * Shows a bottom sheet listing extra login choices, one tappable row per LoginOptionButtonV2 read
 * from saved state or the fragment arguments. onAttach picks the host that receives taps,
 * onCreateView inflates a generic sheet layout, and onViewCreated builds every row in code and
 * hands the container to BottomSheetUtils. Each row holds an icon chosen from the option type plus
 * a title, and a tap passes that option back through the OptionClickListener. The sheet does not
 * close itself on a tap; closing goes through the callback given to setupBottomSheet.
 */
package com.application.zomato.login

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.FontWrapper
import java.lang.ref.WeakReference
import java.util.ArrayList

class MoreLoginBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * These hold dimension resource IDs, not pixel values; each is turned into pixels through
     * ResourceHelper at the point of use.
     */
    companion object {
        private const val BUNDLE_KEY = "init_model"
        private const val ICON_SIZE = R.dimen.size_24
        private const val MAIL_ICON_SIZE = R.dimen.sushi_textsize_700
        private const val CONTAINER_BUTTON_SIZE = R.dimen.size_52
        private const val CONTAINER_PADDING = R.dimen.sushi_spacing_loose
        private const val CONTAINER_MARGIN = R.dimen.sushi_spacing_mini
        private const val CONTAINER_ICON_SPACING = R.dimen.sushi_spacing_base
        private const val CONTAINER_ROUNDED_CORNER = R.dimen.sushi_spacing_femto
        private const val CONTAINER_LAYOUT_PADDING = R.dimen.size_26
    }

    /**
     * Held weakly so the sheet does not keep its host alive; once the host is collected, row taps
     * do nothing.
     */
    var listener: WeakReference<OptionClickListener?>? = null
    private var loginOptions: ArrayList<LoginOptionButtonV2>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes priority over the activity
        // context; if neither implements it, the reference wraps null.
        listener = WeakReference(
            if (parentFragment is OptionClickListener) parentFragment as OptionClickListener else context as? OptionClickListener
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_generic_bottomsheet,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments when it holds the key. A value that is not a list, or a
        // key in neither, leaves loginOptions null, so no option rows are built.
        loginOptions = (savedInstanceState?.getSerializable(BUNDLE_KEY) ?: arguments?.getSerializable(BUNDLE_KEY)) as? ArrayList<LoginOptionButtonV2>
        val dataContainer = view.findViewById<LinearLayout>(R.id.dataContainer)
        val crossButtonContainer = view.findViewById<FrameLayout>(R.id.crossButtonContainer)
        val crossButton = view.findViewById<ZIconFontTextView>(R.id.crossButton)
        // Clears any children the inflated layout already holds, so only the rows built below
        // appear.
        dataContainer.removeAllViews()
        loginOptions?.forEach { option ->
            val context = requireView().context
            val container = LinearLayout(ContextThemeWrapper(context, R.style.AppBaseTheme)).apply {
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, ResourceHelper.getDimensionPixelSize(CONTAINER_BUTTON_SIZE)).apply {
                    topMargin = ResourceHelper.getDimensionPixelOffset(CONTAINER_MARGIN)
                    bottomMargin = ResourceHelper.getDimensionPixelOffset(CONTAINER_MARGIN)
                }
            }
            when {
                // This match is case-sensitive while the facebook and google checks ignore case,
                // so a type of "Email" falls to the else branch and gets the google icon.
                option.type == "email" -> {
                    val iconView = ZIconFontTextView(ContextThemeWrapper(context, R.style.TextAppearance_Sushi_Icon)).apply {
                        text = ResourceHelper.getString(R.string.icon_font_mail_fill)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(MAIL_ICON_SIZE))
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon))
                    }
                    container.addView(iconView)
                }
                else -> {
                    // Any type other than facebook, including unknown ones, shows the google icon.
                    val imageDrawable = when {
                        option.type.equals("facebook", ignoreCase = true) -> ResourceHelper.getDrawable(R.drawable.fb_ic)
                        option.type.equals("google", ignoreCase = true) -> ResourceHelper.getDrawable(R.drawable.google_login_icon)
                        else -> ResourceHelper.getDrawable(R.drawable.google_login_icon)
                    }
                    val imageView = ZRoundedImageView(ContextThemeWrapper(context, R.style.AppBaseTheme)).apply {
                        cornerRadius = ResourceHelper.getDimension(CONTAINER_ROUNDED_CORNER)
                        setImageDrawable(imageDrawable)
                        layoutParams = LinearLayout.LayoutParams(
                            ResourceHelper.getDimensionPixelSize(ICON_SIZE),
                            ResourceHelper.getDimensionPixelSize(ICON_SIZE)
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                    container.addView(imageView)
                }
            }
            // The title sits to the right of the icon inside the horizontal, centred row,
            // separated by the icon spacing margin.
            val textView = ZTextView(ContextThemeWrapper(context, R.style.AppBaseTheme)).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    leftMargin = ResourceHelper.getDimensionPixelOffset(CONTAINER_ICON_SPACING)
                }
                // With no title, every row falls back to the email string whatever its type, so a
                // facebook option without a title still reads as email.
                text = option.title?.text ?: ResourceHelper.getString(R.string.email)
                setTextViewType(24)
                setTextColor(ResourceHelper.getColor(R.color.sushi_grey_700))
            }
            container.addView(textView)
            ViewUtils.setLayeredStrokedBackground(
                container,
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimension(R.dimen.size_8),
                ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getColor(R.color.sushi_grey_300)
            )
            container.isClickable = true
            container.isFocusable = true
            // Only reports the chosen option; dismissing the sheet is left to the listener or the
            // callback below.
            container.setOnClickListener {
                listener?.get()?.onOptionSelected(option)
            }
            dataContainer.addView(container)
        }
        // Applied after the rows are added: loose spacing on the left and right, size_26 on the
        // top and bottom.
        dataContainer.setPadding(
            ResourceHelper.getDimensionPixelOffset(CONTAINER_PADDING),
            ResourceHelper.getDimensionPixelOffset(CONTAINER_LAYOUT_PADDING),
            ResourceHelper.getDimensionPixelOffset(CONTAINER_PADDING),
            ResourceHelper.getDimensionPixelOffset(CONTAINER_LAYOUT_PADDING)
        )
        // The lambda is the dismiss callback passed to the shared setup. dismiss() needs an
        // attached fragment, so it runs only when the fragment is added and its activity is
        // neither finishing nor destroyed.
        BottomSheetUtils.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton
        ) {
            if (isAdded) {
                activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment or activity, as resolved in onAttach, to receive the row
     * that was tapped.
     */
    interface OptionClickListener {
        fun onOptionSelected(option: LoginOptionButtonV2)
    }
}
