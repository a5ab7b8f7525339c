/*
 * Custom ConstraintLayout tile that takes its background from a colour name stored in private
 * SharedPreferences and shrinks while it holds focus. Each constructor saves the context and calls
 * init. init reads the stored value, applies it through settint and installs a focus listener that
 * drives zoomIn and zoomOut. The view repaints whenever the preferences change, and it registers
 * and unregisters for those changes on window attach and detach.
 */
package com.renvavo.niceibo.ThemePackage.Dashicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvavo.niceibo.Setting.Prefs;
import com.saleh.tv20.R;

import obfuse.NPStringFog;

public class CustomConstraintLayout_TV extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    private Context mContext; // 声明 Context

    /**
     * Set once in init, which every constructor calls, so the attach and detach hooks always find
     * it non-null.
     */
    private SharedPreferences sharedPreferences;
    /**
     * This is the end scale of zoomIn: 0.8 shrinks the tile to 80% of its laid-out size.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;

    public CustomConstraintLayout_TV(Context context) {
        super(context);
        mContext = context; // 初始化 Context
        init();
    }

    public CustomConstraintLayout_TV(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context; // 初始化 Context
        init();
    }

    public CustomConstraintLayout_TV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context; // 初始化 Context
        init();
    }

    private void init() {
        // Registering here starts tint updates at construction, before any attach.
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // An absent key returns the default argument, and settint gives any value it does not
        // match drawable a.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");
        settint(color_get);

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shrinks the tile and writes a value through Prefs, while losing
                // focus only restores the size.
                if(hasFocus){
                    zoomIn();
                    Prefs.putString(NPStringFog.decode(""), "");
                }else {
                    zoomOut();
                }
            }
        });
    }

    private void zoomIn() {
        // Scales 1.0 to 0.8 on both axes around a pivot 20% in from the left and top; for a 300 by
        // 200 pixel tile that pivot is (60, 40).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                ZOOM_OUT_SCALE, ZOOM_IN_SCALE,
                ZOOM_OUT_SCALE, ZOOM_IN_SCALE,
                ScaleAnimation.RELATIVE_TO_SELF, 0.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.2f);
        // Without fill-after the tile would snap back to full size after 200 ms while still
        // focused.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        startAnimation(scaleAnimation);
    }

    private void zoomOut() {
        // Reverses zoomIn from 0.8 to 1.0 around the same pivot over 300 ms, so losing focus does
        // not jump.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                ZOOM_IN_SCALE, ZOOM_OUT_SCALE,
                ZOOM_IN_SCALE, ZOOM_OUT_SCALE,
                ScaleAnimation.RELATIVE_TO_SELF, 0.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        startAnimation(scaleAnimation);
    }

    /**
     * The key is not checked, so a change to any key in the file re-reads and re-applies the tint.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // The assignment goes to the parameter, which shadows the field, so the field keeps the
        // instance from init.
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        String  vlue = sharedPreferences.getString(NPStringFog.decode(""), "");
        settint(vlue);
    }

    /**
     * A value whose hash matches a case but fails equals gets -1, like any unlisted value, so a
     * hash alone never picks a drawable.
     */
    private void settint(String vlue) {
        // Map the stored colour name to an index by hash, then confirm with equals
        int index;
        switch (vlue.hashCode()) {
            case -976943172:
                index = vlue.equals(NPStringFog.decode("")) ? 5 : -1;
                break;
            case -734239628:
                index = vlue.equals(NPStringFog.decode("")) ? 4 : -1;
                break;
            case 108124:
                index = vlue.equals(NPStringFog.decode("")) ? 6 : -1;
                break;
            case 112785:
                index = vlue.equals(NPStringFog.decode("")) ? 1 : -1;
                break;
            case 3027034:
                index = vlue.equals(NPStringFog.decode("")) ? 2 : -1;
                break;
            case 93818879:
                index = vlue.equals(NPStringFog.decode("")) ? 0 : -1;
                break;
            case 98619139:
                index = vlue.equals(NPStringFog.decode("")) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }

        int colId;

        // Index -1 and index 0 both select drawable a, so an unknown name looks the same as the
        // first colour.
        switch (index) {
            case 0:
                colId = R.drawable.SHADEeD_dash_button_bg_a;
                break;
            case 1:
                colId = R.drawable.SHADEeD_dash_button_bg_b;
                break;
            case 2:
                colId = R.drawable.SHADEeD_dash_button_bg_c;
                break;
            case 3:
                colId = R.drawable.SHADEeD_dash_button_bg_d;
                break;
            case 4:
                colId = R.drawable.SHADEeD_dash_button_bg_e;
                break;
            case 5:
                colId = R.drawable.SHADEeD_dash_button_bg_f;
                break;
            case 6:
                colId = R.drawable.SHADEeD_dash_button_bg_g;
                break;
            default:
                colId = R.drawable.SHADEeD_dash_button_bg_a;
                break;
        }
        // The def_color_a background is used only when the chosen resource id is 0.
        if (colId != 0) {
            this.setBackgroundResource(colId);
        } else {
            this.setBackgroundResource(R.drawable.SHADEeD_def_color_a);
        }
    }

    /**
     * Registers again so a view that is detached and re-attached resumes tint updates.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Unregisters before super so that no change callback reaches a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }
}
