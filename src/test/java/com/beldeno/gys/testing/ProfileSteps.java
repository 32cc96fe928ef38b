package com.beldeno.gys.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the profile tests share: answers that leave nothing to see, list rows, picked pictures. */
public final class ProfileSteps {

    private ProfileSteps() {
    }

    /** How many requests the stand-in has had for the path. */
    public static long requests(String path) {
        return TestBackend.get().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Waits until the stand-in has had the n-th request for the path and the app has taken its answer. */
    public static void answered(String path, long n) {
        TestBackend.waitFor(() -> requests(path) >= n);
    }

    /** Waits until the activity has started one of the class for a result, and takes that start. */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        ShadowActivity shadow = shadowOf(from);
        TestBackend.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            while (next != null && !type.getName().equals(next.intent.getComponent().getClassName())) {
                shadow.getNextStartedActivityForResult();
                next = shadow.peekNextStartedActivityForResult();
            }
            return next != null;
        });
        return shadow.getNextStartedActivityForResult();
    }

    /** Hands a finished picker's answer back to the screen that started it. */
    public static void answer(Activity from, ShadowActivity.IntentForResult started, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The picture selector ignores an opening within 600 ms (of the phone's clock) of the last one;
     * a test's clock starts near zero, so let time pass as it has on a phone.
     */
    public static void clockPastDoubleTap() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Opens the gallery from the screen's view (through the notice dialog when it shows) and picks the files. */
    public static void pickPictures(Activity from, int view, File... files) {
        clockPastDoubleTap();
        from.findViewById(view).performClick();
        pickPicturesAfterTap(from, files);
    }

    /** After a tap that opens the gallery: the notice dialog if it shows, then the pick. */
    public static void pickPicturesAfterTap(Activity from, File... files) {
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing() && notice.findViewById(R.id.right_btn) != null) {
            notice.findViewById(R.id.right_btn).performClick();
        }
        ShadowActivity.IntentForResult gallery = startedForResult(from, PictureSelectorSupporterActivity.class);
        shadowOf(from).receiveResult(gallery.intent, Activity.RESULT_OK, picked(files));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
    }

    /** The row at the position of a list on screen. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            row = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, row);
        return row.itemView;
    }

    /** Taps the row at the position of a list on screen. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file on this machine, as the gallery would hand one over. */
    public static File picture(String name, int size) throws IOException {
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (name.hashCode() + i);
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The result the picture selector hands back for these files. */
    public static Intent picked(File... files) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = LocalMedia.create();
            m.setPath(file.getPath());
            m.setRealPath(file.getPath());
            m.setMimeType("image/jpeg");
            m.setSize(file.length());
            media.add(m);
        }
        return PictureSelector.putIntentResult(media);
    }

    /** The stored bytes behind an address the upload handed back, fetched from the stand-in. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

}
