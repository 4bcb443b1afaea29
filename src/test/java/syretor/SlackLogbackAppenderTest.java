/*
 * Checks the appender against an in-process HTTP server that queues each POST body. One test
 * configures it from XML and logs two events, one calls send-to-slack directly with a bare
 * settings map, and one points it at a closed port. Each test gets a fresh server on an OS-chosen
 * port.
 */
package syretor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusUtil;
import clojure.java.api.Clojure;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SlackLogbackAppenderTest {
    /**
     * Filled on the server's handler thread and drained by nextBody, which blocks until a post
     * lands.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String webhook;

    @BeforeEach
    void startWebhook() throws Exception {
        // Port 0 lets the OS pick a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Context "/" also matches the "/hook" path; length -1 sends 200 with no response body.
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        webhook = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
    }

    @AfterEach
    void stopWebhook() {
        server.stop(0);
    }

    private static LoggerContext configure(String webhook) throws Exception {
        LoggerContext context = new LoggerContext();
        JoranConfigurator configurator = new JoranConfigurator();
        configurator.setContext(context);
        // formatted fills %s with the URL and turns each %% into %, so logback gets the pattern
        // "%level %msg", e.g. "INFO first".
        configurator.doConfigure(new ByteArrayInputStream(("""
                <configuration>
                  <appender name="SLACK" class="syretor.SlackLogbackAppender">
                    <webhook>%s</webhook>
                    <channel>#ops</channel>
                    <username>bot</username>
                    <emoji>:fire:</emoji>
                    <mention>@here</mention>
                    <encoder class="ch.qos.logback.classic.encoder.PatternLayoutEncoder">
                      <pattern>%%level %%msg</pattern>
                    </encoder>
                  </appender>
                  <root level="INFO"><appender-ref ref="SLACK"/></root>
                </configuration>""").formatted(webhook).getBytes(StandardCharsets.UTF_8)));
        return context;
    }

    private Object nextBody() throws InterruptedException {
        // Waits up to five seconds; read-str yields string keys, matching the expected Map.of
        // entries.
        String body = bodies.poll(5, TimeUnit.SECONDS);
        return Clojure.var("clojure.data.json", "read-str").invoke(body);
    }

    @Test
    void postsEachLoggedEventWithTheConfiguredSettings() throws Exception {
        LoggerContext context = configure(webhook);
        context.getLogger("app").info("first");
        context.getLogger("app").error("second");
        // Bodies are taken in arrival order, so the first event's post is checked first.
        assertEquals(Map.of("channel", "#ops", "username", "bot", "icon_emoji", ":fire:", "text", "@here INFO first"),
                nextBody());
        assertEquals(Map.of("channel", "#ops", "username", "bot", "icon_emoji", ":fire:", "text", "@here ERROR second"),
                nextBody());
    }

    @Test
    void sendToSlackWithoutMentionPostsTheEncodedEventAlone() throws Exception {
        // Load and require make send-to-slack's var resolvable before Clojure.var looks it up.
        Clojure.var("clojure.core", "load").invoke("/meltedor/core");
        Clojure.var("clojure.core", "require").invoke(Clojure.read("slack-logback-appender.core"));
        LoggerContext context = new LoggerContext();
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(context);
        encoder.setPattern("%msg");
        encoder.start();
        LoggingEvent event = new LoggingEvent("x", context.getLogger("app"), Level.WARN, "disk full", null, null);
        // No :mention is given, so the text is the "%msg" rendering alone.
        Object status = Clojure.var("slack-logback-appender.core", "send-to-slack").invoke(
                Clojure.var("clojure.core", "hash-map").invoke(Clojure.read(":webhook"), webhook,
                        Clojure.read(":encoder"), encoder, Clojure.read(":channel"), "#dev"), event);
        assertEquals(200, status);
        assertEquals("disk full", ((Map<?, ?>) nextBody()).get("text"));
    }

    @Test
    void unreachableWebhookLeavesAnErrorStatusAndLoggingGoesOn() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // post cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        LoggerContext context = configure("http://127.0.0.1:" + closedPort + "/hook");
        context.getLogger("app").error("lost");
        // The refused connection must end up as an ERROR status on the context; an exception from
        // error() would fail the test.
        assertEquals(Status.ERROR, new StatusUtil(context).getHighestLevel(0));
    }
}
