/*
 * Shows a prompt screen built from a comma-separated string extra: the first field is an image
 * URL, downloaded on a background thread and drawn into the ImageView, and the second is a title
 * passed to that view's click listener. onPostExecute runs on the main thread only after onCreate
 * has returned, so `iv` is already assigned when the image arrives.
 */
package com.drasator.shareall.firebase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import app.prompt2.PromptClickListener;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import java.io.InputStream;
import java.net.URL;

public class InAppPrompt extends Activity {

    /**
     * Key of the extra read in onCreate; its value is expected as "imageUrl,title".
     */
    public static String EXTRA_KEY="text";
    public ImageView iv;


    /**
     * Finishing after starting MainActivity means Back does not return to this prompt.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firebase_inapp_prompt);

        Intent intent=getIntent();
        String srcText=intent.getStringExtra(EXTRA_KEY);
        // For example, "img,Sale" splits into split[0] = "img" (the URL) and split[1] = "Sale"
        // (the title).
        String []split=srcText.split(",");

        String imgUrl=split[0];
        if(imgUrl!=null){
            ImageLoadTask imageLoadTask=new ImageLoadTask();
            // The download runs off the main thread; the bitmap is applied later in onPostExecute.
            imageLoadTask.execute(imgUrl);
        }

        String title=split[1];

        iv=(ImageView)findViewById(R.id.iv);
        iv.setOnClickListener(new PromptClickListener(this,title));
    }


    /**
     * An inner (non-static) class, so it can reach the outer activity's `iv`.
     */
    private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        ImageLoadTask(){
    super();
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap bitmap=null;
            String url=strings[0];
            try {
                URL urlConnection = new URL(url);
                InputStream myInputStream= urlConnection.openStream();
                // Any exception is printed and null is returned; decodeStream also yields null for
                // undecodable data.
                bitmap= BitmapFactory.decodeStream(myInputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap s) {
            // A null bitmap here leaves the ImageView with no image.
            iv.setImageBitmap(s);
        }
    }
}
