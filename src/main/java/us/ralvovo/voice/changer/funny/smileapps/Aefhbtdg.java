/*
 * Live wallpaper service that hands the system a new WallpaperEngine, bound to this service, on
 * each onCreateEngine call.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.service.wallpaper.WallpaperService;

public class Aefhbtdg extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

}
