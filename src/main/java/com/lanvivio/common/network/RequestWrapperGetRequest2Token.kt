/*
 * Gson type token whose captured type, read from this subclass, is Any.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken

class RequestWrapperGetRequest2Token : TypeToken<Any>()
