package unnamed

class FloatArrayUpdater(
    val array: FloatArray,
    val index: Int,
) : suspend (PointerScope) -> Unit {
    /**
     * Waits for one event in the initial pass. An out-of-range index throws only after that wait.
     */
    override suspend fun invoke(scope: PointerScope) {
      val current = array
      val currentIndex = index
      val event = PointerWaits.awaitValue(scope, false, EventPass.Initial)
      // The low 32 bits of the packed position hold a float's bits
      current[currentIndex] = Float.fromBits((event.position and 0xFFFFFFFFL).toInt())
    }
}
