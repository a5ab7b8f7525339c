/*
 * Fills the view with one of seven bundled drawables, picked by a colour-name string from a
 * private SharedPreferences file. init opens the preferences, registers the view as a listener and
 * applies the stored choice at once. Any later change in that file re-reads the value and swaps
 * the image. The listener is dropped on detach and added again on attach.
 */
package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.saleh.tv20.R;

import obfuse.NPStringFog;

public class mbackdropImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener {
    private Context mContext;

    private SharedPreferences sharedPreferences;

    public mbackdropImageView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public mbackdropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public mbackdropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {


        sharedPreferences =
                mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE
                );
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);



        // An absent value reads as an empty string, so settint never gets null.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");

        settint(color_get);
    }

    public void setImageTintColor(int color) {

        // SRC_ATOP colours only the drawable's opaque pixels.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");
        settint(color_get);
    }

    /**
     * Unlike the dashboard icon, this picks a whole drawable resource rather than a tint; a value
     * that matches no name keeps SHADEeD_def_color_a. The comparison is exact and case-sensitive.
     */
    private void settint(String color_get) {

        int color = R.drawable.SHADEeD_def_color_a;

        if (color_get.equals(NPStringFog.decode(""))) {
            color = R.drawable.SHADEeD_def_color_a;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = R.drawable.SHADEeD_def_color_b;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = R.drawable.SHADEeD_def_color_c;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = R.drawable.SHADEeD_def_color_d;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = R.drawable.SHADEeD_def_color_e;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = R.drawable.SHADEeD_def_color_f;
        } else if (color_get.equals(NPStringFog.decode(""))) {
            color = R.drawable.SHADEeD_def_color_g;
        }
        if (color != 0) {
            setImageResource(color);

        }
        else {
            setImageTintColor(R.drawable.SHADEeD_def_color_a);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers so a view re-attached after a detach resumes listening.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops a view that has left the window from being updated.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }
}
