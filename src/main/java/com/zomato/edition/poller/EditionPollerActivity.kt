/*
 * Hosts a screen that shows the progress of an edition poll, configured entirely from launch
 * extras. onCreate reads the endpoint, poller type and request map from the intent, then wires the
 * toolbar, the grid list and the footer. It subscribes to the view model's LiveData before
 * starting the poll through getStatus. List results hide the loading overlay and replace the
 * adapter items. Each bottom-section model restyles the footer and stores its action on the view
 * model.
 */
package com.zomato.edition.poller

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import androidx.lifecycle.Observer
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

open class EditionPollerActivity : BaseActivity() {

    var toolbar: EditionToolbar? = null
    private var footerButton: ZButton? = null
    private var footerText: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var endpoint: String? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    private var pollerType: EditionPollerType? = null

    /**
     * All renderers share one click handler bound to this activity. The same adapter instance is
     * attached to the list in onCreate and refilled by the result observer.
     */
    val adapter =
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                EditionPollerClickHandler(
                    this,
                    ActivityBridge(this),
                ),
            ).createAllRenderers(),
        )

    /**
     * Built once, on the first use of viewModel. It reads endpoint and pollerType, so touching
     * viewModel before onCreate has assigned both throws IllegalStateException.
     */
    private val viewModelFactory by lazy {
        endpoint?.let { safeEndPoint ->
            pollerType?.let { safePollerType ->
                PollerHolder(
                    this@EditionPollerActivity,
                    safeEndPoint,
                    safePollerType,
                ).let { repository ->
                    EditionPollerViewModel.Companion.ViewModelFactory(repository).let { factory ->
                        ViewModelProvider(
                            this@EditionPollerActivity,
                            factory,
                        )
                    }
                }
            } ?: kotlin.run {
                throw IllegalStateException("Polling type not specified")
            }
        } ?: kotlin.run {
            throw IllegalStateException("Endpoint not specified")
        }
    }

    /**
     * The first access happens in onCreate, where the request body is assigned, and that access
     * triggers the lazy factory above.
     */
    val viewModel by lazy {
        viewModelFactory.get(EditionPollerViewModel::class.java)
    }

    /**
     * Final, so subclasses cannot reorder the steps that read the extras before the view model is
     * first touched.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_poller)

        // A missing extra throws IllegalStateException, which ends onCreate before any view is
        // bound.
        this.endpoint =
            intent.getStringExtra("key_poller_endpoint") ?: kotlin.run {
                throw IllegalStateException("Endpoint not specified")
            }

        this.pollerType = intent.getSerializableExtra("key_poller_type") as? EditionPollerType ?: kotlin.run {
            throw IllegalStateException("Polling type not specified")
        }

        // This is the first access to viewModel, so both endpoint and pollerType must already be
        // set here. The map must also be stored before getStatus runs, because getStatus throws
        // without it.
        viewModel.requestBody = intent.getSerializableExtra("key_request_map") as? HashMap<String, Any> ?: kotlin.run {
            throw IllegalStateException("Request body not specified")
        }

        this.toolbar = findViewById(R.id.toolbar_edition_poller)
        this.recyclerView = findViewById(R.id.rv_edition_poller)
        this.overlay = findViewById(R.id.overlay_poller)
        this.footerButton = findViewById(R.id.btn_edition_poller_footer)
        this.footerText = findViewById(R.id.tv_edition_poller_footer)

        this.toolbar?.interaction = ToolbarCallback(this)
        this.toolbar?.showCloseIcon()

        this.recyclerView?.run {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@EditionPollerActivity,
                itemLookup = SpanItemProvider(this@EditionPollerActivity),
            )
            addItemDecoration(SpacingItemDecoration(SpacingProvider(this@EditionPollerActivity)))
            adapter = this@EditionPollerActivity.adapter
        }
        this.footerButton?.setOnClickListener(ActionClickListener(this@EditionPollerActivity, 26))

        viewModel.pollResponseLD.observe(this, ActivityEventObserver(this, 0))

        viewModel.pollResultLiveData.observe(
            this,
            Observer { finalList: List<UniversalRvData>? ->
                    finalList?.let {
                        // The loading overlay is hidden only when a non-null list arrives. Null
                        // results leave both the overlay and the adapter untouched.
                        this.overlay?.visibility = View.GONE
                        adapter.replaceItems(finalList)
                    }
                },
        )

        // The view model emits a model for every result, including one with null button and footer
        // data when the response has no message, so the footer is restyled each time.
        viewModel.pollErrorLiveData.observe(
            this,
            Observer { bottomModel: EditionGenericBottomSectionModel? ->
                    bottomModel?.also { safeModel ->
                        if (!isFinishing && !isDestroyed) {
                            this.footerButton?.setButtonData(safeModel.submitButtonData, R.dimen.dimen_0)
                            this.footerText?.let {
                                setMarkdownTextDataWithDefaults(
                                    it,
                                    ZTextData.Companion.create(23, safeModel.footerTextData?.title),
                                )
                            }
                            // Falls back to transparent when the model has no resolvable color,
                            // which overrides any color set by an earlier model.
                            this.footerText?.setBackgroundColor(
                                resolveColorData(this, safeModel.footerTextData?.bgColor)
                                    ?: ContextCompat.getColor(this, R.color.color_transparent),
                            )
                            // Prefer the edition-specific action, else the button's generic click action
                            viewModel.actionItemData = safeModel.submitButtonData?.editionActionItemData
                                ?: safeModel.submitButtonData?.clickAction
                        }
                    }
                },
        )

        viewModel.overlayLiveData.observe(this, SwitchingObserver(this, 21))

        // Creates and starts the poller, which relies on the request body assigned above.
        viewModel.getStatus()

        // Shows the loading overlay while the first response is pending. The result observer hides
        // it.
        EditionTSPHelper.setOverlayData(overlay, EditionTSPHelper.createLoadingOverlayData(true), 5)

        overlay?.setSizeType(5)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
