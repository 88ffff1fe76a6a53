package com.jalsato.hindiaudiosong;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Plays a video in Dailymotion's embedded web player. */
public class DMWebVideoView extends WebView {
	public DMWebVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setMediaPlaybackRequiresUserGesture(false);
		setWebChromeClient(new WebChromeClient());
	}

	public void setVideoId(String videoId) {
		loadUrl("https://www.dailymotion.com/embed/video/" + videoId + "?autoplay=1");
	}

	/** Unloads the player page, which stops the video. */
	public void handleBackPress(Activity activity) {
		loadUrl("about:blank");
	}
}
