/*
 * Wraps one OSS client and one bucket behind upload, download, delete, copy, existence, size and
 * signed-URL helpers. Building with the full constructor first makes an external-endpoint client,
 * then swaps it for an inner-endpoint client when that host resolves and answers a ping. It then
 * pushes the credentials and the chosen client into OSSUtils' static fields, so key generation and
 * signing there share them. Static helpers do not use an instance of their own: they fetch the
 * bean named ossCommonUtils through OSSSpringUtil. Image info, processed image URLs and
 * internal-to-external URL rewriting are also provided.
 */
package com.velnetro.qnee.commons.api.top.oss;

import com.aliyun.openservices.ClientException;
import com.aliyun.openservices.oss.OSSException;
import com.aliyun.oss.ClientConfiguration;
import com.aliyun.oss.HttpMethod;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.CopyObjectRequest;
import com.aliyun.oss.model.CopyObjectResult;
import com.aliyun.oss.model.GeneratePresignedUrlRequest;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.SimplifiedObjectMeta;
import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.velnetro.qnee.commons.core.FileType;
import com.velnetro.qnee.commons.core.constants.DomainEnum;
import com.velnetro.qnee.commons.core.utils.DateUtils;
import com.velnetro.qnee.commons.core.utils.NetworkUtils;
import com.velnetro.qnee.commons.core.utils.StringUtils;
import com.velnetro.qnee.commons.core.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Upload helpers log failures and return false; delete, copy, exists, size and stream download let
 * SDK exceptions reach the caller.
 */
@Component
public class OSSCommonUtils {

    private static final Logger logger = LoggerFactory.getLogger(OSSCommonUtils.class);
    /**
     * These values are read on each call, so setters change later URL signing but do not rebuild
     * ossClient.
     */
    public String accessKeyId;
    public String accessKeySecret;
    public String ossEndPoint;
    public String ossEndPointInner;
    public String ossBucketName;
    public OSSClient ossClient;
    /**
     * Static, so it is shared by every instance; only init sets it, to true, and nothing shown
     * resets it.
     */
    public static Boolean isInner = false;

    /**
     * Picks the endpoint for ossClient: external by default, and inner only when the inner host
     * both resolves and pings. A resolution failure is logged and leaves addr null, so the
     * external client stays.
     */
    private void init() {
        //判断内网ossendpoint是否存在
        InetAddress addr = null;
        // A blank inner endpoint skips the lookup entirely, leaving addr null.
        try {
            if (StringUtils.isNotBlank(ossEndPointInner)) {
                addr = InetAddress.getByName(ossEndPointInner);
            }
        } catch (Exception e) {
            logger.error("inetAddress getaddr error: ", e);
            e.printStackTrace();
        }

        // The same configuration (10 s connect, 30 s pool wait, 1 s idle life, one retry) is
        // reused if the client is rebuilt for the inner endpoint.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 设置请求超时时间为10秒
        // 设置从连接池中获取连接的超时时间为30秒
        conf.setConnectionRequestTimeout(30 * 1000);
        // 设置最长的空闲存活时间为1秒
        conf.setIdleConnectionTime(1000L);
        // 设置当发生错误时的最大重试次数为1次
        conf.setMaxErrorRetry(1);
        logger.info("addr is: {}", addr);
        // Built before the ping so a usable client exists even if the ping check throws or returns
        // false.
        ossClient = new OSSClient(ossEndPoint, accessKeyId, accessKeySecret, conf);

        //如果ossendpoint存在,判断是否能拼通
        if (addr != null) {
            boolean ping = false;
            try {
                ping = NetworkUtils.ping(addr.getHostAddress());
                logger.info("ping ret: {}", ping);
            } catch (Exception e) {
                logger.error("ping  error: ", e);
                e.printStackTrace();
            }
            //使用内网的oss信息;
            if (ping) {
                // The external client is shut down before being replaced, so its connection pool
                // does not stay open.
                ossClient.shutdown();
                ossClient = new OSSClient(ossEndPointInner, accessKeyId, accessKeySecret, conf);
                isInner = true;
                logger.info("ossClient ossEndPointInter is :" + ossEndPointInner);
            }
        }
    }

    /**
     * init must run before the OSSUtils assignments below, because ossClient is null until init
     * builds it.
     */
    public OSSCommonUtils(String accessKeyId, String accessKeySecret, String ossEndPoint, String ossEndPointInner, String ossBucketName) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.ossEndPoint = ossEndPoint;
        this.ossEndPointInner = ossEndPointInner;
        this.ossBucketName = ossBucketName;
        // 选择内网连接
        init();

