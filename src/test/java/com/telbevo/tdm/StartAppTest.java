/*
 * Prints the application class, the launcher activity and the text of its visible TextViews for a
 * manual look. It asserts nothing, so it fails only on an exception.
 */
package com.telbevo.tdm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would: the Application from the manifest, then the launcher
 * activity found through PackageManager; prints the text its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, which then fails on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName yields Class<?>, hence the suppressed unchecked cast. setup() takes the
        // activity through creation to visible.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + cls.getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Buttons and edit fields are TextViews and print too. A hidden TextView prints nothing,
        // and since a TextView is not a ViewGroup its subtree is never visited.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
