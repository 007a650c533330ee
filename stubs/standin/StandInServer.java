// Stand-in for the Figma and Jira servers (unreachable here): Figma's image API and Jira's issue API on one port.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {
	public static final Map<String, JsonNode> ISSUES = new ConcurrentHashMap<>();
	private static final ObjectMapper JSON = new ObjectMapper();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v1/images/", StandInServer::images);
		server.createContext("/png/", ex -> {
			ex.sendResponseHeaders(200, 0);
			ImageIO.write(render(ex.getRequestURI().getPath().substring(5)), "png", ex.getResponseBody());
			ex.close();
		});
		server.createContext("/rest/api/2/issue", StandInServer::issue);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Stand-in on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
	}

	/** One pixel whose colour comes from "fileKey/nodeId"; no design rendering. */
	public static BufferedImage render(String node) {
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, node.hashCode());
		return image;
	}

	private static void images(HttpExchange ex) throws IOException {
		String token = ex.getRequestHeaders().getFirst("x-figma-token");
		if (token == null || token.isEmpty()) {
			send(ex, 403, "{}");
			return;
		}
		// A comma-separated ids list stays one key here, unlike Figma, which returns one URL for
		// each listed node id.
		String id = ex.getRequestURI().getQuery().replaceAll("(.*&)?ids=([^&]*).*", "$2");
		String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/png/" + ex.getRequestURI().getPath().substring(11);
		send(ex, 200, JSON.writeValueAsString(Map.of("images", Map.of(id, url + "/" + id))));
	}

	private static void issue(HttpExchange ex) throws IOException {
		// Any Authorization header passes; unlike Jira, the credentials are never checked.
		if (ex.getRequestHeaders().getFirst("Authorization") == null) {
			send(ex, 401, "{}");
			return;
		}
		JsonNode fields = JSON.readTree(ex.getRequestBody()).path("fields");
		for (String field : new String[] {"/project/key", "/issuetype/id", "/summary"}) {
			if (fields.at(field).asText("").isEmpty()) {
				send(ex, 400, "{\"errors\":{\"" + field + "\":\"required\"}}");
				return;
			}
		}
		// Unlike Jira, any project key and issue type id are accepted.
		String project = fields.at("/project/key").asText();
		String key = project + "-" + (ISSUES.keySet().stream().filter(k -> k.startsWith(project + "-")).count() + 1);
		ISSUES.put(key, fields);
		System.out.println("Created " + key + " " + fields);
		send(ex, 201, JSON.writeValueAsString(Map.of("key", key, "self", "/rest/api/2/issue/" + key)));
	}

	private static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
