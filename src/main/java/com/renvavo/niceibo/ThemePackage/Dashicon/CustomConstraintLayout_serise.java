/*
 * Renders a dashboard tile that takes its background from a colour name saved in a private
 * preferences file and scales down while it has focus. init, called by each constructor once the
 * context is stored, applies the saved colour, subscribes to changes in that file and sets up the
 * focus handler. Any change to the file leads onSharedPreferenceChanged to read the colour again
 * and reset the background. The subscription is dropped on detach and restored on attach, and a
 * focus gain also writes an entry through Prefs.
 */
package com.renvavo.niceibo.ThemePackage.Dashicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvavo.niceibo.Setting.Prefs;
import com.saleh.tv20.R;

import obfuse.NPStringFog;

public class CustomConstraintLayout_serise extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Both animations use these two factors: 0.8 while focused, 1.0 otherwise.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;

    private Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * Each constructor assigns mContext before init, which needs it at once to open the
     * preferences file.
     */
    public CustomConstraintLayout_serise(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomConstraintLayout_serise(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomConstraintLayout_serise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // When the key is absent getString gives back the "" default, so settint is never handed
        // null.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");
        settint(color_get);
        // Only one focus listener per View is kept, so setting another from outside would drop the
        // zoom and the Prefs write.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zoomIn();
                    // Happens on every focus gain, right after the shrink starts.
                    Prefs.putString(NPStringFog.decode(""),"");
                } else {
                    zoomOut();
                }
            }
        });
    }

    private void zoomIn() {
        // The pivot lies at 20% of width and height; a 50x50 tile keeps (10,10) fixed and is drawn
        // at 40x40, from (2,2) to (42,42).
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE,
                Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        // Fill-after holds the shrunken drawing after the 200 ms; without it the tile would jump
        // back to full size while still focused.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        startAnimation(scaleAnimation);
    }

    private void zoomOut() {
        // Begins at 0.8 regardless of the current scale, then grows to full size over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE,
                Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        startAnimation(scaleAnimation);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Any key change in the file triggers this; both arguments are ignored and the colour is
        // read again by file name.
        SharedPreferences preferences = this.mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
        String color_get = preferences.getString(NPStringFog.decode(""), "");
        settint(color_get);
    }

    // Maps the stored colour name to its button background; unknown names fall back to the first one.
    private void settint(String vlue) {
        // The chain below compares with exact String.equals from top to bottom, so the first equal
        // name wins.
        int drawableResId;

        if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_a;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_b;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_c;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_d;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_e;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_f;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_g;
        } else {
            drawableResId = R.drawable.SHADEeD_dash_button_bg_a;
        }
        if (drawableResId != 0) {
            setBackgroundResource(drawableResId);
        } else {
            setBackgroundResource(R.drawable.SHADEeD_def_color_a);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the listener that onDetachedFromWindow removed, so a reattached tile keeps
        // tracking colour changes.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Done before the super call so no colour update arrives once the view is leaving the
        // window.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }
}
