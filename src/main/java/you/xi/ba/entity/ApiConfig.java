/*
 * Constant server base address and relative endpoint paths; baseUrl ends with a slash and the
 * paths have none at the start, so plain concatenation gives exactly one separator.
 */
package you.xi.ba.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    /**
     * 获取用户协议和隐私协议
     */
    public static final String getPolicy = "api/getPolicy";
    /**
     * 通过key获取值
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
