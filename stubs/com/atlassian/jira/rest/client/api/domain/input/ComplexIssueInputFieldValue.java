// Stand-in for the Jira REST Java client (not served).
package com.atlassian.jira.rest.client.api.domain.input;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Collections;
import java.util.Map;

public record ComplexIssueInputFieldValue(@JsonValue Map<String, Object> valuesMap) {

	public static ComplexIssueInputFieldValue with(String key, Object value) {
		return new ComplexIssueInputFieldValue(Collections.singletonMap(key, value));
	}
}
