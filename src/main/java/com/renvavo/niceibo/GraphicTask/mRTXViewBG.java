package com.renvavo.niceibo.GraphicTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.saleh.tv20.R;

import java.io.File;

import obfuse.NPStringFog;

public class mRTXViewBG extends ImageView {
    private ImageView mImageView;

    public Context mContext;

    public mRTXViewBG(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage(    );
    }

    public void loadImage() {
        try{
            File dir = mContext.getCacheDir(    );

            File oldBchFile = new File(dir, NPStringFog.decode(""));
            File newBchFile = new File(dir, NPStringFog.decode(""));

            if (oldBchFile.exists(    )) {

                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldBchFile));
                mImageView.setImageBitmap(myBitmap);
            }
            else if (newBchFile.exists(    )) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(newBchFile));
                mImageView.setImageBitmap(myBitmap);
            }
            else {
                mImageView.setImageResource(R.drawable.dummy_ae_218);
            }
        }catch (Exception ignore){
            mImageView.setImageResource(R.drawable.dummy_ae_218);


        }
    }

}
