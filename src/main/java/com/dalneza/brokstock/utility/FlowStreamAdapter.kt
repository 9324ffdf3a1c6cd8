/*
 * Adapts a Scarlet Stream into a Kotlin Flow. Collecting the flow starts the stream, and its
 * items, completion and errors are passed into a callbackFlow channel. Cancelling collection
 * disposes the stream's subscription. Factory gives this adapter for Flow return types and throws
 * for any other type.
 */
package com.dalneza.brokstock.utility

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.reflect.Type

@ExperimentalCoroutinesApi
class FlowStreamAdapter<T> : StreamAdapter<T, Flow<T>> {
    override fun adapt(stream: Stream<T>): Flow<T> {
        return callbackFlow {
            val disposable = stream.start(object : Stream.Observer<T> {
                override fun onComplete() {
                    close()
                }

                override fun onError(throwable: Throwable) {
                    close(throwable)
                }

                override fun onNext(data: T) {
                    // trySend never suspends, so an item is lost if the buffer is full; items after
                    // close are skipped.
                    if (!isClosedForSend) trySend(data)
                }
            })
            // Keeps the flow open until close or cancellation; callbackFlow throws if its block
            // returns without awaitClose.
            awaitClose { disposable.dispose() }
        }
    }

    @ExperimentalCoroutinesApi
    object Factory : StreamAdapter.Factory {
        override fun create(type: Type): StreamAdapter<Any, Any> {
            if (type.getRawType() != Flow::class.java) {
                throw IllegalArgumentException()
            }
            // Type arguments are erased at runtime, so one Any adapter serves every element type.
            return FlowStreamAdapter<Any>()
        }
    }
}
