/*
 * Observer for the TYPE_APK branch of MediaPresenter.loadByType: onSubscribe stores its Disposable
 * in the presenter's shared composite, and onNext hands the emitted list to the presenter's view.
 */
package app.media.presenter;

import com.telnevia.fragment.DownloadFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ApkSubscriber implements Observer {

    private final MediaPresenter presenter;

    public ApkSubscriber(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        // Throws ClassCastException unless the value is a List and the view is a DownloadFragment.
        List list = (List) value;
        ((DownloadFragment) presenter.mView).onMediaLoaded(list);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete(){

    }
}
