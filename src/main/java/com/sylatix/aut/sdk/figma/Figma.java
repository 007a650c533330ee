/*
 * Fetches a PNG rendering of one node of a design file in two HTTP steps. The request spec is
 * built from FigmaProperties (base URI, images path plus file key, token header, ids and format
 * params), the images endpoint is asked for a render URL, and the bytes at that URL are saved to a
 * new temp file. An access token must be set in FigmaProperties before calling.
 */
package com.sylatix.aut.sdk.figma;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Figma {

	private Figma() {
		throw new IllegalStateException("Utility class");	
	}
	
    public static RequestSpecification getFigmaImageRequestSpec(String figmaFileKey, String figmaElementNodeId) {
        RequestSpecBuilder spec = new RequestSpecBuilder();

        spec.setBaseUri(FigmaProperties.getProperty(FigmaProperties.FigmaProperty.BASE_URI));
        // The key is appended directly, so the images path must end in a slash: the default
        // "v1/images/" with key "abc" gives "v1/images/abc".
        spec.setBasePath(FigmaProperties.getProperty(FigmaProperties.FigmaProperty.IMAGES_BASE_PATH) + figmaFileKey);
        spec.addHeader("x-figma-token", FigmaProperties.getProperty(FigmaProperties.FigmaProperty.ACCESS_TOKEN));
        // Only this one id is requested, so the response's images map is expected to hold an entry
        // under exactly this id.
        spec.addParam("ids", figmaElementNodeId);
        spec.addParam("format", "png");

        return spec.build();
    }

    public static File getFigmaImage(String figmaFileKey, String figmaElementNodeId) throws IOException {
        RequestSpecification figmaSpec = getFigmaImageRequestSpec(figmaFileKey, figmaElementNodeId);
        Response figmaResponse = RestAssured.given(figmaSpec).get();
        // The response maps each requested node id to the URL of its rendered image
        String imageUrl = figmaResponse.jsonPath().getString("images[\"" + figmaElementNodeId + "\"]");
        // This download uses plain RestAssured.get, not the spec, so it sends no token header.
        byte[] image = RestAssured.get(imageUrl).asByteArray();
        
        // Each call creates a fresh temp file, which the caller then owns.
        File figmaBaselineImageFile = File.createTempFile("figma_", ".png");
        OutputStream outStream = new FileOutputStream(figmaBaselineImageFile);
        outStream.write(image);
        outStream.close();
        
    	return figmaBaselineImageFile;
    }

}
