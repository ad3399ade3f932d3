package com.velnetro.qnee.commons.api.top.oss;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.HttpMethod;
import com.aliyun.oss.model.GeneratePresignedUrlRequest;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.OSSObject;
import com.google.common.collect.Sets;
import com.velnetro.qnee.commons.core.utils.DateUtils;
import com.velnetro.qnee.commons.core.utils.StringUtils;
import com.velnetro.qnee.commons.core.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

public class OSSImgUtils {

    /**
     * One instance per OSSCommonUtils, matched by that class's equals and hashCode.
     */
    private static final Map<OSSCommonUtils, OSSImgUtils> OSS_IMG_UTILS_MAP = new HashMap<OSSCommonUtils, OSSImgUtils>();

    private OSSCommonUtils ossCommonUtils;

	/**
	 * 获取该ossCommonUtils对应的OSSImgUtils对象
	 * @param ossCommonUtils
	 */
	public static OSSImgUtils getInstance(OSSCommonUtils ossCommonUtils){
        // The map lookup happens outside the lock and the local variable is not re-read inside it,
        // so two threads can each build an instance for the same key; the last put wins. Instances
        // only hold the ossCommonUtils reference, so either one works the same.
        OSSImgUtils ossImgUtils = OSS_IMG_UTILS_MAP.get(ossCommonUtils);
        if (null == ossImgUtils) {
            synchronized (OSS_IMG_UTILS_MAP) {
                if (null == ossImgUtils) {
                    ossImgUtils = new OSSImgUtils(ossCommonUtils);
                    OSS_IMG_UTILS_MAP.put(ossCommonUtils, ossImgUtils);
                }
            }
        }
        return ossImgUtils;
	}

    private OSSImgUtils(OSSCommonUtils ossCommonUtils) {
        this.ossCommonUtils = ossCommonUtils;
    }

	private static final String LFIT="lfit";

	private static final String MFIT="mfit";

	private static final String FILL="fill";

	private static final String PAD="pad";

	private static final String FIXED="fixed";

	private static final String NORTH_WEST="nw";

	private static final String NORTH="north";

	private static final String NORTH_EAST="ne";

	private static final String WEST="west";

	private static final String CENTER="center";

	private static final String EAST="east";

	private static final String SOUTH_WEST="sw";

	private static final String SOUTH="south";

	private static final String SOUTH_EAST="se";

	/**
	 * 图片处理
	 * @param style 资源的样式（格式：/resize,w_100,h_100）
	 * @param key 资源的key(格式：dir/filename)
	 * @return
	 */
	public String imageProcess(String style,String key){
		// Null or empty key gives null; an empty style returns the plain object URL with no
		// processing.
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		if (StringUtils.isEmpty(style)) {
			return ossCommonUtils.getObjectUrl(key);
		}
		//url有效期1200个月
        Date expiration = DateUtils.getAddMonth(new Date(), 1200);
		GeneratePresignedUrlRequest req =
					new GeneratePresignedUrlRequest(
                            ossCommonUtils.getOssBucketName(), key,
							HttpMethod.GET);
		req.setExpiration(expiration);
		//设置图片样式
		style = "image" + style;
		req.setProcess(style);
		//获取签名后的url，可能是内网地址
		URL signedUrl = ossCommonUtils.getOssClient().generatePresignedUrl(req);

		// The signature is computed for the URL as generated; the host and scheme are only
		// rewritten afterwards.
		return getOuterNet(signedUrl.toString());
	}

    public String getOuterNet(String url){
        // Drops "-internal" from the host only, turning the intranet endpoint host into the public
        // one, and turns http into https.
        return OSSCommonUtils.getOuterNet(url);
    }

	/**
	 * 图片缩放
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @param color
	 * @param type
	 * 等比缩放：{@link #LFIT}、{@link #MFIT}
	 * 固定宽高，缩略：{@link #FILL}
	 * 固定宽高，自动填充：{@link #PAD}
	 * 固定宽高，强制缩略：{@link #FIXED}
	 * @return
	 */
	public String imageResize(String key,Integer width, Integer height,String color,String type, boolean limit){
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		//拼接图片缩放的样式
		String style = getImageResizeStyle(width, height, color, type,null, limit);
		if (StringUtils.isEmpty(style)) {
			return null;
		}
		return imageProcess(style, key);
	}

