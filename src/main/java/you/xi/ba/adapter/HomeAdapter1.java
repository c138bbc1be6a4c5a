package you.xi.ba.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import you.xi.ba.R;
import you.xi.ba.entity.DataModel;

/**
 * The news tab's list of articles.
 */
public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter1(List<DataModel> data) {
        super(R.layout.item_home1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.title)
                .setText(R.id.miaoshu, item.miaoshu)
                .setText(R.id.renqi, item.renqi);
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}
