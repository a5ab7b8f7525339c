/*
 * Shows a dashboard icon tinted with a theme colour, with both chosen from string values in a
 * private SharedPreferences file. On construction, init opens the preferences, registers this view
 * as a change listener and applies the stored tint; the icon itself is set only when a preference
 * changes. onSharedPreferenceChanged reads the selected-item string and the colour string,
 * re-tints through settint and swaps the icon with a bounce animation. Attach and detach register
 * and unregister the listener, so a detached view stops reacting.
 */
package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renvavo.niceibo.mURL;
import com.saleh.tv20.R;

import obfuse.NPStringFog;

public class mDashImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener {

    private Context               mContext;
    private SharedPreferences sharedPreferences;

    public mDashImageView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public mDashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public mDashImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {


        sharedPreferences =
                mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE
                );
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);



        // A missing colour value reads as an empty string, so settint never receives null.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");

        settint(color_get);

    }

    public void setImageTintColor(int color) {

        // SRC_ATOP paints the colour over the drawable's non-transparent pixels and keeps its
        // shape.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String set = sharedPreferences.getString(NPStringFog.decode(""), "");
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");
        settint(color_get);

        // Pick the dashboard icon for the selected item; unknown items show the logo
        int id = R.drawable.ic_SHADEED_fun_logo;
        if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_settings;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_useraccount;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_movie;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_series;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_tv;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_playlist;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_reload;
        } else if (set.equals(NPStringFog.decode(""))) {
            id = R.drawable.ic_ShadeeD_dash_exit;
        }

        if(id!= 0){
            setImageResourceWithAnimation(id);
        }

    }

    /**
     * The view bounces only when an icon is already shown, so the first icon appears without
     * animation; the new resource is set right after the animation starts.
     */
    private void setImageResourceWithAnimation(int resourceId) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bounce_animation);

        if (getDrawable() != null) {
            startAnimation(bounceAnimation);
        }

        setImageResource(resourceId);
    }


    /**
     * Maps a stored colour name to one of the seven mURL colours by exact, case-sensitive string
     * comparison; a value that matches no name keeps color_a.
     */
    private void settint(String color_get) {

        int color = mURL.color_a;

        if (color_get.equals(NPStringFog.decode(""))) {
            color = mURL.color_a;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = mURL.color_b;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = mURL.color_c;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = mURL.color_d;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = mURL.color_e;
        } else if (color_get.equals(NPStringFog.decode(""))) {

            color = mURL.color_f;
        } else if (color_get.equals(NPStringFog.decode(""))) {
            color = mURL.color_g;
        }
        // A colour int of 0 is fully transparent black; in that case color_a is applied instead.
        if (color != 0) {
            setImageTintColor(color);

        }
        else {
            setImageTintColor(mURL.color_a);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again here lets a view that was detached and then re-attached receive
        // changes after onDetachedFromWindow removed it.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }
}
