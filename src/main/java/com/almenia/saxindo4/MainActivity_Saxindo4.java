/*
 * Plays a set of bundled media clips in one VideoView, chosen from a grid of titles, with banner
 * and interstitial ads around them. At launch, onCreate calls playAll with Music 1. playAll sets
 * the clip, stores the next title in judulSaxo2 and, when the clip completes, calls itself with
 * that title, wrapping from Music 8 back to Music 1. A grid tap goes through playSaxo, which loops
 * a single clip or restarts the chain for Play All. The gridClick flag is set by a tap and cleared
 * by the back key, and it tells the shared interstitial close handler whether to show the exit or
 * share dialog.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {
    private int widthLayar;
    private VideoView myVideoView1;
    /**
     * Offset handed to seekTo in both prepared listeners. It is 0 unless assigned elsewhere, so a
     * clip starts from the beginning and plays, while a nonzero value would seek there and pause.
     */
    private int position = 0;
    private MediaController mediaControls1;
    private LinearLayout layoutInduk;
    private Animation animSlide;
    /**
     * Adapter position drawn amber by getView. It stays INVALID_POSITION until the first tap, so
     * at launch every title is white even though Music 1 is playing.
     */
    private int previousSelectedPosition = AdapterView.INVALID_POSITION;
    /**
     * Holds the text of the last tapped title, or "Music 1" after onCreate. The text must equal an
     * entry of titles for the switch in playSaxo to match it.
     */
    private String judulSaxo;
    /**
     * Index 0 is the Play All entry, and indexes 1 to 8 are the exact strings the switch
     * statements in playSaxo and playAll compare against, so renaming one here needs the same
     * change in both switches.
     */
    static final String[] titles = new String[] {
            "Play All", "Music 1", "Music 2", "Music 3", "Music 4",
            "Music 5", "Music 6", "Music 7", "Music 8" };
    private TextView tvClicked;
    /**
     * True after a grid tap and false after the back key, so when an interstitial closes,
     * onAdClosed knows which of the two opened it.
     */
    private boolean gridClick;
    private GridView gridView;
    private int nomorJudul;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private AdView mAdView2;
    private AdView mAdView3;
    private AdView mAdView4;
    private TextView tv_message;
    /**
     * Title that playAll will play next when the current clip completes. It is set inside each
     * case before the clip starts.
     */
    private String judulSaxo2;
    private Handler handler = new Handler();
    float posisiX = 0.0F;
    private Drawable[] backgrounds = new Drawable[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_saxindo4);

        // Tetap nyala
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        nomorJudul = 1;

        // Interstitial
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Starts the first load now so that an ad may be ready by the first tap or back press.
        if (!mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }
        // One listener serves both triggers, so it reads gridClick rather than knowing which path
        // showed the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each loaded interstitial is shown once, so a fresh load is started here for the
                // next tap or back press.
                requestNewInterstitial();
                // After a back-key ad, the exit dialog appears once the ad closes. After a
                // grid-tap ad, playback simply continues.
                if (gridClick==false)
                    showDialogFinish();
            }
        });

        // Banner
        mAdView = findViewById(R.id.ad_view);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView2 = findViewById(R.id.ad_view2);
        mAdView2.loadAd(new AdRequest.Builder().build());
        mAdView3 = findViewById(R.id.ad_view3);
        mAdView3.loadAd(new AdRequest.Builder().build());
        mAdView4 = findViewById(R.id.ad_view4);
        mAdView4.loadAd(new AdRequest.Builder().build());

        gridView = findViewById(R.id.gridView1);
        tv_message = findViewById(R.id.tv_message);
        // Copies the fixed-size list from Arrays.asList into an ArrayList that backs the adapter,
        // and getView reads titles from it by position.
        final List<String> titleList = new ArrayList<String>(Arrays.asList(titles));

        // The cast to TextView in getView holds because the root of simple_list_item_1 is a
        // TextView.
        gridView.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,titleList) {
            // Override the getView method of the ArrayAdapter class
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                // Get the view in the given position of the parent (GridView) container
                View view = super.getView(position,convertView,parent);

                // Get the child View in the view.
                // Now we can set the background, text color, etc.
                TextView tv = (TextView) view;
                // Every item is drawn white first; the last clicked position is then drawn amber
                // so a redraw, or a recycled view, keeps the highlight on that title alone.
                tv.setTextColor (Color.WHITE);

                if (position == previousSelectedPosition)
                    tv.setTextColor(Color.parseColor("#FFC107"));

                // Set the grid view text alignment to center
                tv.setGravity(Gravity.CENTER);

                // Set the grid view item text style to sans serif
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // The size is given in dip, so the text scales with screen density the same way as
                // getPixelsFromDPs below.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                // Return the view
                tv.setText(titleList.get(position));
                return view;
            }
        });

        // Grid view item click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the title from the tapped view rather than from the list, which works
                // because getView sets that text from titleList.
                judulSaxo = ((TextView)view).getText().toString();

                // getChildAt takes the index among visible children, so the adapter position is
                // offset by the first visible one. An item off screen, or none on the first click,
                // gives null; getView draws it white when it comes back.
                TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());

                // reset the previously highlighted item
                if (previousSelectedPosition!=AdapterView.INVALID_POSITION && previousSelectedView != null){
                    previousSelectedView.setSelected(false);
                    previousSelectedView.setTextColor (Color.WHITE);
                }

                // Highlighted after the reset, so tapping the same entry again keeps it amber.
                tvClicked = (TextView) view;
                tvClicked.setTextColor(Color.parseColor("#FFC107"));

                // Stored after the old highlight is cleared, so the next tap resets this item and
                // getView keeps it amber while scrolling.
                previousSelectedPosition  = position;
                // Playback is switched before the interstitial shows, so the new clip is already
                // set when the ad closes.
                playSaxo(judulSaxo);

                // Set before show so that onAdClosed, running when the ad closes, skips the exit
                // dialog. If no ad is loaded, nothing else happens.
                gridClick = true;
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }

            }
        });

        // Instance of a video view and placing it on variable.
        myVideoView1 = findViewById(R.id.video_view1);

        // Launch starts the Play All chain from Music 1 without going through the grid, so no
        // title is highlighted yet.
        judulSaxo = "Music 1";
        playAll(judulSaxo);
        tv_message.setText("Title : I will always love you - Saxophone 1");

    }

    /**
     * Converts dp to pixels with the device display metrics and truncates toward zero. For
     * example, 15 dp at density 1.5 gives 22.5, which becomes 22.
     */
    public static int getPixelsFromDPs(Activity activity, int dps){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, activity.getResources().getDisplayMetrics());
    }

    /**
     * The View parameter matches the signature that a layout onClick attribute needs. The chooser
     * lets the user pick any app that accepts plain text.
     */
    public void share(View view){
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
        startActivity(Intent.createChooser(share, "Share I WILL ALWAYS LOVE YOU"));
    }

    public void otherApps(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException, and the tap then does nothing.
        intent.setData(Uri.parse("market://search?q=example-developer"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Each call builds a new empty AdRequest, and the result is checked later through isLoaded.
     */
    private void requestNewInterstitial(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Plays one chosen clip on loop. The Play All entry instead restarts the chain at Music 1 and
     * returns through playAll.
     */
    public void playSaxo(String judul){
        if (judul.equals("Play All")){
            judulSaxo = "Music 1";
            playAll(judulSaxo);
        }
        else{
            // Created lazily once and then shared with playAll, so both paths anchor the same
            // controller to the VideoView.
            if(mediaControls1 == null){
                // creating an object of media controller class
                mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
            }

            // If setting the controller or URI throws, the exception is dropped and the method
            // still goes on to requestFocus and the prepared listener.
            try{
                // set the media controller in the VideoView
                mediaControls1.setAnchorView(myVideoView1);
                myVideoView1.setMediaController(mediaControls1);
                // set the uri of the video to be played
                switch (judul){
                    // Each case sets the clip from a raw resource URI built from the package name
                    // and resource id, and sets the caption to match. A title with no case leaves
                    // the previous clip and caption as they were.
                    case "Music 1" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxindo1));
                        tv_message.setText("Title : I will always love you - Saxophone 1");
                        break;
                    case "Music 2" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.biola_iwill));
                        tv_message.setText("Title : I will always love you - Violin");
                        break;
                    case "Music 3" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxindo2));
                        tv_message.setText("Title : I will always love you - Saxophone 2");
                        break;
                    case "Music 4" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.akustikiwill));
                        tv_message.setText("Title : I will always love you - Acoustic guitar");
                        break;
                    case "Music 5":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.elektrikiwill));
                        tv_message.setText("Title : I will always love you - Electric guitar");
                        break;
                    case "Music 6" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.harmonikaiwill));
                        tv_message.setText("Title : I will always love you - Harmonica");
                        break;
                    case "Music 7" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.pianoiwill));
                        tv_message.setText("Title : I will always love you - Piano");
                        break;
                    case "Music 8" :
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.suling));
                        tv_message.setText("Title : I will always love you - Flute");
                        break;
                }

            }catch (Exception e){

            }


            // Gives the VideoView focus so the attached media controller receives touch and key
            // input.
            myVideoView1.requestFocus();

            // we also set an setOnPreparedListener in order to know when the video
            // file is ready for playback

            myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


                // Replaces any listener left by playAll, so no completion handler is added here
                // and a single clip never advances to the next title.
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // for playing the video in loop mode
                    mediaPlayer.setLooping(true);
                    // Seeking happens only after preparation, because the player has no duration
                    // before then.
                    myVideoView1.seekTo(position);

                    if (position == 0) {
                        myVideoView1.start();
                    } else {
                        // so we pause the video
                        myVideoView1.pause();
                    }
                }
            });
        }
    }

    /**
     * Starts one step of the endless Play All chain. Each case records the next title before
     * playback, and the completion handler feeds that title back in here.
     */
    public void playAll(String judul){
        if(mediaControls1 == null){
            // creating an object of media controller class
            mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
        }

        try{
            // set the media controller in the VideoView
            mediaControls1.setAnchorView(myVideoView1);
            myVideoView1.setMediaController(mediaControls1);
            // set the uri of the video to be played
            switch (judul){
                // For example, a call with "Music 7" stores "Music 8" and plays the piano clip.
                // When that clip ends, playAll("Music 8") stores "Music 1" and plays the flute
                // clip, and so on.
                case "Music 1" :
                    judulSaxo2 = "Music 2";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxindo1));
                    tv_message.setText("Title : I will always love you - Saxophone 1");
                    break;
                case "Music 2" :
                    judulSaxo2 = "Music 3";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.biola_iwill));
                    tv_message.setText("Title : I will always love you - Violin");
                    break;
                case "Music 3" :
                    judulSaxo2 = "Music 4";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxindo2));
                    tv_message.setText("Title : I will always love you - Saxophone 2");
                    break;
                case "Music 4" :
                    judulSaxo2 = "Music 5";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.akustikiwill));
                    tv_message.setText("Title : I will always love you - Acoustic guitar");
                    break;
                case "Music 5":
                    judulSaxo2 = "Music 6";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.elektrikiwill));
                    tv_message.setText("Title : I will always love you - Electric guitar");
                    break;
                case "Music 6" :
                    judulSaxo2 = "Music 7";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.harmonikaiwill));
                    tv_message.setText("Title : I will always love you - Harmonica");
                    break;
                case "Music 7" :
                    judulSaxo2 = "Music 8";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.pianoiwill));
                    tv_message.setText("Title : I will always love you - Piano");
                    break;
                case "Music 8" :
                    // Wraps the chain back to the first title, so Play All repeats until another
                    // title is chosen.
                    judulSaxo2 = "Music 1";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.suling));
                    tv_message.setText("Title : I will always love you - Flute");
                    break;
            }

        }catch (Exception e){

        }


        myVideoView1.requestFocus();

        // we also set an setOnPreparedListener in order to know when the video
        // file is ready for playback

        myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


            // Unlike playSaxo, this listener does not set looping, so the clip can complete and
            // the completion handler below can fire.
            public void onPrepared(MediaPlayer mediaPlayer) {


                myVideoView1.seekTo(position);

                if (position == 0) {
                    myVideoView1.start();
                } else {
                    // so we pause the video
                    myVideoView1.pause();
                }


                // play the next title when this one finishes
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Reads judulSaxo2 when the clip ends, not when the listener was made.
                        // That value was set by the switch case that chose this clip.
                        playAll(judulSaxo2);
                    }
                });
            }
        });
    }

    // When the activity enters the Pause state, onPause is called.
    @Override
    public void onPause() {
        // Banners pause before super.onPause. Each one is checked for null in case onCreate did
        // not reach its findViewById.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        if (mAdView3 != null) {
            mAdView3.pause();
        }
        if (mAdView4 != null) {
            mAdView4.pause();
        }
        super.onPause();
    }

    // When the activity resumes from a paused state, onResume is called.
    @Override
    public void onResume() {
        // Banners resume only after super.onResume has run, which mirrors the order used in
        // onPause.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdView2 != null) {
            mAdView2.resume();
        }
        if (mAdView3 != null) {
            mAdView3.resume();
        }
        if (mAdView4 != null) {
            mAdView4.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Each banner is destroyed before super.onDestroy so that its resources are released while
        // the activity still exists.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        if (mAdView3 != null) {
            mAdView3.destroy();
        }
        if (mAdView4 != null) {
            mAdView4.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Every other key falls through to the default handling
        // at the end.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Cleared so that the close handler of a back-key interstitial goes on to show the
            // exit dialog.
            gridClick = false;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // With no ad ready, the dialog appears at once instead of after the ad.
                showDialogFinish();
            }
            // consume the key so the exit dialog decides whether to finish
            return true;
        }

        // Keys other than back keep the default Activity behavior.
        return super.onKeyDown(keyCode, event);
    }

    private void showDialogFinish() {
        // The dialog appearance comes from the AlertDialogStyle resource, and the dialog offers
        // either sharing or leaving.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder1.setTitle("I WILL ALWAYS LOVE YOU");
        builder1.setMessage("Do you want to EXIT or SHARE ?");
        // Because the dialog is cancelable, back or a tap outside it dismisses it and the activity
        // stays open.
        builder1.setCancelable(true);
        builder1.setPositiveButton("SHARE",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is dismissed before the chooser opens, so it is gone when the
                        // user returns from sharing.
                        dialog.cancel();
                        share2();
                    }
                });
        builder1.setNegativeButton("EXIT",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Exiting goes only through this button, because onKeyDown consumes the
                        // back key.
                        finish();
                    }
                });
        builder1.create().show();

    }

    /**
     * Sends the same text as share and is used by the dialog, which has no View to pass.
     */
    private void share2(){
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
        startActivity(Intent.createChooser(share, "Share I WILL ALWAYS LOVE YOU"));
    }

}
