/*
 * Applies one chat session update from the pub-sub channel to the fragment's views. Each optional
 * part of the payload, such as the restart prompt, closing buttons, rating feedback, expandable
 * banner and bottom action banner, is bound and shown when present, and hidden when absent. Each
 * update therefore sets the visibility of those five banners. The blocker popup does not stop
 * processing, so every later section is still applied. At the end, swipe-to-reply is set up, the
 * input snippet follows the issue status, and a conversation id, when present, becomes the SDK
 * token and has its notifications dismissed.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.chatsdk.chatcorekit.network.response.BottomActionableBanner
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.IssueResolvedCta
import com.zomato.chatsdk.chatcorekit.network.response.ClosingCta
import com.zomato.chatsdk.chatcorekit.network.response.ExpandableBannerData
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ExpandableBannerViewData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.microSpacing
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.chatsdk.utils.helpers.BottomBannerActionListener
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

internal class ChatMainWindowFragmentSetupObservers14(private val fragment: ChatMainWindowFragment) : (ChatSessionPubSubChannel) -> Unit {
    override fun invoke(it: ChatSessionPubSubChannel) {
        // Only an explicit true shows the blocker, and false or null leaves the retry screen as it
        // is. When the popup itself is null, the title, image, message and button are all passed
        // as null.
        if (it.shouldShowBlockerPopup == true) {
            fragment.`retryLayout`.setData(
                ChatSDKNoContentViewData(
                    title = it.blockerPopup?.title, centerImage = it.blockerPopup?.image, message = it.blockerPopup?.message, centerButtonData = it.blockerPopup?.neutralAction
                )
            )
            fragment.`showLoadingState`(false)
            fragment.`setRetryScreenVisibility`(true, true)
        }
        // Stored on every update, before any banner is bound.
        fragment.`issueStatus` = it.status
        // The restart banner needs text in the content or in the CTA. For example, empty content
        // with CTA text still shows it. If both texts are null or empty, or the object is absent,
        // the banner is hidden.
        it.issueResolvedCta?.let { issueResolvedCta: IssueResolvedCta ->
            if (!issueResolvedCta.contentData?.text.isNullOrEmpty() || !issueResolvedCta.ctaTextData?.text.isNullOrEmpty()) {
                setMarkdownTextDataWithDefaults(
                    fragment.`restartChatText`,
                    ZTextData.Companion.create(
                        23,
                        issueResolvedCta.`contentData`,
                        colorResId = R.color.sushi_grey_800
                    )
                )
                setMarkdownTextDataWithDefaults(
                    fragment.`restartChatLink`,
                    ZTextData.Companion.create(
                        23,
                        issueResolvedCta.ctaTextData,
                        colorResId = R.color.sushi_red_400
                    )
                )
                fragment.`restartChatContainer`.gravity = Gravity.CENTER_HORIZONTAL
                fragment.`setRestartChatBannerVisibility`(true)
            } else {
                fragment.`setRestartChatBannerVisibility`(false)
            }
        } ?: fragment.`setRestartChatBannerVisibility`(false)
        // The closing banner is shown whenever closingCta exists, even if its title and both
        // buttons are null. A null title passes null data to the text view.
        it.closingCta?.let { closingCta: ClosingCta ->
            fragment.`closingText`.bindTextDataWithDefaults(
                data = closingCta.title?.let { title ->
                    ZTextData.Companion.create(
                        23,
                        title,
                        colorResId = R.color.sushi_grey_900
                    )
                }
            )
            fragment.`closingPrimaryButton`.setButtonData(
                buttonData = closingCta.primaryButton?.button?.apply {
                    // The default is written into the response's own button object and fills only
                    // a missing type or size, so a value that is already set is kept.
                    type = type ?: "outline"
                    size = size ?: "medium"
                },
                compoundDrawablePaddingRes = R.dimen.dimen_0
            )
            fragment.`closingSecondaryButton`.setButtonData(
                buttonData = closingCta.secondaryButton?.button?.apply {
                    type = type ?: "outline"
                    size = size ?: "medium"
                },
                compoundDrawablePaddingRes = R.dimen.dimen_0
            )
            // A missing action clears any click listener left by an earlier update, so an old
            // handler cannot fire on the new buttons.
            closingCta.primaryButton?.buttonAction?.let { buttonAction: ChatBaseAction ->
                fragment.`closingPrimaryButton`.setOnClickListener(ClickDispatcher(buttonAction, 2, fragment))
            } ?: fragment.`closingPrimaryButton`.setOnClickListener(null)
            closingCta.secondaryButton?.buttonAction?.let { buttonAction: ChatBaseAction ->
                fragment.`closingSecondaryButton`.setOnClickListener(MultiActionClickListener(buttonAction, 8, fragment))
            } ?: fragment.`closingSecondaryButton`.setOnClickListener(null)
            // Assigned after setButtonData, so these values are the final padding whatever that
            // call set.
            fragment.`closingSecondaryButton`.compoundDrawablePadding = microSpacing
            fragment.`closingPrimaryButton`.compoundDrawablePadding = microSpacing
            fragment.`setClosingBannerVisibility`(true)
        } ?: fragment.`setClosingBannerVisibility`(false)
        // The question is bound even when ratingTitle is null. CSAT banner visibility depends only
        // on feedback being present.
        it.feedback?.let { feedback: Feedback ->
            fragment.`questionView`.bindTextDataWithDefaults(
                data = ZTextData.Companion.create(
                    23,
                    text = feedback.ratingTitle,
                    colorResId = R.color.sushi_grey_900
                )
            )
            // Ratings missing any of their essential fields are skipped
            fragment.`feedbackRateView`.setData(feedback.questionnaire?.mapNotNull({ rating: FeedbackRating ->
                val ratingValue = rating.rating
                val ratingName = rating.ratingName
                val selectedData = rating.selectedData
                val unSelectedData = rating.unSelectedData
                // Example: a questionnaire of three ratings where one lacks unSelectedData
                // produces two rating views. A null questionnaire gives an empty list.
                if (ratingValue != null && ratingName != null && selectedData != null && unSelectedData != null) {
                    // The unselected image comes before the selected one, and both are fixed at 60
                    // by 60.
                    FeedbackRatingViewData(
                        rating.id,
                        rating.feedbackRatingId,
                        ratingValue.toInt(),
                        ratingName,
                        ImageData(
                            url = unSelectedData,
                            width = 60,
                            height = 60
                        ),
                        ImageData(
                            url = selectedData,
                            width = 60,
                            height = 60
                        ),
                        ChatDataMapper.toQuestionsAndTagsDataList(rating.questions),
                        false
                    )
                } else {
                    null
                }
            }) ?: emptyList())
            // The listener gets the whole feedback object as well as the fragment, and it is set
            // after the ratings are bound.
            fragment.`feedbackRateView`.setInteraction(FeedbackRatingListener(fragment, feedback))
            fragment.`setCsatBannerVisibility`(true)
        } ?: fragment.`setCsatBannerVisibility`(false)
        // If the fragment has no expandable banner view, the data is dropped, but visibility is
        // still set to true below.
        it.topExpandableBanner?.let { expandableBanner: ExpandableBannerData ->
            fragment.`expandableBanner`?.setData(
                ExpandableBannerViewData(
                    headerTitle = expandableBanner.headerData?.title,
                    headerSubtitle = expandableBanner.headerData?.subtitle,
                    expandedContent = expandableBanner.`body`,
                    isExpanded = expandableBanner.isExpandable,
                    bgColor = expandableBanner.`bgColor`,
                    borderColor = expandableBanner.`borderColor`
                )
            )
            fragment.`setExpandableBannerVisibility`(true)
        } ?: fragment.`setExpandableBannerVisibility`(false)
        // Only the first bottom banner is used. A null list, or a null result from getItemAt,
        // hides the banner.
        it.bottomActionableBanners?.let { banners -> getItemAt(0, banners) }?.let { actionBanner: BottomActionableBanner ->
            fragment.`bottomActionBanner`.apply {
                // Data, tag and listener change only when the first banner has a title. Without a
                // title, the view keeps its previous contents but is still made visible.
                actionBanner.title?.let {
                    setData(
                        BottomActionBannerData(
                            labels = listOf(it),
                            actionableButton = ActionableButton(
                                buttonData = actionBanner.actionButton?.button,
                                action = actionBanner.actionButton?.`buttonAction`
                            ),
                            backgroundColor = actionBanner.`backgroundColor`
                        )
                    )
                    tag = actionBanner.`bannerType`
                    // A null action list is ignored. Null entries are dropped before the remaining
                    // actions are processed with the click origin.
                    setInteraction(BottomBannerActionListener { actions, origin -> actions?.filterNotNull()?.let { ProcessSessionForViewFunctionReference(fragment).invoke(it, origin) } })
                }
            }
            fragment.`setActionableBannerVisibility`(true, true)
        } ?: fragment.`setActionableBannerVisibility`(false, true)
        fragment.`chatWindow`.setupSwipeToReply()
        // A missing header leaves the current header as it is and only records a
        // MISSING_ESSENTIAL_DATA event of type session_header.
        it.headerData?.let { headerData: ChatHeaderData ->
            fragment.headerHolder.bindData(ChatUiDataMapper.toChatHeaderType1Data(headerData))
        } ?: ChatEventTracker.TRACKER.trackNamedEvent(
            eventName = "MISSING_ESSENTIAL_DATA",
            map = mapOf("type" to "session_header")
        )
        // The message input is visible only while the status is chat. Any other status, including
        // null, hides it.
        fragment.`setInputSnippetVisibility`(it.status == CreateIssueStatusType.chat)
        // A null conversation id leaves both the SDK token and the notifications as they are.
        it.conversationId?.let { conversationId: String ->
            ChatSdk.`sdkToken` = conversationId
            SupportNotificationHelper.dismissNotifications(conversationId)
        }
    }
}
