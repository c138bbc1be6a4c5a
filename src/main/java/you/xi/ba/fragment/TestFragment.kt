/*
 * Lets the user try the media picker: four buttons launch PickerMediaContract with different media
 * types, limits and request codes. One callback shows the outcome as a tip anchored on the top
 * bar. The launcher is registered in onAttach, and the callback branches on the result's
 * requestCode to choose the message.
 */
package you.xi.ba.fragment

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import you.xi.ba.R
import you.xi.ba.base.BaseFragment
import you.xi.ba.entity.PickerMediaParameter
import you.xi.ba.entity.PickerMediaResutl
import you.xi.ba.view.PickerMediaContract

class TestFragment: BaseFragment() {

    /**
     * Null until onAttach registers it; the click handlers use ?. so that a missing launcher
     * simply skips the launch.
     */
    private var pickerMeida : ActivityResultLauncher<PickerMediaParameter> ? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach places the call before the fragment is started, which AndroidX
        // requires of registerForActivityResult.
        pickerMeida = registerForActivityResult(
            PickerMediaContract(),
            ActivityResultCallback<PickerMediaResutl> { resutl ->
                if (resutl.isPicker) {
                    // Results not marked isPicker are ignored, and so are request codes outside 1
                    // to 4.
                    when (resutl.requestCode) {
                        // Code 1 shows the path of the first picked item, while the other codes
                        // show only a count. For example, three videos under code 3 give 选择了3个视频.
                        1 -> showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            resutl.resultData[0].path
                        )
                        2 -> showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了" + resutl.resultData.size + "张图片"
                        )
                        3 -> showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了" + resutl.resultData.size + "个视频"
                        )
                        4 -> showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了" + resutl.resultData.size + "个音频"
                        )
                    }
                }
            })

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun initKotlinWidget() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(R.string.app_name)
        requireView().findViewById<Button>(R.id.btn_picker1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // No max is set here, so this launch uses the limit PickerMediaParameter starts
                // with; codes 2 to 4 allow up to nine items.
                pickerMeida?.launch(PickerMediaParameter().picture().requestCode(1))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker2).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pickerMeida?.launch(PickerMediaParameter().picture().max(9).requestCode(2))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker3).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pickerMeida?.launch(PickerMediaParameter().video().max(9).requestCode(3))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker4).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pickerMeida?.launch(PickerMediaParameter().audio().max(9).requestCode(4))
            }
        })
    }

    override fun init() {}
}
