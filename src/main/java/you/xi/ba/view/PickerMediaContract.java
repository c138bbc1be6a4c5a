/*
 * Adapts PickerMediaActivity to the Activity Result API. createIntent packs the picker parameters
 * and any preselected media into the intent, and parseResult turns the picker's reply into a
 * PickerMediaResutl tagged with the launch's request code. The code is held in a field, so one
 * contract instance reports the code of its latest createIntent call.
 */
package you.xi.ba.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import you.xi.ba.activty.PickerMediaActivity;
import you.xi.ba.entity.MediaModel;
import you.xi.ba.entity.PickerMediaParameter;
import you.xi.ba.entity.PickerMediaResutl;

/**
 * Opens PickerMediaActivity and hands back what was chosen, under the request code of the launch.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    /**
     * The request code does not cross the parcel, so the launch's is kept here.
     */
    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        // The result API calls createIntent on launch, so the result that follows carries this
        // launch's code; parseResult without a prior createIntent reports DEFAULT_REQUEST_CODE.
        requestCode = input.getRequestCode();
        return new Intent(context, PickerMediaActivity.class)
                .putExtra(PickerMediaParameter.PICKER_MEDIA, input)
                .putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA, input.getPickerData());
    }

    @SuppressWarnings("unchecked")
    @Override
    public PickerMediaResutl parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResutl resutl = new PickerMediaResutl(requestCode);
        // A result code other than RESULT_OK, or a null intent, leaves the result without data
        // while the request code is still set.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            resutl.addData((ArrayList<MediaModel>) intent.getSerializableExtra(PickerMediaParameter.PICKER_MEDIA));
        }
        return resutl;
    }
}
