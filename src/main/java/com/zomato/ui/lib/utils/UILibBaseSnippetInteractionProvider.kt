/*
 * Merges the callback interfaces of the library's snippets, view holders and renderers, plus
 * player callbacks with ExoPlayer's Player.Listener signatures, into one type, so one implementing
 * object can be handed to any of them. Calls flow one way: a view passes its own data object,
 * often nullable, and the implementation decides what to do. Every member below is abstract. A
 * bodiless override in a Kotlin interface cancels any default body a super-interface supplied, so
 * an implementer must write each one. Where several super-interfaces declare the same signature,
 * one declaration and one implementation serve them all. Members declared without override exist
 * only on this type.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonGroupView
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View as RadioButtonSnippetType3View
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.recyclerview.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.atom.TvSwitchListener
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetView
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetActions
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetActions
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.footer.FooterInteraction
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetNActions
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetContract
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemView as TagLayoutType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView as TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView as ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetType2Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction as ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetType41Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction as ImageTextSnippetType42Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextType18Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ImageTextSnippetType2Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.OnImageTextType7V2ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextType19Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ButtonListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30InteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextSnippetType38View as V2ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetView as V2ImageTextSnippetType55View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView as V2ImageTextSnippetType56View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetView as V2ImageTextSnippetType62View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetView as V2ImageTextSnippetType69View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetType71Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetType78Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetView as V3ImageTextSnippetType21View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetType25Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextSnippetType30View as V3ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetView as V3ImageTextSnippetType31View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3Type32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailSnippetType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Listener
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Actions
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RetryInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Actions
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetViewHolder
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoView3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardType7View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetView
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetView
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3View
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13ClickListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Interaction
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Actions
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Interaction
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType2View
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabActions
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6View
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.PagerVhActions as ViewPagerV2ViewHolder
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorButtonListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewSwitcherPositionListener
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import java.lang.ref.WeakReference

/**
 * Aggregates the interaction callbacks of the UI library's snippets
 * into a single interface.
 */
