/*
 * Lets the lifecycle provider build ScanViewModel with a repository argument.
 */
package com.dormetor.enterprise.callingscanner.database

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScanViewModelFactory(
    private val repository: ScanDBRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ScanViewModel(repository) as T
        }
        // Any other requested class fails at once rather than being returned with the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
