package com.solrovio.wallpaper.crossdulalwallpaper;

/**
 * One ad slot read from a decor string of eight comma-separated fields: network, ad unit id,
 * shows a day, clicks a day, showFrom, everyTime, showUpto and reward value, for example
 * "admob,unit-1,5,2,0,1,99,0". A string with fewer fields leaves both strings empty and every
 * number 0, so the callers' gates stay shut.
 */
public class ishir {
	public String network = "";
	public String adUnitId = "";
	public long showsPerDay;
	public long clicksPerDay;
	public long showFrom;
	public long everyTime;
	public long showUpto;
	public long rewardValue;

	public ishir(String decor) {
		String[] fields = decor.split(",");
		if (fields.length < 8)
			return;
		network = fields[0].trim();
		adUnitId = fields[1].trim();
		showsPerDay = Long.parseLong(fields[2].trim());
		clicksPerDay = Long.parseLong(fields[3].trim());
		showFrom = Long.parseLong(fields[4].trim());
		everyTime = Long.parseLong(fields[5].trim());
		showUpto = Long.parseLong(fields[6].trim());
		rewardValue = Long.parseLong(fields[7].trim());
	}
}
