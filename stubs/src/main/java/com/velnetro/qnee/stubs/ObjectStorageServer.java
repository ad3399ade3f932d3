/*
 * Stand-in for the object-storage (OSS) service, which can't be had here. It is a JDK HttpServer
 * on 127.0.0.1, on the port the caller chooses, and keeps objects in memory, per bucket. With an
 * endpoint like 127.0.0.1:PORT the SDK sends path-style requests to /bucket/key, and this server
 * answers them: PUT stores the body, or copies with x-oss-copy-source; GET returns the bytes, or
 * with x-oss-process=image/info the image's size and format (and a JPEG's EXIF Orientation);
 * HEAD gives the object's metadata; DELETE removes it; a missing key gives 404 NoSuchKey.
 * Presigned URLs are served by the same GET; their signatures are not checked.
 * Run by hand: java -cp stubs/target/classes com.velnetro.qnee.stubs.ObjectStorageServer [port]
 */
package com.velnetro.qnee.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ObjectStorageServer implements Closeable {

    private static final class StoredObject {
        final byte[] content;
        final String contentType;
        final String etag;
        final Date lastModified = new Date();

        StoredObject(byte[] content, String contentType) {
            this.content = content;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.etag = "\"" + md5Hex(content) + "\"";
        }
    }

    private final HttpServer server;

    /**
     * All objects stay in memory and are lost on close, unlike the real service, which keeps them.
     */
    private final Map<String, Map<String, StoredObject>> buckets = new ConcurrentHashMap<String, Map<String, StoredObject>>();

    public ObjectStorageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ObjectStorageServer storage = new ObjectStorageServer(args.length > 0 ? Integer.parseInt(args[0]) : 9000);
        System.out.println("Object storage stand-in listening on " + storage.getEndpoint());
    }

    /**
     * The endpoint to give the SDK, e.g. 127.0.0.1:9000.
     */
    public String getEndpoint() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        try {
            String path = exchange.getRequestURI().getRawPath();
            int slash = path.indexOf('/', 1);
            String bucket = decode(slash < 0 ? path.substring(1) : path.substring(1, slash));
            String key = slash < 0 ? "" : decode(path.substring(slash + 1));
            Map<String, StoredObject> objects = bucket(bucket);
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method)) {
                put(exchange, objects, key);
                return;
            }
            StoredObject object = objects.get(key);
            if (object == null) {
                error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            } else if ("DELETE".equals(method)) {
                objects.remove(key);
                send(exchange, 204, null, null);
            } else if ("HEAD".equals(method)) {
                describe(exchange, object);
                send(exchange, 200, null, null);
            } else if ("GET".equals(method)) {
                get(exchange, object);
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } catch (RuntimeException e) {
            error(exchange, 500, "InternalError", String.valueOf(e));
        }
    }

    /**
     * A bucket is created the first time it is named, whereas OSS answers NoSuchBucket for a
     * bucket that does not exist.
     */
    private Map<String, StoredObject> bucket(String name) {
        return buckets.computeIfAbsent(name, bucket -> new ConcurrentHashMap<String, StoredObject>());
    }

    private void put(HttpExchange exchange, Map<String, StoredObject> objects, String key) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String copySource = exchange.getRequestHeaders().getFirst("x-oss-copy-source");
        if (copySource == null) {
            // The stored type comes only from the request's Content-Type; nothing is guessed from
            // the key's extension.
            StoredObject object = new StoredObject(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            objects.put(key, object);
            exchange.getResponseHeaders().set("ETag", object.etag);
            send(exchange, 200, null, null);
            return;
        }
        // x-oss-copy-source: /srcBucket/<url-encoded key>
        int slash = copySource.indexOf('/', 1);
        StoredObject source = bucket(decode(copySource.substring(1, slash))).get(decode(copySource.substring(slash + 1)));
        if (source == null) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        StoredObject copy = new StoredObject(source.content, source.contentType);
        objects.put(key, copy);
        SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CopyObjectResult><ETag>" + copy.etag
                + "</ETag><LastModified>" + iso8601.format(copy.lastModified) + "</LastModified></CopyObjectResult>";
        send(exchange, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange exchange, StoredObject object) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        // Only image/info is understood: any other x-oss-process value, such as resize or crop,
        // falls through and returns the stored bytes unchanged, whereas OSS returns the processed
        // image.
        if (query != null && query.contains("x-oss-process=image/info")) {
            String info = imageInfo(object.content);
            if (info == null) {
                error(exchange, 400, "BadRequest", "The object is not an image.");
            } else {
                send(exchange, 200, "application/json", info.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        describe(exchange, object);
        send(exchange, 200, object.contentType, object.content);
    }

    private static void describe(HttpExchange exchange, StoredObject object) {
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        Headers headers = exchange.getResponseHeaders();
        headers.set("ETag", object.etag);
        headers.set("Last-Modified", rfc1123.format(object.lastModified));
        headers.set("Content-Type", object.contentType);
        headers.set("Content-Length", String.valueOf(object.content.length));
    }

    /**
     * The info JSON in the service's shape, or null when the bytes are no image that ImageIO reads.
     */
    static String imageInfo(byte[] content) throws IOException {
        ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(content));
        Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
        if (!readers.hasNext()) {
            return null;
        }
        ImageReader reader = readers.next();
        try {
            reader.setInput(input);
            String format = reader.getFormatName().toLowerCase(Locale.ROOT);
            format = "jpeg".equals(format) ? "jpg" : format;
            StringBuilder json = new StringBuilder("{")
                    .append(entry("FileSize", content.length)).append(',')
                    .append(entry("Format", format)).append(',')
                    .append(entry("ImageHeight", reader.getHeight(0))).append(',')
                    .append(entry("ImageWidth", reader.getWidth(0)));
            // Orientation is reported only for JPEG, read from the first APP1 Exif segment before
            // the start-of-scan marker.
            Integer orientation = "jpg".equals(format) ? exifOrientation(content) : null;
            if (orientation != null) {
                json.append(',').append(entry("Orientation", orientation));
            }
            return json.append('}').toString();
        } finally {
            reader.dispose();
        }
    }

    private static String entry(String name, Object value) {
        return "\"" + name + "\":{\"value\":\"" + value + "\"}";
    }

    /**
     * The Orientation tag (0x0112) of IFD0 in a JPEG's APP1 Exif segment, or null when it has none.
     */
    private static Integer exifOrientation(byte[] jpeg) {
        ByteBuffer data = ByteBuffer.wrap(jpeg);
        int offset = 2;
        while (offset + 4 <= jpeg.length && (jpeg[offset] & 0xFF) == 0xFF) {
            int marker = jpeg[offset + 1] & 0xFF;
            int length = data.order(ByteOrder.BIG_ENDIAN).getShort(offset + 2) & 0xFFFF;
            if (marker == 0xDA) {
                break;
            }
            if (marker == 0xE1 && new String(jpeg, offset + 4, 4, StandardCharsets.ISO_8859_1).equals("Exif")) {
                int tiff = offset + 10;
                data.order(jpeg[tiff] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                int ifd = tiff + data.getInt(tiff + 4);
                int entries = data.getShort(ifd) & 0xFFFF;
                for (int i = 0; i < entries; i++) {
                    int entry = ifd + 2 + i * 12;
                    if ((data.getShort(entry) & 0xFFFF) == 0x0112) {
                        return data.getShort(entry + 8) & 0xFFFF;
                    }
                }
                return null;
            }
            offset += 2 + length;
        }
        return null;
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + exchange.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(exchange, status, "application/xml", "HEAD".equals(exchange.getRequestMethod()) ? null : xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String decode(String value) {
        try {
            // A '+' in the raw path stays a literal '+' here instead of turning into a space.
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        // Stops at once, with no grace period for requests still being handled.
        server.stop(0);
    }
}
