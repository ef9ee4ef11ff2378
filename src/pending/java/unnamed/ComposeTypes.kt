package unnamed

// Compose state types with their type argument filled in, for files that import them under their own
// (obfuscated) names: `import unnamed.AnyMutableState as tz2`.

/** A MutableState of any value. */
typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>

/** A State of any value. */
typealias AnyState = androidx.compose.runtime.State<Any?>

/** Any two-argument function (a lowered lambda slot: composable content or a suspend block). */
typealias AnyFunction2 = Function2<*, *, Any?>
