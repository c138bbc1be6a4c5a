package you.xi.ba.activty

import android.media.MediaPlayer
import kotlinx.android.synthetic.main.activity_shipin.*
import you.xi.ba.R
import you.xi.ba.base.BaseActivity

/**
 * Plays the video at the extra path without its own sound, with the audio at yinping as its sound.
 */
class ShiPinActivity : BaseActivity() {

    private val audioPlayer = MediaPlayer()

    override fun getContentViewId(): Int {
        return R.layout.activity_shipin
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("视频配音乐")
        audioPlayer.setDataSource(intent.getStringExtra("yinping"))
        audioPlayer.isLooping = true
        audioPlayer.prepare()
        // Both start together once the video is ready.
        video_view.setOnPreparedListener { videoPlayer ->
            videoPlayer.setVolume(0f, 0f)
            videoPlayer.isLooping = true
            video_view.start()
            audioPlayer.start()
        }
        video_view.setVideoPath(intent.getStringExtra("path"))
    }

    override fun onDestroy() {
        video_view.stopPlayback()
        audioPlayer.release()
        super.onDestroy()
    }
}
