/*
 * Holds shared app constants: a base panel URL, a web link and seven theme colours parsed once
 * when the class loads. mDashImageView picks its tint from these colours.
 */
package com.renvavo.niceibo;

import android.graphics.Color;

import obfuse.NPStringFog;

public class mURL {
    public static
    String mPanelURL          = NPStringFog.decode("");
    public static int color_a = Color.parseColor(NPStringFog.decode(""));
    public static int color_b = Color.parseColor(NPStringFog.decode(""));
    public static int color_c = Color.parseColor(NPStringFog.decode(""));
    public static int color_d = Color.parseColor(NPStringFog.decode(""));
    public static int color_e = Color.parseColor(NPStringFog.decode(""));
    public static int color_f = Color.parseColor(NPStringFog.decode(""));
    public static int color_g = Color.parseColor(NPStringFog.decode(""));
    public static String weblink = NPStringFog.decode("");

    /**
     * Plain concatenation, so url must carry any separator the base needs.
     */
    public static String mBaseURl(String url) {
        return mPanelURL + url;
    }
}
