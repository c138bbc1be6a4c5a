/*
 * Shows a settings page whose top bar gets a fixed title and whose three rows open the feedback
 * screen or one of two PrivacyActivity rule pages. Clicks reach viewClick through the @OnClick
 * binding, which dispatches on the clicked view's id.
 */
package you.xi.ba.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import you.xi.ba.R;
import you.xi.ba.activty.FeedbackActivity;
import you.xi.ba.activty.PrivacyActivity;
import you.xi.ba.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // layoutPrivacy passes 0 and policy passes 1. The two cases differ only in this
                // argument.
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), 1);
                break;
        }
    }
}