	/**
	 * 图片锐化
	 * @param key 资源的key(格式：dir/filename)
	 * @param sharpen 锐化参数
	 * @return
	 */
	public String imageSharpen(String key, Integer sharpen){
		if (StringUtils.isEmpty(key)) {
			return null;
		}

		// With sharpen null the style is empty, so imageProcess returns the unprocessed object
		// URL.
		String style = getImageSharpenStyle(sharpen);
		return imageProcess(style, key);
	}

	/**
	 * 图片缩放
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @param color
	 * @param type
	 * 等比缩放：{@link #LFIT}、{@link #MFIT}
	 * 固定宽高，缩略：{@link #FILL}
	 * 固定宽高，自动填充：{@link #PAD}
	 * 固定宽高，强制缩略：{@link #FIXED}
	 * @return
	 */
	public String imageResize(String key,Integer width, Integer height,String color,String type, Integer sharpen, boolean limit){
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		//拼接图片缩放的样式
		String style = getImageResizeStyle(width, height, color, type, sharpen, limit);
		if (StringUtils.isEmpty(style)) {
			return null;
		}
		return imageProcess(style, key);
	}

	/**
	 * 图片缩放拼接格式
	 * 格式：/resize,m_lfit,h_100,w_100,color_ffffff
	 * {@link #imageResize(String, Integer, Integer, String, String, boolean)}
	 * @param width
	 * @param height
	 * @param color
	 * @param type
	 * @return
	 */
	public String getImageResizeStyle(Integer width, Integer height, String color, String type, Integer sharpen, boolean limit){
		StringBuffer style=new StringBuffer();
		// Output shape, e.g. w=100, h=50, type lfit, limit:
		// "/resize,m_lfit,h_50,w_100,limit_0/quality,Q_100". Without limit a trailing comma stays
		// before "/quality".
		style.append("/resize,");
		if (!StringUtils.isEmpty(type)) {
			style.append("m_").append(type).append(",");
		}
		if (height!=null) {
			// Height is capped at 4096 before the zero check; width is checked first and capped
			// afterwards. Either way a non-positive value returns null and a value over 4096
			// becomes 4096.
			height= (height>4096) ? 4096 : height;
			if (height<=0) {
				return null;
			}
			style.append("h_").append(height).append(",");
		}
		if (width!=null) {
			if (width<=0) {
				return null;
			}
			width= (width>4096) ? 4096 : width;
			style.append("w_").append(width).append(",");
		}
		if (!StringUtils.isEmpty(color)) {
			style.append("color_").append(color).append(",");
		}
		if(limit){
			// limit_0 lets the image be scaled up past its original size.
			style.append("limit_0");
		}

		style.append("/quality,Q_100");// 质量设置为最好

		if (sharpen != null) {
			style.append("/sharpen,").append(sharpen);
		}

		return style.toString();
	}

	/**
	 * 图片锐化拼接格式
	 * @param sharpen 锐化参数
	 * @return
	 */
	public String getImageSharpenStyle(Integer sharpen){
		StringBuffer style=new StringBuffer();
		if (sharpen != null) {
			style.append("/sharpen,").append(sharpen);
		}
		return style.toString();
	}

	/**
	 * 缩略pad
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 *  @param color
	 * @return
	 */
	public String imagePad(String key,int width,int height,String color){
		return imageResize(key, width, height, color, PAD, false);
	}

	/**
	 * 缩略pad,默认白色（ffffff)
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @return
	 */
	public String imagePad(String key,int width,int height){
		return imageResize(key, width, height, "FFFFFF", PAD, false);
	}

	/**
	 * 缩略lfit
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @return
	 */
	public String imageLfit(String key,int width,int height){
		return imageResize(key, width, height, null, LFIT, false);
	}

	/**
	 * 缩略lfit
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @param sharpen 锐化参数
	 * @return
	 */
	public String imageLfit(String key,int width,int height,Integer sharpen){
		return imageResize(key, width, height, null, LFIT, sharpen, false);
	}

	/**
	 * 固定宽高，强制缩略
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @return
	 */
	public String imageFix(String key,int width,int height){
		return imageResize(key, width, height, null, FIXED, false);
	}

	/**
	 * 固定宽高，缩略：{@link #FILL}
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 缩略图的宽度（行内）
	 * @param height 缩略图的高度（行内）
	 * @return
	 */
	public String imageFill(String key,int width,int height){
		return imageResize(key, width, height, null, FILL, false);
	}

