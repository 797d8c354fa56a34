/*
 * Describes one divider row: its id, height and side-margin choice.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

data class SectionDivider(
    val id: Long,
    val size: DividerSize,
    val sideMargins: Boolean? = true
)
