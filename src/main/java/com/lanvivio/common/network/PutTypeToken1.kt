/*
 * Captures BaseDataContainer<Any?> as a runtime generic Type, which a class literal would erase.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken
import com.lanvivio.common.network.http.BaseDataContainer

class PutTypeToken1 : TypeToken<BaseDataContainer<Any?>>() {
}
