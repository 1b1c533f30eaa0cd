/*
 * Builds an Activity's campaign area from a JSON config. CampaignLoadTask fetches the text off the
 * main thread through CampaignRepository, then renderCampaigns parses it with Gson into a
 * ConfigResponse, sorts the items by priority and adds one view per item to campaignContainer,
 * picking the kind from isLarge and type. Ad items come from AdManager; the rest are inflated
 * layouts whose images load through Picasso and whose taps reach listener classes that call back
 * into repository with mContext. Icons are sorted and appended to slots. campaignContainer and
 * callback have to be set before rendering, and callback is cast to AdsLoadedCallback to hide the
 * progress indicator.
 */
package app.campaign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.promo.model2.ConfigResponse;
import app.promo.model2.IconEntry;
import app.promo.model2.PromoItem;
import app.ui.listeners.AdsLoadedCallback;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class CampaignViewBuilder
{

    /**
     * Orders icons by ascending priority, so priority 1 sorts before 3; comparing boxed Integers
     * instead of subtracting keeps extreme values from overflowing.
     */
    private final class SlotComparator
    implements Comparator
    {

        public int compare(Object first, Object second)
        {
            return Integer.valueOf(((IconEntry) (first)).priority).compareTo(Integer.valueOf(((IconEntry) (second)).priority));
        }

        private SlotComparator()
        {
        }

    }

    /**
     * Orders campaign items by ascending priority, using the same boxed comparison as the icon
     * ordering.
     */
    private final class CampaignComparator
    implements Comparator
    {

        public int compare(Object first, Object second)
        {
            return Integer.valueOf(((PromoItem) (first)).priority).compareTo(Integer.valueOf(((PromoItem) (second)).priority));
        }

        private CampaignComparator()
        {
        }

    }
    /**
     * The fetch runs in doInBackground off the main thread, and the result is rendered in
     * onPostExecute on the main thread, where views may be changed.
     */
    public class CampaignLoadTask extends AsyncTask<Void, Void,String>
    {
        protected String doInBackground(Void ... voids)
        {
            return repository.fetchCampaignData();
        }
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            System.out.println("1132 do");
            renderCampaigns(result);
        }
    }
    /**
     * Holds the most recently parsed config, replaced on each successful parse, including the
     * fallback one.
     */
    public ConfigResponse response;
    public Activity mContext;
    public LayoutInflater inflater;
    public CampaignRepository repository;
    public AdManager adFactory;
    /**
     * Icons are appended on every successful render, never replaced, so rendering twice leaves
     * both sets in the list.
     */
    public ArrayList<IconEntry> slots;
    public CampaignCallback callback;
    public ViewGroup campaignContainer;
    public int screenWidth;
    /**
     * Set on the first fallback, so the locally stored config is tried at most once per builder
     * and the recursion in renderCampaigns cannot repeat.
     */
    public boolean fallbackUsed;

    /**
     * The context is cast to Activity, so passing any other Context throws; the screen width is
     * read once here and later sizes the large rows.
     */
    public CampaignViewBuilder(Context context)
    {
        repository = new CampaignRepository(context);
        inflater = LayoutInflater.from(context);
        mContext = (Activity)context;
        adFactory = AdManager.getInstance();
        ArrayList arraylist = new ArrayList();
        slots = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        ArrayList arraylist2 = new ArrayList();
        android.view.Display display = mContext.getWindowManager().getDefaultDisplay();
        android.graphics.Point point = new android.graphics.Point();
        display.getSize(point);
        screenWidth = point.x;
        int screenHeight = point.y;
    }

    /**
     * getDimension returns a float scaled for the display, and the cast truncates it, so 15.75
     * becomes 15 pixels.
     */
    public final int getDimensionPixels(int i)
    {
        return (int)mContext.getResources().getDimension(i);
    }

    public final void renderCampaigns(String s)
    {
        Gson gson;
        int i;
        View view;
        LinearLayout.LayoutParams layoutParams;
        int j;
        gson = new Gson();
        System.out.println("check for logs 07");
        // Any exception, from malformed JSON to a null type or a bad color string, is caught so
        // hideAdsProgress still runs; views added before the failure stay in the container.
        try {
            if (s != null) {
                response = (ConfigResponse) gson.fromJson(s, ConfigResponse.class);
                // Only a message equal to "success", ignoring case, is rendered; any other
                // message, like a null input, falls through to the one-time fallback.
                if (response != null && response.message.equalsIgnoreCase("success")) {
                    // Without a container the items are skipped, but icons are still collected
                    // below.
                    if (campaignContainer != null) {
                        if (response.responses != null && response.responses.size() > 0) {
                            // Sorts the parsed list in place, so the views are added in ascending
                            // priority order.
                            Collections.sort(response.responses, new CampaignComparator());
                            i = 0;
                            while (i < response.responses.size()) {
                                view = null;
                                // Small ADS items go to createAdView and other small items to
                                // createSmallCard; large ADS items go to createFloatingAd and
                                // other large items to createLargeRow.
                                if (!response.responses.get(i).isLarge) {
                                    if (response.responses.get(i).type.equalsIgnoreCase("ADS")) {
                                        view = createAdView(response.responses.get(i));
                                    } else {
                                        view = createSmallCard(response.responses.get(i));
                                    }
                                } else if (response.responses.get(i).type.equalsIgnoreCase("ADS")) {
                                    view = createFloatingAd(response.responses.get(i));
                                } else {
                                    view = createLargeRow(response.responses.get(i));
                                }
                                // The ad factories return null for an unknown addId, and such
                                // items are skipped without leaving a gap.
                                if (view != null && campaignContainer != null) {
                                    campaignContainer.addView(view);
                                    // Margins are applied only to link items, and only after
                                    // addView, because views inflated with a null parent get their
                                    // layout params from the container; the cast assumes the
                                    // container is a LinearLayout.
                                    if (response.responses.get(i).type.equalsIgnoreCase("DEEPLINK") || response.responses.get(i).type.equalsIgnoreCase("URL")) {
                                        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                        j = mContext.getResources().getDimensionPixelSize(R.dimen.campaign_padding);
                                        layoutParams.setMargins(j, j, j, j);
                                    }
                                }
                                i++;
                            }
                        }
                    }
                    // Icons are gathered whether or not a container exists, sorted by priority
                    // before being appended.
                    if (response.icons != null && response.icons.size() > 0) {
                        System.out.println("0307 check " + response.icons.size());
                        Collections.sort(response.icons, new SlotComparator());
                        i = 0;
                        while (true) {
                            if (i >= response.icons.size()) {
                                break;
                            }
                            if (slots != null) {
                                slots.add((IconEntry) response.icons.get(i));
                            }
                            i++;
                        }
                        System.out.println("0307 check again " + slots.size());
                    }
                } else if (!fallbackUsed) {
                    // fall back to the locally stored config, once
                    fallbackUsed = true;
                    // Re-enters renderCampaigns with the stored "value.txt" content; that nested
                    // call hides the progress as well, so on fallback hideAdsProgress runs twice.
                    renderCampaigns(repository.readFile("value.txt"));
                }
            } else if (!fallbackUsed) {
                // A null fetch result takes the same one-time fallback to the stored file.
                fallbackUsed = true;
                renderCampaigns(repository.readFile("value.txt"));
            }
            ((AdsLoadedCallback) callback).hideAdsProgress();
        }
        catch (Exception e)
        {
            ((AdsLoadedCallback) callback).hideAdsProgress();
        }
    }

    /**
     * Maps addId, ignoring case, to an AdManager view: "BANNER" and "N_S" both give a banner,
     * "N_L" a large native view and "N_M" a native ad; anything else gives null, which
     * renderCampaigns skips.
     */
    public final View createFloatingAd(PromoItem promoItem)
    {
        System.out.println((new StringBuilder()).append("0621 floating ").append(promoItem.addId).toString());
        if(promoItem.addId.equalsIgnoreCase("BANNER"))
            return adFactory.getBannerView(mContext);
        if(promoItem.addId.equalsIgnoreCase("N_L"))
            return adFactory.getNativeLargeView(mContext);
        if(promoItem.addId.equalsIgnoreCase("N_M"))
            return adFactory.getNativeAd(mContext);
        if(promoItem.addId.equalsIgnoreCase("N_S"))
            return adFactory.getBannerView(mContext);
        else
            return null;
    }

    /**
     * Inflated with no parent, so the container supplies the layout params when the view is added.
     */
    public final View createLargeRow(PromoItem promoitem)
    {
        View view;
        ImageView imageview;
        view = inflater.inflate(R.layout.campaign_large_row, null);
        imageview = (ImageView)view.findViewById(R.id.largeImageCampaign);
        // A null or empty imageUrl leaves the image empty, though the click listener is still
        // attached.
        if(promoitem.imageUrl != null && !promoitem.imageUrl.equalsIgnoreCase("")) {
            String s = promoitem.imageUrl;
            int i = getDimensionPixels(R.dimen.ad_one_padding);
            // The target width is the screen width minus ad_one_padding on each side, so 1080 px
            // with 32 px padding gives 1016 px at ad_one_banner_height.
            int j = (screenWidth - i) - getDimensionPixels(R.dimen.ad_one_padding);
            int k = getDimensionPixels(R.dimen.ad_one_banner_height);
            Picasso.get().load(s).resize( j, k).placeholder(R.drawable.transparent).into(imageview);
        }
        imageview.setOnClickListener(new CampaignClickListener(this, promoitem));
        return view;
    }

    /**
     * Uses the same addId mapping as createFloatingAd and is the path taken for small ADS items.
     */
    public final View createAdView(PromoItem promoitem) {

        if (promoitem.addId.equalsIgnoreCase("BANNER"))
            return adFactory.getBannerView(mContext);

        if (promoitem.addId.equalsIgnoreCase("N_L"))
            return adFactory.getNativeLargeView(mContext);

        if (promoitem.addId.equalsIgnoreCase("N_M"))
            return adFactory.getNativeAd(mContext);

        if (promoitem.addId.equalsIgnoreCase("N_S"))
            return adFactory.getBannerView(mContext);

        return null;
    }

    public final View createSmallCard(final PromoItem promoItem)
    {
        // A format of "text", ignoring case, builds a card with header, footer, thumbnail and
        // button; any other format builds the image-only row below.
        if(promoItem.format.equalsIgnoreCase("text")) {
            View view = inflater.inflate(R.layout.campaign_small_text_row, null);
            CardView cardview = (CardView) view.findViewById(R.id.smallRoot);
            if (promoItem.layoutBgColor != null) {
                if (!promoItem.layoutBgColor.equalsIgnoreCase("")) {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // on anything else, which aborts the remaining items in renderCampaigns; the
                    // same holds for each color below.
                    cardview.setCardBackgroundColor(Color.parseColor(promoItem.layoutBgColor));
                }
            }
            TextView textview = (TextView) view.findViewById(R.id.header);
            TextView textview1 = (TextView) view.findViewById(R.id.footer);
            ImageView imageview = (ImageView) view.findViewById(R.id.thumb);
            Button button = (Button) view.findViewById(R.id.btn_campaign);
            // The rounded shape replaces the button's background whether or not a fill color is
            // given; the 8F radius is in pixels, not dp.
            GradientDrawable gradientdrawable = new GradientDrawable();
            gradientdrawable.setCornerRadius(8F);
            // Null or empty fields leave the layout's own defaults in place, here and for each
            // text, image and color below.
            if (promoItem.headerText != null) {
                if (!promoItem.headerText.equalsIgnoreCase("")) {
                    textview.setText(promoItem.headerText);
                }
            }
            if (promoItem.headerTextColor != null) {
                if (!promoItem.headerTextColor.equalsIgnoreCase("")) {
                    textview.setTextColor(Color.parseColor(promoItem.headerTextColor));
                }
            }
            if (promoItem.footerText != null) {
                if (!promoItem.footerText.equalsIgnoreCase("")) {
                    textview1.setText(promoItem.footerText);
                }
            }
            if (promoItem.footerTextColor != null) {
                if (!promoItem.footerTextColor.equalsIgnoreCase("")) {
                    textview1.setTextColor(Color.parseColor(promoItem.footerTextColor));
                }
            }
            if (promoItem.imageUrl != null) {
                if (!promoItem.imageUrl.equalsIgnoreCase("")) {
                    Picasso.get().load(promoItem.imageUrl).into(imageview);
                }
            }
            if (promoItem.buttonText != null) {
                if (!promoItem.buttonText.equalsIgnoreCase("")) {
                    button.setText(promoItem.buttonText);
                }
            }
            if (promoItem.buttonColor != null) {
                if (!promoItem.buttonColor.equalsIgnoreCase("")) {
                    gradientdrawable.setColor(Color.parseColor(promoItem.buttonColor));
                }
            }
            int i = android.os.Build.VERSION.SDK_INT;
            button.setBackground(gradientdrawable);
            if (promoItem.button_text_color != null) {
                if (!promoItem.button_text_color.equalsIgnoreCase("")) {
                    button.setTextColor(Color.parseColor(promoItem.button_text_color));
                }
            }
            // The button and the whole card carry separate listeners that route to the same
            // target.
            button.setOnClickListener(new CampaignButtonListener(this, promoItem));
            cardview.setOnClickListener(new CampaignCardListener(this, promoItem));
            return view;
        }


        // The image-only variant is tapped through its parent layout rather than the image.
        View view = inflater.inflate(R.layout.campaign_small_image_row, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.iv_small_image);
        RelativeLayout view1 = (RelativeLayout)view.findViewById(R.id.parentLayout);
        PrintStream printstream = System.out;
        StringBuilder stringbuilder = (new StringBuilder()).append("please print prio ");
        printstream.println(stringbuilder.append(promoItem.priority).toString());
        // With no image URL the row is still returned and stays clickable, showing whatever the
        // layout defines.
        if(promoItem.imageUrl != null && !promoItem.imageUrl.equalsIgnoreCase("")) {
            Picasso.get().load(promoItem.imageUrl).into(imageview);
        }

        view1.setOnClickListener(new CampaignRowListener(this, promoItem));
        return view;
    }


}