interface UILibBaseSnippetInteractionProvider :
    com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder.RadioButtonInteraction,
    com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View.InfoRailType3Interaction,
    ImageTextType30ButtonListener,
    ImageTextType30InteractionListener,
    ImageTextSnippetType48View.SnippetInteraction,
    ImageTextType1ClickListener,
    ImageTextSnippetType2Interaction,
    ImageTextType3Interaction,
    ImageTextSnippetType4Interaction,
    ImageTextType5ClickListener,
    ImageTextSnippetType6Interaction,
    ImageTextType7Interaction,
    ImageTextSnippetType8Interaction,
    ImageTextSnippetType9Interaction,
    ImageTextSnippetInteraction,
    ImageTextSnippetType29View.Type29Listener,
    ImageTextType39Snippet.ImageTextType39Interaction,
    Type12SnippetView.OnSnippetClickListener,
    ZImageTextSnippetType13.ImageTextClickListener,
    ZCalculationsSnippetActions.ZCalculationsSnippetInteraction,
    InfoRailType7Interaction,
    MultilineTextSnippetView.MultilineTextSnippetInteraction,
    TextSnippetType13ClickListener,
    CrystalSnippetType1Interaction,
    V2ImageTextType18Listener,
    InfoRailInteraction,
    TitleInteraction,
    ActionItemInteraction,
    ZImageTextSnippetType15.SnippetClickListener,
    ImageTextType23ClickListener,
    ImageTextSnippetType24Actions.ImageTextSnippetType24Interaction,
    CarouselGalleryView.CarouselInteraction,
    ImageTextSnippetView.OnType28ItemClickedListener,
    ImageTextSnippetType27.ImageTextType27ItemListener,
    ImageTextSnippetListener,
    ImageTextSnippetType21View.Interaction,
    ImageTextType18Interaction,
    VideoShowcaseVR.VideoPlaybackInteraction,
    ImageTextSnippetType11Interaction,
    ImageTextSnippetType16View.ImageTextType16Interaction,
    AdapterChange.ImpressionListener,
    ActionItemClickListener,
    LibRvViewRendererInteraction,
    RetryInteraction,
    TextSnippetType2ViewRenderer.TextSnippetType2Interaction,
    VideoInteractionListener,
    HorizontalListOverlayViewHolder.ButtonClickListener,
    ZHorizontalListActionView.HorizontalListActionListener,
    ViewPagerSnippetType1View.ViewPagerSnippetType1Interaction,
    V2ImageTextType1Listener,
    ImageTextSnippetType2Listener,
    V2ImageTextSnippetType3Interaction,
    ZV2ImageTextSnippetType43.Interaction,
    ImageTextSnippetType41Interaction,
    ImageTextType43ClickListener,
    TabSnippetInteraction,
    ViewPagerSnippetType2View.Interaction,
    MultiCarouselView.ItemClickListener,
    ImageTextSnippetType25View.Type25ClickListener,
    ImageTextSnippetType14View.ImageTextType14Interaction,
    ImageTextSnippetType26View.ItemClickListener,
    ImageTextSnippetType38View.Interaction,
    ImageTextSnippetType36View.ImageTextSnippetType36Interaction,
    ImageTextSnippetType40View.ImageTextInteraction,
    ImageTextSnippetType42Interaction,
    TagLayoutType1View.TagLayoutType1Interaction,
    V2ImageTextSnippetType6Interaction,
    OnImageTextType7V2ClickListener,
    TagLayoutType2View.TagClickListener,
    ZFormSnippetType1Interaction,
    TipsSnippetType1VH.Interaction,
    ShareSnippetView.Interaction,
    PlanWidgetSnippetType3Actions.PlanWidgetSnippetType3Interaction,
    PlanWidgetSnippetType2Actions.PlanWidgetSnippetType2Interaction,
    V2ImageTextSnippetType9Interaction,
    SectionHeaderViewHolder.SectionHeaderListener,
    TagLayoutType3View.TagLayoutItemInteraction,
    ActionSnippetType3Interaction,
    V2ImageTextSnippetType14ActionListener,
    AtomicSnippetListener.ActionListener,
    ZV2ImageTextSnippetType13.Interaction,
    ImageTextSnippetType10Interaction,
    TextSnippetType3Interaction,
    CollapsibleItemClickListener,
    FormFieldInteraction,
    ZSavingSnippetView.SnippetInteraction,
    ImageTextType15ActionListener,
    V2ImageTextSnippetType16View.Interaction,
    V2ImageTextSnippetType18Actions.Interaction,
    StaggeredRvSnippetType1Interaction,
    ImageTextSnippetType33Interaction,
    TextButtonSnippetType5View.Interaction,
    ViewPagerSnippetType6View.ViewPagerSnippetType6Interaction,
    TickerSnippetType2Interaction,
    ViewSwitcherPositionListener,
    ImageTextType19Interaction,
    TvSwitchListener,
    V2ImageTextSnippetType20Interaction,
    ImageTextType23Interaction,
    ImageTextSnippetClickListener,
    V3ImageTextSnippetType38View.V3ImageTextSnippetType38Listener,
    TextSnippetType10ViewHolder.TextSnippetType10ClickListener,
    AccordionSnippetType3View.AccordionSnippetType3Interaction,
    VideoSnippetType4View.Interaction,
    ImageTextSnippetType37View.Interaction,
    TextButtonType3View.TextButtonType3Interaction,
    ImageTextSnippetType27View.ImageTextSnippetType27Interaction,
    ZInputType3VH.Interaction,
    ZV2ImageTextSnippetType22.ClickListener,
    ZTextSnippetType6View.ZTextSnippetType6Interaction,
    ZTextSnippetType7View.ZTextSnippetType7Interaction,
    MultilineTextSnippetType2Actions.MultilineTextSnippetType2Interaction,
    ImageTextType10Interaction,
    V3ImageTextSnippetType21View.V3ImageTextSnippetInteraction,
    V3ImageTextSnippetType30View.Interaction,
    OrderHistorySnippetType1.Interaction,
    ScratchCardSnippetType1Interaction,
    TicketSnippetType5View.TicketSnippetType5Listener,
    ImageTextInteraction,
    AccordionType1ViewHolder.AccordionInteraction,
    ZTextSnippetType9.Interaction,
    V2ImageTextSnippetType29Interaction,
    TextSnippetType11View.RatingInfoInteraction,
    ImageTextSnippetType32Interaction,
    V2ImageTextSnippetType40Interaction,
    V2ImageTextSnippetType32Interaction,
    AccordionSnippetType5View.AccordionInteraction,
    V2ImageTextSnippetType37Interaction,
    ErrorButtonListener,
    SnippetHeaderType2Interaction,
    ZV2ImageTextSnippetType44.SnippetClickListener,
    V2ImageTextSnippetType46Interaction,
    TabularSnippetType2View.TabularSnippetInteraction,
    MultiLineTextSnippetType5.Interaction,
    V2ImageTextSnippetType45Interaction,
    V2ImageTextSnippetType47View.Interaction,
    ZV2ImageTextSnippetType53.SnippetClickListener,
    InteractiveSnippetType1.Interaction,
    V2ImageTextSnippetType56View.V2ImageTextSnippetInteraction,
    TimerType2Interaction,
    RadioButtonGroupView.Interaction,
    OrderHistorySnippetType2View.OrderHistorySnippetType2Interaction,
    V2ImageTextSnippetInteraction,
    V2ImageTextSnippetType60View.V2ImageTextSnippetType60Interaction,
    InfoRailType5Listener,
    RadioButtonSnippetType3View.Interaction,
    HeaderSnippetContract,
    V2ImageTextSnippetType63View.Interaction,
    ZTextViewItemViewHolder.ZTextViewInteractionListener,
    V2ImageTextSnippetType64Interaction,
    InfoRailType4View.Interaction,
    V2ImageTextSnippetType65View.InteractionListener,
    ViewPagerV2ViewHolder.PagerInteraction,
    V2ImageTextSnippetType67View.V2ImageTextSnippetType67Interaction,
    V2ImageTextSnippetType68View.ClickListener,
    ImageTextSnippetType70View.ZV2ImageTextSnippetType70Interaction,
    V2RestaurantCardType7View.Interaction,
    V2ImageTextSnippetType69View.Interaction,
    V2ImageTextSnippetType38View.OnSnippetClickListener,
    InfoRailSnippetType10.InfoRailType10Interaction,
    MultilineTextSnippetType7View.Interaction,
    V2ImageTextSnippetType71Actions.V2ImageTextSnippetType71Interaction,
    V2ImageTextSnippetType72Actions.V2ImageTextSnippetType72Interaction,
    AccordionSnippetType8View.AccordionActionListener,
    InfoRailType8View.InfoRailType8Interaction,
    V2RestaurantCardType8View.Interaction,
    ClickListener,
    InfoRailType9Actions.InfoRailType9Interaction,
    V2ImageTextSnippetType77Actions.V2ImageTextSnippetType77Interaction,
    FooterInteraction,
    ZV2ImageTextSnippetType76.InteractionListener,
    TextSnippetType15View.TextSnippetType15Interaction,
    CounterSnippetActions.CounterSnippetInteraction,
    V2ImageTextSnippetType78Actions.V2ImageTextSnippetType78Interaction,
    ZV2ImageTextSnippetType79.InteractionListener,
    TicketSnippetType1Actions.TicketSnippetType1Interaction,
    ZTicketSnippetType2.TicketSnippetType2Interaction,
    ZVideoSnippetType7.PlaybackStateListener,
    AccordionSnippetType7View.AccordionType7Interaction,
    ZHeaderSnippetType7.ZHeaderSnippetType7Interaction,
    ZV2ImageTextSnippetType58.Interaction,
    TicketSnippetType3.TicketSnippetType3Interaction,
    TransactionsTabActions.TransactionTabInteraction,
    V2ImageTextSnippetType62View.Interaction,
    ZV2ResCardVideoView11.MuteButtonListener,
    V2ResCardCarouselView.CarouselInteraction,
    HeaderSnippetNActions.HeaderSnippetNInteraction,
    V2ImageTextSnippetType33View.Interaction,
    V2ImageTextSnippetType34View.Interaction,
    ZV3ImageTextSnippetType13Interaction,
    ZTagLayout5.ClickListener,
    V2ImageTextSnippetType55View.V2ImageTextSnippetInteraction,
    V3ImageTextSnippetType6View.Interaction,
    V3ImageTextSnippetType2Actions.V3ImageTextSnippetType2Interaction,
    ZV3ImageTextSnippetType10.SnippetInteraction,
    V3ImageTextSnippetType15ClickListener,
    ImageTextSnippetType12View.InteractionListener,
    FormFieldSnippetType2.FormFieldInteractionListener,
    V3ImageTextSnippetType25Interaction,
    V3ImageTextSnippetType16.ButtonClickListener,
    ZV2ImageTextSnippetType82.ClickListener,
    V3Type32Interaction,
    ZV2RestaurantCardType10.BottomButtonInteraction,
    PlanWidgetViewHolder.PlanWidgetActionListener,
    ZV3ImageTextSnippetType22.Interaction,
    V3ImageTextSnippetType28View.Interaction,
    MultilineTextSnippetType9.Interaction,
    ZSavingSnippetType2.Interaction,
    V3ImageTextSnippetType29View.Interaction,
    ZV2ResCardVideoView3.VideoMuteListener,
    ResCardV2Type3View.ResCardActionListener,
    V3ImageTextSnippetType24Listener,
    ZTextSnippetType5.ActionListener,
    OfferSnippetInteraction,
    TextButtonSnippetType6Listener,
    TextSnippetType17Interaction,
    TextSnippetType16Interaction,
    V3ImageTextSnippetType31View.Interaction,
    V3ImageTextSnippetType35View.V3ImageTextSnippetType35Interaction,
    ZV2ResCardType13.ZV2ResCardType13Interaction,
    ZV3ImageTextSnippetType33Interaction,
    TipsSnippetType2View.Interaction,
    ProgressSnippetType1View.ProgressSnippetType1Interaction,
    TooltipSnippetView.TooltipClickListener,
    com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Interaction {

    // The capital first letter is kept because an override must match the inherited name exactly.
    // Renaming it here would stop it overriding and break the build. The data is non-null, so a
    // Kotlin implementation rejects a null from a Java caller at entry.
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    // Declared without override, so it is new on this type. Code that holds only one of the
    // narrower snippet interfaces cannot call it; it needs a reference typed as the provider.
    fun changeZInputType4BottomButtonState(isEnabled: Boolean)
    // Shares the nullable CrystalOfferSnippetData parameter with the toggle, expand-collapse and
    // reset-on-collapse callbacks, so an implementation must handle null in each of them
    // separately.
    override fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)
    // Both arguments are nullable independently, so an implementation must cope with an action
    // that has no tracking data, tracking data with no action, and both being null.
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
    // The deeplink is a nullable String, so the implementation must check for null before building
    // a navigation request from it.
    override fun fireDeeplink(deeplink: String?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    // Unlike the type 3 and type 5 accordion taps, this parameter is named item; positional calls
    // are unaffected, but named-argument calls must use item.
    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?)
    // Nullable action, while handleClickAction below takes a non-null one. Code that routes one
    // into the other needs a null check first.
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?)
    // Non-null parameter: a Kotlin implementation gets a generated null check, so a Java caller
    // passing null fails at entry rather than later inside the body.
    override fun handleClickAction(clickAction: ActionItemData)
    // FormFieldData is non-null here, so form handling can read the field data without a null
    // guard.
    override fun handleFormField(formField: FormFieldData)
    // Nullable tap data, matching the stepper-increment callback for the same data type below, so
    // the same null handling applies to both.
    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?)
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    // Two nullable arguments: the action can arrive without the snippet data and the reverse, so
    // each must be checked on its own.
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    // The eight interactiveSnippetType1 callbacks form one group. Only the button-click one
    // carries InteractiveSnippetDataType1; the rest get a flag, a route or nothing, so an
    // implementation that needs the snippet's data must obtain it by other means.
    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?)
    // data is non-null, while route may be null. autoFollow is a plain Boolean and always has a
    // value.
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, route: String?, autoFollow: Boolean)
    // No arguments, so the implementation cannot tell which interactive snippet fired it when
    // several are on screen unless it tracks that itself.
    override fun interactiveSnippetType1HeadRadioButtonClick()
    // Mirrors the head radio-button callback and likewise carries no data, so the same limit on
    // telling snippets apart applies.
    override fun interactiveSnippetType1TailRadioButtonClick()
    // The flag is a non-null Boolean. Both played and not-played can be reported, so an
    // implementation should store the value rather than assume it only ever becomes true.
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)
    // The route alone is passed and may be null; the implementation must decide what button state
    // null means.
    override fun interactiveSnippetType1UpdateButtonState(route: String?)
    // Carries only the fallback flag. As with the other update callbacks, the state it describes
    // lives in the implementation once reported.
    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
    // The pause flag arrives without snippet data. Any pause bookkeeping keyed by snippet must be
    // kept outside this call.
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
    // New on this type and takes no arguments, so the Boolean it returns can depend only on the
    // implementer's own state, not on anything the caller passes.
    fun isAddStepperActionAllowed(): Boolean
    // One of the few members here that returns a value. The caller receives the Boolean answer for
    // the proposed value newValue, instead of being notified of a change.
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean
    // The same no-argument Boolean query as isAddStepperActionAllowed, separated for the v3 type
    // 12 snippet. Implementations may answer the two differently.
    fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean
    // The four accordion 8 callbacks take nullable arguments. Three pass a nullable
    // ActionItemData; the expand-collapse one passes a nullable Boolean.
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?)
    // isExpanded is a Boolean?, so there are three cases: true, false and null. A plain if on it
    // does not compile; compare with == true or handle null explicitly.
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    override fun onAccordion8RightButtonClicked(data: ActionItemData?)
    override fun onAccordion8TitleButtonClicked(data: ActionItemData?)
    // Non-null snippet data, unlike the nullable data of the other accordion taps.
    override fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1)
    override fun onActionItem1Clicked(actionData: ActionItemData?)
    override fun onActionItem2Clicked(actionData: ActionItemData?)
    // The action is non-null and animate is a plain Boolean, so both always carry a value.
    override fun onActionItemClicked(actionItemData: ActionItemData, animate: Boolean)
    override fun onActionSnippetType3ButtonClick(itemData: ActionItemData?)
    // Player callback. Delivers the player's new AudioAttributes object, which is non-null.
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)
    // Player callback. The new session id arrives as a plain Int.
    override fun onAudioSessionIdChanged(audioSessionId: Int)
    // Player callback. Player.Commands is the set of commands the player now accepts; code issuing
    // player commands can check it before calling.
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    // position is a non-null Int page index while data may be null, so an implementation can have
    // a position with no page data.
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)
    // Same argument shape as the billboard click, reported when a page is selected rather than
    // tapped.
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)
    // One overload per snippet: crystal type 1, v2 image-text type 10, section header.
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    // Of the three overloads only this one takes a nullable parameter, so a call with the literal
    // null resolves here. A null crystal or section-header value would not compile.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    // Non-null section-header data. Calls must pass a value statically typed as
    // SectionHeaderVR.Data to reach this overload.
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    // The action is non-null here, unlike most button callbacks in this type.
    override fun onBottomRightButtonClicked(item: ActionItemData)
    // Overloaded by arity with the two-argument timer form below. A one-argument call always lands
    // here, whatever the argument's value.
    override fun onButtonClicked(buttonData: ActionItemData?)
    // The timer overload. Both arguments are nullable, so a timer button may report an action with
    // no timer data or the reverse.
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?)
    // Only the Int position is passed, so the implementation must map it back to an item itself.
    override fun onButtonShimmerAnimationPlayed(position: Int)
    // Nullable calculation data; null must be handled before reading it.
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    // All three arguments are nullable and passed positionally; the tracking value is typed
    // AtomicTrackingInteraction.
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?
    )

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)
    // The data is typed UniversalRvData?, a broad type, so an implementation needs a type check
    // before treating it as a particular snippet's data.
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)
    // Reported with nullable gallery data when the gallery is viewed. Impression-style handling
    // must tolerate null.
    override fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?)
    // No arguments; the implementation cannot tell which carousel was touched from this call
    // alone.
    override fun onCarouselTouch()
    override fun onCheckboxStateChanged(data: ActionItemData?)
    // Nullable renderer data; a null tap carries nothing to act on.
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    // offerData is non-null here while the action may be null, unlike the other crystal offer
    // callbacks whose offer data is nullable.
    override fun onCrystalOfferSnippetButtonTapped(offerData: CrystalOfferSnippetData, actionItemData: ActionItemData?)
    override fun onCrystalOfferSnippetToggleStates(offerData: CrystalOfferSnippetData?)
    // One of several crystal type 1 callbacks with non-null CrystalSnippetDataType1; a Kotlin
    // implementation checks it against null at entry.
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    // rating is a non-null Int with no range enforced by the signature, so any Int value can reach
    // the implementation. The two objects beside it may both be null.
    override fun onCrystalSnippet1RatingStarBarClicked(
        ratingCTA: PostOrderReviewActionData?,
        offerData: CrystalSnippetDataType1?,
        rating: Int
    )

    // Same rating contract as the star-bar callback, but with an ActionItemData in place of the
    // review action.
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int)
    // Player callback with the current list of cues. An empty list means no cue should be shown,
    // so clearing must handle it.
    override fun onCues(cues: List<Cue>)
    // New on this type and takes no arguments; implementers add it alongside the inherited
    // callbacks.
    fun onDetailPageAnimationCompleted()
    // Player callback for device information; DeviceInfo is non-null.
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
    // Player callback for the device volume as an integer step, plus a mute flag. It is separate
    // from onVolumeChanged, which carries the player's own Float volume.
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)
    // New on this type; the nullable action must be checked before use.
    fun onEditButtonClick(data: ActionItemData?)
    // ButtonData is non-null here, unlike most ButtonData parameters in this type.
    override fun onErrorButtonClicked(buttonData: ButtonData)
    // Player callback that groups the events since the previous onEvents. The individual callbacks
    // for the same events are delivered before it, so handlers should not expect onEvents first.
    override fun onEvents(player: Player, events: Player.Events)
    // Nullable offer data, shared with the other crystal offer callbacks.
    override fun onExpandCollapseTriggered(offerData: CrystalOfferSnippetData?)
    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)
    // Only the focus flag is passed, so the implementation cannot tell from this call which field
    // changed.
    override fun onFocusChange(hasFocus: Boolean)
    override fun onFooterType3Clicked(actionItemData: ActionItemData?)
    // text is a CharSequence?, which may carry spans; call toString() before any String
    // operations, and check the view for null.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)
    // Separate from onFocusChange although it also takes only a Boolean. Implementations must
    // handle both.
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)
    // Both the field data and the action may be null, independently.
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    // Both arguments are non-null, so full-screen handling receives the video data and the
    // playback information together.
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    // The type 9 header has two callbacks: the container one passes header data, and the
    // right-button one passes only ButtonData.
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    // Nullable header data, shared with the right-button callback for the same header type.
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
    // Unlike the type 2 and type 3 header callbacks, the data here is non-null.
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    // Impression callback: the rail data is non-null while the view may be null, so any view-based
    // work needs a guard.
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    // The three V2 type 32 callbacks take non-null V2ImageTextSnippetDataType32. It is a different
    // class from ImageTextSnippetDataType32, used by the nullable type 32 callbacks further down.
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)
    // Takes the bottom-container part, V2ImageTextSnippetDataType34BottomContainer, rather than
    // the whole snippet data.
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)
    override fun onImageTextSnippetDataType34Clicked(item: V2ImageTextSnippetDataType34?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    // The four ImageTextSnippetDataType33 callbacks all take non-null data: click, cross button,
    // impression and top-right button.
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    // An impression, not a tap. It can fire without any user action, so handlers should not start
    // navigation from it.
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    // Impression for V2 type 14, with nullable data.
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    // Non-null data, unlike the other numbered image-text click callbacks, which take nullable
    // data.
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    // Impression for type 18, with the same nullable data as its click and overlay callbacks.
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    // Impression for type 21, with nullable data.
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    // Impression for type 22, with nullable data.
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    // Receives only the nullable action, not the snippet's data.
    override fun onImageTextType43Click(actionItemData: ActionItemData?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    // Despite the Type7 in its name, it receives V2ImageTextSnippetDataType10. That is the same
    // class as the nullable onBottomButtonClicked overload and the V2 type 10 stepper callbacks.
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    // Reports a tab change with the nullable item data of the newly chosen tab.
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)
    // The second parameter is named actionListener but typed AtomicTrackingInteraction; go by the
    // type when implementing.
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, actionListener: AtomicTrackingInteraction?)
    override fun onInfoRailType4Clicked(clickAction: ActionItemData?)
    // The start and finish animation callbacks take the same nullable InfoRailType5Data, so a pair
    // can be matched by that object.
    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?)
    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?)
    // The parameter is named buttonData but typed InfoRailType5Data?, the same type as the
    // animation callbacks.
    override fun onInfoRailType5ButtonClicked(buttonData: InfoRailType5Data?)
    // The info rail type 7 bottom view reports a V2RestaurantCardDataType4, not an info-rail data
    // type.
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)
    // postbackParams is a nullable String passed beside the button; forward it only after a null
    // check.
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, postbackParams: String?)
    override fun onInfoRailType9ButtonClick(data: ButtonData?)
    override fun onInfoType7ButtonClicked(button: ButtonData?)
    override fun onIsLoadingChanged(isLoading: Boolean)
    // Player callback. It is true only while the player is actually advancing, which needs
    // play-when-ready, a ready state and no suppression; it can be false while play-when-ready is
    // still true.
    override fun onIsPlayingChanged(isPlaying: Boolean)
    // The first of three onItemClicked overloads. Its non-null parameter means a rail item must be
    // passed typed as RailItemsData.
    override fun onItemClicked(data: RailItemsData)
    // Non-null like the rail overload. The overloads differ only by parameter type.
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)
    // The only nullable onItemClicked overload, so a call with the literal null resolves here.
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    // Non-null crystal data, like the crystal bottom-button, click and right-button callbacks.
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    // Marks the override deprecated to match the deprecated player method it overrides, so calls
    // through this interface raise a deprecation warning.
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)
    // All three onMaxQuantityAdded overloads take nullable data, so onMaxQuantityAdded(null) is
    // ambiguous and will not compile. A caller must pass a value with a declared type, for example
    // a V2ImageTextSnippetDataType69? variable.
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)
    // Resolved only when the argument's static type is ZV2ImageTextSnippetType70Data?.
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)
    // Resolved only when the argument's static type is ZV3ImageTextSnippetDataType12?.
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?)
    // Player callback with a millisecond value as a Long.
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)
    // Player callback. mediaItem is nullable and arrives as null when there is no current item;
    // reason is an Int code.
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)
    // Takes non-null type 36 data, while the type 38 overload takes nullable data, so a literal
    // null resolves to the type 38 overload.
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    // The nullable overload; a call with the literal null lands here.
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)
    // Player callback carrying a non-null Metadata object.
    override fun onMetadata(metadata: Metadata)
    override fun onMultiImageClicked(actionItemData: ActionItemData?)
    // Both the action and the snippet data may be null independently.
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)
    // Receives only ButtonData?, so the implementation gets no snippet data for this button.
    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    // Snippet click for multiline type 2; its bottom-container button callback passes only
    // ButtonData?.
    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    // Overloaded with the type 3 video mute callback. The data types differ and both are non-null.
    // The parameter names differ too (mute versus isMuted), so a named-argument call must use the
    // name of the overload it targets.
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean)
    // Resolved when the first argument is a ZV2ResCardVideoData3. It mirrors the type 11 overload
    // with different parameter names.
    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData3, isMuted: Boolean)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    // New on this type. Unlike the other order-history type 1 callbacks, it receives only a
    // nullable action, not the snippet data.
    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    // A long-press, not a tap; it carries the same nullable snippet data as the click and status
    // callbacks.
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)
    // rating is a non-null Int with no range in the signature, passed beside nullable snippet and
    // action data.
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?, rating: Int)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)
    // The view is non-null and the data nullable, so view work needs no guard but data access
    // does.
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    // Player callback. The reason Int tells why play-when-ready changed, which separates user
    // requests from player-driven changes.
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
    // Player callback with the new non-null PlaybackParameters.
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)
    // Player callback. playbackState holds one of the Player.STATE_ constants. It shares its name
    // with the six-argument overload below but is chosen by arity.
    override fun onPlaybackStateChanged(playbackState: Int)
    // Six-argument overload: the implementation receives the button, the player view, a nullable
    // ExoPlayer and the MediaSource together with the state, so it can act on the player directly.
    // The player must be null-checked first.
    override fun onPlaybackStateChanged(
        button: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7?,
        exoPlayer: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    )

    // Player callback with a suppression reason code as an Int.
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)
    // Player callback with a non-null error. onPlayerErrorChanged below takes a nullable error,
    // where null means the error was cleared.
    override fun onPlayerError(error: PlaybackException)
    // The nullable twin of onPlayerError; handlers must treat null as no current error.
    override fun onPlayerErrorChanged(error: PlaybackException?)

    // Deprecated to match the deprecated player method it overrides.
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    // Deprecated to match the deprecated player method; the one-argument form carries only the
    // reason.
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)
    // The newer overload carries the old and new Player.PositionInfo with the reason, so a handler
    // can tell where playback jumped from and to.
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    // data is non-null while position and id are plain Ints; each argument always has a value.
    override fun onPositionSelected(position: Int, id: Int, data: ZTvSwitchDataWithEndText)
    // Finish callback for the progress snippet, with nullable data.
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
    override fun onProgressSnippetType1RightButtonClicked(button: ButtonData?)
    // New on this type, with no arguments or return value.
    fun onProviderCleared()
    // The button and selected-change callbacks take the same nullable ZRadioButton3Data.
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    override fun onRatingInfoClicked(clickAction: ActionItemData?)
    // Player callback with no arguments.
    override fun onRenderedFirstFrame()
    // Player callback. repeatMode holds one of the Player.REPEAT_MODE_ constants.
    override fun onRepeatModeChanged(repeatMode: Int)
    override fun onResV2Type7BottomItemClicked(data: ActionItemData?)
    // Two nullable ActionItemData parameters sit side by side. Swapping eventInfo and clickInfo in
    // a positional call still compiles, so callers must keep the order.
    override fun onRestaurantClick(data: ZResCardBaseData?, eventInfo: ActionItemData?, clickInfo: ActionItemData?)
    override fun onRetryClicked()
    // Takes nullable section-header data, while the section-header onBottomButtonClicked overload
    // takes non-null data.
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)
    // The action is non-null here.
    override fun onRightTextTapped(clickAction: ActionItemData)
    // The action and the snippet data may each be null.
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, snippetData: ZSavingSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    // Player callback with the seek-back increment in milliseconds as a Long.
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)
    // Player callback with the seek-forward increment in milliseconds as a Long.
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    // Marks the member deprecated so calls through this interface raise a warning.
    @Deprecated("Deprecated in Java")
    fun onSeekProcessed()
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)
    override fun onSingleImageClicked(actionItemData: ActionItemData?)
    // Non-null action, so a tag click always carries one.
    override fun onSingleTagItemClicked(itemData: ActionItemData)
    // Player callback reporting the skip-silence flag.
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)
    // Non-null type 12 data. A null call cannot resolve here, and between the two nullable
    // onSnippetClicked overloads a literal null is ambiguous.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    // One of the two nullable onSnippetClicked overloads; reach it with an argument typed
    // ImageTextSnippetDataType15?.
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    // The other nullable onSnippetClicked overload; onSnippetDismissed takes the same type.
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    // The three v1 type 32 callbacks take nullable ImageTextSnippetDataType32, a different class
    // from the non-null V2 type 32 data above.
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    // The action is non-null while the snippet data may be null; the right-button callback below
    // makes the action nullable too.
    override fun onSnippetType37Clicked(action: ActionItemData, data: ImageTextSnippetDataType37?)
    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?)
    // Only the nullable action is passed when the timer ends, not the snippet data.
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)
    // The implementation receives a lambda and reports the resulting toggle state by invoking it
    // with a Boolean. If it never calls the lambda, the snippet is not told the outcome.
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, onToggleChange: (Boolean) -> Unit)
    override fun onSnippetType48Clicked(clickAction: ActionItemData?, snippetData: ImageTextSnippetDataType48?)
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)
    // Receives only a nullable action for a sub-item button.
    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)
    // Takes TextData? for a suffix button, not an action.
    override fun onSuffixButtonClicked(data: TextData?)
    // Player callback with the surface width and height as Ints.
    override fun onSurfaceSizeChanged(width: Int, height: Int)
    // View is non-null and data is nullable; a guard is needed only for the data.
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
    override fun onTabLayoutScrolled(position: Int)
    // All three arguments are nullable, including newSelectedPosition as an Int?, so an
    // implementation must decide what a click without a new position means.
    override fun onTabSnippetItemClicked(
        tabSnippet: BaseTabSnippet?,
        data: BaseTabSnippetItem?,
        newSelectedPosition: Int?
    )

    // Snippet and item are both nullable, as in the click callback.
    override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?)
    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    // The parameter is named clickType but typed TagLayoutItemDataType3?; go by the type.
    override fun onTagLayoutType3ActionClicked(clickType: TagLayoutItemDataType3?)
    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?)
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)
    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)
    // Non-null view with nullable item data.
    override fun onTextClicked(view: View, itemData: ZTextViewItemRendererData?)
    // Non-null type 10 data.
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
    // The title-button callback receives only an action, while the click and right-button
    // callbacks receive the snippet data.
    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType16Clicked(item: ActionItemData?)
    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType2Clicked(data: ActionItemData?)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    // The listener is nullable. An implementation that starts an API call can report progress back
    // through it only after a null check.
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?)
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)
    // rating is a non-null Int with no range in the signature, passed with nullable snippet data.
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?)
    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)
    // Player callback. reason is an Int that tells a playlist change apart from a source update.
    override fun onTimelineChanged(timeline: Timeline, reason: Int)
    // Only the nullable action arrives when the timer finishes.
    override fun onTimerFinish(actionItemData: ActionItemData?)
    override fun onTipsSnippetType1ApplyClicked(pill: ZTipPillViewData?)
    // checked is a plain Boolean and the action is nullable, so a checkbox change with no action
    // still reports its state.
    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, actionItemData: ActionItemData?)
    // pill and id are nullable independently; id is a String?.
    override fun onTipsSnippetType1Click(pill: ZTipPillViewData?, id: String?)
    // New on this type, with a nullable action.
    fun onTipsSnippetType1CustomTipClick(data: ActionItemData?)
    // Receives ButtonData?, not tip pill data.
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    // The type 1 keyboard callback passes hasFocus, while the type 2 one passes isVisible. Both
    // are Booleans, and the two are declared separately.
    override fun onTipsSnippetType1ToggleKeyboard(hasFocus: Boolean)
    override fun onTipsSnippetType2ApplyClicked(pill: ZTipPillViewData?)
    // Same nullable pill and id pair as the type 1 tip click.
    override fun onTipsSnippetType2TipClicked(pill: ZTipPillViewData?, id: String?)
    override fun onTipsSnippetType2ToggleKeyboard(isVisible: Boolean)
    // Both data and text are nullable, so either can be absent.
    override fun onToggleInteracted(data: ToggleButtonData?, text: String?)
    // The left button passes a non-null ActionItemData while the right passes non-null
    // ToggleVoteSnippetData, so the two handlers receive different types.
    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)
    override fun onTooltipSnippetType1Clicked(toolTipData: TooltipSnippetType1Data?)
    override fun onTopRightButtonClicked(data: ButtonData?)
    // postId and iconData are nullable while view is non-null.
    override fun onTopRightCircularIconClicked(postId: String?, view: View, iconData: IconData?)
    // Player callback with the new non-null TrackSelectionParameters.
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)

    // Player callback with the current non-null Tracks.
    override fun onTracksChanged(tracks: Tracks)
    // Category data is non-null; empty-state data is nullable and may be absent.
    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)
    // Typed Any?, so the implementation must type-check. An unchecked as cast throws
    // ClassCastException on a mismatched value; prefer is or as?.
    override fun onType14ItemClicked(item: Any?)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ButtonClicked(actionItemData: ActionItemData?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    // The third parameter is a plain Boolean named bool and always has a value.
    override fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, bool: Boolean)
    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)
    // Type 36 reports a failed increment separately from the incremented callback, each with the
    // same nullable data.
    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)
    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)
    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)
    // Decrement and increment-failure callbacks for type 38 take the same nullable data as its
    // click.
    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)
    // New on this type with non-null data, while the other type 39 callbacks take nullable data.
    fun onType39InfoClicked(data: ImageTextSnippetDataType39)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    // The listener is nullable, as in onTextSnippetType3RightIconClick.
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, listener: ApiCallActionListener?)
    // The view arrives in a WeakReference; call get() and handle null, because the view may
    // already have been collected. Holding the result in a field would keep it alive.
    override fun onType39ViewImpression(weakRootView: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    // Stepper increment for V2 type 10; its top-button callback takes the same nullable data.
    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    // isExpand is a plain Boolean passed with nullable data; the click callback below has the same
    // shape.
    override fun onV2ImageTextSnippetType23ButtonClicked(snippetData: V2ImageTextSnippetDataType23?, isExpand: Boolean)
    override fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?, isExpand: Boolean)
    // Decrement and increment-failed for V2 type 23 take the nullable data alone.
    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?)
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?)
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    // The loading callback is nullable; only a non-null one can be used to report loading back to
    // the button.
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, loadingCallback: ApiCallActionListener?)
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
    // Both type 65 callbacks take the action first and the data second, both nullable.
    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, currentData: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)
    // position is a non-null Int index passed with nullable page data.
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
    // Viewed, decrease and increase callbacks for V2 type 69 take the same nullable data, as does
    // the type 69 onMaxQuantityAdded overload.
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)
    // Decrement returns Unit while increment below returns Boolean, so only the increment reports
    // a result back to the caller.
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)
    // Returns a Boolean to the snippet, unlike its decrement twin; every implementation must
    // produce a value.
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    // Click and button callbacks for V2 type 76 take the same nullable data.
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)
    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    // Increment failure is reported apart from the increment itself, with the same nullable type
    // 79 data.
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    // No arguments; if several type 79 timers are active, the call alone does not say which ended.
    override fun onV2ImageTextSnippetType79TimerEnd()
    // id is a non-null String and time a Long, while timerStateId is a nullable String.
    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, timerStateId: String?)
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    override fun onV2ResCardType8Clicked(data: ActionItemData?)
    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    // Both the button data and the snippet id are nullable independently.
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, snippetId: String?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    // actionItemData may be null, as in the sibling action callbacks.
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
    // One callback covers both a checkbox click and a snippet click, so the data alone does not
    // tell the two apart.
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)
    // Returns Boolean like the V2 type 70 increment, while the decrement above returns Unit.
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    // isFromStepper is a plain Boolean passed with nullable data.
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, isFromStepper: Boolean)
    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)
    // Increment failure for v3 type 21 carries the nullable data alone.
    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)
    // Receives ButtonData?, while the click passes V3ImageTextSnippetDataType22? and the right
    // icon passes ActionItemData?.
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?)
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)
    // Three type 24 callbacks take the same nullable V3ImageTextSnippetDataType24 for the snippet,
    // its left button and its right button.
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?)
    // Receives IconData?, not snippet data.
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?)
    // data is non-null and b is a plain Boolean. The stepper callback below has the same shape.
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, b: Boolean)
    // Decrement and increment-failed take nullable data, unlike the non-null click and stepper
    // callbacks for the same type.
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, b: Boolean)
    override fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?)
    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?)
    // Decrease and increase for v3 type 32 take nullable data, while the click passes only an
    // action.
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    // The action and the data may each be null.
    override fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    // Both ids are nullable Strings and may be absent independently.
    override fun onVideoCompleted(videoId: String?, contentId: String?)
    // Both the action and the showcase data are nullable.
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    // Player callback with the new non-null VideoSize.
    override fun onVideoSizeChanged(videoSize: VideoSize)
    override fun onVideoSnippetType4Clicked(data: ActionItemData?)
    // Receives only the nullable action when the threshold is reached.
    override fun onVideoThresholdReached(actionItemData: ActionItemData?)
    // Action and pager data are nullable independently.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)
    // Player callback with the player's own volume as a Float, which the player keeps from 0 to 1.
    // It is separate from the integer device volume callback.
    override fun onVolumeChanged(volume: Float)
    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?)
    // The action and id are non-null while title is nullable.
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, title: String?)
    // Same id and title contract as the button-tapped callback.
    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, title: String?)
    // Non-null data and an Int position, so both always arrive.
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)
    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)
    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)
    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)
    // Non-null action, unlike most text snippet button callbacks.
    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)
    // Receives TicketSnippetType2Data?, while the second bottom button passes only
    // ActionItemData?.
    override fun onZTicketSnippetType2BottomButtonClicked(ticketData: TicketSnippetType2Data?)
    override fun onZV2ImageTextSnippetType18Clicked(clickInfo: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?)
    // The view is non-null and the data nullable; the type 40 and type 74 click callbacks have the
    // same shape.
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?)
    // Decrease and increase for V2 type 27 take the same nullable data as
    // handleZV2ImageTextSnippetType27ViewClick.
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    // Although it belongs to type 47, it receives V2ImageTextSnippetDataType2?, not the type 47
    // data.
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?)
    override fun onZV2ResType13RightButtonClicked(clickInfo: ActionItemData?)
    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)
    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    // The action is non-null while both ids are nullable.
    override fun onZViewPagerSnippetType2ButtonTapped(action: ActionItemData, tabId: String?, itemId: String?)
    // Both ids are nullable, so a selection can arrive without either.
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?)
    // Nullable offer data, like the other crystal offer callbacks.
    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)
    // Differs from showTooltip below only in letter case, and Kotlin names are case-sensitive, so
    // they are two separate members. This one takes a nullable postId, a nullable view and a
    // non-null ToolTip.
    override fun showToolTip(postId: String?, view: View?, toolTip: ToolTip)
    // The lower-case tooltip variant takes TooltipActionData and an Int position; implement both.
    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int)
    override fun titleButtonClicked(titleData: TitleRvData?)
    // Receives a nullable action; the implementation must decide what null means for auto-scroll.
    override fun toggleCarouselAutoScroll(data: ActionItemData?)
    // Receives only the non-null BaseVideoData, with no error detail.
    override fun trackError(data: BaseVideoData)
    // Times are Longs in milliseconds. For example, a 30 s video paused at 12 s reports
    // elapsedTimeMs 12000 and totalTimeMs 30000. isCompleted is passed beside them, so completion
    // need not be inferred from the two times.
    override fun trackPause(
        data: BaseVideoData,
        elapsedTimeMs: Long,
        totalTimeMs: Long,
        isMuted: Boolean,
        isCompleted: Boolean
    )

    // Same parameters as trackPause, so one helper can format both events.
    override fun trackPlay(
        data: BaseVideoData,
        elapsedTimeMs: Long,
        totalTimeMs: Long,
        isMuted: Boolean,
        isCompleted: Boolean
    )

    // currentPositionMs is a Long in milliseconds, passed with the new mute flag.
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPositionMs: Long)
    // lagTimeMs is a Long in milliseconds, and metadata is a non-null String.
    override fun trackVideoLag(data: BaseVideoData, lagTimeMs: Long, metadata: String)
    // The list is nullable and may also be empty, so null and empty are two separate cases.
    // watchTime is a plain Long.
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, watchTime: Long)
    // Only the enabled flag is passed, so the implementation must know which button it updates.
    override fun updateButtonState(isEnabled: Boolean)
    // scrollToItem is a Boolean?, so a plain if on it will not compile; compare with == true. id
    // may also be null.
    override fun updateCarousalGalleryCurrentItemId(id: String?, scrollToItem: Boolean?)
    // position is a non-null Int and id a nullable String.
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    // Receives ButtonData?, while the type 58 click below receives the snippet data.
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    // Non-null type 68 data, so a Kotlin implementation checks it against null at entry.
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)
    // Returns a Boolean to the caller, so every implementation must supply a value rather than
    // only react to the event.
    override fun videoPlaybackEnded(): Boolean
}
