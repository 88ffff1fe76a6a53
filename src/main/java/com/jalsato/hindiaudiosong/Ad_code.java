/*
 * Holds the single ad unit id that both interstitial ads load.
 */
package com.jalsato.hindiaudiosong;

public class Ad_code {
	public  final static String Ad_code = "ca-app-pub-0000000000000000/0000000000";
}
