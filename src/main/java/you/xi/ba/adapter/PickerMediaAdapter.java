package you.xi.ba.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import you.xi.ba.R;
import you.xi.ba.entity.MediaModel;

/**
 * A grid of media with a check mark; a tap toggles an item, at most max of them.
 */
public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public interface Listener {
        /**
         * A tap would have chosen more than max items.
         */
        void maxPickerPrompt();
    }

    private final int max;
    private final ArrayList<MediaModel> checkModels = new ArrayList<>();
    private Listener listener;

    public PickerMediaAdapter(List<MediaModel> data, int max) {
        super(R.layout.item_picker_media, data);
        this.max = max;
        setOnItemClickListener((adapter, view, position) -> toggle(position));
    }

    public PickerMediaAdapter(List<MediaModel> data, int max, List<MediaModel> checked) {
        this(data, max);
        checkModels.addAll(checked);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.name, item.name);
        holder.<CheckBox>getView(R.id.check).setChecked(indexOfChecked(item) >= 0);
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.image));
    }

    /**
     * Preselected items are other instances, so items are matched by path.
     */
    private int indexOfChecked(MediaModel item) {
        for (int i = 0; i < checkModels.size(); i++) {
            if (checkModels.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(int position) {
        MediaModel item = getItem(position);
        int index = indexOfChecked(item);
        if (index >= 0) {
            checkModels.remove(index);
        } else if (checkModels.size() >= max) {
            if (listener != null) {
                listener.maxPickerPrompt();
            }
            return;
        } else {
            checkModels.add(item);
        }
        notifyItemChanged(position);
    }
}
