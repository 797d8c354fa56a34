/*
 * Abstract contract for product card snippet data shown as RecyclerView items. It declares only
 * abstract properties, so each subclass supplies the card's text, tags, image, stepper, actions
 * and layout settings. The implemented interfaces let the same object serve as generic list data,
 * a decoration target, a background-colored item and a span-layout holder.
 */
package com.calvizo.calvizoCommonsKit.models.base

import androidx.recyclerview.widget.GridLayoutManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Properties marked override come from InteractiveBaseSnippetData or the listed interfaces, so
 * their types must stay compatible with those supertypes.
 */
abstract class BaseProductCardData : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder {

    /**
     * Every property is nullable with no default, so a concrete subclass must declare each one but
     * may return null; triggerActions is a LinkedHashMap, so its keys keep insertion order.
     */
    abstract val etaTagData: TagData?

    abstract val normalPriceData: TextData?

    abstract val mrpData: TextData?

    abstract val bWidgetType: Int?

    abstract val bCtaData: BCtaData?

    abstract val offerTagData: TagData?

    abstract override val clickAction: ActionItemData?

    abstract override val secondaryClickActions: List<ActionItemData>?

    abstract val variantData: TextData?

    abstract val nameData: TextData?

    abstract val imageData: ImageData?

    abstract val stepperData: StepperData?

    abstract override var bgColor: ColorData?

    abstract val variantList: List<Any?>?

    abstract val parentProduct: Product?

    abstract val merchantType: String?

    abstract val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>?

    abstract val gridLayoutParams: GridLayoutManager.LayoutParams?

    abstract val inventory: Int?

    abstract override var identificationData: IdentificationData?

    abstract override var spanLayoutConfig: SpanLayoutConfig?
}
