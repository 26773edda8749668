/*
 * Backs a recycle bin of protected files, pairing each database row with its stored copy. Deletion
 * removes the stored file, unless the entry came from a scan recovery, and then the row. Recovery
 * hands the item either to the scan recovery manager or to a move into the media store on the IO
 * dispatcher, and drops the row only on success. Paging reads go straight to the DAO.
 */
package com.obrorix.recovery.viewModel.repo

import android.app.Application

import androidx.lifecycle.LiveData

import com.blankj.utilcode.util.FileUtils
import com.recovery.indepth.room.MediaRestoreDatabase

import dao.RecycleDao

import app.protect.ProtectedFile

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.media.MediaCopyUtils
import recover.ScanRecoverManager

import utils.ProtectDirUtils

class RecyclebinRepo(
  private val application: Application
) {
  /**
   * The database is opened on first DAO use, not when the repo is built.
   */
  private val daoLazy: Lazy<RecycleDao> = lazy {
    MediaRestoreDatabase.getInstance(application).recycleDao()
  }

  private fun getDao(): RecycleDao {
    return daoLazy.value
  }

  suspend fun deleteProtectFile(deleteItem: ProtectedFile) {
    var protectPath = deleteItem.protectPath
    var scanRecFile = deleteItem.isScanRecFile
    var file = File(protectPath)
    if (file.exists() && !scanRecFile) {
      FileUtils.delete(file)
    }
    // The row is removed even when the file was already gone.
    getDao().deleteById(deleteItem.id)
  }

  suspend fun deleteProtectFiles(deleteItems: List<ProtectedFile>) {
    deleteItems.forEach { deleteProtectFile(it) }
  }

  suspend fun deleteProtectFileAll() {
    getDao().deleteAll()
    FileUtils.deleteAllInDir(ProtectDirUtils.getProtectDir(application))
  }

  suspend fun recoverFile(recoverItem: ProtectedFile, isMulti: Boolean): Boolean {
    return withContext(Dispatchers.IO) {

      var protectPath = recoverItem.protectPath
      var originalPath = recoverItem.originalPath
      var scanRecFile = recoverItem.isScanRecFile

      var fileType = recoverItem.fileType
      var result = if (scanRecFile) ScanRecoverManager.getInstance().recover(application, fileType, originalPath, null, isMulti)
      else {
        MediaCopyUtils.moveToMediaStore(
          application, protectPath, originalPath, isMulti
        )
      }
      // A failed recovery keeps the row, so the item stays listed.
      if (result) {
        getDao().deleteById(recoverItem.id)
      }
      result
    }
  }

  suspend fun recoverFiles(recoverItems: List<ProtectedFile>): Int {
    // With 3 items every call gets true; a single item gets false.
    val isMulti = recoverItems.size > 1
    var recoverCount = 0
    // Items run one after another; one failure out of 3 returns 2.
    recoverItems.forEach {
      if (recoverFile(it, isMulti)) {
        recoverCount++
      }
    }
    return recoverCount
  }

  suspend fun loadPage(page: Int, pageSize: Int): List<ProtectedFile> {
    return getDao().queryPage(page, pageSize)
  }

  fun observePage(page: Int, pageSize: Int): LiveData<List<ProtectedFile>> {
    return getDao().observePage(page, pageSize)
  }


}
