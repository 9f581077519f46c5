/*
 * Declares an empty class with no members in android.app.wallpaper.
 */
package android.app.wallpaper

class WallpaperDescription
