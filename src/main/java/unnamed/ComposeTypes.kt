package unnamed

// A function type with its type arguments filled in, for files that import it under their own
// (obfuscated) name: `import unnamed.AnyFunction2 as up1`.

/** Any two-argument function (a lowered lambda slot: composable content or a suspend block). */
typealias AnyFunction2 = Function2<*, *, Any?>
