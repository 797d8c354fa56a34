/*
 * Empty class; QrScannerVmFactory creates one for each view model it builds.
 */
package payments.zomato.upibind.generic.qrscreen

class QrScanRepository {

}
