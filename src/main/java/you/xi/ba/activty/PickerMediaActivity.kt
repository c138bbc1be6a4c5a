/*
 * Lets the user pick pictures, videos or audio items from local storage and returns the checked
 * ones to the caller. init reads a PickerMediaParameter and any preselected list from the intent,
 * builds a four-column grid backed by PickerMediaAdapter, then requests the
 * manage-external-storage permission. Only a full grant reaches loadData, which chooses one of
 * three MediaUtils loaders by type; each loader fills the adapter and then calls isEmpty to switch
 * between grid and empty view. On refusal the empty view offers a jump to settings, and
 * turnSystemPermissionBack reloads once access is granted. The confirm button runs nextStep, which
 * checks the count before returning the result.
 */
package you.xi.ba.activty

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_picker_media.*
import you.xi.ba.R
import you.xi.ba.adapter.PickerMediaAdapter
import you.xi.ba.base.BaseActivity
import you.xi.ba.entity.MediaModel
import you.xi.ba.entity.PickerMediaParameter
import you.xi.ba.util.MediaUtils

class PickerMediaActivity : BaseActivity() {

    /**
     * Falls back to a default PickerMediaParameter when the intent carries none, and is assigned
     * before anything else in init reads it.
     */
    private lateinit var pickerMediaParameter: PickerMediaParameter
    private lateinit var adapter: PickerMediaAdapter
    /**
     * Word for the media kind, reused in the bar title, the tips and the empty-view messages; it
     * is set in init before any permission callback can read it.
     */
    private lateinit var title: String

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.addRightTextButton("确定", R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            nextStep()
        }

        pickerMediaParameter = intent.getParcelableExtra<PickerMediaParameter>(PickerMediaParameter.PICKER_MEDIA) ?: PickerMediaParameter()
        // Any type other than picture or video is treated as audio, here and again in loadData.
        title = when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> "图片"
            PickerMediaParameter.TYPE_VIDEO -> "视频"
            else -> "音频"
        }
        topBar.setTitle("选择$title")
        val list = intent.getParcelableArrayListExtra<MediaModel>(PickerMediaParameter.PICKER_MEDIA_DATA)
        // An absent or empty preselected list uses the two-argument constructor; otherwise the
        // list is passed to the adapter along with max.
        adapter = if (list == null || list.isEmpty()) {
            PickerMediaAdapter(mutableListOf(), pickerMediaParameter.max)
        } else {
            PickerMediaAdapter(mutableListOf(), pickerMediaParameter.max, list)
        }
        adapter.setListener(object : PickerMediaAdapter.Listener {
            override fun maxPickerPrompt() {
                // Pictures get one measure word and every other type another, so a max of 9 for
                // pictures yields a tip built from 9, the picture unit and the title word.
                val unit = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
                showNormalTip(topBar, "最多${pickerMediaParameter.max}$unit$title")
            }
        })
        recycler_picker_media.layoutManager = GridLayoutManager(this, 4)
        recycler_picker_media.adapter = adapter
        (recycler_picker_media.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Loading waits on this request; a partial grant, where all is false, is handled the same
        // as a denial.
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        loadData()
                    } else {
                        noPermission()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    noPermission()
                }
            })
    }

    /**
     * The empty view's button opens the system permission screen, and coming back from it is
     * handled by turnSystemPermissionBack.
     */
    private fun noPermission() {
        empty_picker_media.show(false, "未授予访问存储权限，无法访问本地${title}！", "", "去授权",
            View.OnClickListener {
                XXPermissions.startPermissionActivity(this, Permission.MANAGE_EXTERNAL_STORAGE)
            })
    }

    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        // Reloads only if the permission is now granted, showing the loading state first;
        // otherwise the no-permission message stays in place.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            empty_picker_media.show(true, "正在加载...", null, null, null)
            loadData()
        }
    }

    private fun loadData() {
        when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> loadPic()
            PickerMediaParameter.TYPE_VIDEO -> loadVideo()
            else -> loadAudio()
        }
    }

    private fun loadPic() {
        MediaUtils.loadPictures(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                // Each loader hands its list to the adapter and then refreshes the empty state
                // through isEmpty.
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadVideo() {
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadAudio() {
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    /**
     * Despite its name this returns nothing: any items hide the empty view and show the grid,
     * while none show a no-items message in the empty view.
     */
    private fun isEmpty() {
        if (adapter.itemCount > 0) {
            empty_picker_media.hide()
            recycler_picker_media.visibility = View.VISIBLE
        } else {
            empty_picker_media.show(false, "暂无$title", null, null, null)
        }
    }

    /**
     * Confirmation is rejected first when nothing is checked, then when fewer than min are
     * checked; for example min 2 with one picture checked shows the minimum tip and keeps the
     * screen open.
     */
    private fun nextStep() {
        if (adapter.getCheckModels().isEmpty()) {
            showNormalTip(topBar, "请选择$title")
            return
        }
        if (adapter.getCheckModels().size < pickerMediaParameter.min) {
            val unit = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
            showNormalTip(topBar, "最少${pickerMediaParameter.min}$unit$title")
            return
        }
        val intent = Intent()
        // The result reuses the PICKER_MEDIA key, which PickerMediaContract reads.
        intent.putExtra(PickerMediaParameter.PICKER_MEDIA, adapter.getCheckModels() as Serializable)
        // The result code comes from PickerMediaParameter rather than from Activity's own
        // constant.
        setResult(PickerMediaParameter.RESULT_OK, intent)
        finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_media
    }

}
