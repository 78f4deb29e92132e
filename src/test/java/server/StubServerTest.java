/*
 * Starts its own StubServer outside Robolectric, once for the class, and queries it over plain
 * HttpURLConnection. It checks the banner list filtered by type and sorted by sort, and the JSON
 * reply to an unknown path.
 */
package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class StubServerTest {
    private static StubServer server;

    @BeforeClass
    public static void up() throws IOException {
        // Port 0 is passed here; the requests read the real port back from port().
        server = new StubServer(0);
    }

    @AfterClass
    public static void down() {
        server.close();
    }

    private JsonObject get(String pathAndQuery, int status) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openConnection();
        assertEquals(status, c.getResponseCode());
        // HttpURLConnection throws from getInputStream on an error status, so error bodies are
        // read through getErrorStream.
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void bannersOfOneTypeInSortOrder() throws IOException {
        JsonObject reply = get("/shopstore/doctor/banner/list?type=5", 200);
        assertEquals(200, reply.get("code").getAsInt());
        JsonArray data = reply.getAsJsonArray("data");
        assertEquals(3, data.size());
        for (int i = 0; i < 3; i++) {
            JsonObject b = data.get(i).getAsJsonObject();
            assertEquals(5, b.get("type").getAsInt());
            assertEquals(i + 1, b.get("sort").getAsInt());
            // The image URLs name port 18080 even though this server listens on port(), so they
            // come from the stored data as they are.
            assertEquals("http://127.0.0.1:18080/files/guide" + (i + 1) + ".png", b.get("imgUrl").getAsString());
        }
        assertEquals("4", get("/shopstore/doctor/banner/list?type=1", 200).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        // Even the 404 reply is a JSON object that carries its status in code.
        assertEquals(404, get("/no/such/path", 404).get("code").getAsInt());
    }
}
