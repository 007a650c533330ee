// Stand-in for the Jira REST Java client, which is not served.
package com.atlassian.jira.rest.client.api;

import com.atlassian.jira.rest.client.api.domain.BasicIssue;
import com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import io.atlassian.util.concurrent.Promise;
import io.atlassian.util.concurrent.Promises;
import io.restassured.RestAssured;
import io.restassured.http.ContentType;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.Map;

public class IssueRestClient {
	RequestSpecification spec;

	public IssueRestClient(RequestSpecification spec) {
		this.spec = spec;
	}

	public Promise<BasicIssue> createIssue(IssueInput issue) {
		if (spec == null) {
			throw new IllegalStateException("Client is closed");
		}
		Response response = RestAssured.given(spec).contentType(ContentType.JSON)
				.body(Map.of("fields", issue.fields())).post("rest/api/2/issue");
		if (response.statusCode() != 201) {
			throw new IllegalStateException("Jira answered " + response.statusCode() + ": " + response.asString());
		}
		return Promises.promise(new BasicIssue(response.path("key")));
	}
}
