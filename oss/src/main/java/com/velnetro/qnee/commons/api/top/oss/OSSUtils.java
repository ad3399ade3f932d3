/*
 * Wraps an Alibaba Cloud OSS client and bucket held in static fields. It offers uploads from bytes
 * or files, deletes, existence checks, retried downloads to a local directory and signed GET URLs.
 * It also reads an object's text, either through a URL or through the image-info process. Object
 * keys come from genObjectKey, which builds "directory/guid.ext" from getGuid and, outside
 * production, prefixes the env value set by Spring. Every static method depends on the client,
 * bucket, key id, secret and endpoint fields being set first. Uploads turn failures into false,
 * while delete, exist and download let them reach the caller.
 */
package com.velnetro.qnee.commons.api.top.oss;

import com.aliyun.openservices.ClientException;
import com.aliyun.openservices.oss.OSSException;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.velnetro.qnee.commons.core.FileType;
import com.velnetro.qnee.commons.core.utils.DateUtils;
import com.velnetro.qnee.commons.core.utils.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * As a Spring component, its setEnv is injected when the bean is created; the rest of the state is
 * static and shared by all callers.
 */
@Component
public class OSSUtils {
    private static final Logger logger = LoggerFactory.getLogger(OSSUtils.class);
    /**
     * Credentials, endpoint host and bucket used by every call below; with a null ossClient the
     * uploads return false and the other OSS calls throw NullPointerException.
     */
    public static String accessKeyId;
    public static String accessKeySecret;
    public static String ossEndPoint;
    public static String ossBucketName;
    public static OSSClient ossClient;

    public static OSSClient getOssClient() {
        return ossClient;
    }

    public static String getOssBucketName() {
        return ossBucketName;
    }

    /**
     * Compared with PRODUCTION in genObjectKey; any value other than "production", case ignored,
     * becomes a key prefix.
     */
    private static String env;

    /**
     * Writes an instance-injected value into a static field, so env stays null until Spring
     * creates this bean; oss.env defaults to "production".
     */
    @Value("${oss.env:production}")
    public void setEnv(String env) {
        OSSUtils.env = env;
    }

    private static String PRODUCTION = "production";

    /**
     * Returns true once putObject returns; any exception, including a null ossClient or null
     * bytes, is logged and turned into false, so callers must check the result.
     */
    public static boolean uploadFileToOSS(String key, byte[] bytes){
        try {
            ossClient.putObject(ossBucketName, key, new ByteArrayInputStream(bytes));
            return true;
        }catch(Exception e){
            logger.error(e.getMessage(),e);
        }
        return false;
    }

    public static boolean uploadFileToOSS(String key, byte[] bytes,ObjectMetadata meta) {
        try {
            ossClient.putObject(ossBucketName, key, new ByteArrayInputStream(bytes),meta);
            return true;
        }catch(Exception e){
            logger.error(e.getMessage(),e);
        }
        return false;
    }

    /**
     * Same as the metadata upload but with Content-Type application/json, so the object is served
     * as JSON.
     */
    public static boolean uploadJsonToOSS(String key, byte[] bytes) {
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/json");
        return uploadFileToOSS(key, bytes,meta);
    }

    /**
     * Unlike the uploads, delete and the existence check do not catch, so client errors reach the
     * caller.
     */
    public static void delFileFromOSS(String key){
        ossClient.deleteObject(ossBucketName,key);
    }

    public static boolean fileExist(String key){
        return ossClient.doesObjectExist(ossBucketName, key);
    }
    
    /**
     * Builds an OSS signed GET URL: the string to sign is the verb, empty Content-MD5 and
     * Content-Type, the expiry in epoch seconds, and "/bucket/key". A blank key returns "", and a
     * signing failure is logged and also leaves "".
     */
    public static String getObjectUrl(String objectKey){
        String url = "";
        if(StringUtils.isNotBlank(objectKey)){
        	String canonicalizedResource = "/" + ossBucketName + "/" + objectKey;  
        	Long expires=DateUtils.getAddMonth(new Date(), 1200).getTime()/1000;	//年份加100,相当于永久
        	try {
        		// URL-encoding is needed because Base64 output may hold '+', '/' and '=', which
        		// would otherwise break the query string.
        		String signature = URLEncoder.encode(getSignature("GET\n\n\n"+expires+"\n"+canonicalizedResource, accessKeySecret),"UTF-8");
        		//文件路径+acessId(accessId)+过期时间(expires)+key(signature)
        		url = String.format("https://%s.%s/%s?OSSAccessKeyId=%s&Expires=%s&Signature=%s", ossBucketName,ossEndPoint,objectKey,accessKeyId,expires,signature);
			} catch (UnsupportedEncodingException e) {
				logger.error(e.getMessage(),e);
			} catch(Exception e){
				logger.error(e.getMessage(),e);
			}
        }
        return url;
        
    }

