/*
 * Plain Serializable record of eight public fields with no logic; id starts at 0 and every String
 * starts as null until assigned.
 */
package you.xi.ba.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    public int id;
    public String title;
    public String biaoqian;
    public String image;
    public String renqi;
    public String miaoshu;
    public String sysid;
    public String content;
}
