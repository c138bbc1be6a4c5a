/*
 * Builds a home screen with two article lists fed by one SQLdm query: a horizontal strip, and a
 * single-column list whose contents four text tabs swap among fixed slices of that query. Tapping
 * any item or the wode image only records what was picked and calls showVideoAd(). The navigation
 * happens later in fragmentAdClose(), which reads the recorded dataModel or mView, opens the
 * article detail or the settings screen, and then clears both. init() uses every bound view, so it
 * needs the bindings in place first or it hits a null field.
 */
package you.xi.ba.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import you.xi.ba.R;
import you.xi.ba.activty.ArticleDetailActivity;
import you.xi.ba.activty.SettingActivity;
import you.xi.ba.ad.AdFragment;
import you.xi.ba.adapter.HomeAdapter;
import you.xi.ba.adapter.HomeAdapter1;
import you.xi.ba.decoration.GridSpaceItemDecoration;
import you.xi.ba.entity.DataModel;
import you.xi.ba.util.SQLdm;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.wode)
    ImageView wode;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    private HomeAdapter homeAdapter;
    private HomeAdapter1 homeAdapter1;
    /**
     * Article chosen in either list, held until fragmentAdClose() consumes it. Non-null means a
     * detail page is pending.
     */
    private DataModel dataModel;
    /**
     * Set to wode when that image is tapped. Only its nullness matters, and a pending dataModel
     * wins if both are set.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        // This one query feeds every list on the screen. The fixed subList windows need at least
        // 2823 rows for init() and 2853 for the t4 tab, or subList throws
        // IndexOutOfBoundsException.
        List<DataModel> modelList = SQLdm.queryxinwenList();
        // subList(2800, 2808) is a view of the eight rows at indexes 2800 to 2807, backed by
        // modelList.
        homeAdapter = new HomeAdapter(modelList.subList(2800, 2808));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem returns an untyped item here, so the cast relies on this adapter holding
                // DataModel rows.
                dataModel = (DataModel) adapter.getItem(position);
                showVideoAd();
            }
        });


        homeAdapter1 = new HomeAdapter1(modelList.subList(2815, 2823));
        list1.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // One column with 15dp and 0dp spacing values, converted to pixels for the device density
        // before the decoration receives them.
        list1.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list1.setAdapter(homeAdapter1);

        homeAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dataModel = (DataModel) adapter.getItem(position);
                showVideoAd();
            }
        });
        wode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView = wode;
                showVideoAd();
            }
        });
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler paints its own label in the highlight color #D7B975, greys the
                // other three with #666666, then replaces list1's data. t1 restores the same
                // eight-row slice that init() showed.
                t1.setTextColor(Color.parseColor("#D7B975"));
                t2.setTextColor(Color.parseColor("#666666"));
                t3.setTextColor(Color.parseColor("#666666"));
                t4.setTextColor(Color.parseColor("#666666"));
                homeAdapter1.setNewInstance(modelList.subList(2815, 2823));
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setTextColor(Color.parseColor("#D7B975"));
                t1.setTextColor(Color.parseColor("#666666"));
                t3.setTextColor(Color.parseColor("#666666"));
                t4.setTextColor(Color.parseColor("#666666"));
                // The range is half-open, so this gives rows 2825 to 2831, seven items. t3
                // likewise gives seven items and t4 gives eight.
                homeAdapter1.setNewInstance(modelList.subList(2825, 2832));
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t3.setTextColor(Color.parseColor("#D7B975"));
                t1.setTextColor(Color.parseColor("#666666"));
                t2.setTextColor(Color.parseColor("#666666"));
                t4.setTextColor(Color.parseColor("#666666"));
                homeAdapter1.setNewInstance(modelList.subList(2835, 2842));
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t4.setTextColor(Color.parseColor("#D7B975"));
                t3.setTextColor(Color.parseColor("#666666"));
                t2.setTextColor(Color.parseColor("#666666"));
                t1.setTextColor(Color.parseColor("#666666"));
                homeAdapter1.setNewInstance(modelList.subList(2845, 2853));
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting puts the navigation on the list's UI message queue, so it runs after the current
        // ad-close callback returns.
        list.post(new Runnable() {
            @Override
            public void run() {
                // Article selection takes priority. A tap on wode leads to settings only when no
                // article is pending.
                if (dataModel != null) {
                    ArticleDetailActivity.showDetail(getContext(), dataModel);
                } else if (mView != null) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                }
                // Both markers are cleared whichever branch ran, so a later ad close with nothing
                // selected opens nothing.
                mView = null;
                dataModel = null;
            }
        });
    }
}
