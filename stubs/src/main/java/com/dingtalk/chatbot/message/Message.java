/*
 * Stand-in for the chat-robot SDK's message type, which no registry serves: a message gives the
 * JSON body that the robot's webhook takes.
 */
package com.dingtalk.chatbot.message;

public interface Message {

    String toJsonString();
}
