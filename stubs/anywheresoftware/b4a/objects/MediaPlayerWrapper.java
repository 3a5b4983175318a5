// Stand-in for the B4A runtime's MediaPlayer: plays a file and raises <event>_complete at its end.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    public void Initialize2(BA ba, String eventName) {
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> ba.raiseEvent(this, eventName + "_complete"));
    }

    /**
     * Only real file paths load here, unlike B4A's MediaPlayer, which also opens files in
     * File.DirAssets from the APK's assets.
     */
    public void Load(String dir, String fileName) throws java.io.IOException {
        player.reset();
        player.setDataSource(new java.io.File(dir, fileName).getAbsolutePath());
        player.prepare();
    }

    public void Play() {
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public void Stop() {
        player.stop();
    }

    public boolean IsPlaying() {
        return player.isPlaying();
    }
}
