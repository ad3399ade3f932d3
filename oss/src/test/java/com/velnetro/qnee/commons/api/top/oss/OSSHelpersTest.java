/*
 * Unit tests for the OSS helper methods that need no server: request signing, object-key and
 * file-type rules, and the image-process style strings and URL rewrites. Key generation reads a
 * shared static environment, so the test that changes it sets it back to "test" when it is done.
 */
package com.velnetro.qnee.commons.api.top.oss;

import com.velnetro.qnee.commons.core.FileType;
import com.velnetro.qnee.commons.core.constants.DomainEnum;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OSSHelpersTest {

    /**
     * Shape of a generated id: a letter, 13 alphanumerics, a literal 4, 8 alphanumerics, an
     * underscore, then 13 alphanumerics.
     */
    private static final String GUID = "[A-Za-z][0-9A-Za-z]{13}4[0-9A-Za-z]{8}_[0-9A-Za-z]{13}";

    private final OSSImgUtils img = OSSImgUtils.getInstance(new OSSCommonUtils());

    @Test
    void signatureIsBase64HmacSha1() {
        // HMAC-SHA1 of the message keyed with "Jefe", in Base64; a null key gives null instead of
        // an exception.
        assertEquals("7/zfauXrL6LSdBbV8YTfnCWafHk=", OSSUtils.getSignature("what do ya want for nothing?", "Jefe"));
        assertNull(OSSUtils.getSignature("message", null));
    }

    @Test
    void objectKeysAreBuiltFromDirectoryGuidAndExtension() {
        assertTrue(OSSUtils.getGuid().matches(GUID));
        // setEnv on a throwaway instance changes what the static genObjectKey returns, so the
        // environment is shared static state; "production" adds no prefix.
        new OSSUtils().setEnv("production");
        // The leading slash is dropped: "/reports/" becomes "reports/" + id + ".mp3".
        assertTrue(OSSUtils.genObjectKey("/reports/", "mp3").matches("reports/" + GUID + "\\.mp3"));
        // A bare "/" and an empty extension give just the id, with no dot.
        assertTrue(OSSUtils.genObjectKey("/", "").matches(GUID));
        // Only "tar" is kept from "a.tar.gz", not the last part.
        assertTrue(OSSUtils.genObjectKey(new File("a.tar.gz")).matches(GUID + "\\.tar"));
        // Puts the environment back so later keys carry the "test/" prefix that other tests
        // expect.
        new OSSUtils().setEnv("test");
        assertTrue(new OSSCommonUtils().genObjectKey("img", new File("b.png")).matches("test/img/" + GUID + "\\.png"));
    }

    @Test
    void fileTypeComesFromTheLastExtension() {
        // The match ignores case and uses only the part after the last dot, so "2024" plays no
        // part.
        assertSame(FileType.XLSX, OSSUtils.getOSSFileType("dir/report.2024.XLSX"));
        assertSame(FileType.JSON, OSSCommonUtils.getOSSFileType("json"));
        assertNull(OSSUtils.getOSSFileType("dir/archive.zip"));
        assertNull(OSSUtils.getOSSFileType(null));
    }

    @Test
    void resizeAndCropStyles() {
        // limit_0 appears only when the last flag is true; quality,Q_100 is always added.
        assertEquals("/resize,m_lfit,h_50,w_100,limit_0/quality,Q_100", img.getImageResizeStyle(100, 50, null, "lfit", null, true));
        // Sides above 4096 are capped at 4096, the colour goes in with a trailing comma, and 80
        // becomes sharpen,80.
        assertEquals("/resize,m_pad,h_4096,w_4096,color_FFFFFF,/quality,Q_100/sharpen,80",
                img.getImageResizeStyle(5000, 5000, "FFFFFF", "pad", 80, false));
        // A zero or negative side gives null.
        assertNull(img.getImageResizeStyle(0, 50, null, null, null, false));
        assertNull(img.getImageResizeStyle(50, -1, null, null, null, false));
        assertNull(img.imageResize("a.jpg", 0, 50, null, "fill", false));
        assertEquals("/crop,x_10,y_0,w_100,h_80,g_nw", img.getImgCropStyle(100, 80, 10, 0, null));
        // The crop width is capped too: 9000 becomes 4096.
        assertEquals("/crop,x_0,y_0,w_4096,h_80,g_se", img.getImgCropStyle(9000, 80, 0, 0, "se"));
        assertNull(img.getImgCropStyle(100, 0, 0, 0, null));
        assertNull(img.imageCrop("a.jpg", 0, 10, 0, 0, null));
        assertEquals("", img.getImageSharpenStyle(null));
        assertEquals("/sharpen,50", img.getImageSharpenStyle(50));
    }

    @Test
    void watermarkStyles() {
        // The watermark image is the key plus its own resize process, in URL-safe Base64 without
        // padding.
        String encoded = Base64.getUrlEncoder().withoutPadding()
                .encodeToString("logo.png?x-oss-process=image/resize,P_50".getBytes(StandardCharsets.UTF_8));
        // The 5000 argument is out of range and is left out, while 10 gives x_10.
        assertEquals("/watermark,image_" + encoded + ",t_80,g_se,x_10",
                img.getImageWaterMarkStyle("logo.png", 80, "se", 10, 5000, null, 50));
        assertEquals("image_" + encoded, img.getWaterMarkImgStyle("logo.png", 50));
        assertEquals("image_bG9nby5wbmc", img.getWaterMarkImgStyle("logo.png", null, null, null, null, null, null));
        assertNull(img.getWaterMarkImgStyle("logo.png", 101));
        // When every argument is out of range or blank, the result is the empty string rather than
        // null.
        assertEquals("", img.getWaterMarkCommonStyle(-1, "", null, null, 4097));
        // The '#' is stripped from the colour, the text is Base64-encoded, and the 0 argument is
        // left out.
        assertEquals("text_SGk,color_FF6A00,size_40,rotate_45,fill_1",
                img.getWaterMarkTextStyle(null, "Hi", "#FF6A00", 40, 0, 45, 1));
        assertNull(img.getWaterMarkTextStyle("font", "", null, null, null, null, null));
        // The third argument, 3, does not appear in the result.
        assertEquals("order_1,align_2", img.getWaterMarkImgTextStyle(1, 2, 3));
    }

    @Test
    void keyIsThePathOfAUrlOrBucketPath() {
        // The host and query are removed and the path is URL-decoded.
        assertEquals("dir/a b.jpg", OSSImgUtils.getKey("https://bucket.oss.example.com/dir/a%20b.jpg?x-oss-process=image/info"));
        assertEquals("dir/a.jpg", OSSImgUtils.getKey("bucket/dir/a.jpg"));
        assertNull(OSSImgUtils.getKey(""));
    }

    @Test
    void pimUrlAndOuterNet() {
        assertEquals("12/PMDM/a.png", OSSCommonUtils.buildPIMUrl(12L, DomainEnum.PMDM, "a.png"));
        // Only "-internal" is removed from the host, and the scheme becomes https; the "http" in
        // the query is left alone.
        assertEquals("https://bucket.oss.example.com/k?x=http",
                OSSCommonUtils.getOuterNet("http://bucket.oss-internal.example.com/k?x=http"));
        assertEquals(OSSCommonUtils.getOuterNet("http://a-internal.b/c"), img.getOuterNet("http://a-internal.b/c"));
        assertEquals("https://a.b/c", OSSCommonUtils.getOuterNet("https://a-internal.b/c"));
        assertEquals("https://a.b/c", img.getOuterNet("https://a-internal.b/c"));
    }
}
