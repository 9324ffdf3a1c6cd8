package com.ixrevan.sns.core.data.source.common

import android.os.Handler
import android.os.Looper
import com.ixrevan.sns.core.data.model.SNSSDKState

internal class RealCommonRepository(
    private val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
) : CommonRepository {

    @Volatile
    private var state: SNSSDKState = SNSSDKState.Initial

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getSDKState(): SNSSDKState = state

    override fun setSDKState(state: SNSSDKState) {
        val previous = synchronized(this) {
            val previous = this.state
            if (previous == state) return
            this.state = state
            previous
        }
        mainHandler.post { onStateChanged?.invoke(state, previous) }
    }
}
