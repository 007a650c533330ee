// Stand-in for the Jira REST Java client, which is not served.
package com.atlassian.jira.rest.client.api;

import java.io.Closeable;

public class JiraRestClient implements Closeable {
	private final IssueRestClient issueClient;

	public JiraRestClient(IssueRestClient issueClient) {
		this.issueClient = issueClient;
	}

	public IssueRestClient getIssueClient() {
		return issueClient;
	}

	@Override
	public void close() {
		// Drops the server address and credentials: the issue client sends nothing more.
		issueClient.spec = null;
	}
}
