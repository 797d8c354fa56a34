/*
 * Combines the callback contracts of many view holders, views and renderers into one interface, so
 * a single object can implement every interaction those snippets report. It declares no members of
 * its own; everything comes from the listed parent interfaces.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder
import com.zomato.library.editiontsp.dashboard.viewholders.EditionTransactionViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionButtonViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionCardViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionFeedSnippetType1VH
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextSnippetType3View
import com.zomato.library.editiontsp.misc.viewrenderers.EditionAddressSnippetRenderer
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetView
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.ui.atomiclib.molecules.CheckBox3View
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.snippets.SnippetInteractionProvider
import com.zomato.ui.atomiclib.snippets.TextButton1View
import com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.lib.molecules.CellViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30InteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.slider.ZSliderSnippetType1View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.MultiButtonSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

/**
 * An implementer must supply every abstract member of every listed interface. By Kotlin's rules,
 * members with the same signature in several parents merge into one override, and if two parents
 * both give a default body for the same member, the implementing class must override it. Adding a
 * new listener to this list therefore requires every implementer to add its abstract methods, or
 * it will not compile.
 */
interface EditionViewHolderInteractions :
    ZTextViewItemViewHolder.ZTextViewInteractionListener,
    SnippetInteractionProvider.SnippetInteraction,
    EditionSwitchViewHolder.SwitchInteraction,
    CellViewHolder.CellInteraction,
    EditionButtonViewHolder.ButtonInteraction,
    ImageTextType43ClickListener,
    RadioButtonType2View.Interaction,
    RadioButtonViewHolder.RadioButtonInteraction,
    EditionCardViewHolder.CardInteraction,
    ImageTextSnippetType6Interaction,
    EditionFeedSnippetType1VH.Interaction,
    ZV2ImageTextSnippetType25.Interaction,
    CheckBoxViewHolder.CheckBoxListener,
    EditionTransactionViewHolder.TransactionInteraction,
    EditionAddressSnippetRenderer.AddressClickListener,
    EditionCardSnippetView.CardInteraction,
    CheckBox3View.CheckChangeListener,
    ZSliderSnippetType1View.SliderInteraction,
    TimelineType1View.TimelineInteraction,
    EditionImageTextSnippetType3View.OnSnippetInteractionListener,
    EditionGenericBannerView.Interaction,
    ImageTextType30InteractionListener,
    ImageTextSnippetType40View.ImageTextInteraction,
    MultiButtonSnippetView.MultiButtonInteraction,
    V2ImageTextSnippetInteraction,
    Type12SnippetView.OnSnippetClickListener,
    ImageTextSnippetView.SnippetInteraction,
    TabSnippetInteraction,
    V2ImageTextSnippetType60View.V2ImageTextSnippetType60Interaction,
    AccordionSnippetType5View.AccordionInteraction,
    TextButton1View.Interaction
