package com.sylatix.aut.sdk;

import com.sylatix.aut.sdk.figma.FigmaProperties;
import com.sylatix.aut.sdk.figma.FigmaProperties.FigmaProperty;
import com.sylatix.aut.sdk.jira.JiraProperties;
import com.sylatix.aut.sdk.jira.JiraProperties.JiraProperty;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class SettingsTest {

	@Test
	void loadsReadsAndOverridesSettings(@TempDir Path dir) throws IOException {
		String file = Files.writeString(dir.resolve("a.properties"), "figma.base.uri=http://f/\njira.projectkey=AUT").toString();
		FigmaProperties.loadPropertyFile(file);
		JiraProperties.loadPropertyFile(file);
		assertEquals("http://f/", FigmaProperties.getProperty(FigmaProperty.BASE_URI));
		assertEquals("AUT", JiraProperties.getProperty(JiraProperty.PROJECT_KEY));
		assertEquals("v1/images/", FigmaProperties.getProperty(FigmaProperty.IMAGES_BASE_PATH));
		assertEquals("https://your.jira.instance", JiraProperties.getProperty(JiraProperty.URL));
		assertNull(FigmaProperties.getProperty(FigmaProperty.ACCESS_TOKEN));
		JiraProperties.setProperty(JiraProperty.PROJECT_KEY, "QA");
		assertEquals("QA", JiraProperties.getProperty(JiraProperty.PROJECT_KEY));
		assertThrows(IOException.class, () -> FigmaProperties.loadPropertyFile(dir + "/missing"));
	}
}
