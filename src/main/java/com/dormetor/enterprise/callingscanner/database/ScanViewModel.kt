/*
 * Connects the repository to observers: getScanHistory keeps collecting the history Flow and posts
 * each emitted list to scanResps, while savaScanHistory launches an insert, and both coroutines
 * end with the view model scope.
 */
package com.dormetor.enterprise.callingscanner.database

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvivio.common.base.BaseViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ScanViewModel(private val repository: ScanDBRepository) : BaseViewModel() {

    val scanResps = MutableLiveData<List<ScanResp>>()

    fun getScanHistory() = viewModelScope.launch {
        repository.scanHistory.collect {
            scanResps.postValue(it)
        }
    }

    fun savaScanHistory(scanResp: ScanResp) = viewModelScope.launch {
        repository.savaScanHistory(scanResp)
    }
}