        // OSSUtils has no endpoint-inner field set here, and receives whichever client init chose.
        OSSUtils.accessKeyId = accessKeyId;
        OSSUtils.accessKeySecret = accessKeySecret;
        OSSUtils.ossEndPoint = ossEndPoint;
        OSSUtils.ossBucketName = ossBucketName;
        OSSUtils.ossClient = ossClient;
    }

    /**
     * Builds nothing: ossClient stays null, so client calls fail until it is assigned directly.
     */
    public OSSCommonUtils() {
    }

    /**
     * 上传文件到OSS上
     *
     * @param key
     * @param bytes
     * @return
     */
    public boolean uploadFileToOSS(String key, byte[] bytes) {
        // The bytes are wrapped in an in-memory stream; any exception, such as a null key or
        // bucket error, yields false.
        try {
            ossClient.putObject(ossBucketName, key, new ByteArrayInputStream(bytes));
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    /**
     * The caller's stream is passed through unchanged and its closing is not handled here.
     */
    public boolean uploadFileToOSS(String key, InputStream input) {
        try {
            ossClient.putObject(ossBucketName, key, input);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    public boolean uploadFileToOSS(String key, byte[] bytes, ObjectMetadata meta) {
        try {
            ossClient.putObject(ossBucketName, key, new ByteArrayInputStream(bytes), meta);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Sets the Content-Type to application/json, so clients reading the object see it as JSON.
     */
    public boolean uploadJsonToOSS(String key, byte[] bytes) {
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/json");
        return uploadFileToOSS(key, bytes, meta);
    }

    /**
     * 删除OSS上的文件
     */
    public void delFileFromOSS(String key) {
        // Unlike uploads, failures here are not caught and propagate to the caller.
        ossClient.deleteObject(ossBucketName, key);
    }

    /**
     * 判断文件是否存在
     *
     * @param key
     * @return
     */
    public boolean fileExist(String key) {
        return ossClient.doesObjectExist(ossBucketName, key);
    }

    /**
     * Always signs against the external endpoint, even when isInner is true.
     */
    public String getObjectUrl(String objectKey) {
        return getUrl(objectKey, ossEndPoint);
    }

    /**
     * 复制对象
     *
     * @param sourceBucketName
     * @param sourceKey
     * @param destinationBucketName
     * @param destinationKey
     * @return
     */
    public CopyObjectResult copyObject(String sourceBucketName, String sourceKey, String destinationBucketName, String destinationKey) {
        return ossClient.copyObject(sourceBucketName, sourceKey, destinationBucketName, destinationKey);
    }

    /**
     * 复制对象 ,源bucket和目标bucket都是对象初始化时的bucket
     *
     * @param sourceKey
     * @param destinationKey
     * @return
     */
    public CopyObjectResult copyObject(String sourceKey, String destinationKey) {
        // Both source and destination use the configured bucket.
        return ossClient.copyObject(getOssBucketName(), sourceKey, getOssBucketName(), destinationKey);
    }

    /**
     * 按请求复制对象
     *
     * @param copyObjectRequest
     * @return
     */
    public CopyObjectResult copyObject(CopyObjectRequest copyObjectRequest) {
        return ossClient.copyObject(copyObjectRequest);
    }

    /**
     * 复制对象， 带时间限定， 源bucket和目标bucket都是对象初始化时的bucket
     *
     * @param sourceKey
     * @param destinationKey
     * @param currentTime 源Object在该时间之后未被修改才复制
     * @return
     */
    public CopyObjectResult copyObject(String sourceKey, String destinationKey, Date currentTime) {
        CopyObjectRequest copyObjectRequest = new CopyObjectRequest(getOssBucketName(),
                sourceKey, getOssBucketName(), destinationKey);
        // The copy only goes ahead if the source was not modified after currentTime; otherwise OSS
        // rejects it and the SDK throws.
        copyObjectRequest.setUnmodifiedSinceConstraint(currentTime);

        return ossClient.copyObject(copyObjectRequest);
    }

    /**
     * 计算对象的URL地址，有效期100年
     * 不要修改
     *
     * @param objectKey
     * @return
     */
    private String getUrl(String objectKey, String endPoint) {
        // A blank key returns the empty string, as does any failure while signing.
        String url = "";
        if (org.apache.commons.lang.StringUtils.isNotBlank(objectKey)) {
            String canonicalizedResource = "/" + ossBucketName + "/" + objectKey;
            // Expiry is now plus 1200 months, expressed in epoch seconds as the signed query
            // expects.
            Long expires = DateUtils.getAddMonth(new Date(), 12 * 100).getTime() / 1000;
            try {
                // Signs the string-to-sign with empty Content-MD5 and Content-Type lines, the
                // expiry, and /bucket/key, then URL-encodes the signature as UTF-8.
                String signature = URLEncoder.encode(OSSUtils.getSignature("GET\n\n\n" + expires + "\n" + canonicalizedResource, accessKeySecret), "UTF-8");
                // A key that already has a query, such as a.png?v=1, gets the auth parameters
                // joined with & rather than a second ?.
                if (objectKey.contains("?")) {
                    url = String.format("https://%s.%s/%s&OSSAccessKeyId=%s&Expires=%s&Signature=%s",
                            ossBucketName, endPoint, objectKey, accessKeyId, expires, signature);
                } else {
                    url = String.format("https://%s.%s/%s?OSSAccessKeyId=%s&Expires=%s&Signature=%s",
                            ossBucketName, endPoint, objectKey, accessKeyId, expires, signature);
                }
            } catch (UnsupportedEncodingException e) {
                logger.error(e.getMessage(), e);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
        return url;
    }

    /**
     * 计算内网对象的URL地址，有效期100年
     * 不要修改
     *
     * @param objectKey
     * @return
     */
    public String getInnerObjectUrl(String objectKey) {
        // Uses ossEndPointInner as the host suffix, so the URL only works where that host
        // resolves.
        return getUrl(objectKey, ossEndPointInner);
    }

    /**
     * 下载文件到目录
     * 不要修改
     * @param key      文件的key
     * @param destFile 本地的目录
     * @param fileName 保存的文件名
     * @return
     * @throws OSSException
     * @throws ClientException
     */
    public String downloadFileFromOSS(String key, String destFile, String fileName) throws OSSException, ClientException {
        // A null name defaults to diagnoseReport.html; the directory and an empty target file are
        // created up front.
        if (fileName == null) {
            fileName = "diagnoseReport.html";
        }
        File filePath = new File(destFile);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        File file = new File(destFile, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                logger.info("创建文件失败，错误信息：" + e.getMessage());
            }
        }

        // Up to 3 attempts are made; the last failure reaches the caller.
        int attemptsLeft = 3;
        // Each attempt writes straight into the target file, and the loop exits on the first
        // success.
        while (attemptsLeft > 0) {
            try {
                ossClient.getObject(new GetObjectRequest(ossBucketName, key), file);
                break;
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                attemptsLeft--;
                if (attemptsLeft == 0) {
                    // Rethrowing the last exception means a caller never receives a path after
                    // three failures.
                    throw e;
                }
            }
        }

        // Joined with "/": destFile "/tmp/r" and name "a.html" give "/tmp/r/a.html".
        return destFile + "/" + fileName;
    }

    /**
     * 下载文件到流
     *
     * @param key
     * @return
     * @throws Exception
     */
    public InputStream downloadFileFromOSS(String key) throws Exception {
        // Blank keys are rejected before any request is sent.
        if (StringUtils.isBlank(key)) {
            throw new Exception("key is not be null");
        }
        OSSObject object = ossClient.getObject(new GetObjectRequest(ossBucketName, key));
        // The returned stream is live; the caller must close it to release the connection.
        return object.getObjectContent();
    }


    /**
     * Single-character strings built by splitting on the empty pattern.
     */
    final static public List<String> NUMBERS = Utils.asList("0123456789".split(""));
    final static public List<String> ALPHABETS = Utils.asList("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".split(""));
    /**
     * Digits and letters merged by union into one mutable list.
     */
    final static public List<String> LOCAL_CHARS = new ArrayList<String>(CollectionUtils.union(NUMBERS, ALPHABETS));

    /**
     * The file is uploaded from disk; any failure is logged and returned as false.
     */
    public boolean uploadFileToOSS(String key, File file) {
        try {
            ossClient.putObject(ossBucketName, key, file);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    public boolean uploadFileToOSS(String key, File file, ObjectMetadata meta) {
        try {
            ossClient.putObject(ossBucketName, key, file, meta);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Same JSON Content-Type as the byte variant, but streams from a file.
     */
    public boolean uploadJsonToOSS(String key, File file) {
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/json");
        return uploadFileToOSS(key, file, meta);
    }

    /**
     * 生成远程Key，根据文件后缀名会自动创建文件夹
     *
     * @param file
     * @return
     */
    public String genObjectKey(File file) {
        // Passes a null directory to the two-argument overload.
        return genObjectKey(null, file);
    }

    /**
     * 生成远程Key，根据文件后缀名会自动创建文件夹
     *
     * @param file
     * @return
     */
    public String genObjectKey(String directory, File file) {
        // Delegates to OSSUtils, which depends on the static fields the full constructor filled.
        return OSSUtils.genObjectKey(directory, file);
    }

    /**
     * 生成远程Key，根据文件后缀名会自动创建文件夹
     *
     * @param fileExt
     * @return
     */
    public String genObjectKey(String directory, String fileExt) {
        return OSSUtils.genObjectKey(directory, fileExt);
    }

    public static FileType getOSSFileType(String key) {
        return OSSUtils.getOSSFileType(key);
    }

    /**
     * Returns null without creating anything when the key does not exist in the bucket.
     */
    public File getOssFile(String excelFilePath, String key) {
        if (!fileExist(key)) {
            logger.info("  请确认 文件【{}】在OSS上存在。。。。", key);
            return null;
        }
        File file = new File(excelFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = UUID.randomUUID().toString();
        // A random UUID plus the key's extension avoids clashes: "x/report.xlsx" becomes
        // "<uuid>.xlsx". A key with no dot makes substring(-1) throw
        // StringIndexOutOfBoundsException.
        String fileName = name + key.substring(key.lastIndexOf("."));
        String backFileName = downloadFileFromOSS(key, excelFilePath, fileName);
        return new File(backFileName);
    }

    /**
     * 获取文件大小
     */
    public Long getFileSize(String key){
        // Uses a lightweight metadata request, so the object body is not downloaded.
        SimplifiedObjectMeta objectMeta = ossClient.getSimplifiedObjectMeta(ossBucketName, key);
        return  objectMeta.getSize();
    }

    /**
     * Asks OSS for image metadata via the image/info process and returns the reply body as text.
     * Any request or read error is printed and gives null.
     */
    public static String getImageInfo(String key) throws IOException {
        if(Strings.isNullOrEmpty(key)){
            throw new IllegalArgumentException("key can  not is null");
        }
        GetObjectRequest request = new GetObjectRequest(getNewOSS().getOssBucketName(), key);
        request.setProcess("image/info");
        OSSObject ossObject = null;
        try {
            ossObject = getNewOSS().getOssClient().getObject(request);
            // The buffer is sized from Content-Length, and readFully fills it exactly; the bytes
            // are decoded with the platform default charset.
            byte[] bytes = new byte[(int)ossObject.getObjectMetadata().getContentLength()];
            ByteStreams.readFully(ossObject.getObjectContent(), bytes);
            return new String(bytes);
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            // Closing runs on both success and failure, and an IOException from close escapes as
            // declared.
            if (ossObject != null) {
                ossObject.getObjectContent().close();
                ossObject.close();
            }
        }
        return null;
    }

    /**
     * Builds a long-lived URL for an image, optionally transformed; an empty key gives null.
     */
    public static String imageProcess(String style, String key){
        if(StringUtils.isEmpty(key)){
            return null;
        }
        // With no style there is nothing to process, so the plain signed URL is returned.
        if(StringUtils.isEmpty(style)){
            return getNewOSS().getObjectUrl(key);
        }
        Date expiration =  DateUtils.getAddMonth(new Date(), 12*100);
        GeneratePresignedUrlRequest req= new GeneratePresignedUrlRequest(getNewOSS().getOssBucketName(), key, HttpMethod.GET);
        req.setExpiration(expiration);
        // The style is appended after the literal image, so "/resize,w_100" becomes
        // "image/resize,w_100".
        style = "image"+style;
        req.setProcess(style);
        // The SDK signs with the client's endpoint, which may be the inner one, hence the rewrite
        // below.
        URL signedUrl = getNewOSS().getOssClient().generatePresignedUrl(req);
        return getOuterNet(signedUrl.toString());
    }


    /**
     * 获取外网路径
     * @param url
     * @return
     */
    public static String getOuterNet(String url){
        // Drops the last "-internal" found in the scheme-and-host part, so host
        // "bk.zone-internal.ex" becomes "bk.zone.ex"; the path is untouched.
        String outerUrlStr = url.replaceFirst("^(https?://[^/]*)-internal", "$1");
        // Only a leading http: is upgraded; URLs already on https pass through unchanged.
        return outerUrlStr.replaceFirst("^http:", "https:");
    }

    /**
     * oss 专用
     * 构建PIM中的文件地址 支持组织 / 业务域 / 文件名 这种层级关系
     * @param orgId 组织ID
     * @param domain 业务域
     * @param key 文件名
     * @return 文件地址
     */
    public static String buildPIMUrl(Long orgId, DomainEnum domain, final String key){
        // Joins organisation, domain name and key with "/": 12, a domain named goods and "a.png"
        // give "12/goods/a.png".
        return orgId + "/" + domain.getDomain() + "/" + key;
    }

    /**
     * Each call performs a fresh lookup, so the static helpers above query it more than once per
     * call.
     */
    public static OSSCommonUtils getNewOSS(){
        return OSSSpringUtil.getOSSCommonUtils("ossCommonUtils");
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public OSSClient getOssClient() {
        return ossClient;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public String getOssEndPointInner() {
        return ossEndPointInner;
    }

    public void setOssEndPointInner(String ossEndPointInner) {
        this.ossEndPointInner = ossEndPointInner;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }
}
