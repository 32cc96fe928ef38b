/*
 * Boots the app the way a launcher would. It starts the test backend, finds the launcher activity
 * through the package manager and runs it through Robolectric's lifecycle. It then waits until
 * every backend answer has been taken, draws the window into a bitmap and writes it out as a PNG.
 * A dialog that is still showing is drawn centred over a dimmed screen.
 */
package com.beldeno.gys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.beldeno.gys.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone does: the backend stand-in, then the manifest's launcher activity;
 * writes what the screen shows to target/start-screen.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This must come first, because it starts the server and sets the base URL property before
        // the activity sends any request.
        TestBackend.get();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws when the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Without this wait, the picture would show the screen before the loaded data arrives.
        TestBackend.waitForAnswers();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 120 of 255 dims what is already drawn, as a window behind a dialog is dimmed.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // This centres the dialog. A 1080-wide screen and an 800-wide dialog give an offset of
            // 140.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // This undoes the translation, so later drawing would start from the origin again.
            canvas.restore();
        }
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("StartApp: " + launcher.getName() + " drawn to " + out.getAbsolutePath());
    }
}
