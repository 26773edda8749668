package com.obrorix.recovery.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the view model's work off the main thread; results come back through LiveData.postValue. */
open class BasicViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Any exception from the block is printed and dropped, so callers see a failure only through
     * what they post or leave unposted.
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
