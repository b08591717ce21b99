package b1;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.renlerel.ganeshji.R;

/**
 * View binding of the video player screen, layout activity_video_player.
 */
public final class a_2 {

    private final FrameLayout root;
    /** Takes the player's view while fullscreen; hidden at first. */
    public final FrameLayout b;
    public final YouTubePlayerView c;

    private a_2(FrameLayout root) {
        this.root = root;
        b = root.findViewById(R.id.full_screen_view_container);
        c = root.findViewById(R.id.youtube_player_view);
    }

    public static a_2 c(LayoutInflater inflater) {
        return new a_2((FrameLayout) inflater.inflate(R.layout.activity_video_player, null, false));
    }

    public FrameLayout b() {
        return root;
    }
}
