/*
 * Loads settings from a properties file, fetches one Figma node image and prints its length, then
 * connects to Jira, files an issue whose description mentions the image with no extra fields, and
 * disconnects.
 */
import com.sylatix.aut.sdk.figma.Figma;
import com.sylatix.aut.sdk.figma.FigmaProperties;
import com.sylatix.aut.sdk.jira.Jira;

import java.util.Map;

/** Arguments: properties file, Figma file key, node id, issue summary. */
public class Example {

	public static void main(String[] args) throws Exception {
		FigmaProperties.loadPropertyFile(args[0]);
		var image = Figma.getFigmaImage(args[1], args[2]);
		System.out.println(image + ": " + image.length() + " bytes");
		Jira.connect();
		System.out.println("Issue " + Jira.createIssue(args[3], "Figma image: " + image, Map.of()));
		Jira.disconnect();
	}
}
