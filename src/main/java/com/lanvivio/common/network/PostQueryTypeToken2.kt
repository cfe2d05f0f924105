/*
 * Captures BaseDataContainer<Any?> as a runtime Type for Gson parsing in postQueryRequest2.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken
import com.lanvivio.common.network.http.BaseDataContainer

class PostQueryTypeToken2 : TypeToken<BaseDataContainer<Any?>>() {
}