    /**
     * A null fileName falls back to "diagnoseReport.html". The result is destFile + "/" + fileName;
     * if the download fails, the last failure reaches the caller.
     */
    public static String downloadFileFromOSS(String key, String destFile, String fileName) throws OSSException, ClientException {
	     
    	if(fileName == null){
	    	fileName = "diagnoseReport.html";
	    }
    	/**
         * 目标目录不存在时创建，用于存放下载的文件
         */
    	File filePath=new File(destFile);
		if(!filePath.exists()){
			filePath.mkdirs();
		}
		// The file is created empty before the download; a createNewFile failure is only logged,
		// and getObject then writes the content to the same path.
		File file = new File(destFile,fileName);
    	if (!file.exists()){
    		try {
				file.createNewFile();
			} catch (IOException e) {
				logger.info("创建文件失败，错误信息：" + e.getMessage());
			}
    	}
    	// Tries the download up to 3 times. If all three fail, the last exception is thrown.
    	int attemptsLeft = 3;
    	while(attemptsLeft>0){
    		try{
    			// Each attempt starts immediately with no delay; break leaves the loop on the
    			// first success.
    			ossClient.getObject(new GetObjectRequest(ossBucketName, key), file);
    			break;
    		}catch(Exception e){
    			logger.error(e.getMessage(),e);
    			attemptsLeft--;
    			if(attemptsLeft==0){
    				throw e;
    			}
    		}
    		
    	}
        // Joined with "/" whatever the platform separator, e.g. "/tmp/r" and "a.html" give
        // "/tmp/r/a.html".
        return destFile+"/"+fileName;
    }
    
