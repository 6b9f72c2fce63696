/*
 * Does the same handoff as ResultLatchAction, but the producer takes a WebViewContainer. Its
 * result goes into the ObjectRef before the latch is counted down.
 */
package com.dralanix.uniwebview

import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

internal class ResultLatchWithViewAction<T>(
    private val result: Ref.ObjectRef<T?>,
    private val action: (WebViewContainer) -> T,
    private val latch: CountDownLatch
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        result.element = action(container)
        latch.countDown()
    }
}
