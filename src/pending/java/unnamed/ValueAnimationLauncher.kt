package unnamed

import kotlinx.coroutines.CoroutineScope

/** Анимирует одно из значений [owner] к его цели; [kind] выбирает значение. */
internal fun valueAnimationLauncher(
    owner: AnimationHolder,
    kind: Byte,
): suspend CoroutineScope.() -> Unit = {
    when (kind.toInt()) {
        // Kinds 0, 1 and 2 select A, B and C, and any other value animates D.
        0 -> owner.flagA.value.animateTo(owner.targetA)
        1 -> owner.flagB.value.animateTo(owner.targetB)
        2 -> owner.flagC.value.animateTo(owner.targetC)
        else -> owner.flagD.value.animateTo(owner.targetD)
    }
}
