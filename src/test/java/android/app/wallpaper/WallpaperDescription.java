package android.app.wallpaper;

/**
 * Test-only: the Android 16 framework type that Robolectric 4.18.1's ShadowWallpaperManager names in
 * its method signatures. The SDK 35 framework the tests run on lacks it, and without it the shadow's
 * methods cannot be listed (NoClassDefFoundError as WallpaperManager loads). Nothing uses it.
 */
public final class WallpaperDescription {
}
