package you.xi.ba.activty

import android.widget.Toast
import kotlinx.android.synthetic.main.activity_feedback.*
import you.xi.ba.R
import you.xi.ba.base.BaseActivity

/**
 * A message box and a submit button.
 */
class FeedbackActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_feedback
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("意见反馈")
        submit.setOnClickListener {
            if (message.text.isBlank()) {
                showNormalTip(topBar, "请输入反馈内容")
            } else {
                Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
