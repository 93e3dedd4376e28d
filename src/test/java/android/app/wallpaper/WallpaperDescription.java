// Host mend, not app code: Robolectric 4.18.1's wallpaper shadow names this class, which
// android-all 35 lacks, so any WallpaperManager use would throw NoClassDefFoundError without it.
package android.app.wallpaper;

public class WallpaperDescription {
}
