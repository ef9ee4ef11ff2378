package unnamed

/**
 * The two-argument lambda type the lowered code names ContentLambda (`implements ContentLambda`,
 * `(ContentLambda) x`): a kotlin Function2 (a composable content with composer and flags, a
 * callback with two arguments, or a suspend block with one argument and its continuation).
 * The class of that name in src/pending (ContentLambda.java, an unused 12-argument lambda) is not
 * built.
 */
interface ContentLambda : Function2<Any?, Any?, Any?>
