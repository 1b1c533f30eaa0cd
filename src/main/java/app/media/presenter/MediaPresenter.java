package app.media.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.contract.MediaPresenterContract;
import app.media.MediaType;
import app.media.MediaTypeListener;
import app.downloader.MediaFiles;

import com.telnevia.pojo.MediaData;

import j.b.b.a_2;

import java.util.List;

/**
 * Lists files under MediaFiles.downloadDir and delivers them to the view through one subscriber
 * class per media type.
 */
public class MediaPresenter implements MediaPresenterContract {

    public final MediaTypeListener mView;
    public a_2 disposables;
    public Context mContext;


    public MediaPresenter(MediaTypeListener view) {
        disposables = new a_2();
        this.mView = view;
    }

    /**
     * Only the five listed types start a load; any other value, null included, starts nothing and
     * the view is never called.
     */
    public void loadByType(MediaType typ) {

        if (typ == MediaType.TYPE_IMAGE){

            j.b.b_2.a(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listImageFiles(MediaFiles.downloadDir);
                // This cast throws ClassCastException if the emitter is of another class. Exactly
                // one list is emitted, then completion, so each load reaches its subscriber at
                // most once.
                j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
                createEmitter.p(mediaArrayList);
                createEmitter.onComplete();
            }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new ImageSubscriber(this));
        }else if(typ == MediaType.TYPE_VIDEO){
            j.b.b_2.a(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listVideoFiles(MediaFiles.downloadDir);
                j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
                createEmitter.p(mediaArrayList);
                createEmitter.onComplete();
            }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new VideoSubscriber(this));
        }
        else if(typ == MediaType.TYPE_VOICE){
            j.b.b_2.a(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listAudioFiles(MediaFiles.downloadDir);
                j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
                createEmitter.p(mediaArrayList);
                createEmitter.onComplete();
            }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new VoiceSubscriber(this));
        }
        else if(typ == MediaType.TYPE_APK){
            j.b.b_2.a(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listApkFiles(MediaFiles.downloadDir);
                j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
                createEmitter.p(mediaArrayList);
                createEmitter.onComplete();
            }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new ApkSubscriber(this));
        }
        else if(typ == MediaType.TYPE_DOCS){
            j.b.b_2.a(emitter -> {
                final List<MediaData> mediaArrayList = MediaFiles.listDocumentFiles(MediaFiles.downloadDir);
                j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
                createEmitter.p(mediaArrayList);
                createEmitter.onComplete();
            }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new DocsSubscriber(this));
        }
    }

    /**
     * The chain's return value is dropped, which the CheckResult lint would flag; the subscriber
     * hands its handle to disposables.
     */
    @SuppressLint("CheckResult")
    public void loadMedia() {
        System.out.println("MediaPresenter.loadMedia");
        j.b.b_2.a(emitter -> {
            // Lists every kind at once, unlike loadByType, which lists a single kind.
            List<MediaData> mediaArrayList = MediaFiles.listAllMedia(MediaFiles.downloadDir);
            j.b.e.e.a.b_2.a_2 createEmitter = (j.b.e.e.a.b_2.a_2) emitter;
            createEmitter.p(mediaArrayList);
            createEmitter.onComplete();
        }).b(j.b.f.b_2.Nx()).a(j.b.a.a.b_2.Lx()).a(new MediaLoadSubscriber(this));
    }


    /**
     * Only the all-media load runs on start; per-type lists load only through loadByType.
     */
    public void start(Context context) {
        mContext = context;
        loadMedia();
        System.out.println("MediaPresenter.start");
    }
}
