/*
 * Robolectric tests that drive the song list and the video player together. JUnit builds a new
 * instance per test, so each test gets a freshly set-up list screen and a player started with one
 * video id. They check row contents, search filtering, the intents started by a row tap and by a
 * back press, the player's loaded page and banners, and lifecycle calls reaching the web view.
 * Steps that post work to the main looper are followed by idleMainLooper, so queued callbacks run
 * before the assertions.
 */
package com.jalsato.hindiaudiosong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	ListView list = main.findViewById(R.id.listview);
	ActivityController<videoPlayer> player = Robolectric
			.buildActivity(videoPlayer.class, new Intent().putExtra("id", "x1f8bq7")).setup();
	ShadowWebView web = shadowOf((WebView) player.get().findViewById(R.id.dmWebVideoView));
	/**
	 * The flag pair every reopening intent must carry, so an existing activity instance is brought
	 * forward instead of a new one being stacked.
	 */
	int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

	/** The start command: opens the manifest's launcher activity and saves its screen. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		// Resolves the activity class from the launch intent's component name, so the test follows
		// whatever the manifest declares as launcher.
		View screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get().getWindow().getDecorView();
		ShadowLooper.idleMainLooper();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws and the test fails.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertNotNull(screen.findViewById(R.id.listview));
	}

	@Test
	public void listShowsEverySong() {
		ShadowLooper.idleMainLooper();
		// Rows exist as child views only after layout runs on the idled looper; the third row's id
		// is the same one the player field is started with.
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(2);
		assertEquals("Kal Ho Naa Ho", ((TextView) row.findViewById(R.id.country)).getText().toString());
		assertEquals("https://www.dailymotion.com/thumbnail/video/x1f8bq7",
				((NetworkImageView) row.findViewById(R.id.thumbnail)).getImageURL());
	}

	@Test
	public void searchNarrowsInAnyCaseAndEmptyTextRestores() {
		EditText search = main.findViewById(R.id.search);
		// Mixed case shows matching ignores case; TextWatcher callbacks fire inside setText, so
		// counts are checked without idling.
		search.setText("mEREya");
		assertEquals(1, list.getCount());
		assertEquals("x54ub3m", ((java.util.Map<?, ?>) list.getItemAtPosition(0)).get(MainActivity.VIDEO_ID));
		search.setText("zzz");
		assertEquals(0, list.getCount());
		search.setText("");
		assertEquals(3, list.getCount());
	}

	@Test
	public void tapOpensPlayerWithRowIdAndAgainWhenAdCloses() {
		ShadowLooper.idleMainLooper();
		list.getChildAt(1).performClick();
		ShadowActivity shadow = shadowOf(main);
		assertEquals("x54ub3m", shadow.getNextStartedActivity().getStringExtra("id"));
		// A second start with the same id appears only after queued main-looper work runs.
		ShadowLooper.idleMainLooper();
		Intent again = shadow.getNextStartedActivity();
		assertEquals(videoPlayer.class.getName(), again.getComponent().getClassName());
		assertEquals("x54ub3m", again.getStringExtra("id"));
		assertEquals(reuse, again.getFlags());
	}

	@Test
	public void playerLoadsEmbeddedPageAndBanners() {
		assertEquals("https://www.dailymotion.com/embed/video/x1f8bq7?autoplay=1", web.getLastLoadedUrl());
		assertNotNull(player.get().findViewById(R.id.ad_view2).getBackground());
		assertNotNull(player.get().findViewById(R.id.ad_view3).getBackground());
	}

	@Test
	public void pauseAndResumeReachWebView() {
		player.pause();
		assertTrue(web.wasOnPauseCalled());
		player.resume();
		assertTrue(web.wasOnResumeCalled());
	}

	@Test
	public void backStopsVideoAndOpensList() {
		// Back must blank the page, finish the player and start the list twice: once at once and
		// once after queued work runs, both with the reuse flags.
		player.get().onBackPressed();
		assertEquals("about:blank", web.getLastLoadedUrl());
		assertTrue(player.get().isFinishing());
		ShadowActivity shadow = shadowOf(player.get());
		Intent back = shadow.getNextStartedActivity();
		ShadowLooper.idleMainLooper();
		for (Intent intent : new Intent[] {back, shadow.getNextStartedActivity()}) {
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(reuse, intent.getFlags());
		}
	}
}
