/*
 * Lists local audio files in a single column beneath two banner views and lets the user check one
 * item before continuing. init reads the flag and two path extras, wires the adapter with this
 * activity as its listener, and requests the storage permission group; loadVideos runs only after
 * a full grant. The adapter reports selection through updateCheck, which shows the continue button
 * only while an item is checked. Pressing that button calls turnFun, which may open ShiPinActivity
 * with the chosen path and then always finishes.
 */
package you.xi.ba.activty

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_picker_video.*
import org.jetbrains.anko.startActivity
import you.xi.ba.R
import you.xi.ba.ad.AdActivity
import you.xi.ba.adapter.PickerVideoAdapter
import you.xi.ba.entity.MediaModel
import you.xi.ba.util.MediaUtils

class PickerVideoActivity1 : AdActivity(), PickerVideoAdapter.Listener {

    private lateinit var adapter: PickerVideoAdapter
    private var checkMode: MediaModel? = null//当前选中音频

    /**
     * Stays -1 unless the intent supplies a flag; start sets only flag and title, so the two path
     * fields read null for intents it builds.
     */
    private var flag = -1
    private var yinpin: String? = ""
    private var shiping: String? = ""

    override fun init() {
        topBar.setTitle("所有音频")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        flag = intent.getIntExtra(paramFlag, flag)
        val title = intent.getStringExtra(mTitle)
        yinpin = intent.getStringExtra("yinping")
        shiping = intent.getStringExtra("shiping")
        // setListener returns the adapter, which lets construction and listener wiring share one
        // expression.
        adapter = PickerVideoAdapter(mutableListOf()).setListener(this)
        recycler_picker_video.layoutManager = LinearLayoutManager(this)
        recycler_picker_video.adapter = adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        ib_picker_video.setOnClickListener {
            turnFun(flag, title)
        }
        getPermission()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * Called by the adapter; a null item means nothing is checked, which hides the button so
     * turnFun's non-null assertion on checkMode holds whenever it runs.
     */
    override fun updateCheck(item: MediaModel?) {
        checkMode = item
        ib_picker_video.visibility = if (checkMode != null) View.VISIBLE else View.GONE
    }


    private fun getPermission() {
        // A partial grant is treated the same as a denial.
        XXPermissions.with(this).permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        loadVideos()
                    } else {
                        noPermission()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    noPermission()
                }
            })
    }

    private fun noPermission() {
        empty_view.show(false, "未授予权限，无法访问媒体库！", null, "打开权限",
            View.OnClickListener {
                XXPermissions.startPermissionActivity(this, Permission.Group.STORAGE)
            })
    }

    /**
     * After returning from the settings screen, this reloads only when the whole storage group is
     * granted.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            empty_view.show(true)
            loadVideos()
        }
    }

    private fun loadVideos() {
        // This loads audio through MediaUtils.loadAudios, matching the bar title; empty_view is
        // always hidden, and iv_empty is shown only when the result has no items.
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                empty_view.hide()
                adapter.setNewInstance(list)
                iv_empty.visibility =
                    if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        })
    }


    private fun turnFun(flag: Int, title: String?) {
        // Only flag 12 launches ShiPinActivity, with the checked item's path under yinping and the
        // received shiping value under path; any other flag just closes the screen.
        if (flag == 12) {
            val intent2 = Intent(activity, ShiPinActivity::class.java)
            intent2.putExtra("yinping", checkMode!!.path)
            intent2.putExtra("path", shiping)
            startActivity(intent2)
        }
        finish()
    }


    companion object {// 静态构造方法
        private const val mTitle = "title"
        private const val paramFlag = "flag"

        /**
         * A null context makes this a no-op; the Anko helper builds the intent with the flag and
         * title extras.
         */
        fun start(context: Context?, flag: Int, title: String) {
            if (context == null) return
            context.startActivity<PickerVideoActivity1>(
                paramFlag to flag,
                mTitle to title
            )
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_video
    }

}