	/**
	 * 获取图片平均色调
	 * @param key 资源的key(格式：dir/filename)
	 * @return
	 */
	 public String getImageAverageHue(String key){
		return imageProcess("/average-hue", key);
	}

	/**
	 * 查询图片宽高
	 * @param url  url
	 * @return
	 */
	public List<Long> getImageWidthAndHeight(String url) throws IOException {
		String imageInfo = getImageInfo(url);
		JSONObject imgInfo = JSON.parseObject(imageInfo);
		// This throws a NullPointerException if the info JSON has no ImageWidth or ImageHeight
		// entry.
		Long width = imgInfo.getJSONObject("ImageWidth").getLong("value");
		Long height = imgInfo.getJSONObject("ImageHeight").getLong("value");
		return Utils.asList(width,height);
	}

	/**
	 * 图片裁剪
	 * @param key 资源的key(格式：dir/filename)
     * @param x 起点横坐标（行内）
     * @param y 起点纵坐标（行内）
	 * @param width 裁剪后的宽度（行内）
	 * @param height 裁剪后的高度（行内）
     * @param basePoint 裁剪起点
	 * @return
	 */
	public String imageCrop(String key,int width,int height, int x, int y,String basePoint ){
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		//拼接图片裁剪的样式
		String style = getImgCropStyle(width, height, x, y, basePoint);
		if (StringUtils.isEmpty(style)) {
			return null;
		}
		return imageProcess(style, key);
	}

    /**
     * 图片缩放裁剪
     * @param key
     * @param x
     * @param y
     * @param width
     * @param height
     * @param scaleWidth 传null表示不做这一步
     * @return
     */
    public String imageResizeAndCrop(String key, int width,int height, int x, int y,Integer scaleWidth, Integer sharpen){
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        //拼接图片缩放的样式
        StringBuffer style = new StringBuffer();
        if (scaleWidth != null) {
            style.append("/resize,w_").append(scaleWidth).append(",limit_0");
        }
        String cropStyle = getImgCropStyle(width, height, x, y, null);
        if (cropStyle == null) {
            return null;
        }
        style.append(cropStyle);
        if (sharpen != null) {
            style.append("/sharpen,").append(sharpen);
        }
        style.append("/quality,Q_100");
        // This check never fires because "/quality,Q_100" is always appended.
        if (StringUtils.isEmpty(style)) {
            return null;
        }
        return imageProcess(style.toString(), key);
    }

    // 渐进式jpg
	public  String JPG_INTELACE_STYLE = "/quality,Q_100/format,jpg/interlace,1";

	/**
	 * 图片裁剪
     * @param key
     * @param x 起点横坐标（行内）
     * @param y 起点纵坐标（行内）
	 * @param width 裁剪后的宽度（行内）
	 * @param height 裁剪后的高度（行内）
     * @param basePoint 裁剪起点
	 * @return
	 */
	public String imageCropJPG(String key,int width,int height, int x, int y,String basePoint ){
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		//拼接图片裁剪的样式
		String style = getImgCropStyle(width, height, x, y, basePoint);
		if (StringUtils.isEmpty(style)) {
			return null;
		}
		style += JPG_INTELACE_STYLE;
		return imageProcess(style, key);
	}

	/**
	 * 裁剪拼接格式
	 * @param width 裁剪后的宽度（行内）
	 * @param height 裁剪后的高度（行内）
     * @param basePoint 裁剪起点
	 * @return
	 */
	public String getImgCropStyle(int width, int height, int x, int y,String basePoint){
		// Non-positive sizes give null, and sizes over 4096 are cut to 4096. Example: w=100, h=80,
		// x=10, y=0 and no basePoint give "/crop,x_10,y_0,w_100,h_80,g_nw".
		if (width<=0||height<=0) {
			return null;
		}
		height= (height>4096) ? 4096 : height;
		width= (width>4096) ? 4096: width;
		StringBuffer stringBuffer=new StringBuffer();
		stringBuffer.append("/crop").append(",");
		stringBuffer.append("x_").append(x).append(",");
		stringBuffer.append("y_").append(y).append(",");
		stringBuffer.append("w_").append(width).append(",");
		stringBuffer.append("h_").append(height).append(",");
		if (!StringUtils.isEmpty(basePoint)) {
			stringBuffer.append("g_").append(basePoint).append(",");
		}else {
			stringBuffer.append("g_").append(NORTH_WEST).append(",");
		}
		// Removes the trailing comma left by the last parameter.
		return stringBuffer.toString().substring(0, stringBuffer.length()-1);
	}

