package you.xi.ba.activty

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_bofang.*
import you.xi.ba.R
import you.xi.ba.base.BaseActivity

/**
 * Plays the video at the extra url, titled title1, with the picture img shown until it starts.
 */
class BoFangActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_bofang
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(intent.getStringExtra("title1"))
        Glide.with(this).load(intent.getStringExtra("img")).into(cover)
        video_view.setOnPreparedListener { cover.visibility = View.GONE }
        video_view.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        video_view.start()
    }

    override fun onDestroy() {
        video_view.stopPlayback()
        super.onDestroy()
    }
}
