/*
 * Divider heights, each applied directly as a pixel height.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

enum class DividerSize(val size: Int) {
    THIN(1), REGULAR(12), FAT(20)
}
