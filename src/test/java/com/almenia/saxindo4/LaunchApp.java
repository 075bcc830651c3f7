/*
 * Launches MainActivity_Saxindo4 under Robolectric and reads back the live view tree: the
 * tv_message text, every grid adapter item and the VideoView's URI, taken from its shadow. It then
 * renders the decor view into a bitmap and writes it out as a PNG. Native graphics mode is what
 * lets draw() produce real pixels.
 */
package com.almenia.saxindo4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the app the way Android does, from the launcher intent of the manifest, with
 * Robolectric as its host, prints what the screen shows and saves it as target/saxindo4.png.
 * Run it by name: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almenia.saxindo4");
        // setup() takes the activity through create, start, resume and visible, so the views are
        // laid out and have a size before they are measured and drawn below.
        Activity activity = Robolectric.buildActivity(MainActivity_Saxindo4.class, launch).setup().get();

        System.out.println(((TextView) activity.findViewById(R.id.tv_message)).getText());
        GridView grid = activity.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("  [" + grid.getAdapter().getItem(i) + "]");
        }
        VideoView video = activity.findViewById(R.id.video_view1);
        System.out.println("Clip: " + shadowOf(video).getVideoURIString());

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a width or height of 0, which is what
        // an unlaid-out decor would give.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/saxindo4.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/saxindo4.png");
    }
}
