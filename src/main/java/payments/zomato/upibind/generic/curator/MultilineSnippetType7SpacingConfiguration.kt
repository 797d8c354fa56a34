/*
 * Gives a type 7 multiline snippet macro spacing on left and right and page side spacing on top,
 * each read from dimension resources on every access. Bottom returns Int.MIN_VALUE rather than a
 * dimension.
 */
package payments.zomato.upibind.generic.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MultilineSnippetType7SpacingConfiguration : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
