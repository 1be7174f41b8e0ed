// Stand-in for the B4A runtime's MediaPlayer: wraps android.media.MediaPlayer; assets play from their
// file descriptor.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    public void Initialize() {
        if (player != null) player.release();
        player = new MediaPlayer();
    }

    public void Load(String dir, String fileName) throws java.io.IOException {
        player.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(Common.File.Combine(dir, fileName));
        }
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

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void SetVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getPosition() {
        return player.getCurrentPosition();
    }
}
