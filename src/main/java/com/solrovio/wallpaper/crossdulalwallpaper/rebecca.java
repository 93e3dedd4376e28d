/*
 * A plain data holder that Gson fills from the "chaired" JSON preference. Absent fields stay null
 * (strings) or 0 (longs), and mystery reads only decor41.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

public class rebecca{
	public String charger;
	public String thereon;
	public String doris;
	public String listened;
	public long editorial;
	public String decor11;
	public String decor12;
	public String decor21;
	public String decor22;
	public String decor31;
	public String decor32;
	public String decor41;
	public String decor42;
	public long conclude;
	public long stereo;
	public long grow;
	public long cctv;
}
