/*
 * Runs the example web application once for the whole class on embedded Tomcat and drives it over
 * HTTP. Full-page GETs check the chart divs, the makeChart scripts, the init hooks and every
 * resource link. Hand-built form POSTs copy the fields jsf.js sends for a chart's behavior event,
 * and the tests then read the eval scripts in the partial response. Each test's client keeps
 * cookies, so the GET that fetches a view state and the POST that uses it share a session. One
 * test holds a render on HeldStyle's latch so that two renders overlap.
 */
package pl.pelvario.lib.spiidcharts.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The example application on embedded Tomcat, asked over HTTP as a browser and jsf.js ask it.
 */
public class ExampleApplicationTest {

    private static Tomcat tomcat;
    private static String base;
    /**
     * JUnit makes a new instance for each test, so each test gets its own client with its own
     * cookie manager and starts without a session.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @BeforeAll
    public static void startServer() throws Exception {
        // Port 0 lets the server pick any free port, and the base address reads the chosen port
        // back from the connector.
        tomcat = ExampleServer.start(0);
        base = "http://localhost:" + tomcat.getConnector().getLocalPort();
    }

    @AfterAll
    public static void stopServer() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    /**
     * The client is an argument, so each request goes out with that client's cookies and session.
     */
    static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Returns group 1 of the first match. If nothing matches, the test fails with the pattern as
     * its message.
     */
    private static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(matcher.find(), regex);
        return matcher.group(1);
    }

    private String ajax(String source, String event, String partialEvent) throws Exception {
        return ajax("/faces/index.xhtml", source, event, partialEvent);
    }

    /**
     * Reads the hidden ViewState input from a page and URL-encodes the value for a form body. The
     * page has to come from the same session as the POST that uses it.
     */
    private static String viewState(String page) {
        return URLEncoder.encode(find("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]+)\"", page), StandardCharsets.UTF_8);
    }

    /** Posts a chart's behavior event from the page's form, as jsf.js does. */
    private String ajax(String path, String source, String event, String partialEvent) throws Exception {
        // A source id has the form form:component, so charts:serial gives formId charts. The
        // formId=formId pair is the field JSF uses to tell that this form was submitted.
        String formId = source.substring(0, source.indexOf(':'));
        // Each call first GETs the page for a fresh view state and then executes only the source.
        // The partial event is URL-encoded, so a value such as 7;3 arrives as written.
        String form = formId + "=" + formId + "&javax.faces.ViewState=" + viewState(get(client, path).body())
                + "&javax.faces.source=" + source + "&javax.faces.partial.execute=" + source
                + "&javax.faces.behavior.event=" + event + "&javax.faces.partial.ajax=true"
                + (partialEvent == null ? "" : "&javax.faces.partial.event=" + URLEncoder.encode(partialEvent, StandardCharsets.UTF_8));
        // The Faces-Request header asks for an Ajax answer, so a partial-response XML document
        // comes back, which the next two checks expect.
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(base + path))
                .header("Faces-Request", "partial/ajax")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        assertTrue(response.body().startsWith("<?xml"), response.body());
        return response.body();
    }

    @Test
    public void pageDrawsEveryChartWithItsResources() throws Exception {
        String page = get(client, "/faces/index.xhtml").body();

        // For each chart the page must have a div with its id, a makeChart variable of the same
        // name, and an id property holding the client id, such as charts:serial.
        for (String chart : new String[]{"serial", "pie", "gauge", "gantt"}) {
            assertTrue(page.contains("<div id=\"" + chart + "\""), chart);
            assertTrue(page.contains("var " + chart + " = AmCharts.makeChart(\"" + chart + "\", {"), chart);
            assertTrue(page.contains(chart + ".id= \"charts:" + chart + "\";"), chart);
        }
        assertTrue(page.contains("\"type\":\"serial\",\"titles\":[{\"text\":\"Visits\"}]"));
        assertTrue(page.contains("\"categoryField\":\"day\""));
        assertTrue(page.contains("\"titleField\":\"title\""));
        assertTrue(page.contains("\"startDateField\":\"start\""));
        assertTrue(page.contains("<div id=\"pie\" style=\"width: 100%; height: 500px;\" class=\"chart\">"));
        assertTrue(page.contains("src=\"/faces/javax.faces.resource/amcharts/lang/pl.js\""));
        assertTrue(page.contains("src=\"/faces/javax.faces.resource/amcharts/themes/light.js\""));
        // The serial chart gets both the zoom hook and a 3000 update interval, the gantt chart
        // gets 4000, and the gauge and pie charts get no update timer.
        assertTrue(page.contains("pelvarioInitZoom(serial);"));
        assertTrue(page.contains("pelvarioInitInit(serial);pelvarioInitUpdate(serial, 3000);"));
        assertTrue(page.contains("pelvarioInitUpdate(gantt, 4000);"));
        assertFalse(page.contains("pelvarioInitUpdate(gauge"));
        assertFalse(page.contains("pelvarioInitUpdate(pie"));
        assertFalse(page.contains("RES_NOT_FOUND"));

        // Collects each /faces src or href. Group 1 is the path and group 2 the query, with any
        // jsessionid path parameter dropped, since the cookie manager already carries the session.
        // Then &amp; is turned back into &, so each link is fetched as a browser would fetch it.
        Matcher links = Pattern.compile("(?:src|href)=\"(/faces/[^\";]+)(?:;jsessionid=[^\"?]*)?([^\"]*)\"").matcher(page);
        int count = 0;
        while (links.find()) {
            String path = links.group(1) + links.group(2).replace("&amp;", "&");
            assertEquals(200, get(client, path).statusCode(), path);
            count++;
        }
        // Requires at least 12 links, so a page whose resource tags are gone fails here instead of
        // passing with nothing checked.
        assertTrue(count >= 12, "links: " + count);
    }

    @Test
    public void updateAnswersWithFreshData() throws Exception {
        String page = get(client, "/faces/index.xhtml").body();
        // Captures the serial data provider as first rendered. The bean makes new random rows on
        // every read, so the Ajax data must differ from it.
        String pageData = find("var serial = [^;]*(\"dataProvider\":\\[[^\\]]*\\])", page);

        String answer = ajax("charts:serial", "update", "4");
        // For the serial chart, the eval calls pelvarioUpdate with the widget variable name, the
        // new row array and two nulls.
        String data = find("<eval><!\\[CDATA\\[pelvarioUpdate\\(\"serial\", (\\[[^\\]]*\\]), null, null\\);\\]\\]></eval>", answer);
        assertTrue(data.contains("\"day\":1"), data);
        assertNotEquals(pageData, "\"dataProvider\":" + data);

        String gantt = ajax("charts:gantt", "update", "5");
        assertTrue(gantt.contains("pelvarioUpdate(\"gantt\", [{\"category\":\"Anna\",\"segments\":["), gantt);
        // The gantt answer ends with the bean's date range written as Java prints doubles:
        // GANTT_START is 1.4516064E12 and GANTT_END is 1.4542848E12.
        assertTrue(gantt.contains("], 1.4516064E12, 1.4542848E12);"), gantt);
    }

    @Test
    public void updateStopsTheTimerOfADisabledOrMissingChart() throws Exception {
        // The number sent as the partial event comes back in pelvarioRemoveUpdate in three cases:
        // pie, which has no update timer on the page; charts:gone, which names no component; and
        // the chart on plain.xhtml.
        assertTrue(ajax("charts:pie", "update", "7").contains("<eval><![CDATA[pelvarioRemoveUpdate(7);]]></eval>"));
        assertTrue(ajax("charts:gone", "update", "9").contains("<eval><![CDATA[pelvarioRemoveUpdate(9);]]></eval>"));
        assertTrue(ajax("/faces/plain.xhtml", "plain:plain", "update", "8").contains("<eval><![CDATA[pelvarioRemoveUpdate(8);]]></eval>"));
    }

    @Test
    public void postbacksKeepOneBehaviorPerEvent() throws Exception {
        String page = get(client, "/faces/plain.xhtml").body();
        // Two full postbacks, each using the view state of the page the previous one returned. The
        // behaviors paragraph must still read 1 after both.
        for (int i = 0; i < 2; i++) {
            page = client.send(HttpRequest.newBuilder(URI.create(base + "/faces/plain.xhtml"))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("plain=plain&javax.faces.ViewState=" + viewState(page))).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        }
        assertTrue(page.contains("<p id=\"behaviors\">1</p>"), page);
    }

    @Test
    public void overlappingRendersKeepTheirOwnScripts() throws Exception {
        // Setting release makes HeldStyle block the plain.xhtml render in the middle of its chart
        // until countDown. Waiting on reached makes sure that render is held before the second
        // request starts.
        HeldStyle.release = new CountDownLatch(1);
        CompletableFuture<HttpResponse<String>> held = client.sendAsync(HttpRequest.newBuilder(URI.create(base + "/faces/plain.xhtml")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertTrue(HeldStyle.reached.await(10, TimeUnit.SECONDS));
        // A separate client with its own cookie manager, so the index.xhtml render belongs to a
        // different session.
        HttpClient other = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        CompletableFuture<HttpResponse<String>> beside = other.sendAsync(HttpRequest.newBuilder(URI.create(base + "/faces/index.xhtml")).build(),
                HttpResponse.BodyHandlers.ofString());
        // A timeout here is ignored. The second render may still be running, and it only needs to
        // have started while the first one is held.
        try {
            beside.get(1, TimeUnit.SECONDS);
        } catch (TimeoutException waitsForTheHeldRender) {
        }
        // Clearing release after the countDown keeps later style reads, including other tests'
        // reads, from blocking.
        HeldStyle.release.countDown();
        HeldStyle.release = null;
        // Neither page may carry the other's chart script: index.xhtml must not contain plain's id
        // line, and the held page must still contain its own.
        assertFalse(beside.get().body().contains("plain.id"));
        assertTrue(held.get().body().contains("plain.id= \"plain:plain\";"));
    }

    @Test
    public void initAndZoomReachTheBean() throws Exception {
        // The zoom event carries 7;3 as its partial event and gets no eval back. The page later
        // shows start index 3 and end index 7.
        String zoom = ajax("charts:serial", "zoom", "7;3");
        assertFalse(zoom.contains("<eval>"), zoom);
        ajax("charts:serial", "init", null);

        // The session bean keeps the last init and zoom events, so a later GET in the same session
        // shows both.
        String page = get(client, "/faces/index.xhtml").body();
        assertTrue(page.contains("Init: serial Zoom: Start index: 3 End index: 7"), page);
    }

    @Test
    public void jspTagDrawsTheSerialChart() throws Exception {
        // The JSP tag writes the same serial chart, and its JSON starts with the theme and then
        // the type.
        HttpResponse<String> response = get(client, "/faces/serial.jsp");
        assertEquals(200, response.statusCode(), response.body());
        assertTrue(response.body().contains("<div id=\"serial\""), response.body());
        assertTrue(response.body().contains("var serial = AmCharts.makeChart(\"serial\", {\"theme\":\"light\",\"type\":\"serial\""));
        assertTrue(response.body().contains("\"categoryField\":\"day\""));
    }
}
