/*
 * Plays the video whose id arrives in the "id" extra in a DMWebVideoView, with two banner ads
 * loaded from one request in onCreate. Back closes the player, returns to MainActivity and
 * requests an interstitial whose close also leads to MainActivity. onPause and onResume are passed
 * on to the video view.
 */
package com.jalsato.hindiaudiosong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class videoPlayer extends Activity {

    private DMWebVideoView mVideoView;
    private AdView mAdView;
    private AdView mAdView2;
    private InterstitialAd mPublisherInterstitialAd;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_sample);
        mAdView = findViewById(R.id.ad_view2);
        mAdView2 = findViewById(R.id.ad_view3);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);
        mVideoView = findViewById(R.id.dmWebVideoView);
        // getStringExtra returns null if the extra is absent; ListViewAdapter sets it from the
        // row's VIDEO_ID.
        videoId = getIntent().getStringExtra("id");
        mVideoView.setVideoId(videoId);


    }
    @Override
    public void onBackPressed() {
        // Lets the video view react to back first; the activity is then ended by finish below
        // rather than by super.onBackPressed.
        mVideoView.handleBackPress(this);

        // Back always finishes here and returns to MainActivity at once. If this interstitial loads
        // later, it shows over that screen, and closing it returns there.
        mPublisherInterstitialAd = new InterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(Ad_code.Ad_code);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        mPublisherInterstitialAd.loadAd(adRequest);
        // Attached after loadAd is called; onAdLoaded shows the ad only when isLoaded confirms it.
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            private void displayInterstitial() {
                // If Ads are loaded, show Interstitial else show nothing.
                if (mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                }
            }

            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
            @Override
            public void onAdClosed() {

                 // CLEAR_TOP with SINGLE_TOP hands this intent to an existing MainActivity on the
                 // back stack instead of stacking a new one.
                 Intent intent = new Intent(videoPlayer.this, MainActivity.class);
                 startActivity(intent.addFlags(
                         Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        Intent intent = new Intent(videoPlayer.this, MainActivity.class);
        // finish runs before startActivity, so this player leaves the back stack and back will not
        // return to it.
        finish();
        startActivity(intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding happens only on API level 11 (HONEYCOMB) and later; on older releases the
        // video view gets no pause or resume.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mVideoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mVideoView.onResume();
        }
    }


}
