/*
 * Stand-in for the chat robot's webhook server, which can't be had here. It is an HTTP server on
 * 127.0.0.1, on the port the caller chooses (0 picks a free one). It takes the robot's POST,
 * checks that the body is a text message with content, keeps and prints that content, and
 * answers {"errcode":0,"errmsg":"ok"}; anything else gets a non-zero errcode with the reason.
 */
package com.velnetro.qnee.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobotWebhookServer implements Closeable {

    private final HttpServer server;

    private final List<String> messages = new CopyOnWriteArrayList<String>();

    public RobotWebhookServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/robot/send?access_token=local";
    }

    /**
     * The text of every message taken, oldest first.
     */
    public List<String> getMessages() {
        return messages;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        String reason = null;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reason = "only POST is accepted";
        } else {
            try {
                JSONObject message = JSON.parseObject(new String(ObjectStorageServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                JSONObject text = message == null ? null : message.getJSONObject("text");
                String content = text == null ? null : text.getString("content");
                if (!"text".equals(message == null ? null : message.getString("msgtype"))) {
                    reason = "msgtype must be text";
                } else if (content == null || content.isEmpty()) {
                    reason = "text.content is empty";
                } else {
                    messages.add(content);
                    System.out.println("[robot] " + content);
                }
            } catch (RuntimeException e) {
                reason = "body is not JSON: " + e.getMessage();
            }
        }
        answer.put("errcode", reason == null ? 0 : 1);
        answer.put("errmsg", reason == null ? "ok" : reason);
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
