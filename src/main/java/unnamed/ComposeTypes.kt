package unnamed

/** Any two-argument function (a lowered lambda slot: composable content or a suspend block). */
typealias AnyFunction2 = Function2<*, *, Any?>
