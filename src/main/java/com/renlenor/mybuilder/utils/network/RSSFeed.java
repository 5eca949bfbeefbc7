package com.renlenor.mybuilder.utils.network;

import java.util.ArrayList;
import java.util.List;

/** An RSS channel as RSSHandler reads it: its own fields and its items in document order. */
public class RSSFeed {

	private String title;
	private String description;
	private String link;
	private String imageUrl;
	private final List<RSSItem> items = new ArrayList<>();

	public void addItem(RSSItem item) {
		items.add(item);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
