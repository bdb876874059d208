package com.drabelio.android.utils;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the href values of the anchors of an HTML text.
 */
public class HtmlLinkExtractor {

	private static final Pattern HREF = Pattern.compile("<a\\s[^>]*?href\\s*=\\s*[\"']([^\"']*)", Pattern.CASE_INSENSITIVE);

	public Vector<HtmlLink> grabHTMLLinks(String html) {
		Vector<HtmlLink> links = new Vector<>();
		Matcher matcher = HREF.matcher(html);
		while (matcher.find()) {
			HtmlLink link = new HtmlLink();
			link.link = matcher.group(1);
			links.add(link);
		}
		return links;
	}

	public static class HtmlLink {
		public String link;
	}
}
