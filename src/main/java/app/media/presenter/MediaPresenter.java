/*
 * Lists media files from MediaFiles.downloadDir on RxJava's io scheduler and delivers each result
 * on the Android main thread to a subscriber, with one subscriber class per MediaType plus
 * MediaLoadSubscriber for the unfiltered load. Each subscriber puts its Disposable into the public
 * disposables composite and passes the list to mView cast to DownloadFragment, so the view given
 * to the constructor has to be a DownloadFragment. start stores the Context and then begins the
 * unfiltered load.
 */
package app.media.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.contract.MediaPresenterContract;
import app.media.MediaType;
import app.media.MediaTypeListener;
import app.downloader.MediaFiles;

import com.telnevia.pojo.MediaData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MediaPresenter implements MediaPresenterContract {

    /**
     * Read directly by every subscriber in this package, each of which casts it to
     * DownloadFragment.
     */
    public final MediaTypeListener mView;
    /**
     * Created in the constructor and filled by each subscriber's onSubscribe, one Disposable per
     * load.
     */
    public CompositeDisposable disposables;
    public Context mContext;


    public MediaPresenter(MediaTypeListener view) {
        disposables = new CompositeDisposable();
        this.mView = view;
    }

    /**
     * Picks the listing method and subscriber for the given type; a type matching none of the five
     * branches starts no work, and each call starts a new independent load.
     */
    public void loadByType(MediaType typ) {

        if (typ == MediaType.TYPE_IMAGE){

            // subscribeOn moves the directory scan off the caller's thread; observeOn makes
            // onNext, which updates the view, run on the main thread.
            Observable.create(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listImageFiles(MediaFiles.downloadDir);
                // Exactly one list is emitted, then completion, so each load reaches its
                // subscriber at most once.
                emitter.onNext(mediaArrayList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageSubscriber(this));
        }else if(typ == MediaType.TYPE_VIDEO){
            Observable.create(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listVideoFiles(MediaFiles.downloadDir);
                emitter.onNext(mediaArrayList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoSubscriber(this));
        }
        else if(typ == MediaType.TYPE_VOICE){
            Observable.create(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listAudioFiles(MediaFiles.downloadDir);
                emitter.onNext(mediaArrayList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VoiceSubscriber(this));
        }
        else if(typ == MediaType.TYPE_APK){
            Observable.create(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listApkFiles(MediaFiles.downloadDir);
                emitter.onNext(mediaArrayList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApkSubscriber(this));
        }
        else if(typ == MediaType.TYPE_DOCS){
            Observable.create(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listDocumentFiles(MediaFiles.downloadDir);
                emitter.onNext(mediaArrayList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DocsSubscriber(this));
        }
    }

    @SuppressLint("CheckResult")
    public void loadMedia() {
        System.out.println("MediaPresenter.loadMedia");
        // Same pattern as loadByType but with listAllMedia, so no type filter applies.
        Observable.create(emitter -> {
            List<MediaData> mediaArrayList = MediaFiles.listAllMedia(MediaFiles.downloadDir);
            emitter.onNext(mediaArrayList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaLoadSubscriber(this));
    }


    public void start(Context context) {
        mContext = context;
        // loadMedia only schedules the scan, so start returns and prints without waiting for the
        // list.
        loadMedia();
        System.out.println("MediaPresenter.start");
    }
}
