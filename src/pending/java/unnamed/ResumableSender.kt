/*
 * Resumes the target; every mode value leads to the same target.resume() call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResumableSender(
    private val target: ResumeTarget,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> target.resume()
            else -> target.resume()
        }
    }
}
