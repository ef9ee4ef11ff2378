package unnamed

/**
 * Where an incoming intent asks the main screen to go (MainActivity.resolveNavigation); held in
 * MainActivity.viewAction until the root composable has acted on it.
 */
sealed interface NavigationTarget
