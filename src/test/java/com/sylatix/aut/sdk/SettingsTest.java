/*
 * Checks that FigmaProperties and JiraProperties read keys from a file loaded through
 * AutSDKProperties, that a key missing from the file still gets a default, that setProperty
 * overrides a value, and that loading a missing file throws IOException.
 */
package com.sylatix.aut.sdk;

import com.sylatix.aut.sdk.figma.FigmaProperties;
import com.sylatix.aut.sdk.jira.JiraProperties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static com.sylatix.aut.sdk.figma.FigmaProperties.FigmaProperty.*;
import static com.sylatix.aut.sdk.jira.JiraProperties.JiraProperty.*;
import static org.junit.jupiter.api.Assertions.*;

class SettingsTest {

	@Test
	void loadsReadsAndOverridesSettings(@TempDir Path dir) throws IOException {
		// Defaults must not overwrite a file loaded first.
		AutSDKProperties.loadPropertyFile(Files.writeString(dir.resolve("a"), "figma.base.uri=http://f/\njira.base.url=J").toString());
		assertEquals("http://f/", FigmaProperties.getProperty(BASE_URI));
		assertEquals("J", JiraProperties.getProperty(URL));
		// IMAGES_BASE_PATH is not in the file, so this value comes from a FigmaProperties default
		// that the load left in place.
		assertEquals("v1/images/", FigmaProperties.getProperty(IMAGES_BASE_PATH));
		JiraProperties.setProperty(PROJECT_KEY, "QA");
		assertEquals("QA", JiraProperties.getProperty(PROJECT_KEY));
		assertThrows(IOException.class, () -> FigmaProperties.loadPropertyFile(dir + "/missing"));
	}
}
