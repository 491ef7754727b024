package cn.drasalor.efficiency;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one asset clip through the given player, or through a new one when it is null; a reused
 * player keeps a single instance per caller.
 */
public class SoundPlayer {

    public static void playSound(MediaPlayer mediaPlayer,Context context,AssetFileDescriptor afd) {

        try {

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // Not handed back to the caller, so it releases itself when the clip ends.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            }
            // Returns the player to the idle state, which setDataSource requires when it is
            // reused.
            mediaPlayer.reset();
            if (afd == null) return;
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (IllegalArgumentException | IOException | IllegalStateException ignored) {

            }
             // The caller owns the descriptor and may close it once setDataSource has returned.
             afd.close();

            // The stream type must be set before prepare.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // Only a prepared player may start, so a failed prepare skips it.
            mediaPlayer.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
