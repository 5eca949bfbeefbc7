/*
 * Holds one feed entry as a Realm object keyed by its id, which the RSS SAX handler fills through
 * the setters while parsing. Every public setter and getter goes through a realmSet$ or realmGet$
 * method, and in this class those only write or read the plain field. Getters turn a null field
 * into an empty string, except the id getter, which falls back to the current date.
 */
package com.renlenor.mybuilder.utils.network;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlenor_mybuilder_utils_network_RSSItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RSSItem extends RealmObject implements com_renlenor_mybuilder_utils_network_RSSItemRealmProxyInterface {

	/**
	 * The primary key is indexed, and the handler sets it from the text of an item's guid element.
	 */
	@PrimaryKey
	@Index
	private String id;

	private String title;
	private String description;
	private String image_url;
	private String image_urls;
	private String link;
	private String pubdate;
	private String enclosure;
	private String author;
	/**
	 * The constructor doesn't reset this field, so a new item starts with Java's default of false.
	 */
	private boolean isPlayed;

	public RSSItem() {
		// When the instance is a Realm proxy, its object context is injected before any field is
		// written below.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Writes go through realmSet$ rather than the fields, so a subclass that overrides these
		// methods has its versions run here too.
		realmSet$id(null);
		realmSet$title(null);
		realmSet$description(null);
		realmSet$image_url(null);
		realmSet$image_urls(null);
		realmSet$link(null);
		realmSet$pubdate(null);
		realmSet$enclosure(null);
		realmSet$author(null);

	}

	public void setTitle(String title) {
		realmSet$title(title);

	}

	public void setDescription(String description) {
		realmSet$description(description);
	}

	public void setLink(String link) {
		realmSet$link(link);

	}

	public void setPubdate(String pubdate) {
		realmSet$pubdate(pubdate);

	}

	public void setEnclosureUrl(String url) {
		realmSet$enclosure(url);

	}

	public void setAuthor(String author) {
		realmSet$author(author);
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	/**
	 * The handler calls this for image (href), content (url) and encoded (src) elements, so a
	 * later one in the same item overwrites an earlier URL.
	 */
	public void setImageUrl(String image_url) {
		realmSet$image_url(image_url);
	}

	public void setImageUrls(String image_urls) {
		realmSet$image_urls(image_urls);
	}

	public String getTitle() {
		return realmGet$title() != null ? realmGet$title() : "";
	}

	public String getDescription() {
		return realmGet$description() != null ? realmGet$description() : "";
	}

	public String getLink() {
		return realmGet$link() != null ? realmGet$link() : "";
	}

	public String getPubdate() {
		return realmGet$pubdate() != null ? realmGet$pubdate() : "";
	}

	public String getEnclosureUrl() {
		return realmGet$enclosure() != null ? realmGet$enclosure() : "";
	}

	public String getAuthor() {
		return realmGet$author() != null ? realmGet$author() : "";
	}

	/**
	 * With no stored id, a fresh Date string is built on each call, so two calls a second apart
	 * give different ids, e.g. one ending in :05 and the next in :06.
	 */
	public String getId() {
		return realmGet$id() != null ? realmGet$id() : new Date().toString();
	}

	public String getImageUrl() {
		return realmGet$image_url() != null ? realmGet$image_url() : "";
	}

	
	public String getImageUrls() {
		return realmGet$image_urls() != null ? realmGet$image_urls() : "";
	}

	
	public boolean getIsPlayed() {
		return realmGet$isPlayed();
	}

	public void setPlayed(boolean isPlayed) {
		realmSet$isPlayed(isPlayed);
	}

	/**
	 * @return a short description with the item title and played state
	 */
	@Override
	public String toString() {
		// Reads the raw fields, so an unset title prints as "null" rather than the empty string
		// getTitle gives.
		return "Rss Item [title: " + realmGet$title() + ", isPlayed: " + realmGet$isPlayed() + "]";
	}

	/**
	 * Each realmGet$ and realmSet$ method below only returns or assigns its matching field.
	 */
	@Override
	public String realmGet$author() {
		return author;
	}

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public String realmGet$enclosure() {
		return enclosure;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$image_url() {
		return image_url;
	}

	@Override
	public String realmGet$image_urls() {
		return image_urls;
	}

	@Override
	public boolean realmGet$isPlayed() {
		return isPlayed;
	}

	@Override
	public String realmGet$link() {
		return link;
	}

	@Override
	public String realmGet$pubdate() {
		return pubdate;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public void realmSet$author(String author) {
		this.author = author;
	}

	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}

	@Override
	public void realmSet$enclosure(String enclosure) {
		this.enclosure = enclosure;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$image_url(String image_url) {
		this.image_url = image_url;
	}

	@Override
	public void realmSet$image_urls(String image_urls) {
		this.image_urls = image_urls;
	}

	@Override
	public void realmSet$isPlayed(boolean isPlayed) {
		this.isPlayed = isPlayed;
	}

	@Override
	public void realmSet$link(String link) {
		this.link = link;
	}

	@Override
	public void realmSet$pubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}
}
