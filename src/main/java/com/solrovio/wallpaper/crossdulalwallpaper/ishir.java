package com.solrovio.wallpaper.crossdulalwallpaper;

/**
 * One ad slot read from a decor string of eight comma-separated fields: network, ad unit id,
 * shows a day, clicks a day, showFrom, everyTime, showUpto and reward value, for example
 * "admob,unit-1,5,2,0,1,99,0". A string with fewer fields leaves both strings empty and every
 * number 0, so the callers' gates stay shut.
 */
public class ishir {
	public String lamar = "";
	public String natalie = "";
	public long yadavendra;
	public long noteworthy;
	public long lite;
	public long diplomatic;
	public long lyons;
	public long vessels;

	public ishir(String decor) {
		String[] fields = decor.split(",");
		if (fields.length < 8)
			return;
		lamar = fields[0].trim();
		natalie = fields[1].trim();
		yadavendra = Long.parseLong(fields[2].trim());
		noteworthy = Long.parseLong(fields[3].trim());
		lite = Long.parseLong(fields[4].trim());
		diplomatic = Long.parseLong(fields[5].trim());
		lyons = Long.parseLong(fields[6].trim());
		vessels = Long.parseLong(fields[7].trim());
	}
}
