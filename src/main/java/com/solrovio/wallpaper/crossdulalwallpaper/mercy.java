package com.solrovio.wallpaper.crossdulalwallpaper;

/**
 * The remote settings record: its version under "padding" and the rebecca record under "faso".
 * Public fields and the default constructor let the database map it both ways.
 */
public class mercy {
	public Long padding;
	public rebecca faso;
}
