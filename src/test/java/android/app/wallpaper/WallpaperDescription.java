// Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
// its method signatures, and android-all 15 (SDK 35) lacks it, so WallpaperManager could not even
// load under the tests without an empty class of that name on the test class path.
package android.app.wallpaper;

/**
 * Has no members at all, so it can satisfy only references to the type name itself.
 */
public final class WallpaperDescription {
}
