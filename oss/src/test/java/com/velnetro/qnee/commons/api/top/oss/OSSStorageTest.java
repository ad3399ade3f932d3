/*
 * Integration tests that drive OSSCommonUtils, OSSUtils and OSSImgUtils against the in-memory
 * ObjectStorageServer on a free local port. A Spring context builds the shared OSSCommonUtils with
 * the environment set to "test". It also registers OSSSpringUtil and OSSUtils, and the static
 * OSSUtils helpers then reach the same server. Every test shares one bucket, so each one uses its
 * own key prefix.
 */
package com.velnetro.qnee.commons.api.top.oss;

import com.alibaba.fastjson.JSON;
import com.aliyun.oss.OSSException;
import com.aliyun.oss.model.CopyObjectRequest;
import com.aliyun.oss.model.CopyObjectResult;
import com.google.common.io.ByteStreams;
import com.velnetro.qnee.stubs.ObjectStorageServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OSSStorageTest {

    private static final String BUCKET = "test-bucket";
    private static final String SECRET = "test-secret";
    private static final byte[] TEXT = "first line\nsecond line".getBytes(StandardCharsets.UTF_8);

    private static ObjectStorageServer storage;
    private static AnnotationConfigApplicationContext context;
    private static OSSCommonUtils oss;

    @TempDir
    Path folder;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the system choose a free port, and getEndpoint reports it. The server has to
        // run before refresh, because newOss reads the endpoint.
        storage = new ObjectStorageServer(0);
        context = new AnnotationConfigApplicationContext();
        // addFirst puts oss.env=test ahead of every other property source.
        context.getEnvironment().getPropertySources().addFirst(
                new MapPropertySource("oss", Collections.<String, Object>singletonMap("oss.env", "test")));
        context.registerBean("ossCommonUtils", OSSCommonUtils.class, OSSStorageTest::newOss);
        context.register(OSSSpringUtil.class, OSSUtils.class);
        context.refresh();
        oss = context.getBean("ossCommonUtils", OSSCommonUtils.class);
    }

    private static OSSCommonUtils newOss() {
        // A null fourth argument means there is no inner endpoint, so URLs use the outer endpoint.
        return new OSSCommonUtils("test-id", SECRET, storage.getEndpoint(), null, BUCKET);
    }

    @AfterAll
    static void stop() {
        // The context is closed first, while the server is still there to answer.
        context.close();
        storage.close();
    }

    private static byte[] image(int width, int height, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image of the given size, encoded by ImageIO in the named format.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /**
     * A JPEG with an APP1 Exif segment whose IFD0 holds Orientation (0x0112) = 6.
     */
    private static byte[] rotatedJpeg(int width, int height) throws IOException {
        byte[] jpeg = image(width, height, "jpg");
        // Total size 36 = 2 marker + 2 length + 10 ("Exif\0\0" and the big-endian TIFF header) + 4
        // IFD offset + 2 entry count + 12 for one entry + 4 next-IFD offset; the length field, 34,
        // leaves out the marker.
        ByteBuffer app1 = ByteBuffer.allocate(36);
        app1.putShort((short) 0xFFE1).putShort((short) 34).put("Exif\0\0MM\0*".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(8).putShort((short) 1).putShort((short) 0x0112).putShort((short) 3).putInt(1)
                .putShort((short) 6).putShort((short) 0).putInt(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The segment goes straight after the 2 SOI bytes, ahead of the encoder's own segments.
        out.write(jpeg, 0, 2);
        out.write(app1.array());
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    @Test
    void storesChecksAndDeletesObjects() throws IOException {
        File file = Files.write(folder.resolve("c.txt"), TEXT).toFile();
        // Four upload overloads are used: byte array, stream, file and JSON.
        assertTrue(oss.uploadFileToOSS("store/a.txt", TEXT));
        assertTrue(oss.uploadFileToOSS("store/b.txt", new ByteArrayInputStream(TEXT)));
        assertTrue(oss.uploadFileToOSS("store/c.txt", file));
        assertTrue(oss.uploadJsonToOSS("store/d.json", "{\"a\":1}".getBytes(StandardCharsets.UTF_8)));
        for (String key : Arrays.asList("store/a.txt", "store/b.txt", "store/c.txt")) {
            assertTrue(oss.fileExist(key), key);
            assertEquals(Long.valueOf(TEXT.length), oss.getFileSize(key), key);
        }
        // Only existence is checked for the JSON object; its size is not compared.
        assertTrue(oss.fileExist("store/d.json"));
        oss.delFileFromOSS("store/a.txt");
        assertFalse(oss.fileExist("store/a.txt"));
    }

    @Test
    void copiesObjectsInEveryForm() throws Exception {
        oss.uploadFileToOSS("copy/src.txt", TEXT);
        // The stub's ETag is the MD5 of the content, so all four copies must report the first
        // copy's ETag.
        CopyObjectResult[] results = {
                oss.copyObject(BUCKET, "copy/src.txt", BUCKET, "copy/1.txt"),
                oss.copyObject("copy/src.txt", "copy/2.txt"),
                oss.copyObject("copy/src.txt", "copy/3.txt", new Date()),
                oss.copyObject(new CopyObjectRequest(BUCKET, "copy/src.txt", BUCKET, "copy/4 +.txt"))};
        for (CopyObjectResult result : results) {
            assertEquals(results[0].getETag(), result.getETag());
        }
        try (InputStream in = oss.downloadFileFromOSS("copy/4 +.txt")) {
            assertArrayEquals(TEXT, ByteStreams.toByteArray(in));
        }
    }

    @Test
    void downloadsToAFolderAStreamAndALocalFile() throws Exception {
        oss.uploadFileToOSS("down/report.html", TEXT);
        // With a null file name the result is always folder + "/diagnoseReport.html", whatever the
        // key.
        String path = oss.downloadFileFromOSS("down/report.html", folder.toString(), null);
        assertEquals(folder + "/diagnoseReport.html", path);
        assertArrayEquals(TEXT, Files.readAllBytes(new File(path).toPath()));
        try (InputStream in = oss.downloadFileFromOSS("down/report.html")) {
            assertArrayEquals(TEXT, ByteStreams.toByteArray(in));
        }
        // A blank key throws instead of returning null.
        assertThrows(Exception.class, () -> oss.downloadFileFromOSS(" "));
        // A missing key makes the stub answer 404 NoSuchKey, which reaches the caller as
        // OSSException.
        assertThrows(OSSException.class, () -> oss.downloadFileFromOSS("down/missing.html", folder.toString(), "m.html"));

        // The "excel" subfolder does not exist before the call, and the file must land in it with
        // the key's ".html" extension.
        File local = oss.getOssFile(folder.resolve("excel").toString(), "down/report.html");
        assertEquals(folder.resolve("excel").toFile(), local.getParentFile());
        assertTrue(local.getName().endsWith(".html"));
        assertArrayEquals(TEXT, Files.readAllBytes(local.toPath()));
        // Unlike the download above, a missing key here gives null.
        assertNull(oss.getOssFile(folder.toString(), "down/missing.html"));
    }

    @Test
    void staticHelpersUseThePublishedClient() throws Exception {
        // These static calls work only because the context published the bean built by newOss.
        assertTrue(OSSUtils.uploadFileToOSS("static/a.txt", TEXT));
        assertTrue(OSSUtils.uploadJsonToOSS("static/b.json", "{}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(OSSUtils.fileExist("static/a.txt"));
        File local = OSSUtils.getOssFile(folder.toString(), "static/a.txt");
        assertArrayEquals(TEXT, Files.readAllBytes(local.toPath()));
        assertTrue(OSSUtils.genObjectKey("dir", "txt").startsWith("test/dir/"));
        OSSUtils.uploadFileToOSS("static/p.png", image(4, 3, "png"));
        assertEquals("4", JSON.parseObject(OSSUtils.getImageInfo("static/p.png")).getJSONObject("ImageWidth").getString("value"));
        // "leased: 0" shows that getImageInfo gave its pooled connection back.
        assertTrue(OSSUtils.getOssClient().getConnectionPoolStats().contains("leased: 0"), OSSUtils.getOssClient().getConnectionPoolStats());
        OSSUtils.delFileFromOSS("static/a.txt");
        assertFalse(OSSUtils.fileExist("static/a.txt"));
    }

    @Test
    void reachableInnerEndpointIsUsed() {
        try {
            OSSCommonUtils inner = new OSSCommonUtils("test-id", SECRET, storage.getEndpoint(), "127.0.0.1", BUCKET);
            // A reachable inner host turns on the shared static isInner flag.
            assertTrue(OSSCommonUtils.isInner);
            assertTrue(inner.getInnerObjectUrl("k.txt").startsWith("https://" + BUCKET + ".127.0.0.1/k.txt?OSSAccessKeyId=test-id&"));
        } finally {
            // The finally block clears the flag and constructs the default client again, throwing
            // the object away, so later tests get back the static state they expect.
            OSSCommonUtils.isInner = false;
            newOss();
        }
    }

    @Test
    void objectUrlIsSignedOverVerbExpiryAndResource() throws Exception {
        String url = oss.getObjectUrl("sign/a b.txt");
        // The virtual-host form bucket.endpoint is used, and the space in the key is not encoded
        // in the path.
        assertTrue(url.startsWith("https://" + BUCKET + "." + storage.getEndpoint() + "/sign/a b.txt?OSSAccessKeyId=test-id&Expires="), url);
        String expires = url.replaceAll(".*Expires=(\\d+)&.*", "$1");
        // The expiry lies more than 99 years ahead, counted in seconds.
        assertTrue(Long.parseLong(expires) > System.currentTimeMillis() / 1000 + 99L * 365 * 24 * 3600);
        String signature = URLDecoder.decode(url.substring(url.indexOf("Signature=") + 10), "UTF-8");
        // String to sign: the verb, empty Content-MD5 and Content-Type lines, the expiry, then
        // /bucket/key with no encoding.
        assertEquals(OSSUtils.getSignature("GET\n\n\n" + expires + "\n/" + BUCKET + "/sign/a b.txt", SECRET), signature);
        // Apart from Expires, the static helper gives the same URL.
        assertEquals(url.replaceAll("Expires=\\d+", ""), OSSUtils.getObjectUrl("sign/a b.txt").replaceAll("Expires=\\d+", ""));

        String queried = oss.getObjectUrl("sign/a.txt?versionId=1");
        String queriedExpires = queried.replaceAll(".*Expires=(\\d+)&.*", "$1");
        String queriedSignature = OSSUtils.getSignature("GET\n\n\n" + queriedExpires + "\n/" + BUCKET + "/sign/a.txt?versionId=1", SECRET);
        // A query in the key stays in both the URL and the signed resource, and the signature
        // comes last, URL-encoded.
        assertTrue(queried.contains("/sign/a.txt?versionId=1&OSSAccessKeyId=test-id&Expires=")
                && queried.endsWith("&Signature=" + URLEncoder.encode(queriedSignature, "UTF-8")), queried);
        // A blank key gives "" instead of null.
        assertEquals("", oss.getObjectUrl(" "));
    }

    @Test
    void imageProcessGivesAnOuterPresignedUrl() {
        OSSImgUtils img = OSSImgUtils.getInstance(oss);
        // Processed images use the path-style outer URL, endpoint then bucket, unlike
        // getObjectUrl.
        String prefix = "https://" + storage.getEndpoint() + "/" + BUCKET + "/img/a.jpg?";
        for (String url : Arrays.asList(OSSCommonUtils.imageProcess("/resize,w_100", "img/a.jpg"),
                img.imageProcess("/resize,w_100", "img/a.jpg"), img.imageLfit("img/a.jpg", 100, 100))) {
            assertTrue(url.startsWith(prefix) && url.contains("Signature="), url);
        }
        assertTrue(OSSCommonUtils.imageProcess("/resize,w_100", "img/a.jpg").contains("x-oss-process=image%2Fresize%2Cw_100"));
        // imageCropTopLeft is a crop from 0,0 with gravity nw; the process value is URL-encoded.
        assertTrue(img.imageCropTopLeft("img/a.jpg", 10, 20).contains("x-oss-process=image%2Fcrop%2Cx_0%2Cy_0%2Cw_10%2Ch_20%2Cg_nw"));
        assertNull(OSSCommonUtils.imageProcess("/resize,w_100", null));
        assertNull(img.imageProcess("/resize,w_100", ""));
        // An empty style, like a null sharpen value below, adds no process, so the plain object
        // URL comes back.
        assertEquals(oss.getObjectUrl("img/a.jpg").replaceAll("Expires=\\d+", ""),
                OSSCommonUtils.imageProcess("", "img/a.jpg").replaceAll("Expires=\\d+", ""));
        assertEquals(oss.getObjectUrl("img/a.jpg").replaceAll("Expires=\\d+", ""),
                img.imageSharpen("img/a.jpg", null).replaceAll("Expires=\\d+", ""));
    }

    @Test
    void imageInfoGivesTheDisplayedSize() throws Exception {
        OSSImgUtils img = OSSImgUtils.getInstance(oss);
        oss.uploadFileToOSS("info/wide.png", image(30, 20, "png"));
        oss.uploadFileToOSS("info/rotated.jpg", rotatedJpeg(30, 20));
        oss.uploadFileToOSS("info/tall.png", image(1, 16385, "png"));

        // The host and query are removed from the URL before the lookup, and a bucket-prefixed
        // path works as well.
        assertEquals(Arrays.asList(30L, 20L), img.getImageWidthAndHeight("https://" + BUCKET + ".host/info/wide.png?x=1"));
        // Orientation 6 makes the stored 30x20 come back as 20 wide by 30 high.
        assertEquals(Arrays.asList(20L, 30L), img.getImageWidthAndHeight(BUCKET + "/info/rotated.jpg"));
        assertEquals("png", JSON.parseObject(img.getImageInfoByKey("info/wide.png")).getJSONObject("Format").getString("value"));
        assertEquals("30", JSON.parseObject(OSSCommonUtils.getImageInfo("info/wide.png")).getJSONObject("ImageWidth").getString("value"));
        assertNull(OSSCommonUtils.getImageInfo("info/missing.png"));

        assertTrue(img.judgeIsPictureCompliance("info/wide.png", 1));
        // The 1x16385 image fails under 1 and 3 but passes under 2; the 30x20 image passes under
        // 1.
        assertFalse(img.judgeIsPictureCompliance("info/tall.png", 1));
        assertFalse(img.judgeIsPictureCompliance("info/tall.png", 3));
        assertTrue(img.judgeIsPictureCompliance("info/tall.png", 2));
    }

    @Test
    void dataIsReadFromAPresignedUrl() throws Exception {
        oss.uploadFileToOSS("data/detail.txt", TEXT);
        oss.uploadFileToOSS("data/empty.txt", new byte[0]);
        Date expiry = new Date(System.currentTimeMillis() + 60_000);
        String url = oss.getOssClient().generatePresignedUrl(BUCKET, "data/detail.txt", expiry).toString();
        // The line break between the two lines is dropped from the result.
        assertEquals("first linesecond line", OSSUtils.getDataFormUrl(url));
        String empty = oss.getOssClient().generatePresignedUrl(BUCKET, "data/empty.txt", expiry).toString();
        // An empty object makes the call throw.
        assertThrows(Exception.class, () -> OSSUtils.getDataFormUrl(empty));
    }
}
