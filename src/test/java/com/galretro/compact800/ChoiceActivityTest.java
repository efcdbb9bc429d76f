/*
 * Drives ChoiceActivity directly, covering the language chosen from the default locale, the
 * location permission and settings requests, the two-press exit, and the model buttons. Each test
 * starts from AppHost.reset and restores the JVM-wide default locale afterwards, because the
 * screen reads both the locale and ChoiceActivity's statics. Location is switched through the
 * shadowed LocationManager before the activity is built, so onCreate sees it.
 */
package com.galretro.compact800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.galretro.compactui.at208sHomeActivityPAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {
    /**
     * Captured when the test object is created, before any test changes the default locale.
     */
    private final Locale before = Locale.getDefault();

    @Before
    public void setUp() {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    /**
     * Both the GPS and network providers are set together, so "on" and "off" mean every provider
     * the test knows about.
     */
    private static void location(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void launcherPicksLanguageAsksLocationAndClosesOnSecondBack() {
        // The locale must be set before setup, because language is chosen while the activity is
        // created.
        Locale.setDefault(Locale.TAIWAN);
        Robolectric.buildActivity(ChoiceActivity.class).setup();
        assertEquals(1, ChoiceActivity.language);

        Locale.setDefault(Locale.UK);
        // With location off, the screen both requests coarse location and opens the location
        // settings for a result.
        location(false);
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        assertEquals(2, ChoiceActivity.language);
        assertTrue(Arrays.asList(shadowOf(choice).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        Intent settings = shadowOf(choice).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Returning from settings with the canceled result is enough to show the warning toast.
        shadowOf(choice).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Please open the location service, otherwise you may not search for Bluetooth.",
                ShadowToast.getTextOfLatestToast());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a hint, while the second one finishes
        // the screen.
        assertTrue(choice.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(choice.isFinishing());
        assertEquals("Press the back key again to exit.", ShadowToast.getTextOfLatestToast());
        choice.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void locationOnOpensNoSettingsAndDeniedPermissionWarns() {
        Locale.setDefault(Locale.UK);
        location(true);
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        // Every intent started during setup is drained, so a settings request in any position
        // would fail the test.
        for (Intent started; (started = shadowOf(choice).getNextStartedActivity()) != null; ) {
            assertFalse(Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction()));
        }
        // A denied result sets gps to 0 and warns. The next call grants with an empty permission
        // array, so only the grant results decide.
        choice.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(0, ChoiceActivity.gps);
        assertEquals("Please allow access to location information, otherwise it can not be used.",
                ShadowToast.getTextOfLatestToast());
        choice.onRequestPermissionsResult(1, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ChoiceActivity.gps);
    }

    @Test
    public void eachHomeButtonResetsTheLinkStateAndOpensHome() {
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        // Intents started by onCreate are dropped, so each check below sees only the button's own
        // intent.
        shadowOf(choice).clearNextStartedActivities();
        for (int id : new int[] {R.id.goplatepage, R.id.gophonepage, R.id.am2611Button, R.id.autopage}) {
            // The state is dirtied before every click to prove that each button resets it by
            // itself.
            ChoiceActivity.handConnect = 1;
            ChoiceActivity.dataIndex = 9;
            ChoiceActivity.mDeviceAddress = "11:22:33:44:55:66";
            ChoiceActivity.model = -1;
            choice.findViewById(id).performClick();
            Intent home = shadowOf(choice).getNextStartedActivity();
            assertEquals(at208sHomeActivityPAD.class.getName(), home.getComponent().getClassName());
            assertEquals(0, ChoiceActivity.handConnect);
            assertEquals(0, ChoiceActivity.dataIndex);
            assertNull(ChoiceActivity.mDeviceAddress);
            assertEquals(23, ChoiceActivity.model);
        }
        // These two buttons start no screen.
        choice.findViewById(R.id.ag108Button).performClick();
        choice.findViewById(R.id.at215Button).performClick();
        assertNull(shadowOf(choice).getNextStartedActivity());
    }
}
