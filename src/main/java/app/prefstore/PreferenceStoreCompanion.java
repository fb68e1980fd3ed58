package app.prefstore;

import app.ads.launch.ActivityProvider;

/** PreferenceStore.Companion: the store's factory, {@link ActivityProvider}, as one instance. */
public final class PreferenceStoreCompanion extends ActivityProvider {
    public static final PreferenceStoreCompanion INSTANCE = new PreferenceStoreCompanion();

    private PreferenceStoreCompanion() {
    }
}
