/*
 * An empty class with no members; QrScanViewModel takes it as a constructor argument.
 */
package com.application.zomato.qrScanner.domain

class QrCurator
