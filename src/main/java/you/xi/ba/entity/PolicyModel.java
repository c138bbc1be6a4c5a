/*
 * Response holder: code is compared with the three constants, msg carries text, and the nested Obj
 * carries privContent. obj stays null unless something assigns it, so readers must check it before
 * use.
 */
package you.xi.ba.entity;

public class PolicyModel {
    /**
     * 成功
     */
    public static final int SUCCESSCODE = 200;
    /**
     * 账号已存在
     */
    public static final int USEREXISTCODE = 1;
    /**
     * 系统报错
     */
    public static final int ERRORCODE = 0;

    public int code;

    public String msg;

    public Obj obj;

    /**
     * Static nested, so it can be created without an enclosing PolicyModel instance.
     */
    public static class Obj {

        public String privContent;

    }
}
