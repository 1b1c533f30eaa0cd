/*
 * Feeds a RecyclerView of status files, showing image thumbnails and video frames. For users with
 * no subscription who were online when the adapter was built, it also shows banner ads in slots
 * reserved inside the list itself. The constructor inserts placeholder File objects, and
 * getItemViewType and onBindViewHolder find those slots by position alone, not by looking at the
 * entries. Clicks on real items go to StoryItemClickListener.
 */
package app.story.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.media2.VideoThumbnailHandler;
import app.promo2.AppSettings;
import app.util.AppUtils;
import app.whatsappstatus.StatusUtils;

import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import java.io.File;
import java.util.List;

public class DashboardStoriesAdapter extends RecyclerView.Adapter {

    public List<File> files;
    public Context mContext;

    public Animation animation;
    public int TYPE_FILE = 1;
    public int TYPE_ADS = 2;
    public Picasso picasso;
    /**
     * Built once with the application context and then reused by every adapter instance, so only
     * the first instance's video handler is added to it.
     */
    private static Picasso sharedPicasso;
    public VideoThumbnailHandler videoRequestHandler;
    /**
     * Network state is read once in the constructor, and later binds use this value so that ad
     * slots stay where the placeholders were put.
     */
    private boolean connectedAtStart;

    public DashboardStoriesAdapter(Context cxt, List<File> files) {
        this.files = files;
        this.mContext = cxt;
        videoRequestHandler = new VideoThumbnailHandler();

        if (mContext != null) {
            this.animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_splash);
            if (sharedPicasso == null) {
                sharedPicasso = new Picasso.Builder(mContext.getApplicationContext())
                        .addRequestHandler(videoRequestHandler)
                        .build();
            }
            picasso = sharedPicasso;
            // ad placeholders go at position 1 and at every ninth position after 9
            connectedAtStart = StatusUtils.isAnyNetworkConnected(mContext);
            if (!AppSettings.isAnySubscribed(mContext) && connectedAtStart) {
                // The list is stored, not copied, so the caller's list gains the placeholders too.
                // Its size grows during the loop: with 20 files, a placeholder goes in at 1 (size
                // 21), then at 18 (size 22), and the loop stops at 22 before reaching 27.
                for (int i = 0; i < this.files.size(); i++) {
                    if (i == 1 || (i % 9 == 0 && i > 9)) {
                        this.files.add(i, new File("demo"));
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Keep this test the same as in the constructor and onBindViewHolder. It uses the network
        // state fixed at construction, when the placeholders were inserted.
        if (!AppSettings.isAnySubscribed(mContext) && connectedAtStart) {
            if (i == 1 || (i % 9 == 0 && i > 9)) {
                return TYPE_ADS;
            }
            return TYPE_FILE;
        } else {
            return TYPE_FILE;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = AppUtils.inflateView(parent, R.layout.dashboard_adapter_view, parent, false);

        return new DashboardViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardViewHolder holderPosition = (DashboardViewHolder) holder;
        int type = TYPE_FILE;
        if (!AppSettings.isAnySubscribed(mContext) && connectedAtStart) {
            if (position == 1 || (position % 9 == 0 && position > 9)) {
                type = TYPE_ADS;
            } else {
                type = TYPE_FILE;
            }
        }
        //this is a normal situation.
        if (type == TYPE_FILE) {
            String path = files.get(position).getPath();
            // The name test picks the loader: a file ending in .mp4 gets a video frame and a
            // visible watermark, and any other file is loaded as an image with the fade-in
            // animation.
            if (AppUtils.fileNameEndsWith(files.get(position), ".mp4")) {
                // The prefix lets the shared Picasso instance built with a VideoThumbnailHandler
                // take this request. Images go through Picasso.get() instead.
                picasso.load(VideoThumbnailHandler.videoScheme + ":" + files.get(position).getAbsoluteFile().getPath())
                        .into(holderPosition.image);
                holderPosition.watermarkLayout.setVisibility(View.VISIBLE);
            }else {
                holderPosition.watermarkLayout.setVisibility(View.GONE);
                Picasso.get().load(files.get(position).getAbsoluteFile())
                        .into(holderPosition.image);
                if (animation != null) {
                    holderPosition.image.setAnimation(animation);
                }
            }

            // The position passed on counts placeholders, so it matches this list and not a list
            // of files only.
            holderPosition.image.setOnClickListener(new StoryItemClickListener(this, files.get(position), position));

        } else {
            //this is for ads situation.
            holderPosition.rl.setVisibility(View.GONE);
            holderPosition.ads_layout.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled holder from stacking a second banner; the cast needs
            // mContext to be an Activity.
            holderPosition.ads_layout.removeAllViews();
            holderPosition.ads_layout.addView(AdManager.getInstance().getBannerView((Activity) mContext));
        }
    }


    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * One layout serves both view types; the bind step toggles rl and ads_layout to switch between
     * a file and an ad.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout rl;
        public LinearLayout ads_layout,watermarkLayout;

        public DashboardViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.civ_adapter);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            ads_layout = (LinearLayout) view.findViewById(R.id.ads_layout);
            watermarkLayout = (LinearLayout) view.findViewById(R.id.ll_watermark_video);
        }

    }


}
