/*
 * Shows a screen whose only set-up is a fixed top bar title. It extends AdFragment, but its
 * fragmentAdClose() does nothing, so a closed ad leads nowhere.
 */
package you.xi.ba.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import you.xi.ba.R;
import you.xi.ba.ad.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
       topbar.setTitle("壁纸");
    }

    @Override
    protected void fragmentAdClose() {

    }
}
