/*
 * A lazily created singleton that runs lambdas on the main thread by posting them to a Handler on
 * the main Looper. post returns at once and the task runs later, even when it is called from the
 * main thread.
 */
package com.zenmebex.swiftfinder.util

import android.os.Handler
import android.os.Looper

class MainThreadExecutor private constructor() {
    companion object Provider {
        private lateinit var instance: MainThreadExecutor

        @Synchronized
        fun getOrCreate(): MainThreadExecutor {
            if (!::instance.isInitialized) {
                instance = MainThreadExecutor()
            }
            return instance
        }
    }

    private var mainHandler = Handler(Looper.getMainLooper())
    fun post(task:() -> Unit){
        mainHandler.post {
            runTask(task = task)
        }
    }

    private fun runTask(task:() -> Unit){
        task()
    }
}
