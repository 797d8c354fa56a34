package com.library.zomato.ordering.searchv14.tracking
