/*
 * Holds a parsed action card: its title and subtitle text, background colour, tag, images, icon,
 * bottom tags, click action, bottom button and an optional typed additional-data object. It sits
 * in restaurant sections as a section item.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * The adapter makes Gson build this class only through ActionCardDataDeseralizer. That
 * deserializer never passes itemCount, so parsed cards keep itemCount at 0.
 */
@JsonAdapter(ActionCardDataDeseralizer::class)
data class BaseActionCardData(val title: TextData?, val subtitle: TextData?, val bgColor: ColorData?, val tag: TagData? = null, var itemCount: Int? = 0,val additionalData: AdditionalActionCardMarker?, val topImage: ImageData?, val rightIcon: IconData?, var bottomTags: List<TagData?>? = null, var clickAction: ActionItemData? = null, val bottomButton: ButtonData?, val imageTagContainer: ImageTagBottomContainer? = null): BaseRestaurantSectionItemData()
