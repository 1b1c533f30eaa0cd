package app.media.presenter;

import com.telnevia.fragment.DownloadFragment;

import app.core.text.util.AppUtils;

import j.b.b.b_2;
import j.b.e_2;

import java.util.List;

/**
 * Hands the full media list to the view and logs it first.
 */
public class MediaLoadSubscriber implements e_2 {

    private final MediaPresenter presenter;

    public MediaLoadSubscriber(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 d) {

        presenter.disposables.b(d);

    }

    @Override
    public void p(Object value) {
        // Assumes the value is a List and the presenter's view is a DownloadFragment; either cast
        // otherwise throws ClassCastException.
        List mediaList = (List) value;
        AppUtils.printConcat("MediaPresenter.onNext",mediaList, System.out );

        ((DownloadFragment) presenter.mView).onMediaLoaded(mediaList);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
