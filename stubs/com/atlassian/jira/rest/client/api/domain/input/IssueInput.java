// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.api.domain.input;

import java.util.Map;

public record IssueInput(Map<String, Object> fields) {
}
