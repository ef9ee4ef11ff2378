// Calls a @Composable block from lowered code that holds the Composer explicitly (a composable lambda is a Function2<Composer, Int, R> at run time).
@file:JvmName("ComposeCalls")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <R> callComposable(composer: Composer, block: @Composable () -> R): R =
    (block as (Composer, Int) -> R).invoke(composer, 0)
