/*
 * Chainable options for a media pick request: each setter changes this instance and returns it, so
 * one expression can set type, bounds, request code and preselected items, which the getters then
 * read back. It is Parcelable, but only type, min and max go into a Parcel, so a rebuilt copy has
 * requestCode 1001 and an empty pickerData. The static constants give the extra key and the result
 * code used around the request.
 */
package you.xi.ba.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体选择参数
 */
public class PickerMediaParameter implements Parcelable {
    /**
     * 当前类Options标签
     */
    public static final String PICKER_MEDIA = "PickerMediaOptions";
    /**
     * 图片、视频、音频
     */
    private int type = 1;
    /**
     * Values that picture(), video() and audio() store in type; 1 is also the field's default.
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * 最少选择数量
     */
    private int min = 1;
    /**
     * 最大选择数量
     */
    private int max = 1;
    /**
     * 默认的请求code
     */
    public static final int DEFAULT_REQUEST_CODE = 1001;
    /**
     * 请求code
     */
    private int requestCode = DEFAULT_REQUEST_CODE;
    /**
     * 已选择的数据
     */
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();
    /**
     * 返回数据的存取键值
     */
    public static final String PICKER_MEDIA_DATA = "PickerMedia";
    /**
     * 资源选取成功
     */
    public static final int RESULT_OK = 1000;


    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this object's state.
     */
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    public PickerMediaParameter() {
    }

    /**
     * 类型为picture
     */
    public PickerMediaParameter picture() {
        this.type = TYPE_PICTURE;
        return this;
    }

    /**
     * 类型为video
     */
    public PickerMediaParameter video() {
        this.type = TYPE_VIDEO;
        return this;
    }

    /**
     * 类型为audio
     */
    public PickerMediaParameter audio() {
        this.type = TYPE_AUDIO;
        return this;
    }

    /**
     * @param min 最少选择数量
     */
    public PickerMediaParameter min(int min) {
        // Neither setter checks against the other or rejects negatives; min(3).max(1) is stored
        // exactly as given.
        this.min = min;
        return this;
    }

    /**
     * @param max 最大选择数量
     */
    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    /**
     * @param data 已选择的数据
     */
    public PickerMediaParameter pickerData(List<MediaModel> data) {
        // Clearing first makes a second call replace rather than append; addAll copies element
        // references, so later changes to the caller's list don't reach this one. A null argument
        // throws NullPointerException after the clear, leaving the list empty.
        pickerData.clear();
        pickerData.addAll(data);
        return this;
    }

    /**
     * @param code 请求code
     */
    public PickerMediaParameter requestCode(int code) {
        this.requestCode = code;
        return this;
    }


    /**
     * Reads must follow writeToParcel's order exactly: type, then min, then max. requestCode and
     * pickerData keep their field defaults.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    /**
     * Writes three ints only; a new field needs a write here and a read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
    }

    @Override
    public int describeContents() {
        // The written data holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this field so instances and arrays can be rebuilt through the Parcel
     * constructor.
     */
    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

}
