/*
 * Captures BaseDataContainer<Any?> as a runtime Type for Gson parsing in postQueryRequest1.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken
import com.lanvivio.common.network.http.BaseDataContainer

class PostQueryTypeToken1 : TypeToken<BaseDataContainer<Any?>>() {
}
