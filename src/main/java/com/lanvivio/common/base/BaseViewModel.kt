/*
 * Lets view models await a deferred result in their own scope and post it to a LiveData that is
 * handed back at once.
 */
package com.lanvivio.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * Dir : com.lanvivio.common.base
 * Class : BaseViewModel
 * 基础ViewModel
 */
open class BaseViewModel : ViewModel() {
    fun <T> bind(livedata: MutableLiveData<T>, job: Deferred<T>, block: ((v: T) -> Unit)? = null): MutableLiveData<T> {
        viewModelScope.launch {
            val result = job.await()
            block?.invoke(result)
            // The callback runs before posting, so observers get the value only after it has
            // finished.
            livedata.postValue(result)
        }
        return livedata
    }
}
