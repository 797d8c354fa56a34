package com.application.zomato.ordertracking

internal object EmptyHolder
