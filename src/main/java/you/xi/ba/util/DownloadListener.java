package you.xi.ba.util;

public interface DownloadListener {
    /**
     * @param destAddr the local path of the downloaded file
     */
    void success(String destAddr);

    void fail();
}
