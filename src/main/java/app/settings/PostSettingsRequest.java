/*
 * Settings request that passes its kit host, identifier, URL and request factory unchanged to
 * AbstractSettingsRequest, with the HTTP method fixed to POST.
 */
package app.settings;

import app.sdk.kit.core.KitHost;
import app.sdk.kit.core.services.network.HttpMethod;
import app.sdk.kit.core.services.network.HttpRequestFactory;

public class PostSettingsRequest extends AbstractSettingsRequest {

    public PostSettingsRequest(KitHost kitHost, String identifier, String url, HttpRequestFactory httpRequestFactory) {
        super(kitHost, identifier, url, httpRequestFactory, HttpMethod.POST);
    }
}
