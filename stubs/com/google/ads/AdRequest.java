/*
 * Stand-in for the ad SDK's ad request: it carries nothing, since the stand-in AdView shows no ads.
 */
package com.google.ads;

public class AdRequest {
}
