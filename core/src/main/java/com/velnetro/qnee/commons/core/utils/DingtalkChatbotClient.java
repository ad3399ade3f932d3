/*
 * Posts a chatbot message as UTF-8 JSON to the given webhook URL with HttpURLConnection, reads the
 * whole reply body, and turns its errcode and errmsg fields into a SendResult.
 */
package com.velnetro.qnee.commons.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dingtalk.chatbot.SendResult;
import com.dingtalk.chatbot.message.Message;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 钉钉群机器人客户端：把消息以 JSON POST 到 webhook，并读取机器人的应答
 */
public class DingtalkChatbotClient {

    public SendResult send(String webhook, Message message) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(webhook).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, which otherwise throws; the write below
        // is what sends the request.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(message.toJsonString().getBytes(StandardCharsets.UTF_8));
        }
        String body;
        // For an HTTP error status getInputStream throws an IOException, so such replies reach the
        // caller as an exception rather than as a failed SendResult.
        try (InputStream in = connection.getInputStream()) {
            body = new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs even when reading the body fails.
            connection.disconnect();
        }
        // 机器人以 errcode 为 0 表示成功，其余情况保留 errcode 与 errmsg 以便记录
        JSONObject answer = JSON.parseObject(body);
        Integer errcode = answer.getInteger("errcode");
        SendResult sendResult = new SendResult();
        // Comparing with Integer.valueOf(0) means a missing errcode, which is null, counts as
        // failure instead of unboxing into a NullPointerException.
        sendResult.setSuccess(Integer.valueOf(0).equals(errcode));
        sendResult.setErrorCode(errcode);
        sendResult.setErrorMsg(answer.getString("errmsg"));
        return sendResult;
    }
}
