/*
 * Shows the info screen for one message: the message bubble, its formatted timestamp, a "read by"
 * header and a list of readers. onCreate reads a serialized BaseBubbleData from the arguments. If
 * it is missing, onCreate logs an exception and pops the fragment. If it is present, onCreate gets
 * an activity-scoped view model and keeps the bubble's internalMessageId. onViewCreated then binds
 * the header, builds the view that matches the bubble's subtype inside chatHolder, and asks the
 * repository for the read list of that message in the conversation given by ARG_CONVERSATION_ID.
 * View fields are nullable and are set only in onViewCreated, so every access to them is
 * null-safe.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoRenderer
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerSnippet
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.chatsdk.curator.EmptyCurator
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ReadReceiptsRepo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.viewmodels.ReadReceiptsViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class ReadReceiptsFragment : BaseFragment() {
    /**
     * Set in onCreate from the arguments. When it is null, onViewCreated hides chatHolder instead
     * of drawing a bubble.
     */
    var bubbleData: BaseBubbleData? = null
    var viewModel: ReadReceiptsViewModel? = null
    var listener: ReadReceiptsListener? = null
    /**
     * Copied from the bubble's internalMessageId in onCreate and used as the message key in the
     * read-list request.
     */
    var messageId: String? = null
    /**
     * A single renderer handles every reader row in the list.
     */
    val adapter = UniversalAdapter(listOf(ParticipantInfoRenderer()))
    private var backArrow: ZIconFontTextView? = null
    private var chatHolder: LinearLayout? = null
    private var headerTitle: ZTextView? = null
    private var readIcon: ZIconFontTextView? = null
    /**
     * Marked internal, not private, so other code in the module can reach the progress bar.
     */
    internal var readProgressBar: ProgressBar? = null
    private var readStatusText: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var title: ZTextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements ReadReceiptsListener; otherwise
        // listener stays null.
        if (context is ReadReceiptsListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using as? means an argument of the wrong type takes the same path as a missing one.
        val bubbleData = arguments?.getSerializable("base_bubble_data_key") as? BaseBubbleData
        if (bubbleData != null) {
            this.bubbleData = bubbleData
            activity?.let {
                // The view model is scoped to the activity and is skipped while the activity is
                // finishing or destroyed. If it is skipped, viewModel stays null and the read-list
                // request in onViewCreated never runs.
                if (!it.isFinishing and !it.isDestroyed) {
                    viewModel = ViewModelProvider(
                        it,
                        ReadReceiptsViewModel.ReadReceiptsViewModelFactory(
                            ReadReceiptsRepo(
                                RetrofitHelper.createRetrofitService(
                                    ChatApiService::class.java,
                                    "CHAT"
                                )
                            ),
                            EmptyCurator()
                        )
                    ).get(ReadReceiptsViewModel::class.java)
                }
            }

            this.messageId = this.bubbleData?.internalMessageId
            viewModel?.receipts?.observe(this) {
            }
        } else {
            // On this path viewModel and messageId are never set, so any later onViewCreated hides
            // the bubble and sends no request.
            ChatEventTracker.TRACKER.logException(Exception("Message id passed null, closing.."), true)
            ChatUtils.popFragmentBackStack(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_read_receipts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        val toolbar = view.findViewById<Toolbar>(R.id.tool_bar)
        val toolbarTitleHolder = view.findViewById<LinearLayout>(R.id.title_holder)

        backArrow = view.findViewById(R.id.back_arrow)
        chatHolder = view.findViewById(R.id.chat_holder)
        headerTitle = view.findViewById(R.id.header_title)
        readIcon = view.findViewById(R.id.read_icon)
        readProgressBar = view.findViewById(R.id.read_progress_bar)
        readStatusText = view.findViewById(R.id.read_status_text)
        recyclerView = view.findViewById(R.id.recyclerView)
        title = view.findViewById(R.id.title)

        backArrow?.setOnClickListener {
            ChatUtils.popFragmentBackStack(this)
        }
        backArrow?.setIconDataSimple(
            ZIconData.create(
                defaultIcon = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back_thick),
                colorRes = R.color.sushi_black
            )
        )

        title.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 25,
                text = getString(R.string.chat_sdk_message_info_fragment_title),
                textColor = R.color.sushi_grey_900
            )
        )

        // A bubble is built only when both the bubble data and a context are available.
        bubbleData?.let { data ->
            context?.let {
                headerTitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        textSize = 22,
                        text = ChatDateUtils.formatDate(data.timestamp),
                        textColor = R.color.sushi_grey_600
                    )
                )
                // The view is chosen by the data's runtime subtype. Any other subtype gives null,
                // so nothing is added to chatHolder.
                val chatBubble = when (data) {
                    is TextBubbleData -> {
                        TextBubbleView(it)
                    }

                    is ImageBubbleData -> {
                        ImageBubbleView(it)
                    }

                    is AudioBubbleData -> {
                        // The audio player view model is scoped to this fragment, not the
                        // activity, and the same fragment is passed as the snippet's lifecycle
                        // owner.
                        val audioPlayerViewModel =
                            ViewModelProvider(
                                this,
                                ChatSdkAudioPlayerViewModel.AudioPlayerViewModelFactory(false)
                            )[ChatSdkAudioPlayerViewModel::class.java]
                        AudioPlayerSnippet(
                            it,
                            interactionListener = audioPlayerViewModel,
                            lifecycleOwner = this
                        )
                    }

                    is DocBubbleData -> {
                        DocBubbleView(it)
                    }

                    else -> null
                }
                (chatBubble)?.setData(data)
                (chatHolder)?.addView((chatBubble))
            }
            // Returning Unit keeps the let result non-null even when context is null. This way the
            // run branch, which hides chatHolder, fires only when bubbleData itself is null.
            Unit
        } ?: run {
            chatHolder?.visibility = View.GONE
        }

        readIcon?.setIconDataSimple(
            ZIconData.create(
                defaultIcon = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_double_tick),
                colorRes = R.color.sushi_blue_500
            )
        )

        readStatusText?.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 24,
                text = getString(R.string.chat_sdk_read_by),
                textColor = R.color.sushi_grey_800
            )
        )

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        viewModel?.apply {
            // A null messageId is replaced by an empty string, so the request still goes out with
            // the conversation id.
            val messageId = this@ReadReceiptsFragment.messageId ?: ""
            // The request is made only when the view model exists and the arguments hold a
            // conversation id.
            arguments?.getString("ARG_CONVERSATION_ID")?.let {
                repository.getReadListForMessage(
                    messageId,
                    it
                )
            }
        }
    }

    companion object {

    }

    /**
     * Adds nothing to ActionCallback; a host implementing it is picked up as the listener in
     * onAttach.
     */
    interface ReadReceiptsListener : ActionCallback {

    }
}
