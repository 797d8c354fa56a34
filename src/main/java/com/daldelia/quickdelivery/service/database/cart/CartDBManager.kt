/*
 * Keeps a local cart store and exposes its contents to the UI as LiveData. The init block collects
 * the DAO's item stream on an IO coroutine and posts each list to cartItems unless it matches the
 * last posted one. Two read methods block the caller until the DAO answers. Every write method
 * converts products or action items into CartItem rows and hands them to one DAO call on its own
 * IO coroutine, so the caller returns at once and separate writes are not ordered by call order.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.ui.utils.toCartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect

class CartDBManager(val cartDao: CartDao) {

  /**
   * Filled only by the collector in init, via postValue, so it may be written from a background
   * thread.
   */
  var cartItems = MutableLiveData<List<CartItem>>()

  init {
    CoroutineScope(Dispatchers.IO).launch {
      // While this is null the comparison below yields false, so the first emission is always
      // posted; changes to fields other than quantity and timestamp alone are never posted.
      var lastPosted: List<CartItem>? = null
      cartDao.getAll().collect {
        // Skip posting when quantities and timestamps of all items are unchanged
        if (it.size == lastPosted?.size ?: 0 &&
          (lastPosted?.indices?.all { i ->
              it[i].quantity == lastPosted!![i].quantity &&
                it[i].updationTimestamp == lastPosted!![i].updationTimestamp
            } ?: false)
        ) {
          return@collect
        }
        lastPosted = it
        cartItems.postValue(it)
      }
    }
  }

  fun getProductQuantityFromCart(productId: Int): Int =
    runBlocking {
      cartDao.getProductQuantity(productId) ?: 0
    }

  fun getUnavailableQuantityFromCart(productId: Int): Int =
    runBlocking {
      // Returns the DAO product count, or 0 when it is null.
      cartDao.getProductCount(productId) ?: 0
    }


  fun updateItemDetailsInCart(merchantId: Int?, products: List<Product>?) {
    CoroutineScope(Dispatchers.IO).launch {
      val cartItems: List<CartItem> = products?.map { it.toCartItem(merchantId) }.orEmpty()
      cartDao.upsertProducts(*cartItems.toTypedArray())
    }
  }

  fun addItemToCart(product: Product?) {
    CoroutineScope(Dispatchers.IO).launch {
      product?.let {
        // The merchant id is read from HostAppState at the moment the coroutine runs.
        val cartItem = it.toCartItem(HostAppState.getMerchantId())
        cartDao.incrementProductQuantity(cartItem)
      }
    }
  }

  fun addItemsToCart(cartActionItems: List<CartActionItem>?) {
    CoroutineScope(Dispatchers.IO).launch {
      // Entries whose product is null are dropped, not turned into rows.
      val cartItems = cartActionItems?.mapNotNull { item ->
        item.product?.toCartItem(item.merchant?.id)
      }.orEmpty()
      cartDao.insertProducts(*cartItems.toTypedArray())
    }
  }

  fun addItemsToCartUsingProductIdsFromDeeplink(productIdsList: ArrayList<Int>?) {
    CoroutineScope(Dispatchers.IO).launch {
      // Seconds since the epoch as a string, e.g. 1700000000123 ms becomes "1700000000"; the same
      // value is used as both add and update time.
      val timestamp: String = (System.currentTimeMillis()/1000).toString()
      val cartItems: List<CartItem> = productIdsList!!.map {
        CartItem(it, quantity = 1, addTimestamp = timestamp, updationTimestamp = timestamp)
      }
      cartDao.insertProductIds(cartItems)
    }
  }

  fun removeItemsFromCart(cartActionItems: List<CartActionItem>?) {
    CoroutineScope(Dispatchers.IO).launch {
      val cartItems = cartActionItems?.mapNotNull { item ->
        item.product?.toCartItem(item.merchant?.id)
      }.orEmpty()
      cartDao.deleteProducts(*cartItems.toTypedArray())
    }
  }


  fun replaceItemsFromCart(
    addActionItems: List<CartActionItem>?,
    removeActionItems: List<CartActionItem>?
  ) {
    CoroutineScope(Dispatchers.IO).launch {
      val addItemsToCart = ArrayList<CartItem>()
      val removeItemsFromCart = ArrayList<CartItem>()

      addActionItems?.forEach {
        it.product?.toCartItem(it.merchant?.id)?.let { cartItem ->
          addItemsToCart.add(cartItem)
        }
      }
      removeActionItems?.forEach {
        it.product?.toCartItem(it.merchant?.id)?.let { cartItem ->
          removeItemsFromCart.add(cartItem)
        }
      }
      // Both lists go to the DAO in a single call.
      cartDao.replaceProducts(products = addItemsToCart, oldProducts = removeItemsFromCart)
    }
  }

  fun incrementProductQuantity(cartItem: CartItem) {
    CoroutineScope(Dispatchers.IO).launch {
      cartDao.incrementProductQuantity(cartItem)
    }
  }

  fun decrementProductQuantity(cartItem: CartItem) {
    CoroutineScope(Dispatchers.IO).launch {
      cartDao.decrementProductQuantity(cartItem)
    }
  }

  fun clearCart() {
    CoroutineScope(Dispatchers.IO).launch {
      cartDao.clearCart()
    }
  }

  fun addPreloadedItems(successCallback: (Boolean) -> Unit, cartItems: List<CartItem>) {
    CoroutineScope(Dispatchers.IO).launch {
      // The callback gets true when the DAO returns a non-empty result, and it runs on the IO
      // thread.
      successCallback(cartDao.insertProductIds(cartItems).isNotEmpty())
    }
  }
}
