/*
 * Declares the contract for a screen's view model. It exposes read-only LiveData streams that a
 * view observes for list content, button loader state, page background colour, header content,
 * overlay state, page dismissal, toasts and alerts, plus entry points to load data and resolve
 * actions. It extends an interaction interface and supplies default bodies for most callbacks,
 * nearly all empty, so an implementing class only writes the members left abstract here. The one
 * default with behaviour is onRetryClicked, which sends control back into fetchData.
 */
package com.application.zomato.legendsCalendar.viewmodel

import com.google.android.exoplayer2.text.Cue
import android.view.View

import androidx.lifecycle.LiveData

import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.view.LegendsCalendarInteraction
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import kotlin.Pair

/**
 * Members without a body must be implemented: the LiveData properties, onPageLoaded, fetchData,
 * resolveAction and onErrorScreenRetryClicked. Every other callback here has a default.
 */
interface LegendsCalendarViewModel : LegendsCalendarInteraction {
    /**
     * Each emission pairs a list of items with a Boolean flag carried alongside it, so observers
     * receive both values together.
     */
    val rvDataList : LiveData<Pair<List<UniversalRvData>, Boolean>>
    val updateButtonLoaderStatusLD : LiveData<Boolean>
    val pageBgColorLD : LiveData<ColorData>
    val headerContentLD : LiveData<LegendsCalendarHeaderData>
    val nitroOverlayLD : LiveData<NitroOverlayData>
    val dismissPageLD : LiveData<Boolean>
    val showToast : LiveData<String>
    val showAlertLiveEvent : LiveData<ActionItemData>
    fun onPageLoaded()
    fun fetchData()
    /**
     * Accepts null, so callers may pass an action taken from a snippet's data without checking it
     * first.
     */
    fun resolveAction(actionItemData: ActionItemData?)
    /**
     * The default answer is false, so an implementation that needs a different result must
     * override it.
     */
    override fun videoPlaybackEnded(): Boolean {
       return false
    }

    /**
     * Tab selection and unselection are ignored by default.
     */
    override fun onTabSnippetItemClicked(
        tabSnippet: BaseTabSnippet?,
        tabItemData: BaseTabSnippetItem?,
        pos: Int?
    ) {

    }

    override fun onTabSnippetItemUnSelected(
        tabSnippet: BaseTabSnippet?,
        tabItemData: BaseTabSnippetItem?
    ) {

    }

    override fun onTopRightCircularIconClicked(text: String?, view: View, iconData: IconData?) {

    }

    override fun onSubItemButtonClicked(tagData: ActionItemData?) {

    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {

    }

    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, planId: String?) {

    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, planId: String?) {

    }

    /**
     * Subtitle cues and the playback callbacks further down have empty defaults, so media events
     * do nothing unless overridden.
     */
    override fun onCues(cues: List<Cue>) {

    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {

    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {

    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {

    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun titleButtonClicked(actionItemData: TitleRvData?) {

    }

    override fun v2ImageTextSnippetType44SnippetClick(v2ImageTextSnippetDataType44: V2ImageTextSnippetDataType44?) {

    }

    override fun v2ImageTextSnippetType53SnippetClick(v2ImageTextSnippetDataType53: V2ImageTextSnippetDataType53?) {

    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(imageTextSnippetDataType47: V2ImageTextSnippetDataType47?) {

    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(imageTextSnippetDataType47: V2ImageTextSnippetDataType47?) {

    }

    /**
     * Left abstract, unlike onRetryClicked below, so each implementation decides what its error
     * screen's retry does.
     */
    fun onErrorScreenRetryClicked()

    /**
     * The default retry reloads by calling fetchData, so an implementation that overrides
     * fetchData also changes what retry does.
     */
    override fun onRetryClicked() {
        fetchData()
    }

    override fun onFavoriteIconClicked(imageTextSnippetDataType43: ImageTextSnippetDataType38?) {

    }

    override fun onPlanWidgetSnippetType3Click(
        imageTextSnippetDataType43: View,
        imageTextSnippetDataType42: PlanWidgetSnippetDataType3?
    ) {
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
    }

    override fun onV2Type71SnippetClick(v2ImageTextSnippetDataType71: V2ImageTextSnippetDataType71?) {
    }


    /**
     * These default bodies are empty, so an implementation must override them to react to
     * play-when-ready, playing, repeat or shuffle changes.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onDetailPageAnimationCompleted() {

    }

    override fun onProviderCleared() {

    }

    /**
     * The default body is empty and ignores the button data.
     */
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {}
}
