/*
 * Stand-in for the chat-robot SDK's text message, which no registry serves:
 * {"msgtype":"text","text":{"content":...}}.
 */
package com.dingtalk.chatbot.message;

import com.alibaba.fastjson.JSONObject;

public class TextMessage implements Message {

    private final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    @Override
    public String toJsonString() {
        JSONObject content = new JSONObject();
        content.put("content", text);
        JSONObject message = new JSONObject();
        message.put("msgtype", "text");
        message.put("text", content);
        return message.toJSONString();
    }
}
