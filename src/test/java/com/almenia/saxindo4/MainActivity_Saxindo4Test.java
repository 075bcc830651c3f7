package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
    private MainActivity_Saxindo4 open() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almenia.saxindo4");
        return Robolectric.buildActivity(MainActivity_Saxindo4.class, launch).setup().get();
    }

    private static String clip(int raw) {
        return "android.resource://com.almenia.saxindo4/" + raw;
    }

    @Test
    public void opensOnSaxophone1WithTheGrid() {
        MainActivity_Saxindo4 activity = open();
        assertEquals("Title : I will always love you - Saxophone 1",
                ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        VideoView video = activity.findViewById(R.id.video_view1);
        assertEquals(clip(R.raw.saxindo1), shadowOf(video).getVideoURIString());
        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(9, grid.getAdapter().getCount());
    }
}
