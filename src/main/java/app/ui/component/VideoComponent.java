package app.ui.component;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

/**
 * Video preview.
 */
public class VideoComponent extends ViewComponent {

    public VideoComponent(Context context) {
        super(context);
    }

    @Override
    public VideoView onCreateView(Context context) {
        return new VideoView(context);
    }

    @Override
    public VideoView getView() {
        return (VideoView) view;
    }

    public final void setVideoSource(String url, final boolean loop) {
        getView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(loop);
            }
        });
        getView().setVideoURI(Uri.parse(url));
    }

    public final void play() {
        getView().start();
    }

    public final void pause() {
        getView().pause();
    }

    public final boolean isPlaying() {
        return getView().isPlaying();
    }

}
