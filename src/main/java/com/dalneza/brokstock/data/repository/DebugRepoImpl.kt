/*
 * Gathers recent logcat output into one string for debugging, doing the blocking process I/O on
 * the IO dispatcher.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context

import com.dalneza.brokstock.domain.repository.DebugRepo

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import timber.log.Timber

class DebugRepoImpl(val context: Context) : DebugRepo {

    suspend fun getLog(): String = withContext(Dispatchers.IO) {
        val builder = StringBuilder()
        try {
            // -d dumps and exits, -t 1000 limits the output to the last 1000 lines, and the filter
            // sets verbose level for that tag.
            val process = Runtime.getRuntime().exec("logcat -d -t 1000 com.dalneza.bcstrade:V")
            try {
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                bufferedReader.use {
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null && isActive) {
                        builder.append("> ${line}\n")
                    }
                }
            } finally {
                // Destroying the process in finally ends it even when reading fails or stops
                // early.
                process.destroy()
            }
        } catch (e: IOException) {
            Timber.w(e)
            // An IOException is logged and appended as a marker line, so the caller still gets the
            // partial text instead of an exception.
            builder.append("--- ${e.message} ---")
        }
        return@withContext builder.toString()
    }
}
