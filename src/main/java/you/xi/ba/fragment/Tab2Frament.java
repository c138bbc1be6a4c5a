/*
 * Presents a two-column grid of PeiModel entries, with three tabs that switch among
 * PeiModel.getData(), getDiEr() and getDiSi(). Tapping an item or the wode image only records the
 * choice and calls showVideoAd(). fragmentAdClose() later turns that record into navigation: it
 * opens BoFangActivity with the item's image, name and url, or SettingActivity, and then clears
 * both markers. The selected tab gets the t2bg background with white text, and the others get t1bg
 * with grey text.
 */
package you.xi.ba.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import you.xi.ba.R;
import you.xi.ba.activty.BoFangActivity;
import you.xi.ba.activty.SettingActivity;
import you.xi.ba.ad.AdFragment;
import you.xi.ba.adapter.Tab2Adapter;
import you.xi.ba.decoration.GridSpaceItemDecoration;
import you.xi.ba.entity.PeiModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    private Tab2Adapter tab2Adapter;
    /**
     * Item waiting for fragmentAdClose(). Non-null means the player screen opens, which takes
     * priority over mView.
     */
    private PeiModel peiModel;
    @BindView(R.id.wode)
    ImageView wode;
    /**
     * Set on a wode tap. Only its nullness matters.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        tab2Adapter = new Tab2Adapter(PeiModel.getData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The two-column spacing values of 8dp and 23dp are converted to pixels for the device
        // density before GridSpaceItemDecoration receives them.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 8), QMUIDisplayHelper.dp2px(getContext(), 23)));
        list.setAdapter(tab2Adapter);
        tab2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter holds PeiModel rows, as built in init() from
                // PeiModel.getData().
                peiModel = (PeiModel) adapter.getItem(position);
                showVideoAd();
            }
        });
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab handler sets all three backgrounds and text colors, so the display
                // never depends on which tab was selected before.
                t1.setBackgroundResource(R.mipmap.t2bg);
                t2.setBackgroundResource(R.mipmap.t1bg);
                t3.setBackgroundResource(R.mipmap.t1bg);
                t1.setTextColor(Color.parseColor("#FFFFFF"));
                t2.setTextColor(Color.parseColor("#666666"));
                t3.setTextColor(Color.parseColor("#666666"));
                // t1 reloads the same list init() started with, returning the grid to its initial
                // contents.
                tab2Adapter.setNewInstance(PeiModel.getData());
            }
        });
        wode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView = wode;
                showVideoAd();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setBackgroundResource(R.mipmap.t2bg);
                t1.setBackgroundResource(R.mipmap.t1bg);
                t3.setBackgroundResource(R.mipmap.t1bg);
                t2.setTextColor(Color.parseColor("#FFFFFF"));
                t1.setTextColor(Color.parseColor("#666666"));
                t3.setTextColor(Color.parseColor("#666666"));
                tab2Adapter.setNewInstance(PeiModel.getDiEr());
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t3.setBackgroundResource(R.mipmap.t2bg);
                t2.setBackgroundResource(R.mipmap.t1bg);
                t1.setBackgroundResource(R.mipmap.t1bg);
                t3.setTextColor(Color.parseColor("#FFFFFF"));
                t2.setTextColor(Color.parseColor("#666666"));
                t1.setTextColor(Color.parseColor("#666666"));
                tab2Adapter.setNewInstance(PeiModel.getDiSi());
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the list's UI queue so the new activity starts after the ad-close callback
        // finishes.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (peiModel != null) {
                    // The extras keys img, title1 and url carry the chosen item's fields. The name
                    // travels under title1.
                    Bundle bundle = new Bundle();
                    bundle.putString("img", peiModel.img);
                    bundle.putString("title1", peiModel.name);
                    bundle.putString("url", peiModel.url);
                    Intent intent = new Intent(getContext(), BoFangActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (mView!=null){
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                }
                // Cleared after either branch, so one ad close triggers at most one navigation.
                mView = null;
                peiModel = null;
            }
        });
    }
}
