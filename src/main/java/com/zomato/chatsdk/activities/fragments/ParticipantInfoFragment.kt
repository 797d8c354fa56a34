/*
 * Shows the participants of a conversation and updates each participant's online status live from
 * MQTT messages. onViewCreated binds the header views, gets a view model scoped to the activity
 * and asks its repository to fetch participants for the conversation id in the arguments. As a
 * MessageListener, the fragment gets each message in onMessage. It parses the message, finds the
 * adapter row whose userTopic equals the message topic, and sends that row a partial-change
 * payload. onDestroy removes the fragment from the shared MQTT client, so messages stop arriving
 * once it is gone.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoRenderer
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.viewmodels.ParticipationInfoViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MessageListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class ParticipantInfoFragment : BaseFragment(), MessageListener {
    var listener: ParticipantInfoListener? = null
    var viewModel: ParticipationInfoViewModel? = null
    /**
     * Created with the fragment and read by onMessage, which scans its items to find the row a
     * message belongs to.
     */
    val adapter = UniversalAdapter(listOf(ParticipantInfoRenderer()))
    private lateinit var progressBar: ProgressBar
    private lateinit var numberOfParticipants: ZTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var backArrow: ZIconFontTextView
    private lateinit var title: ZTextView
    private lateinit var pageTitle: ZTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements ParticipantInfoListener; otherwise
        // listener stays null.
        if (context is ParticipantInfoListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_participant_info, container, false)
    }

    override fun onDestroy() {
        // Removes this listener from the shared client, if one exists, before the fragment is torn
        // down.
        MqttClientManager.client?.unsubscribe(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        numberOfParticipants = view.findViewById(R.id.number_of_participants)
        recyclerView = view.findViewById(R.id.recyclerView)
        backArrow = view.findViewById(R.id.back_arrow)
        title = view.findViewById(R.id.title)
        pageTitle = view.findViewById(R.id.page_title)
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance. While the activity is finishing or destroyed it is not created, and every
        // later viewModel call quietly does nothing.
        activity?.let {
            if (!it.isFinishing and !it.isDestroyed) {
                viewModel = ViewModelProvider(
                    it,
                    ParticipationInfoViewModel.ParticipationViewModelFactory(
                        ParticipationInfoRepo(
                            RetrofitHelper.createRetrofitService(
                                ChatApiService::class.java,
                                "CHAT"
                            )
                        )
                    )
                ).get(ParticipationInfoViewModel::class.java)
            }
        }

        viewModel?.participantList?.observe(viewLifecycleOwner) {
        }

        backArrow.setOnClickListener {
            ChatUtils.popFragmentBackStack(this)
        }
        backArrow.setIconDataSimple(
            ZIconData.create(
                defaultIcon = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back_thick),
                colorRes = R.color.sushi_black
            )
        )
        // Uses conversationName from the ConversationResponse stored under ARG_CONVERSATION. If
        // that argument is missing, has another type (as? yields null) or has no name, the
        // participants string is shown instead.
        title.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 25,
                text = (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.conversationName
                    ?: ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_participants),
                textColor = R.color.sushi_grey_900
            )
        )

        pageTitle.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 36,
                text = ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_group_info),
                textColor = R.color.sushi_black
            )
        )
        numberOfParticipants.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The fetch runs only when the arguments hold a conversation id and the view model exists.
        arguments?.getString("ARG_CONVERSATION_ID")?.let {
            viewModel?.repository?.getParticipantInfo(it)
        }
    }

    companion object {

    }

    interface ParticipantInfoListener : ActionCallback {

    }

    override fun onMessage(topic: String?, message: String?) {
        // If parsing gives null, or the payload is not a last-seen event, the message is ignored.
        val data: MqttMessageData? = ChatJsonUtils.fromJson(MqttMessageData::class.java, message)
        val payload = data?.data
        if (payload is MqttLastSeenEvent) {
            // Returns the first item that is participant data whose userTopic equals the topic,
            // with a null topic compared as an empty string. For example, with items [header,
            // participant "a", participant "b"] and topic "b", the match is at index 2.
            val indexMatch = adapter.items.withIndex().firstOrNull {
                val updateUserTopicData = it.value
                updateUserTopicData is ParticipantInfoItemData &&
                        updateUserTopicData.userTopic == (topic ?: "")
            }
            val matchedIndex = indexMatch?.index ?: -1
            // Messages for topics with no row on screen are dropped.
            if (matchedIndex == -1) return
            var isOnline = false
            var lastSeenText: TextData? = null
            // Status 1 marks the participant as online
            if (payload.status == 1) {
                isOnline = true
            }
            // Last-seen text is built only when the view model exists and the event has a
            // lastSeenTime, which is converted to Long first; otherwise it stays null.
            lastSeenText = viewModel?.let {
                payload.lastSeenTime?.let { lastSeenTime ->
                    OrderingHelper.lastSeenText(lastSeenTime.toLong())
                }
            }
            // Passing OnlineStatusPayload makes RecyclerView hand this payload to the row's bind,
            // so only the status changes instead of the whole row being rebound.
            adapter.notifyItemChanged(
                matchedIndex,
                ParticipantInfoRenderer.ParticipantInfoPayload.OnlineStatusPayload(isOnline, lastSeenText)
            )
        }
    }

    override fun onTopicsRemoved(topic: Array<String>) {
    }

    override fun onTimeout(messageID: Long) {
    }
}