    /**
     * HMAC-SHA1 of the message, Base64-encoded. Any failure, including a null secret, yields null.
     * The message is signed as UTF-8, the secret in the platform default charset.
     */
    public static String getSignature(String message, String secret) {

        try {
            Mac hmacSha1 = Mac.getInstance("HmacSHA1"); //使用HmacSHA1算法
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "HmacSHA1"); //密钥
            hmacSha1.init(secretKey);
            return Base64.encodeBase64String(hmacSha1.doFinal(message.getBytes(StandardCharsets.UTF_8)));

        } catch (Exception e) {
            return null;
        }
    }
    
    
    /**
     * Lists of single-character strings that getGuid draws from.
     */
    public static final List<String> NUMBERS = Utils.asList("0123456789".split(""));
    public static final List<String> ALPHABETS = Utils.asList("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".split(""));
    public static final List<String> LOCAL_CHARS = new ArrayList<String>(CollectionUtils.union(NUMBERS, ALPHABETS));
    private static final SecureRandom RANDOM = new SecureRandom();
    
	/**
	 * Builds a 37-character string: the post-increment test lets i run from 0 to 36 inside the
	 * loop. Position 0 is a letter, position 14 is "4" and position 23 is "_". Every other
	 * position comes from the first 52 entries of LOCAL_CHARS, picked with SecureRandom.
	 */
	public static String getGuid() {
		List<String> ret = new ArrayList<String>();
		int i = -1;
		while(i++ < 36) {
			if(i == 0) {
				ret.add(ALPHABETS.get(RANDOM.nextInt(52)));
			} else if(i == 23) {
				ret.add("_");
			} else if(i == 14) {
				ret.add("4");
			} else {
				ret.add(LOCAL_CHARS.get(RANDOM.nextInt(52)));
			}
		}
		return Joiner.on("").join(ret);
	}
	
	
	 /**
	  * File-based counterparts of the byte uploads, with the same catch-and-return-false
	  * behaviour.
	  */
	 public static boolean uploadFileToOSS(String key, File file){
	        try {
	            ossClient.putObject(ossBucketName, key, file);
	            return true;
	        }catch(Exception e){
	            logger.error(e.getMessage(),e);
	        }
	        return false;
	    }

	    public static boolean uploadFileToOSS(String key, File file,ObjectMetadata meta) {
	        try {
	            ossClient.putObject(ossBucketName, key, file,meta);
	            return true;
	        }catch(Exception e){
	            logger.error(e.getMessage(),e);
	        }
	        return false;
	    }

	    public static boolean uploadJsonToOSS(String key, File file) {
	        ObjectMetadata meta = new ObjectMetadata();
	        meta.setContentType("application/json");
	        return uploadFileToOSS(key, file,meta);
	    }
	    
	    /**
	     * A null directory leaves the key as just the guid and extension, plus any env prefix.
	     */
	    public static String genObjectKey(File file) {
	    	return genObjectKey(null,file);
	    }

	    /**
	     * Example: directory "/img/", file "photo.jpg" and env "test" give "test/img/<guid>.jpg".
	     * Only one leading and one trailing slash are stripped, and a directory of just "/" adds
	     * nothing.
	     */
	    public static  String genObjectKey(String directory, File file) {
	    	String key = "";
	    	if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(directory)) {
	    		if(directory.startsWith("/")) {
	    			directory = directory.substring(1);
	    		}
	    		if(directory.endsWith("/")) {
	    			directory = directory.substring(0,directory.length()-1);
	    		}
	    		if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(directory)) {
	    			key = directory +"/";
	    		}
	    	}
	    	
	    	String fileName = file.getName();
	    	// The extension is the second dot-separated part of the name, so "a.tar.gz" gives
	    	// "tar" and "README" has none.
	    	String[] values = fileName.split("\\.");
	    	String ext = null;
	    	if(values.length>1) {
	    		ext = values[1];
	    	}
	    	String guid = getGuid();
	    	if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(ext)) {
	    		key+=guid+"."+ext;
	    	}else {
	    		key += guid;
	    	}
	    	// The prefix is applied last, so it comes before the directory; in production the key
	    	// starts at the directory.
	    	if(!PRODUCTION.equalsIgnoreCase(env)) {
	    		key = env +"/" +key;
	    	}
	    	
	    	return key;
	    }
	    
	    /**
	     * @param directory
	     * @param fileExt 不带.号，比如mp3
	     * @return
	     */
	    public static  String genObjectKey(String directory, String fileExt) {
	    	// Same rules as the File version except the extension is passed in directly; a blank
	    	// fileExt yields a key with no dot.
	    	String key = "";
	    	if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(directory)) {
	    		if(directory.startsWith("/")) {
	    			directory = directory.substring(1);
	    		}
	    		if(directory.endsWith("/")) {
	    			directory = directory.substring(0,directory.length()-1);
	    		}
	    		if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(directory)) {
	    			key = directory +"/";
	    		}
	    	}
	    	
	    	String guid = getGuid();
	    	if(com.velnetro.qnee.commons.core.utils.StringUtils.isNotBlank(fileExt)) {
	    		key+=guid+"."+fileExt;
	    	}else {
	    		key += guid;
	    	}
	    	if(!PRODUCTION.equalsIgnoreCase(env)) {
	    		key = env +"/" +key;
	    	}
	    	
	    	return key;
	    }
	    
	   /**
	    * The type name is the lowercased text after the last dot, e.g. "a/b.MP3" gives "mp3". With
	    * no dot, lastIndexOf gives -1 and the whole key is used. A blank key passes null to
	    * FileType.getvalueOfByName.
	    */
	   public static FileType getOSSFileType( String key){
	    	String fileType=null;
	    	if(StringUtils.isNotBlank(key)){
	    		fileType=key.substring(key.lastIndexOf(".")+1).toLowerCase();
	    	}
	    	return FileType.getvalueOfByName(fileType);
	    }
	    
	    /**
	     * 根据key在本地生成对应的excel文件。
	     * @param key
	     * @return
	     */
	    public static File getOssFile(String excelFilePath ,String key) {
	    	// Returns null when the object is missing; otherwise it downloads to a UUID-named file
	    	// that keeps the key's extension, e.g. "r/x.xlsx" becomes "<uuid>.xlsx" under
	    	// excelFilePath. A key without a dot makes substring(-1) throw.
	    	if(!OSSUtils.fileExist(key)){
	    		logger.info("  请确认 文件【{}】在OSS上存在。。。。",key);
	    		return null;
	    	}
	    	File file = new File(excelFilePath);
	    	if(!file.exists()){
	    		file.mkdirs();
	    	}
	    	
	    	String name=UUID.randomUUID().toString();
	    	String fileName=name+key.substring(key.lastIndexOf("."));
	    	String backFileName=downloadFileFromOSS(key, excelFilePath ,fileName);
	    	 return new File(backFileName);
	    }

	    /**
	     * 获取图片文件的信息
	     * @param key
	     * @return
	     */
	    public static String getImageInfo(String key) throws IOException {
	    	if(Strings.isNullOrEmpty(key)){
	    		throw new IllegalArgumentException("key can  not is null");
	    	}
	    	GetObjectRequest request =new GetObjectRequest(getOssBucketName(),key);
			// The image/info process makes OSS return information about the image instead of its
			// bytes, and that response is read as text.
			request.setProcess("image/info");
			OSSObject ossObject=null;
			try {
				ossObject=getOssClient().getObject(request);
				// The buffer is sized from the response's content length cast to int; the bytes
				// are decoded with the platform default charset.
				byte[] bytes=new byte[(int) ossObject.getObjectMetadata().getContentLength()];
				// Reads until the content length is filled. Any exception yields null, and the object
				// is closed either way.
				ByteStreams.readFully(ossObject.getObjectContent(), bytes);
				return new String(bytes);
			} catch (Exception e) {
				// null is returned below
			} finally {
				// Closes both the content stream and the object whenever getObject returned one.
				if(ossObject!=null){
					ossObject.getObjectContent().close();
					ossObject.close();
				}
			}
			return null;
	    }
	    
	    
	    /**
	     * A null or empty key returns null. OSSCommonUtils.isInner chooses the inner or public
	     * URL. Any failure in either step is printed and replaced by an Exception with a fixed
	     * message, without the original as its cause.
	     */
	    public static String getDataFormKey(String key) throws Exception {
    		try{
	    		if(Strings.isNullOrEmpty(key)){
					return null;
		    	}
	    		String url=null;
	    		if(OSSCommonUtils.isInner){
	    			url=OSSCommonUtils.getNewOSS().getInnerObjectUrl(key);
	    		}else{
	    			url=OSSCommonUtils.getNewOSS().getObjectUrl(key);
	    		}
				return getDataFormUrl(url);
    		}catch(Exception e){
    			e.printStackTrace();
    			throw new Exception("远程文件系统读取数据异常");
    		}
	    }
	
	    /**
	     * Reads the URL's content line by line and joins the lines with no separator, so "a\nb"
	     * returns "ab". Empty content raises an exception, which the catch replaces with the
	     * generic read-failure exception.
	     */
	    public static String getDataFormUrl(String url) throws Exception {
			BufferedReader reader=null;
			URL pcUrl=null;
			InputStreamReader streamReader=null;
			try{
				pcUrl= new URL(url);
				streamReader = new InputStreamReader(pcUrl.openStream());
		        reader = new BufferedReader(streamReader);		         
		         String line;
		         StringBuffer content=new StringBuffer();
		         while ((line=reader.readLine())!=null)
		         {
		        	 content.append(line);
		         }
		         if(Strings.isNullOrEmpty(content.toString())){
		        	 throw new Exception("详情数据内容为空，请重新进行详情合成");
		         }
		         return content.toString();
			}catch(Exception e){
				e.printStackTrace();
				throw new Exception("远程文件系统读取数据异常");
	    	}finally{
	    		// Each close has its own try, so one failing close does not skip the others; close
	    		// errors are ignored.
	    		try { 
	    			if(reader!=null){
	    				reader.close();
	    			} 
	    		} catch (Exception e) { 
	    		} 
	    		try { 
	    			if(pcUrl!=null){
	    				pcUrl.openStream().close();  
	    			}    
	    		} catch (Exception e) { 
	    		}  
	    		try {  
	    			if(streamReader!=null){
	    				streamReader.close();  
	    			}    
	    		} catch (Exception e) { 
	    		}
	    	}
		}

		public static String getOssEndPoint() {
	        return ossEndPoint;
	    }
}
