package com.lorrilio.medical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): launches the app as a device would, from the launcher intent,
 * against the backend stand-in, and follows it to the screens it opens: the first launch (guide)
 * and a later one (main screen). Each screen's visible texts are printed and a PNG is written to
 * target/screens/. Not part of the test run (its name does not end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        for (int launch = 1; launch <= 2; launch++) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = start(intent);
            show(activity, "launch" + launch + "-0");
            for (int screen = 1; screen <= 3; screen++) {
                SystemClock.sleep(1500);
                waitFor(() -> true);
                Intent next = nextStarted();
                if (next == null) {
                    break;
                }
                activity = start(next);
                waitFor(() -> true);
                show(activity, "launch" + launch + "-" + screen);
            }
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.print(visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
