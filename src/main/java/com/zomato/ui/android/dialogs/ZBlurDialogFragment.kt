/*
 * Shows a list of rows, passed in the fragment arguments, on top of a blurred view of the host
 * activity's screen. onAttach keeps a weak reference to the activity's content view. onViewCreated
 * then sets up the RecyclerView with the lazy adapter and with two helper objects that read items
 * back from that same adapter. It loads the rows or dismisses, and blurs the saved content view.
 * Clicks on the two snippet types go through fireDeeplink. Tapping the blurred area or the cross
 * closes the dialog.
 */
package com.zomato.ui.android.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Listener
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType8Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType1ViewRenderer
import com.zomato.zdatakit.utils.AppIntentUtils
import eightbitlab.com.blurview.BlurView
import java.lang.ref.WeakReference

/**
 * Acts as the click listener for every renderer in its adapter, so snippet clicks come back to
 * this fragment.
 */
class ZBlurDialogFragment : DialogFragment(),
    TitleInteraction,
    ImageTextSnippetType8Interaction,
    V2ImageTextType1Listener {

    companion object {
        /**
         * The arguments must hold a Serializable List of UniversalRvData under this key, or the
         * dialog dismisses itself on creation.
         */
        const val BLUR_DIALOG_RV_DATA_BUNDLE_KEY = "BLUR_DIALOG_RV_DATA_BUNDLE_KEY"
    }

    /**
     * These three are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blurView: BlurView
    lateinit var iconCross: ZIconFontTextView
    lateinit var rv: RecyclerView

    /**
     * Built on first use. ZBlurItemProvider and ZBlurSpacingProvider also read items from this
     * same instance by position.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TitleViewRenderer(this),
                SeparatorRenderer2(),
                AdapterChange(
                    listOf(
                        ImageTextType8Renderer(this,2),
                        V2ImageTextType1ViewRenderer(this,2)
                    )
                )
            )
        )
    }

    /**
     * Held weakly so the fragment does not keep the activity's view tree reachable. get() can
     * return null, and then no blur is applied.
     */
    var contentRef : WeakReference<ViewGroup>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A context that is not an Activity leaves contentRef null, so the dialog shows without
        // blur or background-tap dismissal.
        val activity = context as? Activity
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
            contentRef = WeakReference(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // here rather than later.
        setStyle(STYLE_NO_FRAME, R.style.BlurDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Apply window animations.
        dialog.window?.attributes?.windowAnimations = R.style.BlurDialogAnimation

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_zblur, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        blurView = view.findViewById(R.id.blurView)
        iconCross = view.findViewById(R.id.iconCross)
        rv = view.findViewById(R.id.rv)

        rv.setHasFixedSize(true)

        // Typed as LinearLayoutManager so recycleChildrenOnDetach can be set. itemLookup lets the
        // grid manager inspect the item at each position when laying out.
        val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
            context = view.context,
            itemLookup = ZBlurItemProvider(this)
        )
        // Children are recycled when the RecyclerView detaches from its window, such as when the
        // dialog closes.
        layoutManager.recycleChildrenOnDetach = true
        rv.layoutManager = layoutManager
        rv.adapter = adapter

        // Spacing around each row comes from that row's own SpacingConfigurationHolder, if it has
        // one.
        rv.addItemDecoration(SpacingItemDecoration(ZBlurSpacingProvider(this)))

        (arguments?.getSerializable(BLUR_DIALOG_RV_DATA_BUNDLE_KEY) as? List<*>)
            ?.let { items ->
                adapter.replaceItems(items as List<UniversalRvData>)
                // Posted so that the full rebind runs on a later message-loop pass, after this
                // setup method returns.
                rv.post {
                    adapter.notifyDataSetChanged()
                }
            }
            ?: run {
                // Reached when the key is missing or holds something other than a List. An empty
                // List still passes and shows only the cross.
                dismiss()
            }

        contentRef?.get()?.let {
            // The saved root view is the blur source, with a radius of 12.
            blurView.setupBlurWithRootView(it).setBlurRadius(12f)
            // The outside-tap dismissal is only set up when blurring succeeds.
            blurView.setOnClickListener { dismiss() }
        }

        iconCross.setCircleStrokeBackground(resources.getColor(R.color.sushi_black), null, null)
        iconCross.setOnClickListener { dismiss() }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {

    }

    override fun titleButtonClicked(data: TitleRvData?) {

    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        // Only DeeplinkActionData actions give a url. Any other action type, or a null item, leads
        // to nothing being opened.
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    /**
     * Does nothing when the url is null or the fragment is no longer attached, since context is
     * then null.
     */
    override fun fireDeeplink(url: String?) {
        url?.let {
            context?.let { context ->
                AppIntentUtils.openDeepLink(context, it, null)
            }
        }
    }
}
