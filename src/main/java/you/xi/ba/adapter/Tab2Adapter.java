package you.xi.ba.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import you.xi.ba.R;
import you.xi.ba.entity.PeiModel;

public class Tab2Adapter extends BaseQuickAdapter<PeiModel, BaseViewHolder> {

    public Tab2Adapter(List<PeiModel> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PeiModel item) {
        holder.setText(R.id.name, item.name);
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.image));
    }
}
