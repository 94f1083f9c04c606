/*
 * Checks the app's home-screen widget and live wallpaper the way the system finds them. It queries
 * the package's registered receivers and services, then clicks the widgets and asks the service
 * for engines.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndWallpaperTest {

    @Test
    public void eachWidgetOpensTheAppWhenClicked() {
        Application app = RuntimeEnvironment.getApplication();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        // The first receiver for widget updates in this package must be Ahedfs.
        ActivityInfo provider = app.getPackageManager().queryBroadcastReceivers(update, 0).get(0).activityInfo;
        assertEquals(Ahedfs.class.getName(), provider.name);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // Two widgets from the same layout, so the click behaviour is checked on each widget and
        // not just the first.
        for (int id : widgets.createWidgets(Ahedfs.class, R.layout.awidget, 2)) {
            widgets.getViewFor(id).findViewById(R.id.layout).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            // Each click starts the main screen with the main action.
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, started.getAction());
        }
    }

    @Test
    public void eachWallpaperGetsItsOwnEngineOnTheService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        // Services answering the wallpaper interface in this package; the first must be Aefhbtdg.
        ServiceInfo registered = app.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo;
        assertEquals(Aefhbtdg.class.getName(), registered.name);
        // Only holders of the wallpaper bind permission can bind to this service.
        assertEquals(Manifest.permission.BIND_WALLPAPER, registered.permission);
        Aefhbtdg service = Robolectric.setupService(Aefhbtdg.class);

        WallpaperEngine first = (WallpaperEngine) service.onCreateEngine();
        // Two calls on one service must give two distinct engines, each holding that same service.
        WallpaperEngine second = (WallpaperEngine) service.onCreateEngine();

        assertNotSame(first, second);
        assertSame(service, first.service);
        assertSame(service, second.service);
    }
}