	/**
	 * 图片裁剪默认裁剪起点是图片的左上角
	 * @param key 资源的key(格式：dir/filename)
     * @param x 起点横坐标（行内）
     * @param y 起点纵坐标（行内）
	 * @param width 裁剪后的宽度（行内）
	 * @param height 裁剪后的高度（行内）
	 * @return
	 */
	public  String imageCropTopLeft(String key,int width,int height, int x, int y){
		return imageCrop(key, width, height, x, y, null);
	}

	/**
	 * 图片裁剪默认裁剪起点是图片的左上角，x=0，y=0
	 * @param key 资源的key(格式：dir/filename)
	 * @param width 裁剪后的宽度（行内）
	 * @param height 裁剪后的高度（行内）
	 * @return
	 */
	public  String imageCropTopLeft(String key,int width,int height){
		return imageCrop(key, width, height, 0, 0, null);
	}

	/**
	 * @param key 资源的key(格式：dir/filename)
	 * 图片加水印
     * @param basePoint 起点位置
     * @param x 相对于基准位置x轴方向的偏移量（行内）
     * @param y 相对于基准位置y轴方向的偏移量（行内）
     * @param voffset 两次平铺间的垂直间距 （行内）
     *@param parent 目标图片平铺基准的百分比宽度。
	 * @return
	 */
	public String imageWaterMark(String key,String waterMarkKey, int opacity, String basePoint,int x,int y, Integer voffset, Integer parent) {
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		String style = getImageWaterMarkStyle(waterMarkKey, opacity, basePoint, x, y, voffset, parent);
		if (StringUtils.isEmpty(style)) {
			return null;
		}
		return imageProcess(style, key);
	}

    /**
     *@param waterMarkKey 待添加水印图片的URL
	 * @param opacity 透明度(行内) 水印图透明度；，值越小，透明度越大（t_0透明），t_100为不透明
     * @param basePoint 起点位置
     * @param x 相对于基准位置x轴方向的偏移量（行内）
     * @param y 相对于基准位置y轴方向的偏移量（行内）
     * @param voffset 两次平铺间的垂直间距 （行内）
     *@param parent 目标图片平铺基准的百分比宽度。
	 * @return
	 */
	public String getImageWaterMarkStyle(String waterMarkKey, int opacity, String basePoint,int x,int y, Integer voffset, Integer parent){
		String imgStyle = getWaterMarkImgStyle(waterMarkKey, opacity, basePoint, x, y, voffset, parent);
		return imgStyle == null ? null : "/watermark," + imgStyle;
	}

    /**
     *@param waterMarkKey 待添加水印图片的URL
     * @param opacity 透明度(行内，可空) 水印图透明度；，值越小，透明度越大（t_0透明），t_100为不透明 (可为空)
     * @param basePoint 起点位置 (可为空)
     * @param x 相对于基准位置x轴方向的偏移量（行内，可为空）
     * @param y 相对于基准位置y轴方向的偏移量（行内，可为空）
     * @param voffset 两次平铺间的垂直间距 （行内）
     *@param parent 目标图片平铺基准的百分比宽度。
     * @return
     */
    public String getWaterMarkImgStyle(String waterMarkKey, Integer opacity, String basePoint,Integer x,Integer y, Integer voffset, Integer parent){
        if(parent != null){
            if(parent > 100 || parent < 0){
                return null;
            }
            // The watermark image is scaled to parent percent of the target through its own
            // process query before encoding; values outside 0 to 100 return null.
            waterMarkKey = waterMarkKey + "?x-oss-process=image/resize,P_" + parent;
        }

        // URL-safe Base64 without padding, as the watermark image_ parameter requires.
        waterMarkKey = Base64.encodeBase64URLSafeString(waterMarkKey.getBytes());
        StringBuffer style = new StringBuffer();
        //  例：/watermark,image_xxxxxxx=,t_80,g_se,x_21,y_19"
        style.append("image_").append(waterMarkKey).append(",");
        String commonStyle = getWaterMarkCommonStyle(opacity, basePoint, x, y, voffset);
        if(StringUtils.isEmpty(commonStyle)){
            // When there are no common options, the trailing comma after image_ is removed.
            return style.toString().substring(0, style.length() -1);
        }
        return style.append(commonStyle).toString();
    }

