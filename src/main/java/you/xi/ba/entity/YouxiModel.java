/*
 * Record stored with LitePal: extending LitePalSupport maps each public field to a table column
 * and gives instances save and delete methods. Every field is a String, so score and renqi hold
 * text and must be parsed before any numeric comparison.
 */
package you.xi.ba.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;

    public String score;
    public String type;
    public String yunyingshang;

    public String biaoqian;
    public String image;
    public String renqi;
    public String sysId;
    public String huamian;

}
