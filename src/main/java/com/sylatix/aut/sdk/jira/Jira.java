/*
 * Wraps a Jira REST client in static state shared by all callers. Credentials and URL are read
 * once when the class loads, connect builds the client with basic authentication, createIssue
 * files an issue, and disconnect closes the client. connect must run first, since both other
 * methods use the clients it sets.
 */
package com.sylatix.aut.sdk.jira;

import com.atlassian.jira.rest.client.api.IssueRestClient;
import com.atlassian.jira.rest.client.api.JiraRestClient;
import com.atlassian.jira.rest.client.api.JiraRestClientFactory;
import com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;
import com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import com.sylatix.aut.sdk.jira.JiraProperties.JiraProperty;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class Jira {
    private static JiraRestClient restClient;
    private static String username = JiraProperties.getProperty(JiraProperty.USERNAME);
    private static String password = JiraProperties.getProperty(JiraProperty.PASSWORD);
    private static String jiraUrl = JiraProperties.getProperty(JiraProperty.URL);

    private static IssueRestClient issueClient;

    public static void connect() {
        JiraRestClientFactory factory = new AsynchronousJiraRestClientFactory();
        restClient = factory.createWithBasicHttpAuthentication(URI.create(jiraUrl), username, password);
        issueClient = restClient.getIssueClient();
    }

    public static void disconnect() throws IOException {
        restClient.close();
    }

    public static String createIssue(String issueSummary, String description, Map<String, Object> customFields) {
        // Project key and issue type come from properties on each call; the issue type must parse
        // as a number, or Long.parseLong throws NumberFormatException.
        IssueInputBuilder issueBuilder = new IssueInputBuilder(JiraProperties.getProperty(JiraProperty.PROJECT_KEY), Long.parseLong(JiraProperties.getProperty(JiraProperty.ISSUE_TYPE)), issueSummary);
        issueBuilder.setDescription(description);

        for (Map.Entry<String, Object> entry : customFields.entrySet()) {
            // Each custom field is sent as an object with a single "value" entry; an empty map
            // adds none.
            issueBuilder.setFieldValue(entry.getKey(), ComplexIssueInputFieldValue.with("value", entry.getValue()));
        }

        IssueInput newIssue = issueBuilder.build();
        // claim blocks until the server answers, then the new issue's key is returned.
        return issueClient.createIssue(newIssue).claim().getKey();
    }
}
