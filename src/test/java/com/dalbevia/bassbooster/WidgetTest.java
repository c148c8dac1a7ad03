/*
 * Robolectric tests of the home-screen widget and the app class. Widget buttons and a bare
 * broadcast to Widget must each start BassBoosterActivity, checked through the application's next
 * started activity. BassBoosterApp must store the application in its static field.
 */
package com.dalbevia.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertMainScreenOpened() {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BassBoosterActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void eachWidgetButtonOpensTheMainScreen() {
        // The 2 asks for two widgets inflated from wlayout, so the button of each is clicked in
        // turn.
        int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(Widget.class, R.layout.wlayout, 2);
        for (int id : ids) {
            shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.widget_button).performClick();
            // Delivers pending work on the main thread before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertMainScreenOpened();
        }
    }

    @Test
    public void aBroadcastWithoutActionOpensTheMainScreen() {
        // An explicit component and no action: Widget is expected to open the main screen anyway.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, Widget.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertMainScreenOpened();
    }

    @Test
    public void theAppSetsItsContext() {
        assertSame(app, BassBoosterApp.appContext);
    }
}
