package app.share;

/**
 * Store links. buildShareLink puts the app's package name after the store's link prefix that
 * GalleryUtils.getStoreIdentifier picks for the installer (Google Play or Samsung's store), giving
 * the app's page in that store, which the rate dialog opens.
 */
public final class EventNameBuilder {
    private EventNameBuilder() {
    }

    public static String buildShareLink(String storeIdentifier, String packageName) {
        return storeIdentifier + packageName;
    }
}
