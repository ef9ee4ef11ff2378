package unnamed

/**
 * How an INSERT intent's times are taken: [Insert] when the sender gave both begin and end (end not
 * before begin), [InsertOpenEnded] when the end was filled in by the app.
 */
enum class InsertMode { Insert, InsertOpenEnded }
