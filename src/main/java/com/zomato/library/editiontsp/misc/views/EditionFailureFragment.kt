/*
 * Shows a failure page whose content comes from EditionFailureViewModel. onCreateView inflates the
 * layout and keeps the overlay, texts, image and button; onViewCreated observes the view model's
 * overlay and page LiveData, then asks it to load the page. Each page value updates the host's
 * toolbar through the listener taken in onAttach, fills the texts, sizes and loads the image and
 * binds the button. The button's click action is then stored on the view model for the click
 * handler to read. The listener is held only between onAttach and onDetach.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarListener
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.repositories.EditionServicesHolder
import com.zomato.library.editiontsp.misc.viewmodels.EditionFailureViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels

class EditionFailureFragment : BaseFragment() {
    companion object {}

    /**
     * Built on first access, in onViewCreated; ViewModelProvider scoped to this fragment hands
     * back the same instance for the same owner, so the factory's service and url are used only
     * when it is first created.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionFailureViewModel.Companion.PageViewModelFactory(
                EditionServicesHolder(RetrofitHelper.createEditionTspService()),
                // The page url comes with the opener's extras (the host hands them over as arguments).
                arguments?.getString("url")
            )
        ).get(EditionFailureViewModel::class.java)
    }

    /**
     * Null when the host context does not implement EditionToolbarListener, in which case toolbar
     * updates are skipped.
     */
    private var listener: EditionToolbarListener? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var imageView: ImageView? = null
    private var submitButton: ZButton? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionToolbarListener
    }

    /**
     * Views whose ids are absent from the layout stay null, and every later use goes through a
     * safe call, so those parts are simply not updated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edition_failure, container, false).also { checkedView -> overlay = checkedView.findViewById(R.id.overlay_edition_failure)
    titleView = checkedView.findViewById(R.id.tv_edition_failure_title)
    subtitleView = checkedView.findViewById(R.id.tv_edition_failure_subtitle)
    imageView = checkedView.findViewById(R.id.iv_edition_failure)
    // The click handler is attached once per inflated view, with this fragment as its target.
    submitButton = checkedView.findViewById<ZButton>(R.id.btn_edition_failure)?.apply {
    setOnClickListener(MultiTargetClickListener(this@EditionFailureFragment, 9))
} }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each overlay state is passed on as is; a null overlay view is handed to the helper
        // unchanged.
        viewModel.overlayLiveData.observe(viewLifecycleOwner) {
            EditionTSPHelper.showOverlayFullSize(overlay, it)
        }
        // A null page value is ignored, so the previously shown content stays.
        viewModel.pageLiveData.observe(viewLifecycleOwner, Observer { checkedData ->
        if (checkedData != null) {
            checkedData.toolbarModel?.let {
                listener?.onToolbarModelChanged(ZEditionToolbarModel.fromEditionToolbarModel(it))
            }
            titleView?.setTextData(ZTextData.Companion.create(47, checkedData.titleData))
            subtitleView?.setTextData(ZTextData.Companion.create(24, checkedData.subtitleData))
            // Width and height are applied separately: a missing dimension keeps the layout's own
            // value, and both are converted with toPixels before being set.
            checkedData.imageData?.width?.let { checkedWidth ->
                val width = checkedWidth.toPixels()
                imageView?.layoutParams?.apply {
                    this.width = width
                }
            }
            checkedData.imageData?.height?.let { checkedHeight ->
                val height = checkedHeight.toPixels()
                imageView?.layoutParams?.apply {
                    this.height = height
                }
            }
            // Loading goes through the helper, which also decides the image view's visibility from
            // the image data.
            imageView?.loadImageAndToggleVisibilityDefault(checkedData.imageData, null)
            submitButton?.setButtonData(checkedData.btnSubmit, R.dimen.dimen_0)
            // Overwritten on every page value, so a page without a button or click action clears
            // the action left by an earlier page.
            viewModel.actionData = checkedData.btnSubmit?.clickAction
        }
    })
        // The page key comes from the "key_param" argument and may be null.
        viewModel.getPage(arguments?.getString("key_param"))
    }
}
