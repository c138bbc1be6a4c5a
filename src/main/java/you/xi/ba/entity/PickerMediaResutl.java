/*
 * Result of one media pick request: the request code is fixed at construction, and addData both
 * marks that a result arrived and replaces the stored items. Callers check isPicker to tell
 * "nothing delivered yet" from "delivered", because getResultData is an empty list in the first
 * case and may also be empty in the second.
 */
package you.xi.ba.entity;

import java.util.ArrayList;

/**
 * 媒体结果返回
 */
public class PickerMediaResutl {

    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private final int requestCode;
    /**
     * False until addData is first called and stays true after that, even if a later call passes
     * an empty list.
     */
    private boolean isPicker = false;

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isPicker() {
        return isPicker;
    }


    /**
     * 增加数据
     */
    public void addData(ArrayList<MediaModel> data) {
        isPicker = true;
        // Clear then copy, so each call replaces the earlier result; a null argument throws after
        // isPicker is already true.
        resultData.clear();
        resultData.addAll(data);
    }

    /**
     * 获取数据信息
     */
    public ArrayList<MediaModel> getResultData() {
        // Returns the internal list, so caller edits change this result.
        return resultData;
    }
}
