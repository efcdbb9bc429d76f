/*
 * Launches ChoiceActivity from a launcher intent, then taps the buttons named in the button
 * property through the window, as a finger would. It keeps its own stack of activity controllers,
 * pushing the screen a tap started and popping one that finished, and always saves a PNG of
 * whichever screen is on top. Scans started by a tap are answered by the mixer device before each
 * picture, and a dialog still showing is saved beside it.
 */
package com.galretro.compact800;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app in its host: launches ChoiceActivity as the launcher does, with the real
 * BluetoothLeService bound, and saves target/screen-0-ChoiceActivity.png. With -Dbutton=id[,id…]
 * it taps each button like a finger and saves the screen that is showing after each tap: the one
 * the tap opened, or the one below when the tap closed a screen. While a scan runs, the mixer (a
 * device played by Robolectric's shadows) advertises; a dialog on top is saved as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The service must answer bindService before the first screen is created, because that
        // screen may bind during setup.
        AppHost.bindService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ChoiceActivity.class);
        // The top of this deque is the screen now showing, and the entries below it are the
        // screens it covers.
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(ChoiceActivity.class, launch).setup());
        Activity screen = screens.peek().get();
        AppHost.idle();
        save(screen.getWindow().getDecorView(), "0-ChoiceActivity", "ChoiceActivity");
        // With no property this is empty, so split yields one empty name, the loop skips it, and
        // only screen 0 is saved.
        String buttons = System.getProperty("button", "");
        int step = 0;
        for (String button : buttons.split(",")) {
            if (button.isEmpty()) continue;
            // Cleared so that the started intent read after the tap can only come from this tap.
            shadowOf(screen).clearNextStartedActivities();
            // The button is found by its resource name, so an unknown name gives id 0, a null view
            // and an exception on the next line.
            View view = screen.findViewById(screen.getResources().getIdentifier(button, "id", screen.getPackageName()));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = screen.getWindow().getDecorView();
            // Events go to the decor view at the button's centre in window coordinates, so normal
            // dispatch decides which view gets them, as with a real touch.
            finger(window, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
            finger(window, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
            AppHost.idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The covered screen is paused and stopped, but it is not destroyed, so it can be
                // resumed when the new one finishes.
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(opened, next).setup());
            } else if (screen.isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume();
            }
            screen = screens.peek().get();
            // Each running scan receives one advertisement from the mixer, so a device list opened
            // by this tap has an entry to show.
            for (BluetoothAdapter.LeScanCallback scan : shadowOf(AppHost.adapter()).getLeScanCallbacks()) {
                scan.onLeScan(AppHost.mixer("MIXER", AppHost.ADDRESS), -40, new byte[0]);
            }
            AppHost.idle();
            // The step is counted before use, so -Dbutton=connectbutton saves
            // screen-1-connectbutton.png.
            save(screen.getWindow().getDecorView(), ++step + "-" + button, screen.getClass().getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), step + "-" + button + "-dialog", "dialog");
            }
        }
    }

    private static void finger(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The picture uses the root's current laid-out size, and the target directory must already
     * exist for the file to open.
     */
    private static void save(View root, String name, String what) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath() + " (" + what + ")");
    }
}
