/*
 * Downloads a URL into the app's audioPath folder and reports the local path to a DownloadListener
 * on the main thread. Both entry points first request MANAGE_EXTERNAL_STORAGE through
 * XXPermissions. Once granted, they create the folder, build a destination path, and return at
 * once if that file already exists. Otherwise they fetch it with an asynchronous OkHttp call that
 * streams the body to disk. downloadImg names the file by the current time with .png and refreshes
 * the gallery, while downloadFile names it from a title with .mp3. A refused permission, failed
 * request, HTTP error or write error ends in listener.fail and a toast.
 */
package you.xi.ba.util

import android.Manifest
import android.app.Activity
import android.widget.Toast

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import you.xi.ba.App

class DownloadUtil {
    /**
     * Members of the companion object are called on DownloadUtil itself, with no instance, and
     * each call makes its own permission request.
     */
    companion object{
        fun downloadImg(activity: Activity, sourceUrl: String, listener: DownloadListener) {
            XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback{
                    override fun onGranted(
                        permissions: MutableList<String>?,
                        allGranted: Boolean
                    ) {
                        // A partial grant gives allGranted false and ends in the else branch with
                        // fail and a toast, without touching the folder.
                        if (allGranted) {
                            val folder = File(App.getContext().audioPath)
                            // mkdirs also creates missing parents; a folder that still cannot be
                            // made surfaces later as a write error caught in onResponse.
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            // For example, a currentTimeMillis of 1000 gives 1000.png. destAddr
                            // joins audioPath and the name with no separator added, so audioPath
                            // has to end in one for the file to land inside the folder.
                            val fileName = System.currentTimeMillis().toString() + ".png"
                            //既是本地文件地址，也是下载完成后的跳转地址
                            val destAddr = App.getContext().audioPath + fileName
                            val destFile = File(destAddr)
                            // An existing file counts as a finished download and is reported
                            // without any network request.
                            if (destFile.exists()) {
                                //文件已存在
                                activity.runOnUiThread { listener.success(destAddr) }
                            } else {
                                val request = Request.Builder().url(sourceUrl).build()
                                // A new OkHttpClient is built per call, so no connection pool or
                                // cache is shared between downloads.
                                val call = OkHttpClient().newCall(request)
                                // enqueue runs the request on an OkHttp worker thread. Listener
                                // calls are posted with runOnUiThread so they reach the main thread.
                                call.enqueue(object : Callback {
                                    // onFailure covers errors before any response, such as no
                                    // connection or a timeout; HTTP error statuses reach
                                    // onResponse instead.
                                    override fun onFailure(call: Call, e: IOException) {
                                        activity.runOnUiThread {
                                        listener.fail()
                                        Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                        }
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        // The body is streamed to disk in 2048-byte chunks rather
                                        // than loaded into memory at once.
                                        val buf = ByteArray(2048)
                                        var len = 0
                                        var inputStream = response.body?.byteStream()
                                        var fos: FileOutputStream? = null
                                        try {
                                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                                            fos = FileOutputStream(destFile)
                                            // read returns the number of bytes read, or -1 at end
                                            // of stream, and also stores it in len before the
                                            // comparison, so each pass writes exactly what was
                                            // read. A 5000-byte body might arrive as 2048, 2048
                                            // and 904 bytes before -1 ends the loop.
                                            while (inputStream?.read(buf)
                                                    .also { len = it ?: 0 } != -1
                                            ) {
                                                fos.write(buf, 0, len)
                                            }
                                            // Flushing before the gallery refresh means the media
                                            // scan and the listener see the complete file. The
                                            // refresh runs on the OkHttp worker thread; if it
                                            // throws, the catch deletes the file and reports fail
                                            // even though the bytes were written.
                                            fos.flush()

                                            //下载完成，发送图库刷新图片
                                            FileUtil.refreshBitmap2System(
                                                activity,
                                                destFile,
                                                fileName
                                            )
                                            activity.runOnUiThread {
                                                listener.success(
                                                    destAddr
                                                )
                                            }
                                        } catch (ex: Exception) {
                                            // Any exception while writing or refreshing is
                                            // reported to the listener as fail, on the main
                                            // thread, and the unfinished file is deleted.
                                            ex.printStackTrace()
                                            destFile.delete()
                                            activity.runOnUiThread {
                                                listener.fail()
                                                Toast.makeText(
                                                    App.getContext(),
                                                    "下载失败",
                                                    Toast.LENGTH_LONG
                                                )
                                                    .show()
                                            }
                                        } finally {
                                            // Each stream is closed in its own try, so a failing
                                            // close of the input still lets the output close.
                                            // Close errors are only printed, after success or fail
                                            // has already been posted.
                                            try {
                                                inputStream?.close()
                                            } catch (ex: IOException) {
                                                ex.printStackTrace()
                                            }
                                            try {
                                                fos?.close()
                                            } catch (ex: IOException) {
                                                ex.printStackTrace()
                                            }
                                        }
                                    }
                                })
                            }
                        } else {
                            // Reached when any requested permission is refused; nothing is
                            // downloaded and no file is created.
                            activity.runOnUiThread {
                                listener.fail()
                                Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })
        }

        //通用方法
        fun downloadFile(activity: Activity, sourceUrl: String, title: String, listener: DownloadListener) {
            XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback{
                    override fun onGranted(
                        permissions: MutableList<String>?,
                        allGranted: Boolean
                    ) {
                        // Apart from the file name and the missing gallery refresh, this flow
                        // matches downloadImg step by step.
                        if (allGranted) {
                            val folder = File(App.getContext().audioPath)
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            // For example, a title of song gives song.mp3 inside audioPath, so a
                            // second call with the same title finds the file and reports it
                            // without downloading.
                            val fileName = String.format("%s.mp3", title)
                            //既是本地文件地址，也是下载完成后的跳转地址
                            val destAddr = App.getContext().audioPath + fileName
                            val destFile = File(destAddr)
                            if (destFile.exists()) {
                                //文件已存在
                                activity.runOnUiThread { listener.success(destAddr) }
                            } else {
                                val request = Request.Builder().url(sourceUrl).build()
                                val call = OkHttpClient().newCall(request)
                                call.enqueue(object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {
                                        activity.runOnUiThread {
                                        listener.fail()
                                        Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                        }
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        val buf = ByteArray(2048)
                                        var len = 0
                                        var inputStream = response.body?.byteStream()
                                        var fos: FileOutputStream? = null
                                        try {
                                            // Written to the same destAddr that success later
                                            // reports, so the caller receives the path of this
                                            // file. An error answer is a failure, not the file.
                                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                                            fos = FileOutputStream(destFile)
                                            // Same chunked copy as in downloadImg: len holds each
                                            // read count, and -1 from read ends the loop.
                                            while (inputStream?.read(buf)
                                                    .also { len = it ?: 0 } != -1
                                            ) {
                                                fos.write(buf, 0, len)
                                            }
                                            fos.flush()
                                            // Success follows the flush directly, so the reported
                                            // path points to a fully written file.
                                            activity.runOnUiThread {
                                                listener.success(
                                                    destAddr
                                                )
                                            }
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            // A cut-off file would be taken as done on the next call.
                                            destFile.delete()
                                            activity.runOnUiThread {
                                                listener.fail()
                                                Toast.makeText(
                                                    App.getContext(),
                                                    "下载失败",
                                                    Toast.LENGTH_LONG
                                                )
                                                    .show()
                                            }
                                        } finally {
                                            try {
                                                inputStream?.close()
                                            } catch (ex: IOException) {
                                                ex.printStackTrace()
                                            }
                                            // Closed separately from the input stream, so an error
                                            // closing one does not leave the other open.
                                            try {
                                                fos?.close()
                                            } catch (ex: IOException) {
                                                ex.printStackTrace()
                                            }
                                        }
                                    }
                                })
                            }
                        } else {
                            activity.runOnUiThread {
                                listener.fail()
                                Toast.makeText(activity, "无法访问本地文件夹", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })
        }
    }
}
