/*
 * Runs the Figma and Jira wrappers against StandInServer: setup points both property sets at it
 * with dummy credentials, one test checks the downloaded pixel and the recorded requests, and the
 * other checks the stored issue JSON and that a non-numeric issue type throws.
 */
package com.sylatix.aut.sdk;

import com.sylatix.aut.sdk.figma.*;
import com.sylatix.aut.sdk.jira.*;
import io.restassured.RestAssured;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

import javax.imageio.ImageIO;
import java.io.IOException;
import java.util.*;

import static com.sylatix.aut.sdk.figma.FigmaProperties.FigmaProperty.*;
import static com.sylatix.aut.sdk.jira.JiraProperties.JiraProperty.*;
import static org.junit.jupiter.api.Assertions.*;

class StandInJobsTest {

	@BeforeAll
	static void startStandIn() throws IOException {
		// Port 0 picks a free port, which is read back here to build the base URL.
		String url = "http://localhost:" + StandInServer.start(0).getAddress().getPort() + "/";
		FigmaProperties.setProperty(BASE_URI, url);
		FigmaProperties.setProperty(ACCESS_TOKEN, "t");
		JiraProperties.setProperty(URL, url);
		JiraProperties.setProperty(USERNAME, "u");
		JiraProperties.setProperty(PASSWORD, "p");
		JiraProperties.setProperty(PROJECT_KEY, "AUT");
	}

	@Test
	void downloadsTheNodeImage() throws IOException {
		List<String> sent = new ArrayList<>();
		RestAssured.filters((req, res, ctx) -> {
			// Strips everything through /png and appends whether the token header was sent, so the
			// image download reads /F/1%3A2 followed by false.
			sent.add(req.getURI().replaceAll(".*/png", "") + req.getHeaders().hasHeaderWithName("x-figma-token"));
			return ctx.next(req, res);
		});
		int rgb = ImageIO.read(Figma.getFigmaImage("F", "1:2")).getRGB(0, 0);
		assertEquals(StandInServer.render("F/1:2").getRGB(0, 0), rgb);
		assertEquals("/F/1%3A2false", sent.get(1)); // no token or query to the image host
	}

	@Test
	void filesAnIssue() throws IOException {
		JiraProperties.setProperty(ISSUE_TYPE, "1");
		Jira.connect();
		// TreeMap puts c1 before c2, which is the field order the JSON below expects.
		assertEquals("AUT-1", Jira.createIssue("S", "D", new TreeMap<>(Map.of("c1", "H", "c2", 3))));
		assertEquals("{\"project\":{\"key\":\"AUT\"},\"issuetype\":{\"id\":\"1\"},\"summary\":\"S\",\"description\":\"D\","
				+ "\"c1\":{\"value\":\"H\"},\"c2\":{\"value\":3}}", StandInServer.ISSUES.get("AUT-1").toString());
		Jira.disconnect();
		JiraProperties.setProperty(ISSUE_TYPE, "Bug");
		assertThrows(NumberFormatException.class, () -> Jira.createIssue("S", "D", Map.of()));
	}
}
