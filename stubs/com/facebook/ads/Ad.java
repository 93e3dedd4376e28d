// Stand-in for the Audience Network SDK (an ad service): an ad that listeners are told about.
package com.facebook.ads;

public interface Ad {
}
