/*
 * Uploads local image files to an OSS bucket and deletes objects from one, reporting upload
 * results through AliyunUploadView. UploadFile builds a client and names the object from the
 * current month and the file's MD5. It then uploads asynchronously and passes either the object's
 * public URL or an error text to aliyunUploadView. DeleteFile builds its own client from temporary
 * credentials and settings supplied by the caller, then starts an asynchronous delete. getInstance
 * creates the shared instance with the no-argument constructor, while only the one-argument
 * constructor sets aliyunUploadView.
 */
package com.tormevex.lib_gys.upload;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.lib_gys.GysApplication;

import java.io.File;
import java.util.Date;

public class AliyunUploadFile{
    public static String mTag = "AliyunUploadFile--";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AliyunUploadFile INSTANCE = null;

    private static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET_NAME = "jjb-supplier";


    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration conf;
    private OSS oss;

    private AliyunUploadView aliyunUploadView;
    static OSSClient ossClient;

    public AliyunUploadFile() {

    }

    private static OSS getOSSClient() {
        String endpoint = ENDPOINT;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        // Each call builds a new client and also stores it in the static ossClient field, which
        // the next call overwrites.
        return ossClient = new OSSClient(GysApplication.getContext(), endpoint, credentialProvider);
    }

    public static AliyunUploadFile getInstance() {
        if (INSTANCE == null) {
            synchronized (AliyunUploadFile.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliyunUploadFile();
                }
            }
        }
        return INSTANCE;
    }

    public AliyunUploadFile(AliyunUploadView aliyunUploadView) {
        this.aliyunUploadView = aliyunUploadView;
    }

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String result);
    }

    // 文件名。
    private static String getObjectImageKey(String path) {
        String objectKey;
        String prex = "image/";
        String fileMd5 = HashUtil.getMD5String(new File(path));
        String dateString = getDateString();
        // Produces image/<yyyyMM>/<md5>.jpg, so the same file uploaded twice in one month maps to
        // the same key and overwrites that object. The .jpg suffix is added whatever the file
        // type.
        objectKey = String.format("%s%s/%s.jpg", prex, dateString, fileMd5);
        return objectKey;
    }

    private static String getDateString() {
        CharSequence currentTime = DateFormat.format("yyyyMM",
                new Date());
        return currentTime.toString();
    }

    /**
     * 上传文件至阿里OSS服务器
     */
    public void UploadFile(String path) {
        OSS ossClient = getOSSClient();

        // The key is derived from the file at path before the upload request is built, so the file
        // is read once for the hash and again for the upload.
        String objectKey = getObjectImageKey(path);

        PutObjectRequest putObjectRequest = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        //设置进度条
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e(mTag + "onProgress");
            }
        });

        //异步上传
        ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e(mTag + "onSuccess");
                // The URL is built from the bucket and key without a signature, so it opens only
                // if the object can be read publicly.
                aliyunUploadView.UploadSuccess(ossClient.presignPublicObjectURL(BUCKET_NAME, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtils.e(mTag + "onFailure");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Log.e("123", "" + clientExcepion);
                    aliyunUploadView.Uploaddefeated("网络异常");
                }
                // Both exceptions can be non-null at once; the view then receives two failure
                // calls, the network one first.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("123", "" + serviceException);
                    aliyunUploadView.Uploaddefeated("服务异常");
                }

            }
        });
    }

    /**
     * Each call builds a fresh client from the caller's temporary STS credentials and endpoint. It
     * stores the provider, configuration and client in instance fields, which the next call
     * replaces.
     */
    public void DeleteFile(Context context, String AccessKeyId, String SecretKeyId,
                           String SecurityToken, String endpoint, String bucketName,
                           String objectName) {
        /**
         *  1.资源权限配置
         */
        credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, SecretKeyId, SecurityToken);

        /**
         * 2.绑定服务器
         */
        conf = new ClientConfiguration();
        // 连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // Socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数，5个
        conf.setMaxConcurrentRequest(5);
        // 失败后重试次数，2次
        conf.setMaxErrorRetry(2);

        oss = new OSSClient(context, endpoint, credentialProvider, conf);

        /**
         * 3.根据objectName去删除
         */
// 创建删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectName);

// 异步删除
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            // Success is ignored and a failure only prints a client exception, so the caller never
            // learns the outcome.
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {

            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }

            }
        });
    }
}
