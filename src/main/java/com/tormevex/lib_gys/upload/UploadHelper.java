/*
 * Uploads local files to one OSS bucket and turns each stored object into a public URL. Every
 * upload builds a fresh client through getOSSClient. Its endpoint comes from the gys.oss.endpoint
 * system property, falling back to the fixed host. Object keys are made of a folder, the current
 * year-month and the file's MD5. The static upload methods block and return a URL or null.
 * uploadImageList starts one asynchronous put per local path and reports progress, failures and
 * the final URL list through OSSUploadHelperCallback.
 */
package com.tormevex.lib_gys.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.lib_gys.GysApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadHelper {
    public static volatile UploadHelper INSTANCE = null;
    public String mTag = getClass().getSimpleName() + "--";
    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check stops two threads that both passed the first check from
     * each creating one.
     */
    public static UploadHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (UploadHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UploadHelper();
                }
            }
        }
        return INSTANCE;
    }

    private static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    /**
     * 系统属性：指向另一个 OSS 服务地址（如本机的后端替身 http://127.0.0.1:端口），未设置时用 ENDPOINT。
     */
    public static final String ENDPOINT_PROPERTY = "gys.oss.endpoint";
    private static final String BUCKET_NAME = "jjb-supplier";
    /**
     * Holds the most recently built client; each getOSSClient call replaces it.
     */
    static OSSClient ossClient;
    /**
     * The SDK reports on its own threads; uploadImageList's callbacks update the caller's screen,
     * so they are handed on on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A new client is created on every call, using the application context and the endpoint
     * resolved at that moment.
     */
    private static OSS getOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ossClient = new OSSClient(GysApplication.getContext(), endpoint(), credentialProvider);
        return ossClient;
    }

    private static String endpoint() {
        // The property is read on each call, so changing it affects the next client built and the
        // next isUploadedUrl check.
        return System.getProperty(ENDPOINT_PROPERTY, ENDPOINT);
    }

    /**
     * Whether the path is the address of an uploaded object: on OSS, or under the endpoint that
     * ENDPOINT_PROPERTY names.
     */
    public static boolean isUploadedUrl(String path) {
        return path.contains("aliyuncs.com/") || path.startsWith(endpoint() + "/");
    }

    /**
     * Local paths are uploaded asynchronously; already uploaded URLs are kept as they are.
     * onSuccess receives one URL per entry, in finishing order rather than input order.
     */
    public void uploadImageList(final List<String> paths, OSSUploadHelperCallback callback) {
        OSS ossClient = getOSSClient();
        if (null != paths && paths.size() > 0) {
            LogUtils.e(mTag + "uploadImageList--准备上传的paths.size():" + paths.size());
            // Counter and list are created per call. The same list object is handed to onSuccess
            // for this call.
            final List<String> successPath = new ArrayList<>();
            // A one-element array, so the anonymous callbacks can change the count shared by all
            // entries of this call.
            final int[] number = {0};
            for (String path : paths) {
                // Entries that are already uploaded URLs (isUploadedUrl) are passed through
                // unchanged. A null entry also takes the else branch and is added as null.
                if (null != path && !isUploadedUrl(path)) {
                    LogUtils.e(mTag + "需要上传的图片--" + path);
                    String objectKey = getObjectImageKey(path);
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
                    // 异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // The multiply is done in long before dividing: 512 of 2048 bytes
                            // gives 51200 / 2048 = 25.
                            int progress = (int) (100L * currentSize / totalSize);
                            if (progress == 100 || progress == 10) {
                                LogUtils.e(mTag + "progress--" + progress);
                            }
                            // Every progress event is posted, but only 10 and 100 are logged.
                            // Progress from several parallel uploads arrives interleaved, with no
                            // file identifier.
                            MAIN.post(() -> callback.onProgres(progress));
                        }
                    });
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                            // 公开资源下载
                            ossClient.presignPublicObjectURL(BUCKET_NAME, objectKey);
                            // Builds the public URL for the same key that was just uploaded.
                            String url1 = ossClient.presignPublicObjectURL(BUCKET_NAME, objectKey);
                            LogUtils.e(mTag + request.getUploadFilePath() + "===上传成功11== ：" + url1);
                            // Uploads finish on several SDK threads at once, so counting is done
                            // under a lock: each finish is counted once and onSuccess is posted once.
                            synchronized (successPath) {
                                successPath.add(url1);
                                number[0] = number[0] + 1;
                                LogUtils.e(mTag + "onSuccess--number:" + number[0]);
                                LogUtils.e(mTag + "onSuccess--paths.size():" + paths.size());
                                // The count reaches paths.size() only when every entry has either
                                // uploaded or been passed through. A single failure leaves it
                                // short, so onSuccess never fires for that call.
                                if (number[0] == paths.size() && null != callback) {
                                    LogUtils.e(mTag + "callback.onSuccess");
                                    MAIN.post(() -> callback.onSuccess(successPath));
                                } else {
                                    LogUtils.e(mTag + "noSuccess----number:" + number[0]);
                                }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            if (null != callback) {
                                // Posted once per failed upload, so a callback can receive several
                                // onFailure calls, and can receive them alongside progress events.
                                MAIN.post(() -> callback.onFailure(clientExcepion, serviceException));
                            }
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                                clientExcepion.toString();
                            }
                        }
                    });
                } else {
                    LogUtils.e(mTag + "已上传过的图片--" + path);
                    // Shares the lock with the SDK threads, because uploads started earlier in the
                    // loop may already be finishing.
                    synchronized (successPath) {
                        successPath.add(path);
                        number[0] = number[0] + 1;
                        LogUtils.e(mTag + "已上传过的图片--number:" + number[0]);
                        if (number[0] == paths.size() && null != callback) {
                            // When every entry is already uploaded, this runs directly on the
                            // calling thread before uploadImageList returns, not through MAIN.
                            callback.onSuccess(successPath);
                        }
                    }
                }
            }
        } else {
            // A null or empty list is reported at once as onSuccess(null). Here callback is used
            // without a null check.
            callback.onSuccess(null);
        }
    }

    /**
     * Blocks until the put finishes. Any exception, from the client or the request, is logged and
     * turned into a null return.
     */
    public static String upload(String objectKey, String path) {

        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        try {
            OSS ossClient = getOSSClient();
            PutObjectResult putResult = ossClient.putObject(put);
            LogUtils.e("result：" + putResult);

            String url = ossClient.presignPublicObjectURL(BUCKET_NAME, objectKey);
            LogUtils.e("UploadHelper--" + String.format("PublicObjectURL:%s", url));
            return url;
        } catch (Exception e) {
            LogUtils.e("UploadHelper--e:" + e.toString());
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Stored under the image folder with a .jpg key.
     */
    public static String uploadImage(String imagePath) {
        String objectKey = getObjectImageKey(imagePath);
        return upload(objectKey, imagePath);
    }

    /**
     * Stored under the portrait folder with a .jpg key.
     */
    public static String uploadPortrait(String portraitPath) {
        String objectKey = getObjectPortraitKey(portraitPath);
        return upload(objectKey, portraitPath);
    }

    /**
     * Stored under the audio folder with a .mp3 key.
     */
    public static String uploadAudio(String audioPath) {
        String objectKey = getObjectAudioKey(audioPath);
        return upload(objectKey, audioPath);
    }

    private static String getDateString() {
        // Six digits, year then month, so objects are grouped into one folder per month.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    private static String getObjectImageKey(String imagePath) {
        // The key depends only on file content and month. Uploading the same file twice in one
        // month writes to the same object.
        String md5 = HashUtil.getMD5String(new File(imagePath));
        String date = getDateString();
        return String.format("image/%s/%s.jpg", date, md5);
    }

    private static String getObjectPortraitKey(String portraitPath) {
        String md5 = HashUtil.getMD5String(new File(portraitPath));
        String date = getDateString();
        return String.format("portrait/%s/%s.jpg", date, md5);
    }

    private static String getObjectAudioKey(String audioPath) {
        String md5 = HashUtil.getMD5String(new File(audioPath));
        String date = getDateString();
        return String.format("audio/%s/%s.mp3", date, md5);
    }

    /**
     * Implemented by callers of uploadImageList. onProgres gets a 0 to 100 percentage, and
     * onSuccess gets the URL list, or null for an empty input.
     */
    public interface OSSUploadHelperCallback {
        void onSuccess(List<String> urls);

        void onFailure(ClientException clientException, ServiceException serviceException);

        void onProgres(int progress);
    }
}
