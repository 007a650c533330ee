// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.api;

public class JiraRestClient {
	private final IssueRestClient issueClient;

	public JiraRestClient(IssueRestClient issueClient) {
		this.issueClient = issueClient;
	}

	public IssueRestClient getIssueClient() {
		return issueClient;
	}

	public void close() {
		// Drops address and credentials: nothing more is sent.
		issueClient.spec = null;
	}
}
