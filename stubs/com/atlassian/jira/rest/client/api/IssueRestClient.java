// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.api;

import com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import io.atlassian.util.concurrent.Promise;
import io.atlassian.util.concurrent.Promises;
import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.specification.RequestSpecification;

import java.net.URI;
import java.util.Map;

public class IssueRestClient {
	RequestSpecification spec;

	public IssueRestClient(URI serverUri, String username, String password) {
		spec = new RequestSpecBuilder().setBaseUri(serverUri).setAuth(RestAssured.preemptive().basic(username, password)).build();
	}

	/**
	 * Unlike the real client, whose Promise completes later, this POST finishes before an
	 * already-completed Promise is returned.
	 */
	public Promise<BasicIssue> createIssue(IssueInput issue) {
		// Any answer but 201 Created throws an AssertionError.
		return Promises.promise(new BasicIssue(RestAssured.given(spec).body(Map.of("fields", issue.fields()))
				.post("rest/api/2/issue").then().statusCode(201).extract().path("key")));
	}

	public record BasicIssue(String key) {

		public String getKey() {
			return key;
		}
	}
}
