/*
 * A coroutine exception handler that logs each uncaught failure's message and shows it as a toast;
 * the caller supplies its context key.
 */
package com.lanvivio.common.network

import com.lanvivio.common.utils.logi
import com.lanvivio.common.utils.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestExceptionHandler constructor(key:CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable){
        logi("network.error.message:"+exception.message)
       // When the message is null, the concatenation shows the text "null".
       showToast(exception.message + "")
    }
}