    /**
     * @param waterMarkKey 待添加水印图片的URL
     * @param parent 目标图片平铺基准的百分比宽度
     * @return
     */
    public String getWaterMarkImgStyle(String waterMarkKey,  Integer parent){
        if(parent != null){
            if(parent > 100 || parent < 0){
                return null;
            }
            waterMarkKey = waterMarkKey + "?x-oss-process=image/resize,P_" + parent;
        }

        waterMarkKey = Base64.encodeBase64URLSafeString(waterMarkKey.getBytes());
        StringBuffer style = new StringBuffer();
        // 例：/watermark,image_xxxxxxx=
        style.append("image_").append(waterMarkKey).append(",");
        return style.toString().substring(0, style.length() -1);
    }

	public String getWaterMarkCommonStyle(Integer opacity, String basePoint,Integer x,Integer y, Integer voffset){
		StringBuffer style = new StringBuffer();
		// Values outside their allowed ranges are skipped rather than rejected: opacity must be 0
		// to 100, and offsets must be 0 to 4096.
		if(opacity != null && opacity >= 0 && opacity <= 100){
			style.append("t_").append(opacity).append(",");
		}
		if(!StringUtils.isEmpty(basePoint)){
			style.append("g_").append(basePoint).append(",");
		}
		if(x != null && x >= 0 && x <= 4096){
			style.append("x_").append(x).append(",");
		}
		if(y != null && y >= 0 && y <= 4096){
			style.append("y_").append(y).append(",");
		}
		if(voffset != null && voffset >= 0 && voffset <= 4096){
			style.append("voffset_").append(voffset).append(",");
		}
		// Returns an empty string, never null, when no option applies.
		return style.length() == 0 ? "" : style.toString().substring(0, style.length() -1);
	}

    /**
     *
     * @param type 字体名（可空）
     * @param text 文字内容
     * @param color 字体颜色(可空)
     * @param size 字体大小(可空)
     * @param shadow 文字阴影透明度(可空)
     * @param rotate 内容顺时针旋转角度值(可空)
     * @param fill 是否填充满整个图片(可空)
     * @return
     */
    public String getWaterMarkTextStyle(String type, String text, String color,
                                        Integer size, Integer shadow, Integer rotate, Integer fill){
        StringBuffer style = new StringBuffer();
        if(StringUtils.isEmpty(text)){
            return null;
        }

        // 例： text_SGVsbG8g5Zu-54mH5pyN5YqhIQ
        style.append("text_").append(Base64.encodeBase64URLSafeString(text.getBytes())).append(",");
        // 例：type_zmFuZ3poZW5naGVpXzYwX2Jhc2UxMl8zCg
        if(!StringUtils.isEmpty(type)){
            style.append("type_").append(Base64.encodeBase64URLSafeString(type.getBytes())).append(",");
        }
        // 例：color_FF6A00
        if(!StringUtils.isEmpty(color)){
            // The first character is dropped, so the color must be passed with a leading "#", as
            // in "#FF6A00".
            style.append("color_").append(color.substring(1)).append(",");
        }
        // 例：size_40
        if(size != null && size >0 && size <=1000){
            style.append("size_").append(size).append(",");
        }
        // 例：shadow_20
        if(shadow != null && shadow >0 && shadow <=100){
            style.append("shadow_").append(shadow).append(",");
        }
        // 例：rotate_45
        if(rotate != null && rotate >= 0 && rotate <=360){
            style.append("rotate_").append(rotate).append(",");
        }
        // 例：fill_1
        if(fill != null && (fill == 0 || fill == 1)){
            style.append("fill_").append(fill).append(",");
        }

        // Text is required, so at least "text_..," is present and removing the trailing comma is
        // safe.
        return style.toString().substring(0, style.length() -1);
    }

    /**
     * @param order 内容和图片排序（可空）
     * @param align 文字和图片的对齐方式（可空）
     * @param interval 文字和图片的间隔（可空）
     * @return
     */
    public String getWaterMarkImgTextStyle(Integer order, Integer align, Integer interval){
        StringBuffer style = new StringBuffer();

        // 例：order_1
        if(order != null && (order == 0 || order == 1)){
            style.append("order_").append(order).append(",");
        }
        // 例：align_2
        if(align != null && align >= 0 && align <=2){
            style.append("align_").append(align).append(",");
        }
        // 例：interval_0
        if(interval != null && interval >= 0 && interval <=2){
            // Interval is accepted only from 0 to 2.
            style.append("interval_").append(interval).append(",");
        }

        return style.length() == 0 ? "" : style.toString().substring(0, style.length() -1);
    }

