/*
 * Wraps public methods of AutoLog-annotated classes, and AutoLog-annotated methods, to log each
 * call's arguments and then its return value or thrown exception. Both advices go through around,
 * which reads the loggers and the store2Search flag from the annotation. around then calls
 * printLog, which runs the target once and builds one structured record before the call and one
 * after it. operate routes each record: an exception record goes to the error logger and, unless
 * the exception is named BusinessException, to a DingTalk group through the webhook. Other records
 * go to the info logger, and store2Search also writes the record to the search log.
 */
package com.velnetro.qnee.commons.core.aspect;

import ch.qos.logback.classic.Level;

import com.alibaba.fastjson.JSONObject;
import com.dingtalk.chatbot.SendResult;
import com.dingtalk.chatbot.message.TextMessage;
import com.velnetro.bizlogger.Logger;
import com.velnetro.bizlogger.log.FullInfoBizLog;
import com.velnetro.bizlogger.log.support.LoggerContext;
import com.velnetro.qnee.commons.core.annotations.AutoLog;
import com.velnetro.qnee.commons.core.constants.Environment;
import com.velnetro.qnee.commons.core.exception.BusinessException;
import com.velnetro.qnee.commons.core.utils.DingtalkChatbotClient;
import com.velnetro.qnee.commons.core.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Value;

@Aspect
public class AutoLogAspect {
    /**
     * The default logger; an AutoLog with a loggerStr logs its own calls to that logger instead.
     */
    private static final Logger LOGGER = Logger.getLogger(AutoLogAspect.class);
    /**
     * The default error logger; an AutoLog with an errorLoggerStr logs its own errors there instead.
     */
    private static final Logger ERR_LOGGER = Logger.getLogger(AutoLogAspect.class);
    /**
     * One client shared by every intercepted call; operate uses it only for exception records
     * whose sendDingMsg is still true.
     */
    private final DingtalkChatbotClient dingtalkChatbotClient = new DingtalkChatbotClient();

    /**
     * Webhook address comes from the dingWebHook property, with a built-in default when the
     * property is absent; operate posts alert text to it.
     */
    @Value("${dingWebHook:https://oapi.dingtalk.com/robot/send?access_token" +
            "=YOUR_ACCESS_TOKEN}")
    public String webHook;

    /**
     * Matches every join point inside a type annotated with AutoLog, which is how a class-level
     * annotation covers all of that class's methods.
     */
    @Pointcut("@within(com.velnetro.qnee.commons.core.annotations.AutoLog)")
    public void ptc() {
    }

    @Pointcut("@annotation(com.velnetro.qnee.commons.core.annotations.AutoLog)")
    public void ptm() {
    }

    /**
     * Class-level entry: binds the AutoLog on the declaring type so its loggerStr and
     * errorLoggerStr apply.
     */
    @Around("ptc() && @within(autoLog)")
    public Object aroundC(ProceedingJoinPoint pjp, AutoLog autoLog) throws Throwable {
        return around(pjp, autoLog);
    }

    @Around("ptm() && @annotation(autoLog)")
    public Object aroundM(ProceedingJoinPoint pjp, AutoLog autoLog) throws Throwable {
        return around(pjp, autoLog);
    }

    /**
     * Resolves the settings for one call. A null autoLog or empty logger names keep the aspect's
     * static loggers, and store2Search stays true. sendDingMsg starts true and can only be lowered
     * later in printLog.
     */
    private Object around(ProceedingJoinPoint pjp, AutoLog autoLog) throws Throwable {
        boolean store2Search = true; // 是否需要存入检索日志中
        boolean sendDingMsg = true;
        Logger logger = LOGGER;
        Logger errLogger = ERR_LOGGER;
        if (autoLog != null) {
            String loggerStr = autoLog.loggerStr();
            String errorLoggerStr = autoLog.errorLoggerStr();
            if (StringUtils.isNotEmpty(loggerStr)) {
                // Applies to this call only.
                logger = Logger.getLogger(loggerStr);
            }
            if (StringUtils.isNotEmpty(errorLoggerStr)) {
                errLogger = Logger.getLogger(errorLoggerStr);
            }
            // 获得检索日志标识
            store2Search = autoLog.store2Search();
        }
        return printLog(pjp, logger, errLogger, store2Search, sendDingMsg);
    }

