package com.renlenor.mybuilder.utils.network;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RSSHandler extends DefaultHandler {
	// Feed and Item objects to use for temporary storage

	RSSFeed feed;
	RSSItem item;

	final int state_unknown = 0;
	final int state_title = 1;
	final int state_description = 2;
	final int state_link = 3;
	final int state_pubdate = 4;
	final int state_image_url = 5;
	final int state_enclosure = 6;
	final int state_author = 7;
	final int state_guid = 8;
	final int state_image = 9;

	int currentState = state_unknown;

	boolean itemFound = false;

	// the text of the current element so far: the parser may hand it on in several pieces
	StringBuilder text = new StringBuilder();

	public RSSHandler() {

	}

	public RSSFeed getFeed() {
		return feed;
	}

	@Override
	public void startDocument() throws SAXException {
		// Initialize the Feed and Item objects for use during parsing
		feed = new RSSFeed();
		item = new RSSItem();
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		text.setLength(0);
		// Check to see if we're entering an <item> block in the RSS document
		if (localName.equalsIgnoreCase("item"))
		{
			itemFound = true;
			item = new RSSItem();
			currentState = state_unknown;
		}

		else if (localName.equalsIgnoreCase("title"))
			currentState = state_title;

		else if (localName.equalsIgnoreCase("description"))
			currentState = state_description;

		else if (localName.equalsIgnoreCase("link"))
			currentState = state_link;

		else if (localName.equalsIgnoreCase("pubdate"))
			currentState = state_pubdate;

		else if (localName.equalsIgnoreCase("image")) {
			if(item != null)
				item.setImageUrl(atts.getValue("href"));
			
			currentState = state_image_url;
		}

		else if (localName.equalsIgnoreCase("enclosure")) {
			if(item != null)
				item.setEnclosureUrl(atts.getValue("url"));

			currentState = state_enclosure;
		}

		else if (localName.equalsIgnoreCase("author"))
			currentState = state_author;

		else if (localName.equalsIgnoreCase("guid"))
			currentState = state_guid;

		else if (localName.equalsIgnoreCase("encoded"))
			currentState = state_image;

		else if (localName.equalsIgnoreCase("content")) {
			if(item != null)
				item.setImageUrl(atts.getValue("url"));
			
			currentState = state_image_url;
		}

		else
			currentState = state_unknown;

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// Set the current state back to zero, so the next line of data
		// may not get scanned as one of our desired elements.
		currentState = state_unknown;
		// if </item> then we've reached the end of an item, add it to the
		// channel
		if (localName.equalsIgnoreCase("item")){
			feed.addItem(item);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		String theString = text.append(ch, start, length).toString();

		if (itemFound) {

			switch (currentState) {
			
			case state_title:
				item.setTitle(theString);
				break;

			case state_description:
				item.setDescription(theString);
				break;

			case state_link:
				item.setLink(theString);
				break;

			case state_pubdate:
				item.setPubdate(theString);
				break;

			case state_author:
				item.setAuthor(theString);
				break;

			case state_guid:
				item.setId(theString);
				break;

			case state_image:
				// we want to get the url
				int  imageStart, imageEnd;
				String concatBegin = "src=\"";
				String concatEnd = "\"";

				imageStart = theString.indexOf(concatBegin);
				imageEnd = theString.indexOf(concatEnd, imageStart + concatBegin.length());

				if(imageStart != -1 && imageEnd != -1){
					String image_url = theString.substring(imageStart + concatBegin.length(), imageEnd);
					item.setImageUrl(image_url);
				}
				break;
			}

		} else {

			switch (currentState) {

			case state_title:
				feed.setTitle(theString);
				break;

			case state_description:
				feed.setDescription(theString);
				break;

			case state_link:
				feed.setLink(theString);
				break;

			case state_image_url:
				feed.setImageUrl(theString);
				break;

			}
		}
	}

	@Override
	public void endDocument() throws SAXException {

	}

}
