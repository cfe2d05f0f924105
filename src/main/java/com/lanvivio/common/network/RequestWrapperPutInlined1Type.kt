/*
 * Gson TypeToken subclass, accepted as RequestWrapperPutInlined1's typeToken parameter.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken

class RequestWrapperPutInlined1Type<T> : TypeToken<T>()
