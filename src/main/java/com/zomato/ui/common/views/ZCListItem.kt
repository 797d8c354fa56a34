/*
 * Lays out a list item top to bottom: an optional separator and spacer, then a row with a weighted
 * text column and an optional trailing icon, then an optional spacer and separator. The title and
 * description each show only when non-empty.
 */
package com.zomato.ui.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.application.zomato.R
import com.zomato.crystal.data.ViewResources
import com.zomato.ui.common.views.data.ZCListItemData
import com.zomato.ui.common.views.sushi.ZCIconText
import com.zomato.ui.common.views.sushi.ZCText

@Composable
fun renderZCListItem(
    modifier:Modifier = Modifier,
    data: ZCListItemData
) {
    Column(modifier){
        if(data.showTopSeparator){
            ZCSeparator()
        }
        // A spacer is added only when padding exceeds femto spacing, so smaller or equal values
        // add no gap.
        if(data.topPadding > ViewResources.getSpacingFemto()) Spacer(modifier = Modifier.Companion.height(data.topPadding))
        Row(modifier = Modifier.Companion.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically){
            // weight(1f) gives the text the remaining width, which keeps the icon at the end.
            Column(
                modifier = Modifier.Companion.weight(1f)
            ){
                if(data.titleText.isNotEmpty()){
                    val topPadding = dimensionResource(R.dimen.sushi_spacing_base)
                    // When a description follows, the title uses femto spacing here instead of
                    // macro.
                    val bottomPadding = if(data.descriptionText.isNotEmpty()){
                        ViewResources.getSpacingFemto()
                    } else {
                        dimensionResource(R.dimen.sushi_spacing_macro)
                    }
                    // Positional order is start, top, end, bottom, so base spacing goes on the
                    // sides and bottomPadding goes on both top and bottom.
                    ZCText(data.titleText, modifier = Modifier.Companion.padding(topPadding,bottomPadding,topPadding,bottomPadding),
                        type = 23)
                }
                if(data.descriptionText.isNotEmpty()){
                    val topPadding = dimensionResource(R.dimen.sushi_spacing_base)
                    ZCText(data.descriptionText, modifier = Modifier.Companion.padding(horizontal = topPadding),
                        type = 13)
                }
            }
            // A null, empty or blank icon string shows no icon.
            if(!data.icon.isNullOrBlank()){
                ZCIconText(iconText = data.icon)
            }
        }
        if(data.bottomPadding > ViewResources.getSpacingFemto()) Spacer(modifier = Modifier.Companion.height(data.bottomPadding))
        if(data.showBottomSeparator){
            ZCSeparator()
        }
    }
}
