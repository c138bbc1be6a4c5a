package you.xi.ba.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import you.xi.ba.R;
import you.xi.ba.entity.MediaModel;

/**
 * A single-choice list of audio files; a tap on the chosen one un-chooses it.
 */
public class PickerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public interface Listener {
        /**
         * @param item the chosen item, null when none is
         */
        void updateCheck(MediaModel item);
    }

    private Listener listener;
    private MediaModel checkModel;

    public PickerVideoAdapter(List<MediaModel> data) {
        super(R.layout.item_picker_video, data);
        setOnItemClickListener((adapter, view, position) -> {
            MediaModel item = getItem(position);
            checkModel = item == checkModel ? null : item;
            notifyDataSetChanged();
            if (listener != null) {
                listener.updateCheck(checkModel);
            }
        });
    }

    public PickerVideoAdapter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.name, item.name);
        holder.<CheckBox>getView(R.id.check).setChecked(item == checkModel);
    }
}
