/*
 * Observer for MediaPresenter.loadMedia, which lists all media without a type filter: it registers
 * its Disposable in the presenter's composite, prints the received list to standard output through
 * AppUtils.printConcat, then passes it to the view.
 */
package app.media.presenter;

import com.telnevia.fragment.DownloadFragment;

import app.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MediaLoadSubscriber implements Observer {

    private final MediaPresenter presenter;

    public MediaLoadSubscriber(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

        presenter.disposables.add(d);

    }

    @Override
    public void onNext(Object value) {
        // The view cast below fails with ClassCastException unless it is a DownloadFragment.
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
