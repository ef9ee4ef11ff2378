/*
 * Animates one of an owner's two animations toward a fixed float value, using the fallback spec
 * when the owner asks for it.
 */
package unnamed

class FloatPropertyUpdater(
    val owner: SnapshotOwner,
    val value: Float,
    val kind: Byte,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
      // Kind 0 picks the first animation and any other kind the second. A null animation returns
      // without animating.
      when (kind) {
        0x00.toByte() -> {
          val animation = owner.firstAnimation ?: return
          val spec = if (owner.useFallbackSpec) FloatSpecs.fallback else owner.animationSpec
          AnimationHolder.animate(animation, value, spec, null, null)
        }
        else -> {
          val animation = owner.secondAnimation ?: return
          val spec = if (owner.useFallbackSpec) FloatSpecs.fallback else owner.animationSpec
          AnimationHolder.animate(animation, value, spec, null, null)
        }
      }
    }
  }
