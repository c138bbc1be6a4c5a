/*
 * Lists VideoModel entries in one column, with two tabs switching between VideoModel.getData() and
 * getDiEr(). Tapping an item first downloads its url under its name through DownloadUtil behind a
 * loading indicator. Only a successful download stores the local path and calls showVideoAd(),
 * after which fragmentAdClose() opens PickerVideoActivity1 with that path. A failed download hides
 * the indicator and shows a toast without any ad. The wode image opens settings directly, with no
 * ad in between.
 */
package you.xi.ba.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import you.xi.ba.R;
import you.xi.ba.activty.PickerVideoActivity1;
import you.xi.ba.activty.SettingActivity;
import you.xi.ba.ad.AdFragment;
import you.xi.ba.adapter.Tab4Adapter;
import you.xi.ba.decoration.GridSpaceItemDecoration;
import you.xi.ba.entity.VideoModel;
import you.xi.ba.util.DownloadListener;
import you.xi.ba.util.DownloadUtil;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.wode)
    ImageView wode;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    private Tab4Adapter tab4Adapter;
    private VideoModel videoModel;
    /**
     * Path of the last finished download, pending until fragmentAdClose() consumes it. Null means
     * there is nothing to open.
     */
    private String destAddr1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        tab4Adapter = new Tab4Adapter(VideoModel.getData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(tab4Adapter);
        tab4Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                videoModel = (VideoModel) adapter.getItem(position);

                showLoading("正在下载...");
                DownloadUtil.Companion.downloadFile(getActivity(), videoModel.url, videoModel.name, new DownloadListener() {
                    @Override
                    public void success(String destAddr) {
                        Log.d("123", "destAddr");
                        hideLoading();
                        destAddr1 = destAddr;
                        showVideoAd();
                    }

                    @Override
                    public void fail() {
                        Log.d("123", "fail");
                        hideLoading();
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setTextColor(Color.parseColor("#D7B975"));
                t2.setTextColor(Color.parseColor("#666666"));
                tab4Adapter.setNewInstance(VideoModel.getData());
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setTextColor(Color.parseColor("#D7B975"));
                t1.setTextColor(Color.parseColor("#666666"));
                tab4Adapter.setNewInstance(VideoModel.getDiEr());
            }
        });
        wode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        list.post(new Runnable() {
            @Override
            public void run() {
                // Without a downloaded path, closing the ad opens nothing.
                if (destAddr1 != null) {
                    Intent intent = new Intent(getContext(), PickerVideoActivity1.class);
                    // The path travels under the key shiping, alongside the int flag 12 and a
                    // title string.
                    intent.putExtra("shiping", destAddr1);
                    intent.putExtra("flag", 12);
                    intent.putExtra("title", "视频配音乐");
                    startActivity(intent);
                }

                // Reset after each ad close so the same download cannot open the picker twice.
                destAddr1 = null;
            }
        });
    }
}
