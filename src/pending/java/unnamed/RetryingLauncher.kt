/*
 * Handles one pointer gesture. After a down of an accepted type, it waits for the release within
 * the view's long-press timeout. A release in time ends the gesture with nothing more done. If the
 * timeout fires, handler.onLongPress starts in scope and the later release is consumed. Either
 * way, the pressed flow handed to the handler is reset to false when the gesture ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RetryingLauncher(
    val scope: CoroutineScope,
    val handler: PressHandler,
) : suspend (PointerEventScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerEventScope) {
        val pressed = MutableStateFlow(false)
        val timeout = pointerScope.viewSettings.longPressTimeoutMillis
        val pass = PointerPass.Initial
        val down = pointerScope.awaitDown()
        // A down of any other type returns without waiting for a release.
        if (down.type != 1 && down.type != 3) {
            return
        }
        try {
            pointerScope.withPointerTimeout(timeout) { waitForRelease(pass) }
        } catch (e: PointerTimeoutException) {
            // Held past the timeout: hand the press over and consume the release
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                handler.onLongPress(pressed)
            }
            pointerScope.waitForRelease(pass)?.consume()
        } finally {
            pressed.value = false
        }
    }
}
