// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.api.domain.input;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers ordered fields, presetting project, issue type and summary, for an IssueInput.
 */
public class IssueInputBuilder {
	private final Map<String, Object> fields = new LinkedHashMap<>();

	public IssueInputBuilder(String projectKey, Long issueTypeId, String summary) {
		fields.put("project", ComplexIssueInputFieldValue.with("key", projectKey));
		fields.put("issuetype", ComplexIssueInputFieldValue.with("id", issueTypeId.toString()));
		fields.put("summary", summary);
	}

	public IssueInputBuilder setDescription(String description) {
		return setFieldValue("description", description);
	}

	public IssueInputBuilder setFieldValue(String id, Object value) {
		fields.put(id, value);
		return this;
	}

	public IssueInput build() {
		return new IssueInput(fields);
	}
}
