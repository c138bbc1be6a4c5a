package you.xi.ba.activty

import android.content.Intent
import androidx.fragment.app.Fragment
import com.mask.mediaprojection.utils.MediaProjectionHelper
import kotlinx.android.synthetic.main.activity_main.*
import you.xi.ba.R
import you.xi.ba.base.BaseActivity
import you.xi.ba.fragment.HomeFrament
import you.xi.ba.fragment.LuPinFragment
import you.xi.ba.fragment.Tab2Frament
import you.xi.ba.fragment.Tab3Frament
import you.xi.ba.fragment.Tab4Fragment
import you.xi.ba.fragment.TestFragment

/**
 * The start: one tab per fragment, the first shown.
 */
class MainActivity : BaseActivity() {

    private val tabFragments = arrayOf<() -> Fragment>(
        ::HomeFrament, ::Tab2Frament, ::Tab3Frament, ::Tab4Fragment, ::LuPinFragment, ::TestFragment
    )

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        for (i in tabFragments.indices) {
            tabs.getChildAt(i).setOnClickListener { showTab(i) }
        }
        showTab(0)
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabFragments.indices) {
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) transaction.add(R.id.container, tabFragments[i](), "tab$i")
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
            tabs.getChildAt(i).isSelected = i == index
        }
        transaction.commitNow()
    }

    /**
     * The system's answer to the screen-capture request goes to the recorder tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MediaProjectionHelper.REQUEST_CODE) {
            (supportFragmentManager.findFragmentByTag("tab4") as LuPinFragment).luping(requestCode, resultCode, data)
        }
    }
}
