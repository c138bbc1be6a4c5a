/*
 * Serializable holder for an article entry's title, description, image and link, with two
 * constructors that differ only in whether a description is given.
 */
package you.xi.ba.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title,des,img1,url;

    /**
     * Leaves des null, so anything that displays it must handle a missing description.
     */
    public ArticleModel(String title,String img, String url) {
        this.title = title;
        // The img argument is stored in img1.
        this.img1 = img;
        this.url = url;
    }
    public ArticleModel(String title, String des,String img, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img;
        this.url = url;
    }
}
