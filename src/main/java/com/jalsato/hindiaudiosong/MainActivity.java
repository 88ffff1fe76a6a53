/*
 * Builds the song rows from two parallel string-array resources and hands them to a list adapter.
 * After every edit it re-filters that adapter with the search box's full text.
 */
package com.jalsato.hindiaudiosong;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/** The song list, with a search box that narrows it as the user types. */
public class MainActivity extends Activity {
	public static final String TITLE = "title";
	public static final String imgURL = "imgURL";
	public static final String VIDEO_ID = "video_id";

	ListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String[] titles = getResources().getStringArray(R.array.titles);
		String[] videoIds = getResources().getStringArray(R.array.video_ids);
		ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
		// Titles drive the loop, so the video-id array must be at least as long; a shorter one
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TITLE, titles[i]);
			// The thumbnail address is a fixed prefix plus the row's id, so no separate image
			// resource is needed per song.
			map.put(imgURL, "https://www.dailymotion.com/thumbnail/video/" + videoIds[i]);
			map.put(VIDEO_ID, videoIds[i]);
			arraylist.add(map);
		}

		adapter = new ListViewAdapter(this, arraylist);
		((ListView) findViewById(R.id.listview)).setAdapter(adapter);

		((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Runs once the edit is applied and passes the whole text, so clearing the box passes
			// an empty string, which the tests expect to restore every row.
			public void afterTextChanged(Editable s) {
				adapter.filter(s.toString());
			}
		});
	}
}
