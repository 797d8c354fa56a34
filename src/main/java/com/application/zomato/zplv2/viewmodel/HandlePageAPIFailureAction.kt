/*
 * Retries the page load by calling the view model's getData when invoked.
 */
package com.application.zomato.zplv2.viewmodel

class HandlePageAPIFailureAction(private val vm: ZPLMatchVM) : Function0<Unit> {
    override fun invoke() {
      vm.getData()
    }
}
