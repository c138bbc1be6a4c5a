package you.xi.ba.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A video of the grid tab; its pictures and videos are VideoModel's.
 */
public class PeiModel {

    public String img, name, url;

    public PeiModel(String img, String name, String url) {
        this.img = img;
        this.name = name;
        this.url = url;
    }

    /**
     * A fresh list on every call, like VideoModel's.
     */
    public static List<PeiModel> getData() {
        return from(VideoModel.getData());
    }

    public static List<PeiModel> getDiEr() {
        return from(VideoModel.getDiEr());
    }

    /**
     * Both sets together.
     */
    public static List<PeiModel> getDiSi() {
        List<PeiModel> peiModels = getData();
        peiModels.addAll(getDiEr());
        return peiModels;
    }

    private static List<PeiModel> from(List<VideoModel> videoModels) {
        List<PeiModel> peiModels = new ArrayList<>();
        for (VideoModel videoModel : videoModels) {
            peiModels.add(new PeiModel(videoModel.img, videoModel.miaoshu, videoModel.url));
        }
        return peiModels;
    }
}
