/*
 * Shows a KYC location prompt as a dialog-style bottom sheet and hands the user's choice to a
 * listener. The views are looked up in onCreateView and wired to their click handlers. The content
 * comes from the arguments in onViewCreated, so it is bound only after the views exist. The host
 * can show or hide a spinner through setProgressVisible while it handles the selection.
 */
package com.zomato.edition.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.edition.form.helpers.EditionLocationSource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage

/**
 * Bottom sheet prompting for location during KYC. Its action button always reports SHEET
 * to the host.
 */
class BottomSheetKYCLocation : BaseBottomSheetProviderFragment() {

    /**
     * Set in onAttach when the host context implements the interface, and cleared in onDetach. It
     * is public, so a caller may also assign it. While it is null, button taps do nothing.
     */
    var listener: EditionLocationListener? = null

    /**
     * These view references stay null until onCreateView runs, so setProgressVisible called
     * earlier has no effect.
     */
    private var closeCard: CardView? = null
    private var imageView: ImageView? = null
    private var messageView: ZTextView? = null
    private var actionButton: ZButton? = null
    private var progressBar: ZProgressBar? = null

    /**
     * Filled in onViewCreated from the arguments. It stays null if the arguments are missing or
     * hold another type, and the binders then receive nulls.
     */
    private var config: EditionKYCLocationConfig? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is EditionLocationListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_kyc_location, container, false)

        closeCard = view.findViewById(R.id.cv_edition_kyc_location_close)

        @Suppress("UNUSED_VARIABLE") val iconView = view.findViewById<ZIconFontTextView>(R.id.tv_edition_kyc_location_close)
        imageView = view.findViewById(R.id.iv_edition_kyc_location)
        messageView = view.findViewById(R.id.tv_edition_kyc_location_message)
        actionButton = view.findViewById(R.id.btn_edition_kyc_location)
        progressBar = view.findViewById(R.id.pb_edition_kyc_location)

        // Closing only dismisses the sheet; the listener is not told.
        closeCard?.setOnClickListener {
            dismiss()
        }

        actionButton?.setOnClickListener {
            listener?.onLocationSourceSelected(EditionLocationSource.SHEET)
        }

        // The dialog may not exist yet at this point, in which case the dim and animation settings
        // are skipped.
        dialog?.window?.let {
            val windowParams = it.attributes
            // The dim amount is a fraction from 0 to 1, so 0.7 darkens the content behind the
            // sheet by 70 percent.
            windowParams.dimAmount = 0.7.toFloat()
            windowParams.windowAnimations = R.style.DialogAnimationCart
            it.attributes = windowParams
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null instead of throwing when the stored value is not this config
        // type.
        config = arguments?.getSerializable("key_config") as? EditionKYCLocationConfig

        imageView?.loadZImage(
            ZImageData.create(
                imageData = config?.imageData,
                scaleType = ImageView.ScaleType.CENTER
            )
        )

        messageView?.bindTextDataWithDefaults(config?.messageData)

        actionButton?.setButtonData(config?.buttonData)
    }

    fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the sheet does not resize
        // when the spinner toggles.
        progressBar?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    companion object
}
