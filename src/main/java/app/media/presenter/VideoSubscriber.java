package app.media.presenter;

import com.telnevia.fragment.DownloadFragment;

import j.b.b.b_2;
import j.b.e_2;

import java.util.List;

public class VideoSubscriber implements e_2 {

    private final MediaPresenter presenter;

    public VideoSubscriber(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void p(Object value) {
        // Both casts assume a List value and a DownloadFragment view; anything else throws
        // ClassCastException before the view is reached.
        List list = (List) value;
        ((DownloadFragment) presenter.mView).onMediaLoaded(list);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
