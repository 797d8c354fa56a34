/*
 * A notification home screen that adds nothing to FooterRendererProvider's behaviour.
 */
package com.application.zomato.notification

import com.library.zomato.ordering.home.FooterRendererProvider

class NotificationHomeFragment : FooterRendererProvider()
