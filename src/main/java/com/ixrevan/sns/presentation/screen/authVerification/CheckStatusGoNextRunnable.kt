/*
 * A runnable whose run simply calls goNext on the held status fragment.
 */
package com.ixrevan.sns.presentation.screen.authVerification

internal class CheckStatusGoNextRunnable(private val fragment: SNSCheckStatusFragment) : Runnable {
    override fun run() {
        fragment.goNext()
    }
}
