/*
 * Runs the launcher activity end to end for a manual look. It starts StoreServer on a free port
 * with the shipped listings, points store.url at it and builds SplashActivity. It then prints the
 * visible texts of the window twice: once at start, and once after the main looper's clock has
 * moved 8 seconds so that delayed steps have run. Nothing is asserted; the printed output is the
 * result.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/** The app's start (README): launches the launcher activity under Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The store's pages come from the local store server (stubs/store), with its shipped listings.
        HttpServer store = StoreServer.start(0, Paths.get("stubs/store/listings.properties"));
        // Set before the activity is built, so the first store request already goes to the local
        // server; Paths.get above resolves against the working directory.
        System.setProperty("store.url", StoreServer.urlPrefix(store));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("at start", splash);
        // idleFor moves the clock forward, running every post delayed by up to 8 s in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        print("after 8 s", splash);
        store.stop(0);
    }

    /**
     * Prints a header with the activity's simple class name, then walks its window from the decor
     * view.
     */
    static void print(String when, Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ", " + when + " ==");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A depth-first walk; isShown is false when the view or any ancestor is not visible, so hidden
     * subtrees are skipped whole.
     */
    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // A TextView with empty text falls through to its content description, which is printed in
        // brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
