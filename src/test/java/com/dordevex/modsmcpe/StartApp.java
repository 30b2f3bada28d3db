package com.dordevex.modsmcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does, under Robolectric (run: mvn -q test -Dtest=StartApp): the manifest's
 * Application, then the launcher activity; lets the splash run, follows the screen it opens and prints
 * what that screen shows, or the exception that stopped the start. Not one of the tests (surefire's
 * default names leave it out); remote-config values come from -Dfirebase.remoteconfig.file=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Android installs the manifest's providers at start; Robolectric does when one is asked for.
        app.getContentResolver().acquireContentProviderClient("com.dordevex.modsmcpe.androidx-startup").close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 3; screens++) {
            System.out.println("Screen: " + intent.getComponent().getClassName());
            Activity activity;
            try {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StoragePaths.splashDurationMillis + 1000));
            } catch (Throwable e) {
                System.out.println("The start stopped: " + e);
                for (StackTraceElement frame : e.getStackTrace()) {
                    if ((frame.getClassName().startsWith("com.dordevex") || frame.getClassName().startsWith("com.airbnb")) && !frame.getClassName().endsWith("StartApp")) {
                        System.out.println("  at " + frame);
                    }
                }
                return;
            }
            print(activity.getWindow().getDecorView(), "  ");
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The texts, lists and their sizes of a screen, nested as they are laid out. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(indent + "item " + i + ": " + list.getItemAtPosition(i));
            }
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
