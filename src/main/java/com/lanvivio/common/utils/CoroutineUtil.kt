package com.lanvivio.common.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Deferred 数组
 * @param params Deferred
 */

suspend fun CoroutineScope.suspendingMerge(
    vararg params: Deferred<Any>,
    errorBlock: (suspend CoroutineScope.(Exception) -> Unit)? = null
): List<Any> {
    val ret = ArrayList<Any>()
    try {
        // The result is one element, the list of awaited values. The first failure calls
        // errorBlock and returns an empty list; a cancellation is passed on.
        ret.addAll(
            mutableListOf(
                params.map { it.await() }
            )
        )
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        errorBlock?.invoke(this, e)
    }
    return ret
}
