/*
 * Exposes recycle-bin operations to the UI by running each repository call inside launchGo. Most
 * operations publish their outcome through LiveData: pages go to fileList, deletions to
 * deleteResult and recoveries to recoverResult.
 */
package com.obrorix.recovery.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.protect.ProtectedFile
import com.obrorix.recovery.viewModel.repo.RecyclebinRepo

class RecycleBinVM(application: Application) : BasicViewModel(application) {

    /**
     * Built on first use, so the repository is only created when the first operation runs.
     */
    private val repo by lazy {
        RecyclebinRepo(application)
    }

    val fileList = MutableLiveData<List<ProtectedFile>>()
    val deleteResult = MutableLiveData<Boolean>()
    val recoverResult = MutableLiveData<Int>()

    fun deleteProtectFile(deleteItem: ProtectedFile) {
        launchGo {
            repo.deleteProtectFile(deleteItem)
            // Only reached after the repository call returns, so a thrown error posts nothing.
            deleteResult.postValue(true)
        }
    }

    fun deleteProtectFileAll() {
        launchGo {
            // Unlike the other deletes, nothing is posted to deleteResult here.
            repo.deleteProtectFileAll()
        }
    }


    fun deleteProtectFiles(deleteItems: List<ProtectedFile>) {
        launchGo {
            repo.deleteProtectFiles(deleteItems)
            deleteResult.postValue(true)
        }
    }

    fun getProtectFileList(page: Int, pageSize: Int) {
        launchGo {
            // postValue can be called from any thread.
            fileList.postValue(repo.loadPage(page, pageSize))
        }
    }


    fun recoverFile(
        recoverItem: ProtectedFile,
        isMulti: Boolean
    ) {
        launchGo {
            // Maps the Boolean to 1 or 0, so both recovery methods can share the Int-typed
            // recoverResult.
            when (repo.recoverFile(recoverItem, isMulti)) {
                true -> recoverResult.postValue(1)
                false -> {
                    recoverResult.postValue(0)
                }
            }

        }
    }

    fun recoverFiles(recoverItems: List<ProtectedFile>) {
        launchGo {
            recoverResult.postValue(repo.recoverFiles(recoverItems))
        }
    }

}
