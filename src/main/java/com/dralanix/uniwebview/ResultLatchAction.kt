/*
 * Runs a producer and hands its value back through a shared ObjectRef, then releases a waiting
 * thread through a CountDownLatch.
 */
package com.dralanix.uniwebview

import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

internal class ResultLatchAction<T>(
    private val result: Ref.ObjectRef<T?>,
    private val action: () -> T,
    private val latch: CountDownLatch
) : () -> Unit {

    override fun invoke() {
        // The value is stored before countDown, so a thread released from await reads it.
        result.element = action()
        latch.countDown()
    }
}
