/*
 * Sets the view's picture from one of two bitmap files in the app cache directory when the view is
 * built, and falls back to a bundled drawable. Each constructor stores the context and then calls
 * init, which runs loadImage once. loadImage is public, so it can be called again later to reload
 * the picture.
 */
package com.renvavo.niceibo.GraphicTask;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.saleh.tv20.R;

import java.io.File;

import obfuse.NPStringFog;

public class mRTXViewBG extends ImageView {
    public Context mContext;

    public mRTXViewBG(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        loadImage(    );
    }

    public void loadImage() {
        try{
            File dir = mContext.getCacheDir(    );

            File oldBackgroundFile = new File(dir, NPStringFog.decode(""));
            File newBackgroundFile = new File(dir, NPStringFog.decode(""));

            // The first file wins when both exist; the second is checked only when the first is
            // absent.
            if (oldBackgroundFile.exists(    )) {

                setImageBitmap(BitmapFactory.decodeFile(String.valueOf(oldBackgroundFile)));
            }
            else if (newBackgroundFile.exists(    )) {
                setImageBitmap(BitmapFactory.decodeFile(String.valueOf(newBackgroundFile)));
            }
            else {
                setImageResource(R.drawable.dummy_ae_218);
            }
        }catch (Exception ignore){
            setImageResource(R.drawable.dummy_ae_218);


        }
    }

}
