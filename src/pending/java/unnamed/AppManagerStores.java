/*
 * Holds the reflection record for the appManagerDataStore property delegate and builds preference
 * keys for providers.
 */
package unnamed;

public final class AppManagerStores {
    // Reflection metadata for the appManagerDataStore property delegate.
    public static final DelegatedProperty[] delegatedProperties;

    static {
        PropertyRef appManagerDataStore = new PropertyRef(ReceiverMarker.NONE, AppManagerStores.class, "appManagerDataStore",
                "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        delegatedProperties = new DelegatedProperty[]{appManagerDataStore};
    }

    /**
     * The key name is the id with "provider:" in front, so id "abc" gives the key "provider:abc".
     */
    public static PreferenceKey providerKey(String id) {
        String name = "provider:" + id;
        return new PreferenceKey(name);
    }
}
