package app.media.contract;

import android.content.Context;

import app.media.MediaType;

/**
 * What the downloads screen asks of its media presenter.
 */
public interface MediaPresenterContract {

    void start(Context context);

    void loadMedia();

    void loadByType(MediaType type);
}
