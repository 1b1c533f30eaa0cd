package app.ads;

/**
 * The ad providers the engine knows, one constant per provider and ad kind. An AdInfo names its
 * provider by one of these names.
 */
public enum AdNetwork {
    ADS_ADMOB, ADS_FACEBOOK, ADS_APPLOVIN, ADS_INHOUSE, ADS_UNITY, ADS_VUNGLE,
    FULL_ADS_ADMOB, FULL_ADS_FACEBOOK, FULL_ADS_APPLOVIN, FULL_ADS_STARTUP, FULL_ADS_UNITY, FULL_ADS_VUNGLE
}
