/*
 * Maps Jira settings onto keys in the shared AutSDKProperties store and reads, writes and loads
 * them through that store. A static block runs once, when the class is first initialized, and
 * supplies a placeholder base URL if none is set.
 */
package com.sylatix.aut.sdk.jira;

import com.sylatix.aut.sdk.AutSDKProperties;

import java.io.IOException;

public class JiraProperties {

    private JiraProperties() {
        // Throwing here also blocks reflective instantiation.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Each constant carries the key string under which its value is stored.
     */
    public enum JiraProperty {
        USERNAME("jira.username"),
        PASSWORD("jira.password"),
        URL("jira.base.url"),
        PROJECT_KEY("jira.projectkey"),
        ISSUE_TYPE("jira.issuetype");
        private final String key;

        JiraProperty(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static void loadPropertyFile(String propertyFileName) throws IOException {
        AutSDKProperties.loadPropertyFile(propertyFileName);
    }

    public static String getProperty(JiraProperty key) {
        return AutSDKProperties.getProperty(key.getKey());
    }

    public static void setProperty(JiraProperty key, String value) {
        AutSDKProperties.setProperty(key.getKey(), value);
    }

    static {
        // Writes the placeholder only when no URL exists yet, so a URL already present is kept.
        if (getProperty(JiraProperty.URL) == null)
            setProperty(JiraProperty.URL, "https://your.jira.instance");
    }
}
