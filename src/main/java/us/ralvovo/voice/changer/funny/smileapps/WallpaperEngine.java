package us.ralvovo.voice.changer.funny.smileapps;

import android.service.wallpaper.WallpaperService;

/**
 * Engine with no drawing or lifecycle overrides; it only keeps a reference to its owning service.
 */
class WallpaperEngine extends WallpaperService.Engine {
    final Aefhbtdg service;

    public WallpaperEngine(Aefhbtdg service) {
        // Engine is an inner class of WallpaperService, so it needs the enclosing service instance
        service.super();
        this.service = service;
    }
}
