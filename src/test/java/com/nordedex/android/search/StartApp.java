/*
 * Launches the app by hand against a replacement server on a free port and lets startup work run
 * for about three seconds. It then renders the window into a 720 by 1280 PNG and prints every
 * visible text. Native graphics mode is what makes Canvas drawing produce real pixels for the
 * saved picture.
 */
package com.nordedex.android.search;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Starts the app as a person would, against the replacement server: `mvn -q test -Dtest=StartApp`.
 * Saves target/start.png and prints the texts on the screen. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take a free port; it reads its data from the stubs folder and
        // writes into target.
        StubServer server = StubServer.start(0, new File("stubs/server/data"), new File("target"));
        // The property is set before the activity is built, so the app's first requests already go
        // to this server.
        System.setProperty("docsearch.server", server.address());
        System.out.println("replacement server at " + server.address());
        DocSearchPhoneActivity activity = Robolectric.buildActivity(DocSearchPhoneActivity.class).setup().get();
        // Thirty rounds of a real 100 ms sleep plus 600 ms of idled main-looper time let
        // background threads finish and their posted results run on the main thread.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        View screen = activity.getWindow().getDecorView();
        // Measures and lays out the window at exactly 720 by 1280 so the views fill the bitmap
        // created next.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/start.png; texts shown:");
        printTexts(screen);
        // The server is stopped only on this path, after the picture and texts have been produced.
        server.stop();
    }

    private static void printTexts(View view) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prints non-empty text as it is. An empty EditText shows its hint in brackets, and
            // any other empty TextView prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
