// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.internal.async;

import com.atlassian.jira.rest.client.api.IssueRestClient;
import com.atlassian.jira.rest.client.api.JiraRestClient;
import com.atlassian.jira.rest.client.api.JiraRestClientFactory;

import java.net.URI;

public class AsynchronousJiraRestClientFactory implements JiraRestClientFactory {

	@Override
	public JiraRestClient createWithBasicHttpAuthentication(URI serverUri, String username, String password) {
		// Unlike the real factory, this builds no asynchronous HTTP client.
		return new JiraRestClient(new IssueRestClient(serverUri, username, password));
	}
}
