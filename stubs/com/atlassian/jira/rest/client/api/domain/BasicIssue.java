// Stand-in for the Jira REST Java client, which is not served.
package com.atlassian.jira.rest.client.api.domain;

public record BasicIssue(String key) {

	public String getKey() {
		return key;
	}
}
