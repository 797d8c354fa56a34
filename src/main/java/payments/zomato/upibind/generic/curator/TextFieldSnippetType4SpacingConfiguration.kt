/*
 * Gives a type 4 text field snippet mini top spacing from a dimension resource, read again on each
 * access, while bottom, left and right all return Int.MIN_VALUE rather than a dimension.
 */
package payments.zomato.upibind.generic.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TextFieldSnippetType4SpacingConfiguration : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE

    override val leftSpacing: Int
        get() = Int.MIN_VALUE

    override val rightSpacing: Int
        get() = Int.MIN_VALUE
}
