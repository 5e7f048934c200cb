/*
 * Test-side work-around: Robolectric's WallpaperManager shadow names this SDK 36 class, which the
 * SDK 35 jar lacks, so WallpaperManager.getInstance would fail without it. It stays empty.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