    /**
     * Logs the request, runs the target, and logs either the result or the exception; a non-public
     * method is run with no logging at all.
     */
    private Object printLog(ProceedingJoinPoint pjp, Logger logger, Logger errLogger, boolean store2Search, boolean sendDingMsg) throws Throwable {
        // 获取参数信息
        Signature signature = pjp.getSignature();
        String target = pjp.getTarget().getClass().getName();
        String method = signature.getName();
        int modifiers = signature.getModifiers();
        if (!Modifier.isPublic(modifiers)) { // 只打印公有方法
            return pjp.proceed();
        }
        Object[] args = pjp.getArgs();
        // 打印请求日志
        FullInfoBizLog reqInfoBizLog = FullInfoBizLog.builder()
                .with("apiClassName", target)
                .with("apiMethodName", method)
                .with("traceId", LoggerContext.getTraceId())
                .with("textParams", args)
                .with("level", Level.INFO.levelStr)
                .build();
        // The request record has no exception key, so operate sends it to the info logger and
        // never raises an alert.
        operate(logger, errLogger, reqInfoBizLog, store2Search, sendDingMsg);
        // 执行实际方法，并打印方法的返回值
        Object proceed;
        try {
            proceed = pjp.proceed();
            // Besides the structured result record below, the return value is serialized with
            // fastjson and written here as a plain info line.
            logger.info("proceed: {}", JSONObject.toJSONString(proceed));
        } catch (Throwable t) {
            // Compares simple class names only. An exception whose own class is named
            // BusinessException, in any package, suppresses the alert. A subclass with a different
            // name still sends one.
            if (t.getClass().getSimpleName().equals(BusinessException.class.getSimpleName())) {
                //自定义的 BusinessException 不需要发送钉钉消息到群, 所以sendDingMsg设为false
                sendDingMsg = false;
            } else {
                sendDingMsg = true;
            }
            // 异常信息一定要存入检索日志中
            store2Search = true;
            StringBuilder stackTraceStr = new StringBuilder();
            StackTraceElement[] stackTrace = t.getStackTrace();
            // Keeps at most the top 30 frames, one per line: a 50-frame trace yields 30 lines, and
            // an empty trace yields an empty string.
            for (int i = 0; i < stackTrace.length && i < 30; i++) {
                stackTraceStr.append(stackTrace[i]).append("\n");
            }
            // The exception entry, filled from t.toString(), is what makes operate treat this
            // record as an error.
            FullInfoBizLog exInfoBizLog = FullInfoBizLog.builder()
                    .with("apiClassName", target)
                    .with("apiMethodName", method)
                    .with("traceId", LoggerContext.getTraceId())
                    .with("level", Level.ERROR.levelStr)
                    .with("exception", t.toString())
                    .with("stackTrace", stackTraceStr.toString())
                    .build("execute method: " + method + " exception");
            operate(logger, errLogger, exInfoBizLog, store2Search, sendDingMsg);
            throw t;
        }
        // 打印返回信息
        FullInfoBizLog resInfoBizLog = FullInfoBizLog.builder()
                .with("apiClassName", target)
                .with("apiMethodName", method)
                .with("traceId", LoggerContext.getTraceId())
                .with("level", Level.INFO.levelStr)
                .with("retValue", JSONObject.toJSONString(proceed))
                .build();
        operate(logger, errLogger, resInfoBizLog, store2Search, sendDingMsg);
        return proceed;
    }

    /**
     * Dispatches one record. An exception entry means error logging plus an optional alert;
     * otherwise the record is logged at info level. The search-log write happens in both cases,
     * and it always goes through logger, never errLogger.
     */
    private void operate(Logger logger, Logger errLogger,
                         FullInfoBizLog fullInfoBizLog, boolean store2Search, boolean sendDingMsg) {
        // The cast holds because printLog stores only t.toString() under this key.
        String exception = (String) fullInfoBizLog.getBizDataMap().get("exception");
        if (exception != null) {
            //打印到error级别日志
            errLogger.error(fullInfoBizLog);
            if (sendDingMsg) {//发送钉钉信息
                Map<String, Object> bizDataMap = fullInfoBizLog.getBizDataMap();
                // printLog sets apiClassName and apiMethodName on every record it builds, so these
                // lookups find values.
                String className = bizDataMap.get("apiClassName").toString();
                String methodName = bizDataMap.get("apiMethodName").toString();
                String text = "[" + Environment.getEnvironment() + "]" +
                        "-[Error]执行方法：" +
                        methodName +
                        "@" +
                        className +
                        "出现异常" +
                        ",\n" +
                        "[异常信息]" + ":\n" +
                        exception +
                        ",\n" +
                        "[IP]" + ":" + getIp() +
                        ",\n" +
                        "请及时查看!";
                TextMessage message = new TextMessage(text);
                // A failed or throwing send is only logged, so an alert problem never replaces the
                // exception that printLog rethrows.
                try {
                    SendResult sendResult = dingtalkChatbotClient.send(webHook, message);
                    if (!sendResult.isSuccess()) {
                        errLogger.error("钉钉消息发送失败, sendResult: {}", sendResult);
                    }
                } catch (IOException e) {
                    errLogger.error("钉钉消息发送异常，e：" + e);
                }
            }
        } else {
            //打印到info级别日志
            logger.info(fullInfoBizLog);
        }
        if (store2Search) {//存入检索日志
            logger.fullInfo(fullInfoBizLog);
        }
    }

    /**
     * Supplies the local host address for the alert text, falling back to unknownIp when the local
     * host cannot be resolved.
     */
    private String getIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "unknownIp";
        }
    }
}