	public String imageWaterMark(String key,String waterMarkKey, int opacity,int x,int y, Integer parent){
		return imageWaterMark(key, waterMarkKey, opacity, SOUTH_EAST, x, y, null, parent);
	}

	public String imageWaterMark(String key,String waterMarkKey, int opacity, Integer parent){
		// Defaults to the south-east corner, offset 10 by 10.
		return imageWaterMark(key, waterMarkKey, opacity, SOUTH_EAST, 10, 10, null, parent);
	}



	/**
	 * 获取对象信息（尺寸和格式）
	 * @param url  url/key
	 * @return
	 */
	public String getImageInfo(String url) throws IOException {
		return getImageInfoByKey(getKey(url));
	}
	/**
	 * Orientation values, held as strings, whose image/info width and height are exchanged before
	 * the JSON is returned.
	 */
	private static final Set<String> EXCHANGE_ORIENTATION_VALUES = Sets.newHashSet("5", "6", "7", "8");
	/**
	 * Returns the input text unchanged when there is no Orientation entry or its value is not in
	 * the set; otherwise it returns re-serialised JSON, so field order or formatting may differ
	 * from the input.
	 */
	private static String exchangeHeightAndWidthByOrientation(String input){
		JSONObject imageInfoJsonObject = JSONObject.parseObject(input);
		if (!imageInfoJsonObject.containsKey("Orientation")) {
			return input;
		}
		JSONObject orientation = imageInfoJsonObject.getJSONObject("Orientation");
		String attrValue = "value";
		if (orientation != null && EXCHANGE_ORIENTATION_VALUES.contains(orientation.getString(attrValue))) {
			int imageHeight = imageInfoJsonObject.getJSONObject("ImageHeight").getIntValue(attrValue);
			int imageWidth = imageInfoJsonObject.getJSONObject("ImageWidth").getIntValue(attrValue);
			// The three XOR steps swap height and width in place; with 300 and 200 they end as 200
			// and 300. Orientation values 5 to 8 are the rotated EXIF cases, so the reported size
			// is turned to match how the image displays.
			imageHeight = imageHeight ^ imageWidth;
			imageWidth = imageHeight ^ imageWidth;
			imageHeight = imageHeight ^ imageWidth;
			imageInfoJsonObject.getJSONObject("ImageHeight").put(attrValue, imageHeight);
			imageInfoJsonObject.getJSONObject("ImageWidth").put(attrValue, imageWidth);
			return imageInfoJsonObject.toString();
		}

		return input;
	}

	public static String getKey(String url){
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		// The URL is decoded first so an encoded key matches the stored object key; the query
		// string is then cut off.
		url = URLDecoder.decode(url);
		if (url.indexOf("?") != -1) {
			url = url.substring(0, url.indexOf("?"));
		}
		String[] urlSplits = url.split("://");
		String key = null;
		// Without a scheme, everything after the first "/" is the key, so "bucket/dir/a.jpg" gives
		// "dir/a.jpg". With a scheme, the host is dropped the same way.
		if (urlSplits.length == 1) {
			key = url.substring(url.indexOf("/") + 1);
		}else {
			// 带协议头的url
			url = urlSplits[1];
			key = url.substring(url.indexOf("/") + 1);
		}
		return key;
	}

	/**
	 * 图片缩放和裁剪（缩放之前会判断如果宽高大于传入的宽高执行缩放）
	 * 1、等比缩放，取传入的宽高中最长边和图片的最长边比较，如果传入的宽高最长边比原图片宽高最长边短则处理，否则不执行 resize
	 * 2、裁剪根据传入的宽高选定裁剪区域，若选定的裁剪区域大于现有的区域则裁剪失败
	 * @param key
	 * @param width 缩放宽度
	 * @param height 缩放高度
	 * @param cropWidth 裁剪宽度
	 * @param cropHeight 裁剪高度
	 * @return
	 */
	public String imgResizeAndCrop(String key, Integer width, Integer height, Integer cropWidth, Integer cropHeight) {
		//先进行渐进式处理
		String style = "/format,jpg/interlace,1";
		//拼接图片缩放的样式
		style += getImageResizeStyle(width, height, null, null, null, true);
		//拼接裁剪样式
		String cropStyle = getImgCropStyle(cropWidth, cropHeight, 0, 0, null);
		if (cropStyle == null) {
			return null;
		}
		style += cropStyle;

		return imageProcess(style, key);
	}

