/*
 * Starts a Spring context that holds AutoLogAspect and three beans carrying @AutoLog. It points
 * the dingWebHook property at a local stub robot server and captures events from the aspect's
 * logger and the search logger in Logback ListAppenders. Each test calls a bean through its proxy,
 * then checks what reached the two logs and the robot. The appenders and the robot's message list
 * are shared by all tests and are cleared before each one.
 */
package com.velnetro.qnee.commons.core.aspect;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.velnetro.qnee.commons.core.annotations.AutoLog;
import com.velnetro.qnee.commons.core.exception.BusinessException;
import com.velnetro.qnee.stubs.RobotWebhookServer;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.core.env.MapPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AutoLogAspectTest {

    /**
     * The annotation sits on the class, and the tests expect all three public methods to be
     * logged.
     */
    @AutoLog
    public static class OrderService {
        public String greet(String name, int times) {
            return "hello " + name + " x" + times;
        }

        public void fail() {
            throw new IllegalStateException("disk full");
        }

        public void reject() {
            throw new BusinessException("order closed");
        }
    }

    /**
     * loggerStr names a separate logger, and the test below expects this class's entries there and
     * not in the aspect's own logger.
     */
    @AutoLog(loggerStr = "audit")
    public static class AuditService {
        public String record(String entry) {
            return entry;
        }
    }

    public static class QuietService {
        /**
         * Here the annotation sits on a single method; store2Search = false is expected to keep
         * this call out of the search log.
         */
        @AutoLog(store2Search = false)
        public String echo(String word) {
            return word;
        }
    }

    @Configuration
    @EnableAspectJAutoProxy
    static class Config {
        @Bean
        AutoLogAspect autoLogAspect() {
            return new AutoLogAspect();
        }

        @Bean
        OrderService orderService() {
            return new OrderService();
        }

        @Bean
        AuditService auditService() {
            return new AuditService();
        }

        @Bean
        QuietService quietService() {
            return new QuietService();
        }
    }

    private static RobotWebhookServer robot;
    private static AnnotationConfigApplicationContext context;
    private static final ListAppender<ILoggingEvent> aspectLog = new ListAppender<>();
    private static final ListAppender<ILoggingEvent> searchLog = new ListAppender<>();

    @BeforeAll
    static void start() throws Exception {
        robot = new RobotWebhookServer(0);
        context = new AnnotationConfigApplicationContext();
        // addFirst gives this source top priority, and it is added before refresh so dingWebHook
        // resolves to the stub's URL while the beans are created.
        context.getEnvironment().getPropertySources().addFirst(
                new MapPropertySource("test", Collections.<String, Object>singletonMap("dingWebHook", robot.getUrl())));
        context.register(Config.class);
        context.refresh();
        // The appenders are attached after refresh, so events logged during startup are not
        // captured.
        attach(aspectLog, AutoLogAspect.class.getName());
        attach(searchLog, com.velnetro.bizlogger.Logger.SEARCH_LOGGER_NAME);
    }

    private static void attach(ListAppender<ILoggingEvent> appender, String loggerName) {
        // A ListAppender keeps events only once it has been started; an unstarted appender drops
        // them.
        appender.start();
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(loggerName)).addAppender(appender);
    }

    @BeforeEach
    void clear() {
        // This state is static, so without clearing, entries left by an earlier test could pass or
        // break the next test's assertions.
        aspectLog.list.clear();
        searchLog.list.clear();
        robot.getMessages().clear();
    }

    @AfterAll
    static void stop() {
        context.close();
        robot.close();
    }

    /**
     * getFormattedMessage fills in the placeholders, so the assertions match the final text.
     */
    private static List<String> messages(ListAppender<ILoggingEvent> appender, Level level) {
        return appender.list.stream().filter(e -> e.getLevel() == level)
                .map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
    }

    @Test
    void publicCallLogsRequestAndResponseToLoggerAndSearchLog() {
        assertEquals("hello ann x2", context.getBean(OrderService.class).greet("ann", 2));

        List<String> info = messages(aspectLog, Level.INFO);
        // The INFO entry is expected to be JSON holding the method name and the arguments as a
        // textParams array, e.g. ["ann",2] for greet("ann", 2).
        assertTrue(info.stream().anyMatch(m -> m.contains("\"apiMethodName\":\"greet\"") && m.contains("\"textParams\":[\"ann\",2]")), info.toString());
        // retValue holds the return value as a JSON string nested inside the JSON, hence the
        // escaped quotes around hello ann x2.
        assertTrue(info.stream().anyMatch(m -> m.contains("\"retValue\":\"\\\"hello ann x2\\\"\"")), info.toString());
        List<String> search = messages(searchLog, Level.INFO);
        // Exactly two search entries are expected: the request first, then the response.
        assertEquals(2, search.size(), search.toString());
        assertTrue(search.get(0).contains("\"textParams\":[\"ann\",2]") && search.get(1).contains("hello ann x2"), search.toString());
        // A call that succeeds sends nothing to the robot.
        assertTrue(robot.getMessages().isEmpty());
    }

    @Test
    void namedLoggerTakesOnlyItsOwnClassCalls() {
        ListAppender<ILoggingEvent> auditLog = new ListAppender<>();
        // This appender is local to the test and is not cleared by clear(), so it holds only this
        // test's events.
        attach(auditLog, "audit");
        assertEquals("paid", context.getBean(AuditService.class).record("paid"));
        // The OrderService call is the control: its entry must land in the aspect's logger, while
        // no entry there may mention paid.
        context.getBean(OrderService.class).greet("bo", 1);

        List<String> audit = messages(auditLog, Level.INFO);
        assertTrue(!audit.isEmpty() && audit.stream().allMatch(m -> m.contains("paid")), audit.toString());
        List<String> info = messages(aspectLog, Level.INFO);
        assertTrue(info.stream().anyMatch(m -> m.contains("\"apiMethodName\":\"greet\"")), info.toString());
        assertTrue(info.stream().noneMatch(m -> m.contains("paid")), info.toString());
    }

    @Test
    void failureIsLoggedSentToTheRobotAndRethrown() {
        OrderService service = context.getBean(OrderService.class);
        // The proxy rethrows the original exception with its type and message unchanged.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, service::fail);
        assertEquals("disk full", thrown.getMessage());

        // The ERROR entry is expected to start with the method name and to include the exception's
        // text.
        assertTrue(messages(aspectLog, Level.ERROR).stream().anyMatch(m -> m.startsWith("execute method: fail exception")
                && m.contains("java.lang.IllegalStateException: disk full")));
        assertEquals(1, robot.getMessages().size());
        String text = robot.getMessages().get(0);
        // The robot text is expected to begin with a fixed prefix, then the method name joined to
        // the class name by @, then the exception text.
        assertTrue(text.startsWith("[test]-[Error]执行方法：fail@" + OrderService.class.getName() + "出现异常"), text);
        assertTrue(text.contains("java.lang.IllegalStateException: disk full"), text);
        // Failures also reach the search log.
        assertTrue(messages(searchLog, Level.INFO).stream().anyMatch(m -> m.contains("disk full")));
    }

    @Test
    void businessExceptionIsLoggedButNotSent() {
        BusinessException thrown = assertThrows(BusinessException.class, context.getBean(OrderService.class)::reject);
        assertEquals("order closed", thrown.getMessage());

        assertTrue(messages(aspectLog, Level.ERROR).stream().anyMatch(m -> m.contains("order closed")));
        // A BusinessException is logged at ERROR, but no robot message is sent.
        assertTrue(robot.getMessages().isEmpty());
    }

    @Test
    void store2SearchFalseKeepsNormalEntriesOutOfTheSearchLog() {
        QuietService service = context.getBean(QuietService.class);
        assertEquals("quiet", service.echo("quiet"));

        assertTrue(messages(aspectLog, Level.INFO).stream().anyMatch(m -> m.contains("\"apiMethodName\":\"echo\"")));
        // The aspect's logger still gets the entry; only the search log stays empty.
        assertTrue(searchLog.list.isEmpty());
    }
}
