package app.campaign;

/**
 * Told when the campaign cards of the home screen are in place.
 */
public interface CampaignCallback {
    void hideAdsProgress();
}