	/**
     * 图片裁剪和缩放
     * @param key
     * @param width 缩放宽度
     * @param height 缩放高度
     * @param cropWidth 裁剪宽度
     * @param cropHeight 裁剪高度
     * @return
     */
    public String imgCropAndResize(String key, Integer width, Integer height, Integer cropWidth, Integer cropHeight, Integer cropX, Integer cropY) {
    	//先进行渐进式处理
        String style = "/resize,h_4096,w_4096/format,jpg/interlace,1";
        //拼接裁剪样式
        String cropStyle = getImgCropStyle(cropWidth, cropHeight, cropX, cropY, null);
        if (cropStyle == null) {
            return null;
        }
        style += cropStyle;
      //拼接图片缩放的样式
        style += getImageResizeStyle(width, height, null, null, null, true);
        return imageProcess(style, key);
    }

    /**
     * 转渐进式jpg（长图片适用）
     * @param key 资源key
     * @return
     */
    public String imgJpgInterlace(String key){
        return imageProcess(JPG_INTELACE_STYLE, key);
    }

    public String imgResizeAndSharpen(String key,Integer width, Integer sharpen){
        StringBuffer style=new StringBuffer();
        if (width!=null) {
            style.append("/resize,w_").append(width).append(",limit_0");
        }
        if (sharpen != null) {
            style.append("/sharpen,").append(sharpen);
        }
        style.append("/quality,Q_100");
        return imageProcess(style.toString(), key);

    }

    /**
	 * 获取对象信息
	 * @param key OSS中对象key
	 * @return 图片信息（JSON）
	 */
    public String getImageInfoByKey(String key) throws IOException {
        GetObjectRequest request = new GetObjectRequest(ossCommonUtils.getOssBucketName(), key);
        request.setProcess("image/info");
        OSSObject ossObject = ossCommonUtils.getOssClient().getObject(request);
        // No charset is given, so the platform default decodes the response body.
        BufferedReader reader = new BufferedReader(new InputStreamReader(ossObject.getObjectContent()));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // Each line is re-joined with a newline, so the result always ends with one; JSON
            // parsing ignores it.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // A read failure reaches the caller, so partial text is never parsed.
            e.printStackTrace();
            throw e;
        } finally {
            try {
                ossObject.getObjectContent().close();
            } catch (Exception e) {
            	e.printStackTrace();
            }
            try {
                ossObject.close();
            } catch (Exception e) {
            	e.printStackTrace();
            }
            try {
                reader.close();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        // Callers get the orientation-corrected JSON, so getImageWidthAndHeight and
        // judgeIsPictureCompliance see the displayed width and height, not the stored ones.
        return exchangeHeightAndWidthByOrientation(sb.toString());
    }

    /**
     * 超过20M 或 高度大于16384的图片会被截取
     */
    private static final Double OSS_DIVIDE_CRITICAL_HEIGHT = 16384.0;
    /**
     * 20 MB is 20 × 1024 × 1024 = 20971520 bytes.
     */
    private static final Long OSS_DIVIDE_CRITICAL_SIZE = 1024L * 1024 * 20;

    /**
     * 判断文件是否合规
     * @param key
     * @param type 1、全部判断 2、大小判断 3、高度判断
     * @return
     */
    public boolean judgeIsPictureCompliance(String key, int type){
        String imageInfoStr = null;
        try {
            // Any read failure counts as not compliant.
            imageInfoStr = getImageInfoByKey(key);
        } catch (IOException e) {
            return false;
        }
        JSONObject imgInfo = JSON.parseObject(imageInfoStr);
        Long fileSize = imgInfo.getJSONObject("FileSize").getLong("value");
        Double height = imgInfo.getJSONObject("ImageHeight").getDouble("value");
        boolean result = true;
        // Type 1 checks both size and height, 2 checks only size and 3 only height; any other type
        // returns true. The limits are inclusive and the height is truncated to a long before
        // comparing.
        if(type == 1 || type == 2){
            result = OSS_DIVIDE_CRITICAL_SIZE.compareTo(fileSize) >= 0 && result;
        }
        if(type == 1 || type == 3){
            result = OSS_DIVIDE_CRITICAL_HEIGHT.longValue() >= height.longValue() && result;
        }
        return result;
    }

}
