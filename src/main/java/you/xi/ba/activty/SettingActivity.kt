package you.xi.ba.activty

import you.xi.ba.R
import you.xi.ba.base.BaseActivity
import you.xi.ba.fragment.SettingFragment

/**
 * Hosts SettingFragment.
 */
class SettingActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_setting
    }

    override fun init() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, SettingFragment()).commitNow()
        }
    }
}
