package you.xi.ba.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import you.xi.ba.R;
import you.xi.ba.entity.VideoModel;

public class Tab4Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public Tab4Adapter(List<VideoModel> data) {
        super(R.layout.item_tab4, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.name, item.name)
                .setText(R.id.miaoshu, item.miaoshu);
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.image));
    }
}
