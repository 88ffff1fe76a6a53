/*
 * Binds a list of string maps to song rows, each showing the TITLE text and a thumbnail fetched
 * from imgURL through the app-wide Volley ImageLoader. Clicking a row opens videoPlayer with that
 * row's VIDEO_ID and requests an interstitial ad. filter narrows the rows by a case-insensitive
 * title substring, taking matches from a copy of the list made at construction. getCount, getItem
 * and getView all read the data field, so filter refills or replaces it and then notifies the
 * view.
 */
package com.jalsato.hindiaudiosong;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	MainActivity main;

	/**
	 * Rows currently shown; this starts as the very list the caller passed in, not a copy.
	 */
	ArrayList<HashMap<String, String>> data;
	/**
	 * Copy taken in the constructor that filter searches, so later changes to the caller's list do
	 * not reach it.
	 */
	ArrayList<HashMap<String, String>> allOriginalData;
	/**
	 * Second copy, used to restore every row when the query is empty.
	 */
	ArrayList<HashMap<String, String>> alldata;

	/**
	 * Scratch holder for the row being bound; getView and the click handler both overwrite it.
	 */
	HashMap<String, String> resultp = new HashMap<String, String>();

	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private PublisherInterstitialAd mPublisherInterstitialAd;

	public ListViewAdapter(Context context,
			ArrayList<HashMap<String, String>> arraylist) {
		this.context = context;
		data = arraylist;
		this.allOriginalData = new ArrayList<HashMap<String, String>>(arraylist);
		this.alldata = new ArrayList<HashMap<String, String>>(arraylist);
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declare Variables
		TextView title;
		NetworkImageView thumbnail;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		View itemView = inflater.inflate(R.layout.listview_item, parent, false);

		// Get the position
		resultp = data.get(position);

		// Locate the TextViews in listview_item.xml
		title = itemView.findViewById(R.id.country);

		// Locate the ImageView in listview_item.xml
		thumbnail = itemView.findViewById(R.id.thumbnail);

		// Capture position and set results to the TextViews
		title.setText(resultp.get(MainActivity.TITLE));
		thumbnail.setImageUrl(resultp.get(MainActivity.imgURL), imageLoader);

		mPublisherInterstitialAd = new PublisherInterstitialAd(context);
		mPublisherInterstitialAd.setAdUnitId(Ad_code.Ad_code);

		// Capture ListView item click
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Get the position
				resultp = data.get(position);
				Intent intent = new Intent(context, videoPlayer.class);
				// resultp is re-read by the captured position because it otherwise holds whichever
				// row getView bound last; videoPlayer reads this "id" extra in onCreate.
				intent.putExtra("id", resultp.get(MainActivity.VIDEO_ID));
				// The player opens at once. If the ad loads, it shows afterwards, and closing it
				// brings that player back.
				context.startActivity(intent);

				// The listener is attached before requestNewInterstitial starts the load, so
				// onAdLoaded reaches it.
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

						context.startActivity(new Intent(intent).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

					}
				});
				requestNewInterstitial();
			}
		});
		return itemView;
	}
	private void requestNewInterstitial() {
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.addTestDevice("")
				.build();

		mPublisherInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Example: query "Ram" becomes "ram" and keeps a row titled "Ram Leela", since "ram leela"
	 * contains it. A row without a TITLE entry throws a NullPointerException here.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// Empties whatever list data references; until the first empty-query reset, that is the
		// constructor's argument list.
		data.clear();
		if (charText.length() == 0) {
			data = new ArrayList<HashMap<String, String>>(alldata);
		} else {
			for (int i = 0; i < this.allOriginalData.size(); i++) {
				HashMap<String, String> resultA = this.allOriginalData.get(i);
				if (resultA.get(MainActivity.TITLE).toLowerCase(Locale.getDefault())
						.contains(charText)) {
					data.add(resultA);
				}
			}
		}
		notifyDataSetChanged();
	}
}
